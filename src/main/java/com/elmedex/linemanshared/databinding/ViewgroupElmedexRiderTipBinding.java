/*
 * Gives typed access to every view of the rider tip section: the info bubble, title texts, preset
 * amount list, custom amount field with its underline and warning, and the payment picker row with
 * its icons and tooltip blocker. All lookups happen in the private constructor through find, so a
 * binding exists only when every required child was found. inflate and bind both end in that
 * constructor.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexGroupFocusableEditText;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble;

/** View binding of layout/viewgroup_elmedex_rider_tip.xml. */
public final class ViewgroupElmedexRiderTipBinding implements ViewBinding {
    /**
     * rootView and layoutRootRiderTip refer to the same root ConstraintLayout; getRoot returns the
     * first.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout layoutRootRiderTip;
    public final ElmeDexInfoBubble infoBubbleTipRider;
    public final TextView tvRiderTipTitle;
    public final TextView tvRiderTipSubTitle;
    public final RecyclerView rvRiderTipSelectAmount;
    public final ElmedexGroupFocusableEditText edtRiderTipCustomAmount;
    public final View viewRiderTipCustomAmountLine;
    public final TextView tvBottomSheetDialogRiderTipWarning;
    public final TextView tvSelectPaymentTitle;
    public final ConstraintLayout btnBottomSheetDialogRiderTipSelectedPayment;
    public final TextView tvSelectedPayment;
    public final ImageView imvRiderTipSelectPaymentLeft;
    public final ImageView imvRiderTipSelectPaymentRight;
    public final View viewOverlaySelectPaymentTooltipBlocker;

    private ViewgroupElmedexRiderTipBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.layoutRootRiderTip = (ConstraintLayout) rootView;
        // Lookups run in field order, so the first absent id in this list is the one the exception
        // names, and later ones are never searched.
        this.infoBubbleTipRider = find(rootView, R.id.infoBubbleTipRider);
        this.tvRiderTipTitle = find(rootView, R.id.tvRiderTipTitle);
        this.tvRiderTipSubTitle = find(rootView, R.id.tvRiderTipSubTitle);
        this.rvRiderTipSelectAmount = find(rootView, R.id.rvRiderTipSelectAmount);
        this.edtRiderTipCustomAmount = find(rootView, R.id.edtRiderTipCustomAmount);
        this.viewRiderTipCustomAmountLine = find(rootView, R.id.viewRiderTipCustomAmountLine);
        this.tvBottomSheetDialogRiderTipWarning = find(rootView, R.id.tvBottomSheetDialogRiderTipWarning);
        this.tvSelectPaymentTitle = find(rootView, R.id.tvSelectPaymentTitle);
        this.btnBottomSheetDialogRiderTipSelectedPayment = find(rootView, R.id.btnBottomSheetDialogRiderTipSelectedPayment);
        this.tvSelectedPayment = find(rootView, R.id.tvSelectedPayment);
        this.imvRiderTipSelectPaymentLeft = find(rootView, R.id.imvRiderTipSelectPaymentLeft);
        this.imvRiderTipSelectPaymentRight = find(rootView, R.id.imvRiderTipSelectPaymentRight);
        this.viewOverlaySelectPaymentTooltipBlocker = find(rootView, R.id.viewOverlaySelectPaymentTooltipBlocker);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewgroupElmedexRiderTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the new root, not parent, is what gets bound; it is
        // added to parent by hand when attachToParent is true.
        View root = inflater.inflate(R.layout.viewgroup_elmedex_rider_tip, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * T is inferred from the field being assigned and the cast to it happens at the call site, so
     * a child of another view type throws ClassCastException in the constructor rather than here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the numeric id into its resource name so the message says which
        // view the layout lacks.
        if (view == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return view;
    }

    public static ViewgroupElmedexRiderTipBinding bind(View rootView) {
        return new ViewgroupElmedexRiderTipBinding(rootView);
    }
}
