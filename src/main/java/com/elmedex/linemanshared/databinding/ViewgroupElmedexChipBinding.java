/*
 * Gives typed access to a chip layout with a LinearLayout root holding two icons, two spacers, a
 * badge and a title. A binding is created only through bind, either directly or through one of the
 * inflate overloads, which inflate the layout and pass its root to bind. bind checks the children
 * one at a time. It either returns an instance with every field set or throws naming the first id
 * it could not find.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of viewgroup_elmedex_chip. root and container are the same
 * LinearLayout, which is the inflated view itself.
 */
public final class ViewgroupElmedexChipBinding implements ViewBinding {
    public final LinearLayout container;
    /**
     * leftIcon is the ImageView with id ivFilterChipLeft and rightIcon the one with
     * ivFilterChipRight.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout root;
    /**
     * leftSpace and rightSpace come from spaceFilterChipLeft and spaceFilterChipRight, badge from
     * tvFilterChipBadge and title from tvFilterChipTitle.
     */
    public final Space leftSpace;
    public final Space rightSpace;
    public final TextView badge;
    public final AppCompatTextView title;

    /**
     * Arguments are stored by position, and several share a type (two ImageViews, two
     * LinearLayouts, two Spaces), so swapping a pair still compiles but connects the wrong views;
     * bind passes the same LinearLayout for both layout parameters.
     */
    public ViewgroupElmedexChipBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, Space space, Space space2, TextView textView, AppCompatTextView appCompatTextView) {
        this.root = linearLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.container = linearLayout2;
        this.leftSpace = space;
        this.rightSpace = space2;
        this.badge = textView;
        this.title = appCompatTextView;
    }

    public static ViewgroupElmedexChipBinding bind(View view) {
        // i holds the id being looked up, so the final throw names the lookup that failed; if
        // ivFilterChipLeft is found but ivFilterChipRight is not, i is ivFilterChipRight when the
        // throw runs.
        int i = R.id.ivFilterChipLeft;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivFilterChipLeft);
        if (imageView != null) {
            i = R.id.ivFilterChipRight;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivFilterChipRight);
            if (imageView2 != null) {
                // The root is cast only after both icons are found, so a root of another type
                // fails with ClassCastException rather than the missing-view exception.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.spaceFilterChipLeft;
                Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.spaceFilterChipLeft);
                if (space != null) {
                    i = R.id.spaceFilterChipRight;
                    Space space2 = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.spaceFilterChipRight);
                    if (space2 != null) {
                        i = R.id.tvFilterChipBadge;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvFilterChipBadge);
                        if (textView != null) {
                            i = R.id.tvFilterChipTitle;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvFilterChipTitle);
                            if (appCompatTextView != null) {
                                return new ViewgroupElmedexChipBinding(linearLayout, imageView, imageView2, linearLayout, space, space2, textView, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexChipBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the layout_ attributes on the layout's root are not applied.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_chip, null, false));
    }

    public static ViewgroupElmedexChipBinding inflate(LayoutInflater layoutInflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the parent supply layout parameters for the
        // root, and this method decides itself whether to add the view; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = layoutInflater.inflate(R.layout.viewgroup_elmedex_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
