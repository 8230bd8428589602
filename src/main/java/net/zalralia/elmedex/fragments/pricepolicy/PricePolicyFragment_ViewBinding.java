/*
 * Binds the price-policy list view into its fragment through ButterKnife and clears it again on
 * unbind, which may run only once per binding.
 */
package net.zalralia.elmedex.fragments.pricepolicy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public final class PricePolicyFragment_ViewBinding implements Unbinder {
  private PricePolicyFragment target;

  public PricePolicyFragment_ViewBinding(PricePolicyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_price_policy, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PricePolicyFragment target = this.target;
    // Nulling target before clearing the field makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
