/*
 * Holds the toolbar, error-code text and confirm button of fragment_error_phone. inflate takes a
 * parent and an attach flag, unlike the no-parent inflate of the other bindings here. It passes
 * both straight through to LayoutInflater.inflate and binds whatever view that call returns.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

/** Holds the views of fragment_error_phone. */
public final class FragmentErrorPhoneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbar;
    public final TextView tvErrorCode;
    public final Button btnConfirm;

    private FragmentErrorPhoneBinding(LinearLayout rootView, ElmedexToolbar toolbar, TextView tvErrorCode, Button btnConfirm) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvErrorCode = tvErrorCode;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentErrorPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_error_phone, parent, attachToParent));
    }

    public static FragmentErrorPhoneBinding bind(View view) {
        // The children are found with findViewById and not checked, so a missing id leaves that
        // field null.
        return new FragmentErrorPhoneBinding((LinearLayout) view, view.findViewById(R.id.toolbar),
            view.findViewById(R.id.tv_error_code), view.findViewById(R.id.btn_confirm));
    }
}
