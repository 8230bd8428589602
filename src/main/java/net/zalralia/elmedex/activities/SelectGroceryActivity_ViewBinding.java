/*
 * Routes clicks on SelectGroceryActivity's best-seller layout through a debouncing listener to the
 * activity's onClick. unbind removes that listener and may be called only once.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class SelectGroceryActivity_ViewBinding implements Unbinder {
  private SelectGroceryActivity target;

  /**
   * Kept so unbind can remove the listener, because the activity has no field for this view.
   */
  private View bestSellerView;

  public SelectGroceryActivity_ViewBinding(final SelectGroceryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.groceryItem_bestSeller_linearLayout, "method 'onClick'");
    bestSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target here makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bestSellerView.setOnClickListener(null);
    bestSellerView = null;
  }
}
