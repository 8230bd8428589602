/*
 * Maps the QR PromptPay introduction layout to typed fields: an included error screen, an
 * introduction image, a scrolling area, a toolbar and a refund row made of a container and its
 * text. bind checks seven child ids in turn and builds the binding only when all of them resolve.
 * Otherwise it throws NullPointerException with the resource name of the missing one. inflate
 * creates the view tree without a parent and passes it straight to bind.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.elmedex.linemanshared.databinding.LayoutQrErrorScreenBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentFoodOrderQrPromptpayIntroductionBinding implements ViewBinding {
    public final LayoutQrErrorScreenBinding errorView;
    public final ImageView imageIntroduction;
    public final ConstraintLayout root;
    /**
     * refundContainer and refundText are kept, but the refund icon that bind also requires has no
     * field.
     */
    public final LinearLayout refundContainer;
    public final ElmeDexText refundText;
    public final ScrollView scrollView;
    public final ElmedexToolbar toolbar;

    public FragmentFoodOrderQrPromptpayIntroductionBinding(ConstraintLayout root, LayoutQrErrorScreenBinding errorView, ImageView imageIntroduction, LinearLayout refundContainer, ElmeDexText refundText, ScrollView scrollView, ElmedexToolbar toolbar) {
        this.root = root;
        this.errorView = errorView;
        this.imageIntroduction = imageIntroduction;
        this.refundContainer = refundContainer;
        this.refundText = refundText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static FragmentFoodOrderQrPromptpayIntroductionBinding bind(View view) {
        int id = R.id.errorView;
        View errorView = ViewBindings.findChildViewById(view, id);
        if (errorView != null) {
            // The included error screen becomes its own binding here, before the remaining
            // lookups, so a later missing view still throws after this nested bind has run.
            LayoutQrErrorScreenBinding errorViewBinding = LayoutQrErrorScreenBinding.bind(errorView);
            int innerId = R.id.imageIntroduction;
            ImageView imageIntroduction = (ImageView) ViewBindings.findChildViewById(view, innerId);
            if (imageIntroduction != null) {
                innerId = R.id.refundContainer;
                LinearLayout refundContainer = (LinearLayout) ViewBindings.findChildViewById(view, innerId);
                if (refundContainer != null) {
                    innerId = R.id.refundIcon;
                    // refundIcon must be present or bind throws, yet it is discarded once checked.
                    ImageView refundIcon = (ImageView) ViewBindings.findChildViewById(view, innerId);
                    if (refundIcon != null) {
                        innerId = R.id.refundText;
                        ElmeDexText refundText = (ElmeDexText) ViewBindings.findChildViewById(view, innerId);
                        if (refundText != null) {
                            innerId = R.id.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, innerId);
                            if (scrollView != null) {
                                innerId = R.id.toolbar;
                                ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, innerId);
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout; a different root type
                                    // fails with ClassCastException.
                                    return new FragmentFoodOrderQrPromptpayIntroductionBinding((ConstraintLayout) view, errorViewBinding, imageIntroduction, refundContainer, refundText, scrollView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
            // For example, a layout lacking only refundText leaves innerId at R.id.refundText, so
            // the message names refundText rather than errorView.
            id = innerId;
        }
        // Only reached on failure; if errorView itself was missing, id still holds R.id.errorView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentFoodOrderQrPromptpayIntroductionBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated detached, with no parent to take layout parameters from.
        return bind(layoutInflater.inflate(R.layout.fragment_food_order_qr_promptpay_introduction, null, false));
    }
}
