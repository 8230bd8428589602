/*
 * Binds the dialog content layout: a FrameLayout root over buttons, title and description texts,
 * and two ViewStubs placed above and below the content. inflate builds the tree, and bind checks
 * seven ids in order before constructing the binding from six of them. One of the seven is an
 * inner LinearLayout with id rootView. The first missing id stops the checks and is reported in a
 * NullPointerException.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LmdsV3ViewgroupDialogContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ElmeDexButton btnPrimary;

    @NonNull
    public final ElmeDexButton btnSecondary;

    @NonNull
    public final ElmeDexText tvTextDescription;

    @NonNull
    public final ElmeDexText tvTextTitle;

    /**
     * A ViewStub stays in the tree until it is inflated. Inflating it replaces the stub in its
     * parent, so after that this reference points to a view that is no longer attached.
     */
    @NonNull
    public final ViewStub viewStubContentAbove;

    @NonNull
    public final ViewStub viewStubContentBelow;

    public LmdsV3ViewgroupDialogContentBinding(
            @NonNull FrameLayout rootView,
            @NonNull ElmeDexButton btnPrimary,
            @NonNull ElmeDexButton btnSecondary,
            @NonNull ElmeDexText tvTextDescription,
            @NonNull ElmeDexText tvTextTitle,
            @NonNull ViewStub viewStubContentAbove,
            @NonNull ViewStub viewStubContentBelow) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.tvTextDescription = tvTextDescription;
        this.tvTextTitle = tvTextTitle;
        this.viewStubContentAbove = viewStubContentAbove;
        this.viewStubContentBelow = viewStubContentBelow;
    }

    @NonNull
    public static LmdsV3ViewgroupDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must place getRoot() into a container.
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_dialog_content, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupDialogContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup assigns id before searching, so the failure path knows which view was
            // absent.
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

            // The inner LinearLayout with id rootView must exist for bind to succeed, but it is
            // only checked and is not passed to the constructor. The stored rootView field is the
            // outer FrameLayout.
            id = R.id.rootView;
            LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
            if (rootView1 == null) {
                break missingId;
            }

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

            id = R.id.viewStubContentAbove;
            ViewStub viewStubContentAbove = ViewBindings.findChildViewById(rootView, id);
            if (viewStubContentAbove == null) {
                break missingId;
            }

            id = R.id.viewStubContentBelow;
            ViewStub viewStubContentBelow = ViewBindings.findChildViewById(rootView, id);
            if (viewStubContentBelow == null) {
                break missingId;
            }

            // The outer root is cast here, after every lookup has passed; a root that is not a
            // FrameLayout throws ClassCastException.
            return new LmdsV3ViewgroupDialogContentBinding((FrameLayout) rootView, btnPrimary,
                    btnSecondary, tvTextDescription, tvTextTitle, viewStubContentAbove,
                    viewStubContentBelow);
        }
        // For example, if both stubs are absent, the break at viewStubContentAbove fires first, so
        // id and the message name that stub.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
