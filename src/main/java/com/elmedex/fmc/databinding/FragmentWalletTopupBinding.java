/*
 * Holds the views of the wallet top-up layout: a toolbar, a payment method icon, an amount input,
 * three preset amount buttons and a confirm button. inflate builds the layout with no parent and
 * delegates to bind. bind resolves each view by id in field order and throws a
 * NullPointerException naming the first one it cannot find. Only when all seven are present does
 * the private constructor run. The fields are public and final, so holders read them directly and
 * cannot replace them.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputTextLayout;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.common.view.linemandls.cart.ElmedexCartButton;

/** View binding of layout/fragment_wallet_topup.xml. */
public final class FragmentWalletTopupBinding implements ViewBinding {
    /**
     * getRoot returns this same LinearLayout. bind produces it by casting its argument, so the
     * top-up layout's root has to be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbarWalletTopup;
    public final ImageView imageviewWalletTopupPaymentMethodType;
    public final ElmedexInputTextLayout linemaninputtextlayoutWalletTopupInput;
    /**
     * The three preset buttons are separate fields bound to distinct ids (first, second and
     * third); nothing here assigns their labels or amounts.
     */
    public final MaterialButton buttonWalletTopupFirstAmount;
    public final MaterialButton buttonWalletTopupSecondAmount;
    public final MaterialButton buttonWalletTopupThirdAmount;
    public final ElmedexCartButton linemancartbuttonWalletConfirmTopup;

    private FragmentWalletTopupBinding(LinearLayout rootView, ElmedexToolbar toolbarWalletTopup, ImageView imageviewWalletTopupPaymentMethodType, ElmedexInputTextLayout linemaninputtextlayoutWalletTopupInput, MaterialButton buttonWalletTopupFirstAmount, MaterialButton buttonWalletTopupSecondAmount, MaterialButton buttonWalletTopupThirdAmount, ElmedexCartButton linemancartbuttonWalletConfirmTopup) {
        this.rootView = rootView;
        this.toolbarWalletTopup = toolbarWalletTopup;
        this.imageviewWalletTopupPaymentMethodType = imageviewWalletTopupPaymentMethodType;
        this.linemaninputtextlayoutWalletTopupInput = linemaninputtextlayoutWalletTopupInput;
        this.buttonWalletTopupFirstAmount = buttonWalletTopupFirstAmount;
        this.buttonWalletTopupSecondAmount = buttonWalletTopupSecondAmount;
        this.buttonWalletTopupThirdAmount = buttonWalletTopupThirdAmount;
        this.linemancartbuttonWalletConfirmTopup = linemancartbuttonWalletConfirmTopup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's top view itself,
     * which bind then treats as rootView.
     */
    public static FragmentWalletTopupBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_wallet_topup, null, false));
    }

    /**
     * id is reassigned before every lookup, so when a check fails it still holds the id just
     * searched. For example, if the second amount button is absent, the message names
     * button_wallet_topup_second_amount, and the third button and confirm button are never looked
     * up.
     */
    public static FragmentWalletTopupBinding bind(View rootView) {
        int id;
        id = R.id.toolbar_wallet_topup;
        ElmedexToolbar toolbarWalletTopup = ViewBindings.findChildViewById(rootView, id);
        if (toolbarWalletTopup == null) throw missing(rootView, id);
        id = R.id.imageview_wallet_topup_payment_method_type;
        ImageView imageviewWalletTopupPaymentMethodType = ViewBindings.findChildViewById(rootView, id);
        if (imageviewWalletTopupPaymentMethodType == null) throw missing(rootView, id);
        id = R.id.linemaninputtextlayout_wallet_topup_input;
        // The generic findChildViewById takes its return type from this declaration. A view with
        // the matching id but a different class fails here with a ClassCastException, not with the
        // missing-view message.
        ElmedexInputTextLayout linemaninputtextlayoutWalletTopupInput = ViewBindings.findChildViewById(rootView, id);
        if (linemaninputtextlayoutWalletTopupInput == null) throw missing(rootView, id);
        id = R.id.button_wallet_topup_first_amount;
        MaterialButton buttonWalletTopupFirstAmount = ViewBindings.findChildViewById(rootView, id);
        if (buttonWalletTopupFirstAmount == null) throw missing(rootView, id);
        id = R.id.button_wallet_topup_second_amount;
        MaterialButton buttonWalletTopupSecondAmount = ViewBindings.findChildViewById(rootView, id);
        if (buttonWalletTopupSecondAmount == null) throw missing(rootView, id);
        id = R.id.button_wallet_topup_third_amount;
        MaterialButton buttonWalletTopupThirdAmount = ViewBindings.findChildViewById(rootView, id);
        if (buttonWalletTopupThirdAmount == null) throw missing(rootView, id);
        id = R.id.linemancartbutton_wallet_confirm_topup;
        ElmedexCartButton linemancartbuttonWalletConfirmTopup = ViewBindings.findChildViewById(rootView, id);
        if (linemancartbuttonWalletConfirmTopup == null) throw missing(rootView, id);
        return new FragmentWalletTopupBinding((LinearLayout) rootView, toolbarWalletTopup, imageviewWalletTopupPaymentMethodType, linemaninputtextlayoutWalletTopupInput, buttonWalletTopupFirstAmount, buttonWalletTopupSecondAmount, buttonWalletTopupThirdAmount, linemancartbuttonWalletConfirmTopup);
    }

    /**
     * Builds the exception for bind to throw; the message appends the full resource name of the
     * missing id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
