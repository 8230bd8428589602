/*
 * Binds a FrameLayout-rooted dialog with two tappable rows and their labels. The rows are
 * btnSaveQr and btnShareQr, and the labels are tvSave and tvShare. bind checks the four IDs in
 * that order and stops at the first one missing, then throws with that ID's resource name. Only
 * when all four are found does it cast the root and build the binding. The constructor takes the
 * two LinearLayouts before the two texts, in the same order as the lookups.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogQrPromptpaySaveAndShareBinding implements ViewBinding {
    public final LinearLayout saveLayout;
    public final ElmeDexText saveText;
    public final LinearLayout shareLayout;
    public final ElmeDexText shareText;
    public final FrameLayout rootLayout;

    /**
     * Parameter order matters: the first LinearLayout becomes saveLayout and the second
     * shareLayout, and likewise for the texts. Swapping arguments would wire the save and share
     * actions to the wrong rows.
     */
    public DialogQrPromptpaySaveAndShareBinding(
            FrameLayout frameLayout,
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            ElmeDexText text,
            ElmeDexText text2) {
        this.rootLayout = frameLayout;
        this.saveLayout = linearLayout;
        this.shareLayout = linearLayout2;
        this.saveText = text;
        this.shareText = text2;
    }

    public static DialogQrPromptpaySaveAndShareBinding bind(View view) {
        // id always holds the ID currently being checked, so the final throw names exactly the
        // view that failed.
        int id = R.id.btnSaveQr;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnSaveQr);
        if (linearLayout != null) {
            id = R.id.btnShareQr;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShareQr);
            if (linearLayout2 != null) {
                id = R.id.tvSave;
                ElmeDexText saveText = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvSave);
                if (saveText != null) {
                    id = R.id.tvShare;
                    ElmeDexText shareText = (ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvShare);
                    if (shareText != null) {
                        return new DialogQrPromptpaySaveAndShareBinding(
                                (FrameLayout) view,
                                linearLayout,
                                linearLayout2,
                                saveText,
                                shareText);
                    }
                }
            }
        }
        // Example: btnSaveQr and btnShareQr are found but tvSave is not. id was last set to
        // tvSave, tvShare is never searched, and the message names tvSave.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static DialogQrPromptpaySaveAndShareBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.dialog_qr_promptpay_save_and_share, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
