/*
 * Binds the QR PromptPay order-status layout. inflate builds it detached, and bind looks up
 * sixteen ids in a fixed order, keeping fifteen of the found views along with the root. tvTotal
 * must exist but gets no field, while tvTotalAmount does. The root is cast to ConstraintLayout
 * only after the badge is found, and any absent id ends binding with an exception naming it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexBadge;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the badge, two cards, two groups, three images and seven texts of
 * viewgroup_elmedex_qr_promptpay_order_status, in constructor order.
 */
public final class ViewgroupElmedexQrPromptpayOrderStatusBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * First id checked, so a layout missing it is reported as badgeViewStatus whatever else is
     * absent.
     */
    public final ElmeDexBadge badgeViewStatus;
    public final MaterialCardView crvRemoveTipRiderAmount;
    public final MaterialCardView crvTipRiderInfoBubble;
    /**
     * A ConstraintLayout Group is a helper, not a container: changing its visibility changes the
     * views it references.
     */
    public final Group groupQrPromptPayOrderDetailTipRider;
    public final Group groupQrPromptPayOrderDetailTotal;
    public final ImageView imgRemoveTipRider;
    /**
     * Each id is searched for anywhere under the root, so these icons are found whether or not
     * they sit inside crvTipRiderInfoBubble.
     */
    public final ImageView imgTipRiderInfoBubbleLeadingIcon;
    public final ImageView imgTipRiderInfoBubbleTrailingIcon;
    /**
     * tvOrderPrice and tvOrderPriceAmount are separate lookups; the constructor receives them as
     * its first and second text.
     */
    public final ElmeDexText tvOrderPrice;
    public final ElmeDexText tvOrderPriceAmount;
    public final ElmeDexText tvRestaurantName;
    public final ElmeDexText tvTipRider;
    public final ElmeDexText tvTipRiderAmount;
    public final ElmeDexText tvTipRiderInfoBubbleTitle;
    public final ElmeDexText tvTotalAmount;

    /**
     * Assigns by position. The three ImageView and seven ElmeDexText parameters share types, so a
     * swapped argument compiles and lands in the wrong field.
     */
    public ViewgroupElmedexQrPromptpayOrderStatusBinding(ConstraintLayout constraintLayout, ElmeDexBadge elmeDexBadge, MaterialCardView materialCardView, MaterialCardView materialCardView2, Group group, Group group2, ImageView imageView, ImageView imageView2, ImageView imageView3, ElmeDexText elmeDexText, ElmeDexText elmeDexText2, ElmeDexText elmeDexText3, ElmeDexText elmeDexText4, ElmeDexText elmeDexText5, ElmeDexText elmeDexText6, ElmeDexText elmeDexText7) {
        this.root = constraintLayout;
        this.badgeViewStatus = elmeDexBadge;
        this.crvRemoveTipRiderAmount = materialCardView;
        this.crvTipRiderInfoBubble = materialCardView2;
        this.groupQrPromptPayOrderDetailTipRider = group;
        this.groupQrPromptPayOrderDetailTotal = group2;
        this.imgRemoveTipRider = imageView;
        this.imgTipRiderInfoBubbleLeadingIcon = imageView2;
        this.imgTipRiderInfoBubbleTrailingIcon = imageView3;
        this.tvOrderPrice = elmeDexText;
        this.tvOrderPriceAmount = elmeDexText2;
        this.tvRestaurantName = elmeDexText3;
        this.tvTipRider = elmeDexText4;
        this.tvTipRiderAmount = elmeDexText5;
        this.tvTipRiderInfoBubbleTitle = elmeDexText6;
        this.tvTotalAmount = elmeDexText7;
    }

    /**
     * Each step records the id before looking it up, so the exception names the first null. With
     * tvTipRider and tvTotalAmount both absent, it reports tvTipRider, the twelfth id, and never
     * looks for tvTotalAmount.
     */
    public static ViewgroupElmedexQrPromptpayOrderStatusBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.badgeViewStatus;
        ElmeDexBadge elmeDexBadge = (ElmeDexBadge) ViewBindings.findChildViewById(view, R.id.badgeViewStatus);
        if (elmeDexBadge != null) {
            // The root cast waits until the badge is found. A missing badge is therefore reported
            // by the NullPointerException even when the root is not a ConstraintLayout, whereas
            // the bindings that cast first would throw ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.crvRemoveTipRiderAmount;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.crvRemoveTipRiderAmount);
            if (materialCardView != null) {
                id = R.id.crvTipRiderInfoBubble;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.crvTipRiderInfoBubble);
                if (materialCardView2 != null) {
                    id = R.id.groupQrPromptPayOrderDetailTipRider;
                    // Groups are looked up like ordinary views. A missing Group ends binding just
                    // as a missing text does.
                    Group group = (Group) ViewBindings.findChildViewById(view, R.id.groupQrPromptPayOrderDetailTipRider);
                    if (group != null) {
                        id = R.id.groupQrPromptPayOrderDetailTotal;
                        Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.groupQrPromptPayOrderDetailTotal);
                        if (group2 != null) {
                            id = R.id.imgRemoveTipRider;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgRemoveTipRider);
                            if (imageView != null) {
                                id = R.id.imgTipRiderInfoBubbleLeadingIcon;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTipRiderInfoBubbleLeadingIcon);
                                if (imageView2 != null) {
                                    id = R.id.imgTipRiderInfoBubbleTrailingIcon;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTipRiderInfoBubbleTrailingIcon);
                                    if (imageView3 != null) {
                                        id = R.id.tvOrderPrice;
                                        ElmeDexText elmeDexText = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvOrderPrice);
                                        if (elmeDexText != null) {
                                            id = R.id.tvOrderPriceAmount;
                                            ElmeDexText elmeDexText2 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvOrderPriceAmount);
                                            if (elmeDexText2 != null) {
                                                id = R.id.tvRestaurantName;
                                                ElmeDexText elmeDexText3 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvRestaurantName);
                                                if (elmeDexText3 != null) {
                                                    id = R.id.tvTipRider;
                                                    ElmeDexText elmeDexText4 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvTipRider);
                                                    if (elmeDexText4 != null) {
                                                        id = R.id.tvTipRiderAmount;
                                                        ElmeDexText elmeDexText5 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvTipRiderAmount);
                                                        if (elmeDexText5 != null) {
                                                            id = R.id.tvTipRiderInfoBubbleTitle;
                                                            ElmeDexText elmeDexText6 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvTipRiderInfoBubbleTitle);
                                                            if (elmeDexText6 != null) {
                                                                id = R.id.tvTotal;
                                                                // tvTotal is checked for presence only;
                                                                // tvTotalAmount, the next id, is the one kept.
                                                                if (((ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvTotal)) != null) {
                                                                    id = R.id.tvTotalAmount;
                                                                    ElmeDexText elmeDexText7 = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvTotalAmount);
                                                                    if (elmeDexText7 != null) {
                                                                        // Fifteen children plus the root, passed in field
                                                                        // order: badge, two cards, two groups, three images,
                                                                        // seven texts.
                                                                        return new ViewgroupElmedexQrPromptpayOrderStatusBinding(constraintLayout, elmeDexBadge, materialCardView, materialCardView2, group, group2, imageView, imageView2, imageView3, elmeDexText, elmeDexText2, elmeDexText3, elmeDexText4, elmeDexText5, elmeDexText6, elmeDexText7);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The variable holds whichever of the sixteen ids failed. getResourceName expands it into
        // the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewgroupElmedexQrPromptpayOrderStatusBinding inflate(LayoutInflater layoutInflater) {
        // The root is inflated without a parent, so it is not attached and must be added to a
        // container by the caller.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_qr_promptpay_order_status, null, false));
    }

    @Override
    public final View getRoot() {
        // Returns the view passed to bind, already cast to ConstraintLayout.
        return this.root;
    }
}
