/*
 * Finds the RecyclerView in the fragment's layout and stores it in the recyclerView field. unbind
 * nulls that field and its own target reference, and it throws if called a second time.
 */
package net.zalralia.elmedex.view.postal.courierinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsCourierInfoFragment_ViewBinding implements Unbinder {
  private PsCourierInfoFragment target;

  public PsCourierInfoFragment_ViewBinding(PsCourierInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsCourierInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field reset makes any second unbind fail.
    this.target = null;

    target.recyclerView = null;
  }
}
