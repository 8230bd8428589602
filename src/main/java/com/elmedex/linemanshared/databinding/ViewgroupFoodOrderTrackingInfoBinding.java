/*
 * Finds and holds the six children of an order-tracking info panel beside its ConstraintLayout
 * root: a payment bubble, a location view and four ElmeDexText views. bind tries each id in order,
 * keeps each found view in a local and throws with the resource name of the first missing one.
 * inflate builds a panel with no parent and passes it to bind. Once bind returns, all six fields
 * are non-null and point into the same view tree as getRoot().
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingLocationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupFoodOrderTrackingInfoBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ElmeDexInfoBubble infoBubblePayment;

    public final OrderTrackingLocationView ordertrackinglocationviewOrderTrackingInfo;

    public final ElmeDexText textviewFoodOrderTrackingInfoDeliveryTime;

    public final ElmeDexText textviewFoodOrderTrackingInfoDeliveryType;

    public final ElmeDexText textviewFoodOrderTrackingInfoPrice;

    public final ElmeDexText textviewFoodOrderTrackingInfoStatus;

    /**
     * The four ElmeDexText arguments are matched by position only. The first becomes the
     * delivery-time text, then come delivery type, price and status, so the order here and in bind
     * must agree.
     */
    public ViewgroupFoodOrderTrackingInfoBinding(
            ConstraintLayout constraintLayout,
            ElmeDexInfoBubble elmeDexInfoBubble,
            OrderTrackingLocationView orderTrackingLocationView,
            ElmeDexText elmeDexText,
            ElmeDexText elmeDexText2,
            ElmeDexText elmeDexText3,
            ElmeDexText elmeDexText4) {
        this.rootView = constraintLayout;
        this.infoBubblePayment = elmeDexInfoBubble;
        this.ordertrackinglocationviewOrderTrackingInfo = orderTrackingLocationView;
        this.textviewFoodOrderTrackingInfoDeliveryTime = elmeDexText;
        this.textviewFoodOrderTrackingInfoDeliveryType = elmeDexText2;
        this.textviewFoodOrderTrackingInfoPrice = elmeDexText3;
        this.textviewFoodOrderTrackingInfoStatus = elmeDexText4;
    }

    /**
     * Lookups follow the constructor's argument order, which is why elmeDexText through
     * elmeDexText4 line up with delivery time, delivery type, price and status.
     */
    public static ViewgroupFoodOrderTrackingInfoBinding bind(View view) {
        int i = R.id.info_bubble_payment;
        ElmeDexInfoBubble elmeDexInfoBubble = (ElmeDexInfoBubble) ViewBindings.findChildViewById(view, i);
        if (elmeDexInfoBubble != null) {
            i = R.id.ordertrackinglocationview_order_tracking_info;
            OrderTrackingLocationView orderTrackingLocationView = (OrderTrackingLocationView) ViewBindings.findChildViewById(view, i);
            if (orderTrackingLocationView != null) {
                i = R.id.textview_food_order_tracking_info_delivery_time;
                ElmeDexText elmeDexText = (ElmeDexText) ViewBindings.findChildViewById(view, i);
                if (elmeDexText != null) {
                    i = R.id.textview_food_order_tracking_info_delivery_type;
                    ElmeDexText elmeDexText2 = (ElmeDexText) ViewBindings.findChildViewById(view, i);
                    if (elmeDexText2 != null) {
                        i = R.id.textview_food_order_tracking_info_price;
                        ElmeDexText elmeDexText3 = (ElmeDexText) ViewBindings.findChildViewById(view, i);
                        if (elmeDexText3 != null) {
                            i = R.id.textview_food_order_tracking_info_status;
                            ElmeDexText elmeDexText4 = (ElmeDexText) ViewBindings.findChildViewById(view, i);
                            if (elmeDexText4 != null) {
                                // The root is cast only here, after all six lookups succeed, so a
                                // root that is not a ConstraintLayout raises ClassCastException
                                // instead of the missing-view error.
                                return new ViewgroupFoodOrderTrackingInfoBinding((ConstraintLayout) view, elmeDexInfoBubble, orderTrackingLocationView, elmeDexText, elmeDexText2, elmeDexText3, elmeDexText4);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the price text is absent, four lookups succeed and i holds
        // textview_food_order_tracking_info_price when the message is built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupFoodOrderTrackingInfoBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the caller attaches getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.viewgroup_food_order_tracking_info, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
