/*
 * Binds the QR PromptPay upload slip layout, exposing the upload button, an image picker, an
 * included error page, a toolbar and the root. bind verifies eight child ids and throws
 * NullPointerException naming the first absent one. Among those ids are an info bubble, a button
 * container, a scroll view and a title, which it checks but does not keep. inflate creates the
 * layout without a parent and delegates to bind.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.elmedex.linemanshared.common.view.ImagePickerView;
import com.elmedex.linemanshared.databinding.LayoutQrErrorScreenBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentFoodOrderQrPromptpayUploadSlipBinding implements ViewBinding {
    /**
     * Field order differs from the constructor's parameter order (uploadButton, imagePickerView,
     * errorPage, toolbar); arguments passed positionally must follow the constructor.
     */
    public final LayoutQrErrorScreenBinding errorPage;
    public final ImagePickerView imagePickerView;
    public final ConstraintLayout root;
    public final ElmedexToolbar toolbar;
    public final ElmeDexButton uploadButton;

    public FragmentFoodOrderQrPromptpayUploadSlipBinding(ConstraintLayout root, ElmeDexButton uploadButton, ImagePickerView imagePickerView, LayoutQrErrorScreenBinding errorPage, ElmedexToolbar toolbar) {
        this.root = root;
        this.uploadButton = uploadButton;
        this.imagePickerView = imagePickerView;
        this.errorPage = errorPage;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the view passed to bind, cast to ConstraintLayout.
        return this.root;
    }

    /**
     * id is overwritten before each lookup, so when the throw is reached it holds the id that was
     * not found. The first check is the upload button, so that is what a layout missing everything
     * reports.
     */
    public static FragmentFoodOrderQrPromptpayUploadSlipBinding bind(View view) {
        int id = R.id.btnQrPromptPayUploadSlipUploadNow;
        ElmeDexButton uploadButton = (ElmeDexButton) ViewBindings.findChildViewById(view, id);
        if (uploadButton != null) {
            id = R.id.imagePickerViewQrPromptPayUploadSlip;
            ImagePickerView imagePickerView = (ImagePickerView) ViewBindings.findChildViewById(view, id);
            if (imagePickerView != null) {
                id = R.id.infoBubbleQrPromptPayUploadSlip;
                // The info bubble is required here but not stored, so removing it from the layout
                // breaks bind even though no field refers to it.
                ElmeDexInfoBubble infoBubble = (ElmeDexInfoBubble) ViewBindings.findChildViewById(view, id);
                if (infoBubble != null) {
                    id = R.id.layoutQrPromptPayUploadSlipErrorPage;
                    View layoutQrPromptPayUploadSlipErrorPage = ViewBindings.findChildViewById(view, id);
                    if (layoutQrPromptPayUploadSlipErrorPage != null) {
                        // The included error page gets its own nested binding as soon as its root
                        // is found, ahead of the remaining checks.
                        LayoutQrErrorScreenBinding errorPage = LayoutQrErrorScreenBinding.bind(layoutQrPromptPayUploadSlipErrorPage);
                        id = R.id.layoutQrPromptPayUploadSlipUploadNowContainer;
                        // Like the info bubble, this container, and the scroll view and title
                        // below it, are only checked for presence.
                        LinearLayout uploadNowContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (uploadNowContainer != null) {
                            id = R.id.svQrPromptPayUploadSlip;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = R.id.tbQrPromptPayUploadSlip;
                                ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R.id.tvQrPromptPayUploadSlipTitle;
                                    ElmeDexText titleText = (ElmeDexText) ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        // Casting view to ConstraintLayout throws
                                        // ClassCastException if the layout root has another type.
                                        return new FragmentFoodOrderQrPromptpayUploadSlipBinding((ConstraintLayout) view, uploadButton, imagePickerView, errorPage, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except the toolbar, id was last set to
        // R.id.tbQrPromptPayUploadSlip, and getResourceName turns it into that resource's full
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentFoodOrderQrPromptpayUploadSlipBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the returned root is not attached; the caller adds it to its
        // container.
        return bind(layoutInflater.inflate(R.layout.fragment_food_order_qr_promptpay_upload_slip, null, false));
    }
}
