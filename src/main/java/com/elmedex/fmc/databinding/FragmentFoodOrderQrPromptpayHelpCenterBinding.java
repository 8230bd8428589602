package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.databinding.LayoutQrErrorScreenBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the QR PromptPay help center layout. Both error screens go through the shared
 * error screen binding, so each of the two includes must contain every view that binding requires.
 */
public final class FragmentFoodOrderQrPromptpayHelpCenterBinding implements ViewBinding {
    public final LayoutQrErrorScreenBinding errorNotAllowedPage;
    public final LayoutQrErrorScreenBinding errorPage;
    public final ConstraintLayout root;
    public final RecyclerView rcvHelpCenter;
    public final ElmedexToolbar toolbar;

    public FragmentFoodOrderQrPromptpayHelpCenterBinding(ConstraintLayout constraintLayout2, LayoutQrErrorScreenBinding layoutQrErrorScreenBinding, LayoutQrErrorScreenBinding layoutQrErrorScreenBinding2, RecyclerView recyclerView, ElmedexToolbar elmedexToolbar) {
        this.root = constraintLayout2;
        this.errorNotAllowedPage = layoutQrErrorScreenBinding;
        this.errorPage = layoutQrErrorScreenBinding2;
        this.rcvHelpCenter = recyclerView;
        this.toolbar = elmedexToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Every view looked up here must exist under view. The first one missing stops the bind with a
     * NullPointerException naming its resource, e.g. "<package>:id/rcvHelpCenter". A view of the
     * wrong type fails its cast with ClassCastException instead.
     */
    public static FragmentFoodOrderQrPromptpayHelpCenterBinding bind(View view) {
        int i2 = R.id.layoutErrorNotAllowedPage;
        View findChildView = ViewBindings.findChildViewById(view, i2);
        if (findChildView != null) {
            LayoutQrErrorScreenBinding bind = LayoutQrErrorScreenBinding.bind(findChildView);
            int i3 = R.id.layoutErrorPage;
            View findChildView2 = ViewBindings.findChildViewById(view, i3);
            if (findChildView2 != null) {
                LayoutQrErrorScreenBinding bind2 = LayoutQrErrorScreenBinding.bind(findChildView2);
                i3 = R.id.rcvHelpCenter;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i3);
                if (recyclerView != null) {
                    i3 = R.id.toolbar;
                    ElmedexToolbar elmedexToolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, i3);
                    if (elmedexToolbar != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return new FragmentFoodOrderQrPromptpayHelpCenterBinding((ConstraintLayout) view, bind, bind2, recyclerView, elmedexToolbar);
                    }
                }
            }
            // Moves the failing id into i2 so the message names it. Without this step, every
            // failure after the first check would report layoutErrorNotAllowedPage.
            i2 = i3;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are ignored
     * and the caller must add getRoot() to a container itself.
     */
    public static FragmentFoodOrderQrPromptpayHelpCenterBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_food_order_qr_promptpay_help_center, null, false));
    }
}
