/*
 * Binds an error-screen layout with a ConstraintLayout root. It requires four children by id (an
 * image view, a toolbar, a subtitle and a title) but exposes only the toolbar. bind checks them in
 * that order and throws an exception naming the first id that is missing. inflate builds a
 * detached tree and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemLayoutErrorScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ElmedexToolbar toolbar;

    public ItemLayoutErrorScreenBinding(ConstraintLayout constraintLayout, ElmedexToolbar elmedexToolbar) {
        this.root = constraintLayout;
        this.toolbar = elmedexToolbar;
    }

    public static ItemLayoutErrorScreenBinding bind(View view) {
        int i = R.id.ivErrorScreenIcon;
        // The icon, subtitle and title are looked up only to confirm they exist. The binding keeps
        // just the toolbar, so code that needs the other views has to find them by id itself.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivErrorScreenIcon)) != null) {
            i = R.id.tbErrorScreen;
            ElmedexToolbar elmedexToolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, R.id.tbErrorScreen);
            if (elmedexToolbar != null) {
                i = R.id.tvErrorScreenSubTitle;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvErrorScreenSubTitle)) != null) {
                    i = R.id.tvErrorScreenTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvErrorScreenTitle)) != null) {
                        return new ItemLayoutErrorScreenBinding((ConstraintLayout) view, elmedexToolbar);
                    }
                }
            }
        }
        // i holds the id of the lookup that returned null; for example, a missing subtitle leaves
        // i at tvErrorScreenSubTitle even though the toolbar was already found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemLayoutErrorScreenBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_layout_error_screen, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
