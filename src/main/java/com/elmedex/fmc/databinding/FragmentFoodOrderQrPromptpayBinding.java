/*
 * Binds the main QR payment screen on a ConstraintLayout root. The screen is made of custom
 * section layouts for help, instructions, order status, app switching and payment info, plus an
 * included error screen, a toolbar and a separator. bind looks up nine IDs in fixed order and
 * turns the error-page view into a nested binding. The scroll view only has to exist and is not
 * stored. bind throws on the first view missing.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component.ElmeDexAppSwitchLayout;
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component.ElmedexQRPromptPayHelpCenterLayout;
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component.ElmedexQRPromptPayInstructionLayout;
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component.ElmedexQRPromptPayOrderStatusLayout;
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.component.ElmedexQRPromptPayPaymentLayout;
import com.elmedex.linemanshared.databinding.LayoutQrErrorScreenBinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentFoodOrderQrPromptpayBinding implements ViewBinding {
    public final ElmeDexAppSwitchLayout appSwitchLayout;
    /**
     * This is a nested binding built from the view under layoutErrorPage. Its own children are
     * reached through it rather than through this class.
     */
    public final LayoutQrErrorScreenBinding errorScreenBinding;
    public final ElmedexQRPromptPayHelpCenterLayout helpCenterLayout;
    public final ElmedexQRPromptPayInstructionLayout instructionLayout;
    public final ElmedexQRPromptPayOrderStatusLayout orderStatusLayout;
    public final ElmedexQRPromptPayPaymentLayout paymentLayout;
    public final ElmedexToolbar toolbar;
    /**
     * This is a plain View with no more specific type, so it carries only generic View behavior.
     */
    public final View viewSeparator;
    public final ConstraintLayout rootLayout;

    /**
     * The order of arguments follows the lookup order, with the nested error-screen binding
     * fourth. It is not the alphabetical order in which the fields are declared.
     */
    public FragmentFoodOrderQrPromptpayBinding(
            ConstraintLayout constraintLayout,
            ElmedexQRPromptPayHelpCenterLayout elmedexQRPromptPayHelpCenterLayout,
            ElmedexQRPromptPayInstructionLayout elmedexQRPromptPayInstructionLayout,
            LayoutQrErrorScreenBinding layoutQrErrorScreenBinding,
            ElmedexQRPromptPayOrderStatusLayout elmedexQRPromptPayOrderStatusLayout,
            ElmeDexAppSwitchLayout elmeDexAppSwitchLayout,
            ElmedexQRPromptPayPaymentLayout elmedexQRPromptPayPaymentLayout,
            ElmedexToolbar elmedexToolbar,
            View view) {
        this.rootLayout = constraintLayout;
        this.helpCenterLayout = elmedexQRPromptPayHelpCenterLayout;
        this.instructionLayout = elmedexQRPromptPayInstructionLayout;
        this.errorScreenBinding = layoutQrErrorScreenBinding;
        this.orderStatusLayout = elmedexQRPromptPayOrderStatusLayout;
        this.appSwitchLayout = elmeDexAppSwitchLayout;
        this.paymentLayout = elmedexQRPromptPayPaymentLayout;
        this.toolbar = elmedexToolbar;
        this.viewSeparator = view;
    }

    public static FragmentFoodOrderQrPromptpayBinding bind(View view) {
        // id is reassigned before each lookup so the exception can name the first view not found.
        int id = R.id.helpCenter;
        ElmedexQRPromptPayHelpCenterLayout helpCenterLayout = (ElmedexQRPromptPayHelpCenterLayout) ViewBindings.findChildViewById(view, R.id.helpCenter);
        if (helpCenterLayout != null) {
            id = R.id.instruction;
            ElmedexQRPromptPayInstructionLayout instructionLayout = (ElmedexQRPromptPayInstructionLayout) ViewBindings.findChildViewById(view, R.id.instruction);
            if (instructionLayout != null) {
                id = R.id.layoutErrorPage;
                View errorScreenView = ViewBindings.findChildViewById(view, R.id.layoutErrorPage);
                if (errorScreenView != null) {
                    // The nested binding is created as soon as its view is found, before the
                    // remaining views are checked. Any failure inside
                    // LayoutQrErrorScreenBinding.bind surfaces ahead of later missing views.
                    LayoutQrErrorScreenBinding errorScreenBinding = LayoutQrErrorScreenBinding.bind(errorScreenView);
                    id = R.id.orderStatus;
                    ElmedexQRPromptPayOrderStatusLayout orderStatusLayout = (ElmedexQRPromptPayOrderStatusLayout) ViewBindings.findChildViewById(view, R.id.orderStatus);
                    if (orderStatusLayout != null) {
                        id = R.id.qrAppSwitch;
                        // The app-switch section is found under qrAppSwitch and stored as
                        // appSwitchLayout.
                        ElmeDexAppSwitchLayout appSwitchLayout = (ElmeDexAppSwitchLayout) ViewBindings.findChildViewById(view, R.id.qrAppSwitch);
                        if (appSwitchLayout != null) {
                            id = R.id.qrPromptPayInfo;
                            // The payment section's ID is qrPromptPayInfo while its field is
                            // paymentLayout. Renaming either side must keep the layout's ID in
                            // step.
                            ElmedexQRPromptPayPaymentLayout paymentLayout = (ElmedexQRPromptPayPaymentLayout) ViewBindings.findChildViewById(view, R.id.qrPromptPayInfo);
                            if (paymentLayout != null) {
                                // Only the scroll view's presence matters; no field keeps it.
                                id = R.id.scrollView;
                                if (((NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView)) != null) {
                                    id = R.id.toolbar;
                                    ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.viewSeparator;
                                        // The separator is the last required view. Reaching it
                                        // means all eight earlier checks passed.
                                        View viewSeparator = ViewBindings.findChildViewById(view, R.id.viewSeparator);
                                        if (viewSeparator != null) {
                                            return new FragmentFoodOrderQrPromptpayBinding(
                                                    (ConstraintLayout) view,
                                                    helpCenterLayout,
                                                    instructionLayout,
                                                    errorScreenBinding,
                                                    orderStatusLayout,
                                                    appSwitchLayout,
                                                    paymentLayout,
                                                    toolbar,
                                                    viewSeparator);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: everything through qrAppSwitch is found but qrPromptPayInfo is not. id then
        // holds qrPromptPayInfo, the scroll view, toolbar and separator are never searched, and
        // the message names qrPromptPayInfo.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static FragmentFoodOrderQrPromptpayBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent, so the caller attaches the returned root
        // wherever it is shown.
        return bind(layoutInflater.inflate(R.layout.fragment_food_order_qr_promptpay, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
