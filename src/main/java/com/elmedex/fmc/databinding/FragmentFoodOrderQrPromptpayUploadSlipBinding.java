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

/**
 * Views of the slip upload screen. bind demands eight child views but keeps only four of them plus
 * the root; the rest are checked for presence only.
 */
public final class FragmentFoodOrderQrPromptpayUploadSlipBinding implements ViewBinding {
    public final LayoutQrErrorScreenBinding errorPage;
    public final ImagePickerView imagePickerView;
    public final ConstraintLayout root;
    public final ElmedexToolbar toolbar;
    public final ElmeDexButton uploadButton;

    /**
     * Argument order differs from field order: button, picker, error page, toolbar. Callers must
     * follow this order, since the two error-free view types could not be swapped silently but
     * positions still matter when editing.
     */
    public FragmentFoodOrderQrPromptpayUploadSlipBinding(ConstraintLayout constraintLayout2, ElmeDexButton elmeDexButton, ImagePickerView imagePickerView2, LayoutQrErrorScreenBinding layoutQrErrorScreenBinding, ElmedexToolbar elmedexToolbar) {
        this.root = constraintLayout2;
        this.uploadButton = elmeDexButton;
        this.imagePickerView = imagePickerView2;
        this.errorPage = layoutQrErrorScreenBinding;
        this.toolbar = elmedexToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * i2 is overwritten before each lookup, so when the throw is reached it holds the id that was
     * not found. The first check is the upload button, so that is what a layout missing everything
     * reports.
     */
    public static FragmentFoodOrderQrPromptpayUploadSlipBinding bind(View view) {
        int i2 = R.id.btnQrPromptPayUploadSlipUploadNow;
        ElmeDexButton elmeDexButton = (ElmeDexButton) ViewBindings.findChildViewById(view, i2);
        if (elmeDexButton != null) {
            i2 = R.id.imagePickerViewQrPromptPayUploadSlip;
            ImagePickerView imagePickerView2 = (ImagePickerView) ViewBindings.findChildViewById(view, i2);
            if (imagePickerView2 != null) {
                // The info bubble, the upload container, the scroll view and the title are
                // required here but kept in no field.
                i2 = R.id.infoBubbleQrPromptPayUploadSlip;
                ElmeDexInfoBubble elmeDexInfoBubble = (ElmeDexInfoBubble) ViewBindings.findChildViewById(view, i2);
                if (elmeDexInfoBubble != null) {
                    i2 = R.id.layoutQrPromptPayUploadSlipErrorPage;
                    View findChildView = ViewBindings.findChildViewById(view, i2);
                    if (findChildView != null) {
                        // The included error page is bound as a whole, and a failure inside it
                        // throws from that binding before the remaining ids here are checked.
                        LayoutQrErrorScreenBinding bind = LayoutQrErrorScreenBinding.bind(findChildView);
                        i2 = R.id.layoutQrPromptPayUploadSlipUploadNowContainer;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                        if (linearLayout != null) {
                            i2 = R.id.svQrPromptPayUploadSlip;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i2);
                            if (scrollView != null) {
                                i2 = R.id.tbQrPromptPayUploadSlip;
                                ElmedexToolbar elmedexToolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, i2);
                                if (elmedexToolbar != null) {
                                    i2 = R.id.tvQrPromptPayUploadSlipTitle;
                                    ElmeDexText elmeDexText = (ElmeDexText) ViewBindings.findChildViewById(view, i2);
                                    if (elmeDexText != null) {
                                        // The root must be a ConstraintLayout for this cast to
                                        // pass.
                                        return new FragmentFoodOrderQrPromptpayUploadSlipBinding((ConstraintLayout) view, elmeDexButton, imagePickerView2, bind, elmedexToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    public static FragmentFoodOrderQrPromptpayUploadSlipBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_food_order_qr_promptpay_upload_slip, null, false));
    }
}
