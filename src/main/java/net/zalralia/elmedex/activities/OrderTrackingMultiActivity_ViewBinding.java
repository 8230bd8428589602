/*
 * Binds the status ViewPager of OrderTrackingMultiActivity on top of the views the parent binding
 * already handles.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class OrderTrackingMultiActivity_ViewBinding extends OrderTrackingActivity_ViewBinding {
  private OrderTrackingMultiActivity target;

  public OrderTrackingMultiActivity_ViewBinding(OrderTrackingMultiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no view with this id or the view is not a ViewPager.
    target.mStatusPager = Utils.findRequiredViewAsType(source, R.id.orderStatus_viewPager, "field 'mStatusPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderTrackingMultiActivity target = this.target;
    // A second unbind throws; the pager field is cleared before the parent unbinds its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusPager = null;

    super.unbind();
  }
}
