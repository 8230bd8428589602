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

/**
 * Views of the QR PromptPay introduction screen. errorView wraps the included shared error screen,
 * whose own bind throws if that include lacks its required views.
 */
public final class FragmentFoodOrderQrPromptpayIntroductionBinding implements ViewBinding {
    public final LayoutQrErrorScreenBinding errorView;
    public final ImageView imageIntroduction;
    public final ConstraintLayout root;
    public final LinearLayout refundContainer;
    public final ElmeDexText refundText;
    public final ScrollView scrollView;
    public final ElmedexToolbar toolbar;

    public FragmentFoodOrderQrPromptpayIntroductionBinding(ConstraintLayout constraintLayout2, LayoutQrErrorScreenBinding layoutQrErrorScreenBinding, ImageView imageView, LinearLayout linearLayout, ElmeDexText elmeDexText, ScrollView scrollView2, ElmedexToolbar elmedexToolbar) {
        this.root = constraintLayout2;
        this.errorView = layoutQrErrorScreenBinding;
        this.imageIntroduction = imageView;
        this.refundContainer = linearLayout;
        this.refundText = elmeDexText;
        this.scrollView = scrollView2;
        this.toolbar = elmedexToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Lookups run in a fixed order, and only the first missing id is reported. If both
     * imageIntroduction and refundText are absent, the message names imageIntroduction.
     */
    public static FragmentFoodOrderQrPromptpayIntroductionBinding bind(View view) {
        int i2 = R.id.errorView;
        View findChildView = ViewBindings.findChildViewById(view, i2);
        if (findChildView != null) {
            LayoutQrErrorScreenBinding bind = LayoutQrErrorScreenBinding.bind(findChildView);
            int i3 = R.id.imageIntroduction;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i3);
            if (imageView != null) {
                i3 = R.id.refundContainer;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i3);
                if (linearLayout != null) {
                    // refundIcon must be present or bind throws, yet no field keeps it. Removing
                    // it from the layout breaks this screen unless this check is removed too.
                    i3 = R.id.refundIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i3);
                    if (imageView2 != null) {
                        i3 = R.id.refundText;
                        ElmeDexText elmeDexText = (ElmeDexText) ViewBindings.findChildViewById(view, i3);
                        if (elmeDexText != null) {
                            // The scrollView id comes from another package's R class and must
                            // match the id the layout gives its ScrollView.
                            i3 = R.id.scrollView;
                            ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(view, i3);
                            if (scrollView2 != null) {
                                i3 = R.id.toolbar;
                                ElmedexToolbar elmedexToolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, i3);
                                if (elmedexToolbar != null) {
                                    return new FragmentFoodOrderQrPromptpayIntroductionBinding((ConstraintLayout) view, bind, imageView, linearLayout, elmeDexText, scrollView2, elmedexToolbar);
                                }
                            }
                        }
                    }
                }
            }
            // Carries the failing id out of the nested checks. Otherwise, a missing view after
            // errorView would be reported as errorView.
            i2 = i3;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * No parent is given, so the root is not attached and its layout_ attributes are not applied
     * until the caller adds it somewhere.
     */
    public static FragmentFoodOrderQrPromptpayIntroductionBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_food_order_qr_promptpay_introduction, null, false));
    }
}
