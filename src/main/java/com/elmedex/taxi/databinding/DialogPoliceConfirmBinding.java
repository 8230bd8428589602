/*
 * Checks that the police confirmation dialog's layout contains its two buttons, an icon, a content
 * container and two text views, then keeps only the root. Because there are no fields for these
 * children, callers must look them up from getRoot to set text or listeners. bind throws naming
 * the first missing ID. inflate creates the tree and passes it straight to bind.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

public final class DialogPoliceConfirmBinding implements ViewBinding {
    /**
     * This is the only field; the six children that bind checks are not stored.
     */
    public final RelativeLayout rootView;

    public DialogPoliceConfirmBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogPoliceConfirmBinding bind(View view) {
        // Cancel is checked first, then OK, the icon, the content container, the subtitle and the
        // title. i tracks the current ID, so the throw names the first one that is absent.
        int i = R.id.button_police_alert_cancel;
        if (((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.button_police_alert_ok;
            if (((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.image_view_police_alert_icon;
                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.layout_police_alert_content;
                    if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.text_view_police_alert_subtitle;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.text_view_police_alert_title;
                            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                // The root cast runs only after all six checks pass, so a root
                                // that is not a RelativeLayout throws ClassCastException here.
                                return new DialogPoliceConfirmBinding((RelativeLayout) view);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogPoliceConfirmBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.dialog_police_confirm, null, false));
    }
}
