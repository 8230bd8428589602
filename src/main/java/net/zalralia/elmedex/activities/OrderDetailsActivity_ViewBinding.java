/*
 * Looks up the root view of the order details layout, stores it in the activity's mRootView, and
 * clears that field again when unbind is called.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.orderDetail_rootView, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
