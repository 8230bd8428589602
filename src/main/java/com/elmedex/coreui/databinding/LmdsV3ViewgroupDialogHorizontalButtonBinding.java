/*
 * Binds the dialog layout with horizontal buttons: a LinearLayout root, primary and secondary
 * buttons, and title and description texts. inflate creates the tree, bind checks the four
 * children in order and wraps them, and getRoot hands back the root. A missing child aborts bind
 * with a NullPointerException naming its id.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LmdsV3ViewgroupDialogHorizontalButtonBinding implements ViewBinding {

    /**
     * The same object as the View given to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ElmeDexButton btnPrimary;

    @NonNull
    public final ElmeDexButton btnSecondary;

    @NonNull
    public final ElmeDexText tvTextDescription;

    @NonNull
    public final ElmeDexText tvTextTitle;

    public LmdsV3ViewgroupDialogHorizontalButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull ElmeDexButton btnPrimary,
            @NonNull ElmeDexButton btnSecondary,
            @NonNull ElmeDexText tvTextDescription,
            @NonNull ElmeDexText tvTextTitle) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.tvTextDescription = tvTextDescription;
        this.tvTextTitle = tvTextTitle;
    }

    @NonNull
    public static LmdsV3ViewgroupDialogHorizontalButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached anywhere until the caller adds it.
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_dialog_horizontal_button, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupDialogHorizontalButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnPrimary;
            ElmeDexButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            ElmeDexButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            // The cast sits between the button and text lookups, so a root that is not a
            // LinearLayout surfaces as ClassCastException only after both buttons are found.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.tvTextDescription;
            ElmeDexText tvTextDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTextDescription == null) {
                break missingId;
            }

            id = R.id.tvTextTitle;
            ElmeDexText tvTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTextTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, which matches the @NonNull
            // fields.
            return new LmdsV3ViewgroupDialogHorizontalButtonBinding(rootView1,
                    btnPrimary, btnSecondary, tvTextDescription, tvTextTitle);
        }
        // For example, if tvTextTitle alone is absent, the three earlier lookups succeed, id
        // becomes R.id.tvTextTitle, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
