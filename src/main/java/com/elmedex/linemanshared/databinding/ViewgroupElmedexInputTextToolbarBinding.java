/*
 * Binds a toolbar layout with two image buttons, a TextInputEditText, an inner LinearLayout and a
 * divider view, all under a LinearLayout root. bind looks up the five children in a fixed order.
 * It returns only when each one is found and otherwise throws with the first missing id. inflate
 * supplies a detached root to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupElmedexInputTextToolbarBinding implements ViewBinding {
    /**
     * container is found by the id layout_elmedex_input_text_toolbar_container among the root's
     * children, while root is the view passed to bind.
     */
    public final LinearLayout container;
    /**
     * clearButton is button_elmedex_input_text_toolbar_clear and navigationButton is
     * button_elmedex_input_text_toolbar_navigation.
     */
    public final ImageView clearButton;
    /**
     * divider is not cast, so a view of any class with id view_elmedex_input_text_toolbar_divider
     * satisfies bind.
     */
    public final View divider;
    public final TextInputEditText input;
    public final ImageView navigationButton;
    public final LinearLayout root;

    /**
     * Argument order is root, clear button, navigation button, input, container, divider; the two
     * ImageViews and two LinearLayouts are same-typed pairs, so swapping either pair compiles but
     * fills the wrong fields.
     */
    public ViewgroupElmedexInputTextToolbarBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextInputEditText textInputEditText, LinearLayout linearLayout2, View view) {
        this.root = linearLayout;
        this.clearButton = imageView;
        this.navigationButton = imageView2;
        this.input = textInputEditText;
        this.container = linearLayout2;
        this.divider = view;
    }

    public static ViewgroupElmedexInputTextToolbarBinding bind(View view) {
        // i names the lookup in progress; if both buttons and the edit text exist but the
        // container is missing, the message names layout_elmedex_input_text_toolbar_container and
        // the divider is never searched.
        int i = R.id.button_elmedex_input_text_toolbar_clear;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_elmedex_input_text_toolbar_clear);
        if (imageView != null) {
            i = R.id.button_elmedex_input_text_toolbar_navigation;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_elmedex_input_text_toolbar_navigation);
            if (imageView2 != null) {
                i = R.id.edittext_elmedex_input_text_toolbar;
                TextInputEditText textInputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edittext_elmedex_input_text_toolbar);
                if (textInputEditText != null) {
                    i = R.id.layout_elmedex_input_text_toolbar_container;
                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_elmedex_input_text_toolbar_container);
                    if (linearLayout != null) {
                        i = R.id.view_elmedex_input_text_toolbar_divider;
                        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_elmedex_input_text_toolbar_divider);
                        if (dividerView != null) {
                            // The root cast comes last, so a root that is not a LinearLayout gives
                            // ClassCastException only after all five children are found.
                            return new ViewgroupElmedexInputTextToolbarBinding((LinearLayout) view, imageView, imageView2, textInputEditText, linearLayout, dividerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexInputTextToolbarBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_input_text_toolbar, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
