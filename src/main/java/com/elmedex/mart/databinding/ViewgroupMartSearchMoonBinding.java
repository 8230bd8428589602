/*
 * Wraps the image and text views of the search-moon view group, found as children of a root the
 * caller supplies. getRoot hands back that same root. bind is the only way to build the binding;
 * there is no inflate step.
 */
package com.elmedex.mart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.mart.R;

/** View binding of viewgroup_mart_search_moon (a merge layout: its root is the view it was inflated into). */
public final class ViewgroupMartSearchMoonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivMartSearchMoon;
    @NonNull
    public final TextView tvMartSearchMoon;

    private ViewgroupMartSearchMoonBinding(@NonNull View rootView, @NonNull ImageView ivMartSearchMoon,
                                           @NonNull TextView tvMartSearchMoon) {
        this.rootView = rootView;
        this.ivMartSearchMoon = ivMartSearchMoon;
        this.tvMartSearchMoon = tvMartSearchMoon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewgroupMartSearchMoonBinding bind(@NonNull View rootView) {
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.iv_mart_search_moon);
        TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_mart_search_moon);
        if (image == null || text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(image == null ? R.id.iv_mart_search_moon : R.id.tv_mart_search_moon));
        }
        return new ViewgroupMartSearchMoonBinding(rootView, image, text);
    }
}
