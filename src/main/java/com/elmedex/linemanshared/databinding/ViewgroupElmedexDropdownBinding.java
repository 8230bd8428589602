/*
 * Gives typed access to a dropdown layout made of a card background, an end icon and a LineManText
 * title. inflate creates the view tree without a parent and passes it to bind. bind looks up the
 * three children in turn, throws for the first one absent, and casts the root only once all are
 * found.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBinding;

/**
 * Typed references for viewgroup_elmedex_dropdown, whose root view must be a ConstraintLayout.
 */
public final class ViewgroupElmedexDropdownBinding implements ViewBinding {
    /**
     * background is the MaterialCardView with id cv_background.
     */
    public final MaterialCardView background;
    /**
     * endIcon is iv_end_icon and title is tv_dropdown_title.
     */
    public final AppCompatImageView endIcon;
    public final ConstraintLayout root;
    public final LineManText title;

    /**
     * Fields are filled in argument order: root, background card, end icon, title; bind supplies
     * them in that order after every lookup succeeds.
     */
    public ViewgroupElmedexDropdownBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, LineManText elmeDexText) {
        this.root = constraintLayout;
        this.background = materialCardView;
        this.endIcon = appCompatImageView;
        this.title = elmeDexText;
    }

    public static ViewgroupElmedexDropdownBinding bind(View view) {
        // i follows the lookup in progress; with cv_background and iv_end_icon present but
        // tv_dropdown_title missing, the exception names tv_dropdown_title.
        int i = R.id.cv_background;
        MaterialCardView materialCardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv_background);
        if (materialCardView != null) {
            i = R.id.iv_end_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_end_icon);
            if (appCompatImageView != null) {
                i = R.id.tv_dropdown_title;
                LineManText elmeDexText = (LineManText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_dropdown_title);
                if (elmeDexText != null) {
                    // The root is cast only here, after all three children are found, so a root of
                    // another type gives ClassCastException instead of the missing-view exception.
                    return new ViewgroupElmedexDropdownBinding((ConstraintLayout) view, materialCardView, appCompatImageView, elmeDexText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexDropdownBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_dropdown, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
