/*
 * Wraps the chip layout: a LinearLayout root plus leading and trailing icons, a quantity text and
 * a label text. inflate creates the tree and passes it to bind. bind looks up each child by id in
 * a fixed order and builds the binding only when all four are present; otherwise it throws, naming
 * the first id that was not found.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LmdsV3ViewgroupChipBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLeadingIcon;

    @NonNull
    public final ImageView ivTrailingIcon;

    @NonNull
    public final ElmeDexText tvQuantity;

    @NonNull
    public final ElmeDexText tvText;

    public LmdsV3ViewgroupChipBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivLeadingIcon,
            @NonNull ImageView ivTrailingIcon,
            @NonNull ElmeDexText tvQuantity,
            @NonNull ElmeDexText tvText) {
        this.rootView = rootView;
        this.ivLeadingIcon = ivLeadingIcon;
        this.ivTrailingIcon = ivTrailingIcon;
        this.tvQuantity = tvQuantity;
        this.tvText = tvText;
    }

    @NonNull
    public static LmdsV3ViewgroupChipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root has no parent and the caller adds it to its own
        // container.
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_chip, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupChipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivLeadingIcon;
            // findChildViewById is generic, so a view with this id but of another type fails with
            // ClassCastException at this assignment instead of returning null.
            ImageView ivLeadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeadingIcon == null) {
                break missingId;
            }

            id = R.id.ivTrailingIcon;
            ImageView ivTrailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTrailingIcon == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            ElmeDexText tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvText;
            ElmeDexText tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root cast runs after all lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new LmdsV3ViewgroupChipBinding((LinearLayout) rootView, ivLeadingIcon,
                    ivTrailingIcon, tvQuantity, tvText);
        }
        // Reached only through a break. id still holds the failed lookup, such as R.id.tvQuantity
        // when that view is absent, and getResourceName turns it into the full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
