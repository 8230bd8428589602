/*
 * Binds a rider-tip confirmation layout under a LinearLayout root: title and subtitle texts, and a
 * payment row of a left image, a text and a right image. bind just calls the private constructor,
 * which casts the root and resolves each view through find in field order.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;

/** View binding of layout/layout_confirm_rider_tip.xml. */
public final class LayoutConfirmRiderTipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvRiderTipConfirmTitle;
    public final TextView tvRiderTipConfirmSubtitle;
    public final ImageView imvRiderTipConfirmSelectPaymentLeft;
    public final TextView tvRiderTipConfirmSelectPayment;
    public final ImageView imvRiderTipConfirmSelectPaymentRight;

    private LayoutConfirmRiderTipBinding(View rootView) {
        // The cast comes first, so a wrong root type fails with ClassCastException before any
        // lookup.
        this.rootView = (LinearLayout) rootView;
        this.tvRiderTipConfirmTitle = find(rootView, R.id.tv_rider_tip_confirm_title);
        this.tvRiderTipConfirmSubtitle = find(rootView, R.id.tv_rider_tip_confirm_subtitle);
        this.imvRiderTipConfirmSelectPaymentLeft = find(rootView, R.id.imv_rider_tip_confirm_select_payment_left);
        this.tvRiderTipConfirmSelectPayment = find(rootView, R.id.tv_rider_tip_confirm_select_payment);
        this.imvRiderTipConfirmSelectPaymentRight = find(rootView, R.id.imv_rider_tip_confirm_select_payment_right);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * T is inferred from the field each call assigns. A null lookup throws a NullPointerException
     * naming the id, so construction stops at the first absent view and no field is left null.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return view;
    }

    public static LayoutConfirmRiderTipBinding bind(View rootView) {
        return new LayoutConfirmRiderTipBinding(rootView);
    }
}
