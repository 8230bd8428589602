/*
 * Checks that the contact layout holds its close icon, name and phone edit texts and save text,
 * then wraps only the LinearLayout root. The found children are discarded, so callers must look
 * them up from the root themselves.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;

public final class TxContactActivityBinding implements ViewBinding {
    public final LinearLayout root;

    public TxContactActivityBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static TxContactActivityBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.tx_contact_activity, null, false));
    }

    public static TxContactActivityBinding bind(View view) {
        int i = R.id.tx_close_icon;
        // Each result is cast before the null comparison, so a view of the wrong class under one
        // of these ids throws ClassCastException instead of reaching the throw below.
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.tx_contact_name_text;
            if (((LmEditText) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.tx_contact_phone_text;
                if (((LmEditText) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.tx_contact_save;
                    if (((LmTextView) ViewBindings.findChildViewById(view, i)) != null) {
                        return new TxContactActivityBinding((LinearLayout) view);
                    }
                }
            }
        }
        // i names the first id whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
