/*
 * Holds typed references to the views of the QR PromptPay help center layout: a list, a toolbar
 * and two separately included error screens, each wrapped in its own LayoutQrErrorScreenBinding.
 * inflate builds the layout with no parent and hands the tree to bind. bind looks up each required
 * child by id and either returns a filled binding or throws NullPointerException naming the first
 * id it could not find.
 */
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

public final class FragmentFoodOrderQrPromptpayHelpCenterBinding implements ViewBinding {
    /**
     * errorNotAllowedPage and errorPage share a type but wrap two different included layouts; bind
     * fills them from layoutErrorNotAllowedPage and layoutErrorPage respectively.
     */
    public final LayoutQrErrorScreenBinding errorNotAllowedPage;
    public final LayoutQrErrorScreenBinding errorPage;
    public final ConstraintLayout root;
    public final RecyclerView rcvHelpCenter;
    public final ElmedexToolbar toolbar;

    public FragmentFoodOrderQrPromptpayHelpCenterBinding(ConstraintLayout root, LayoutQrErrorScreenBinding errorNotAllowedPage, LayoutQrErrorScreenBinding errorPage, RecyclerView rcvHelpCenter, ElmedexToolbar toolbar) {
        this.root = root;
        this.errorNotAllowedPage = errorNotAllowedPage;
        this.errorPage = errorPage;
        this.rcvHelpCenter = rcvHelpCenter;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The same view that bind received, cast to ConstraintLayout.
        return this.root;
    }

    public static FragmentFoodOrderQrPromptpayHelpCenterBinding bind(View view) {
        // Lookups run in alphabetical order of id name, so a layout missing both toolbar and
        // rcvHelpCenter reports rcvHelpCenter.
        int id = R.id.layoutErrorNotAllowedPage;
        View layoutErrorNotAllowedPage = ViewBindings.findChildViewById(view, id);
        if (layoutErrorNotAllowedPage != null) {
            // The nested binding is built as soon as its include is found, before the remaining
            // lookups have been checked.
            LayoutQrErrorScreenBinding errorNotAllowedPage = LayoutQrErrorScreenBinding.bind(layoutErrorNotAllowedPage);
            int innerId = R.id.layoutErrorPage;
            View layoutErrorPage = ViewBindings.findChildViewById(view, innerId);
            if (layoutErrorPage != null) {
                LayoutQrErrorScreenBinding errorPage = LayoutQrErrorScreenBinding.bind(layoutErrorPage);
                innerId = R.id.rcvHelpCenter;
                RecyclerView rcvHelpCenter = (RecyclerView) ViewBindings.findChildViewById(view, innerId);
                if (rcvHelpCenter != null) {
                    innerId = R.id.toolbar;
                    ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, innerId);
                    if (toolbar != null) {
                        // Casting view throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return new FragmentFoodOrderQrPromptpayHelpCenterBinding((ConstraintLayout) view, errorNotAllowedPage, errorPage, rcvHelpCenter, toolbar);
                    }
                }
            }
            // Moves the failing id into id so the message names it. Without this step, every
            // failure after the first check would report layoutErrorNotAllowedPage.
            id = innerId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentFoodOrderQrPromptpayHelpCenterBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, the root is returned detached, and the
        // caller must add it to a container itself.
        return bind(layoutInflater.inflate(R.layout.fragment_food_order_qr_promptpay_help_center, null, false));
    }
}
