/*
 * Binds an input-field layout made of a card, an ElmedexInputEditText, a clear image, an
 * ElmedexProgressBar and two text views under a LinearLayout root. bind searches for the six
 * children in a set order and builds the binding only when all are present. The first absent child
 * ends the search, and its resource name goes into the thrown exception. inflate creates the tree
 * with no parent and relies on bind for every check.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputEditText;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Bindings for viewgroup_elmedex_input_text with a LinearLayout root. Every field is required, and
 * bind fails if any of these children is absent from the layout.
 */
public final class ViewgroupElmedexInputTextBinding implements ViewBinding {
    /**
     * card is cardview_input_text and input is edittext_elmedex_input_text.
     */
    public final MaterialCardView card;
    /**
     * clearButton is the ImageView with id imageview_elmedex_input_text_delete.
     */
    public final ImageView clearButton;
    /**
     * helperText is textview_elmedex_input_text_helper_text.
     */
    public final TextView helperText;
    public final ElmedexInputEditText input;
    /**
     * label is textview_elmedex_input_text_label, the last child bind looks up.
     */
    public final TextView label;
    /**
     * progressBar is progressbar_elmedex_input_text_loading.
     */
    public final ElmedexProgressBar progressBar;
    public final LinearLayout root;

    /**
     * helperText and label are both TextView and are assigned by position, helper text first and
     * then label; reversing them in a call compiles and silently swaps which view each field
     * holds.
     */
    public ViewgroupElmedexInputTextBinding(LinearLayout linearLayout, MaterialCardView materialCardView, ElmedexInputEditText elmedexInputEditText, ImageView imageView, ElmedexProgressBar elmedexProgressBar, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.card = materialCardView;
        this.input = elmedexInputEditText;
        this.clearButton = imageView;
        this.progressBar = elmedexProgressBar;
        this.helperText = textView;
        this.label = textView2;
    }

    public static ViewgroupElmedexInputTextBinding bind(View view) {
        // i is updated before each search; with the card, edit text, delete icon and progress bar
        // present but the helper text missing, i is textview_elmedex_input_text_helper_text when
        // the throw runs, and the label is never looked up.
        int i = R.id.cardview_input_text;
        MaterialCardView materialCardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardview_input_text);
        if (materialCardView != null) {
            i = R.id.edittext_elmedex_input_text;
            // A child with this id that is not an ElmedexInputEditText fails the cast with
            // ClassCastException instead of the missing-view exception.
            ElmedexInputEditText elmedexInputEditText = (ElmedexInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edittext_elmedex_input_text);
            if (elmedexInputEditText != null) {
                i = R.id.imageview_elmedex_input_text_delete;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageview_elmedex_input_text_delete);
                if (imageView != null) {
                    i = R.id.progressbar_elmedex_input_text_loading;
                    ElmedexProgressBar elmedexProgressBar = (ElmedexProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progressbar_elmedex_input_text_loading);
                    if (elmedexProgressBar != null) {
                        i = R.id.textview_elmedex_input_text_helper_text;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_input_text_helper_text);
                        if (textView != null) {
                            i = R.id.textview_elmedex_input_text_label;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_input_text_label);
                            if (textView2 != null) {
                                // The root is cast only here, after all six children are found.
                                return new ViewgroupElmedexInputTextBinding((LinearLayout) view, materialCardView, elmedexInputEditText, imageView, elmedexProgressBar, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexInputTextBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so the root's layout_ attributes are not applied until the caller
        // adds the view to a container.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_input_text, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
