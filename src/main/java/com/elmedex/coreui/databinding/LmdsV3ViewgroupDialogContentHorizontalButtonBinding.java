/*
 * Binds the horizontal-button variant of the dialog content layout. It resolves seven ids in a
 * fixed order against the inflated tree and builds the binding once all are present. inflate feeds
 * the freshly inflated root to bind, and callers that already hold a tree can call bind directly.
 * A missing view ends the lookups and produces a NullPointerException carrying its resource name.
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

/**
 * Binding for lmds_v3_viewgroup_dialog_content_horizontal_button. It exposes the FrameLayout root,
 * both buttons, title and description, and the stubs above and below the content.
 */
public final class LmdsV3ViewgroupDialogContentHorizontalButtonBinding
        implements ViewBinding {

    /**
     * The outer root of the tree. getRoot returns this, not the inner LinearLayout that bind
     * checks under the id rootView.
     */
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

    @NonNull
    public final ViewStub viewStubContentAbove;

    @NonNull
    public final ViewStub viewStubContentBelow;

    public LmdsV3ViewgroupDialogContentHorizontalButtonBinding(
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
    public static LmdsV3ViewgroupDialogContentHorizontalButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The null parent with attachToRoot false gives a root with no parent, which the caller
        // must add to a container.
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_dialog_content_horizontal_button, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupDialogContentHorizontalButtonBinding bind(
            @NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below, with id
        // holding that lookup.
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

            // This LinearLayout must be present, yet the view found here is dropped after the
            // check.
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
            // A view with this id that is not a ViewStub fails with ClassCastException at the
            // assignment, because the generic result is cast to the declared type.
            ViewStub viewStubContentAbove = ViewBindings.findChildViewById(rootView, id);
            if (viewStubContentAbove == null) {
                break missingId;
            }

            id = R.id.viewStubContentBelow;
            ViewStub viewStubContentBelow = ViewBindings.findChildViewById(rootView, id);
            if (viewStubContentBelow == null) {
                break missingId;
            }

            // The argument order matches the constructor. The two ViewStubs, the two texts and the
            // two buttons share types, so swapping them would still compile.
            return new LmdsV3ViewgroupDialogContentHorizontalButtonBinding((FrameLayout) rootView,
                    btnPrimary, btnSecondary, tvTextDescription, tvTextTitle, viewStubContentAbove,
                    viewStubContentBelow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry name for the id, so the message
        // identifies which child of the layout is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
