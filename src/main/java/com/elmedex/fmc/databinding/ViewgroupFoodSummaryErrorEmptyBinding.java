/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views. bind does no id
 * lookups; it only casts the given view, which throws ClassCastException if the view is of another
 * type.
 */
package com.elmedex.fmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Holds the views of viewgroup_food_summary_error_empty. */
public final class ViewgroupFoodSummaryErrorEmptyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ViewgroupFoodSummaryErrorEmptyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewgroupFoodSummaryErrorEmptyBinding bind(@NonNull View rootView) {
        return new ViewgroupFoodSummaryErrorEmptyBinding((ConstraintLayout) rootView);
    }
}
