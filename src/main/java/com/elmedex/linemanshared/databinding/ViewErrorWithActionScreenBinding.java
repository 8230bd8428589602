/*
 * Binds the view_error_with_action_screen layout, whose root must be a ConstraintLayout. bind
 * looks up the button and the image first, then casts the root, then looks up the two text views.
 * It passes all four children to the constructor, which stores them under short field names.
 * inflate builds the tree without a parent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewErrorWithActionScreenBinding implements ViewBinding {
    public final ImageView errorImage;

    public final MaterialButton primaryButton;

    public final ConstraintLayout root;

    public final TextView descriptionText;

    public final TextView titleText;

    /**
     * Parameter order (button, image, description, title) differs from field declaration order,
     * and the last two are both TextView, so swapping them still compiles.
     */
    public ViewErrorWithActionScreenBinding(ConstraintLayout root, MaterialButton btnPrimaryErrorScreen, ImageView imgErrorScreen, TextView tvDescriptionErrorScreen, TextView tvTitleErrorScreen) {
        this.root = root;
        this.primaryButton = btnPrimaryErrorScreen;
        this.errorImage = imgErrorScreen;
        this.descriptionText = tvDescriptionErrorScreen;
        this.titleText = tvTitleErrorScreen;
    }

    public static ViewErrorWithActionScreenBinding bind(View rootView) {
        int id = R.id.btnPrimaryErrorScreen;
        MaterialButton btnPrimaryErrorScreen = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnPrimaryErrorScreen != null) {
            id = R.id.imgErrorScreen;
            ImageView imgErrorScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgErrorScreen != null) {
                // The root is cast midway through the lookups: a missing button or image is
                // reported before a wrong root type is, but a missing text view is reported after
                // it.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.tvDescriptionErrorScreen;
                TextView tvDescriptionErrorScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDescriptionErrorScreen != null) {
                    id = R.id.tvTitleErrorScreen;
                    TextView tvTitleErrorScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitleErrorScreen != null) {
                        return new ViewErrorWithActionScreenBinding(constraintLayout, btnPrimaryErrorScreen, imgErrorScreen, tvDescriptionErrorScreen, tvTitleErrorScreen);
                    }
                }
            }
        }
        // For example, with only tvTitleErrorScreen absent, id was last set to
        // R.id.tvTitleErrorScreen and that resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewErrorWithActionScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_error_with_action_screen, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
