/*
 * Binds the dialog layout, a LinearLayout root holding primary and secondary buttons and title and
 * description texts. inflate produces the tree, and bind resolves the four children by id. It
 * fails fast with a NullPointerException that names the first id not found. All fields are final
 * and are set once in the constructor.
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

public final class LmdsV3ViewgroupDialogBinding implements ViewBinding {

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

    public LmdsV3ViewgroupDialogBinding(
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
    public static LmdsV3ViewgroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back with no parent, and the
        // caller must attach it.
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_dialog, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing, only the first one in
            // the sequence appears in the message.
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

            // The root is cast between the button and text lookups. A root of the wrong type
            // therefore throws ClassCastException only once both buttons were found, and a missing
            // button is reported first as a NullPointerException.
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

            return new LmdsV3ViewgroupDialogBinding(rootView1, btnPrimary, btnSecondary,
                    tvTextDescription, tvTextTitle);
        }
        // id is the last value assigned before the break, which is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
