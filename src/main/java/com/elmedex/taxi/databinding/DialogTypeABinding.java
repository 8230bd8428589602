/*
 * Binds a dialog layout with an image, primary and secondary text, positive and negative buttons,
 * and a center view. bind looks up eight child IDs in order, keeps six of them and only requires
 * the two containers to exist. It throws naming the first missing ID. inflate creates the detached
 * tree and passes it to bind.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public final class DialogTypeABinding implements ViewBinding {
    /**
     * Plain View with no cast in bind, so a view of any class carrying the
     * popUpDialogA_center_vertical ID passes.
     */
    public final View centerVerticalView;
    public final LmButton negativeButton;
    public final LmButton positiveButton;
    public final ImageView primaryImage;
    public final LmTextView primaryText;
    public final RelativeLayout rootView;
    public final LmTextView secondaryText;

    /**
     * Parameters run root, center view, negative button, positive button, image, then primary and
     * secondary text. The two LmButton arguments, and likewise the two LmTextView arguments, are
     * interchangeable to the compiler, so swapping either pair compiles and silently crosses the
     * buttons or the texts.
     */
    public DialogTypeABinding(RelativeLayout rootView, View centerVerticalView, LmButton negativeButton, LmButton positiveButton, ImageView primaryImage, LmTextView primaryText, LmTextView secondaryText) {
        this.rootView = rootView;
        this.centerVerticalView = centerVerticalView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.primaryImage = primaryImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogTypeABinding bind(View view) {
        int i = R.id.popUpDialogA_center_vertical;
        View centerVerticalView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (centerVerticalView != null) {
            // This LinearLayout container and the ScrollView checked next are required but not
            // stored, so code cannot reach them through this binding.
            i = R.id.popUpDialogA_container_layout;
            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.popUpDialogA_container_scrollView;
                if (((ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                    // The negative button is looked up before the positive one, both as LmButton.
                    // A view with either ID but of another class throws ClassCastException here.
                    i = R.id.popUpDialogA_negative_button;
                    LmButton negativeButton = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (negativeButton != null) {
                        i = R.id.popUpDialogA_positive_button;
                        LmButton positiveButton = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (positiveButton != null) {
                            i = R.id.popUpDialogA_primary_imageview;
                            ImageView primaryImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (primaryImage != null) {
                                i = R.id.popUpDialogA_primary_textview;
                                LmTextView primaryText = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (primaryText != null) {
                                    i = R.id.popUpDialogA_secondary_textview;
                                    LmTextView secondaryText = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (secondaryText != null) {
                                        // The root cast happens last, after all eight checks pass;
                                        // a root that is not a RelativeLayout throws
                                        // ClassCastException.
                                        return new DialogTypeABinding((RelativeLayout) view, centerVerticalView, negativeButton, positiveButton, primaryImage, primaryText, secondaryText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout missing only popUpDialogA_primary_imageview passes the first five
        // checks, then throws with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogTypeABinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.dialog_type_a, null, false));
    }
}
