/*
 * Checks a notice layout of two images, an action FrameLayout and four text views under a
 * ConstraintLayout root, and exposes only the root and the action FrameLayout. bind checks the
 * seven children in a fixed order and throws for the first one not found. The other six results
 * are only tested for null and then dropped, so those views are required but get no field.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupElmedexNoticeBinding implements ViewBinding {
    /**
     * actionButton is the FrameLayout with id noticeActionButton, the third lookup in bind.
     */
    public final FrameLayout actionButton;
    public final ConstraintLayout root;

    public ViewgroupElmedexNoticeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.actionButton = frameLayout;
    }

    public static ViewgroupElmedexNoticeBinding bind(View view) {
        // i is set before each lookup, so the throw names the first missing id; with both images
        // and noticeActionButton present but textview_elmedex_notice_action absent, the message
        // names textview_elmedex_notice_action.
        int i = R.id.imageview_elmedex_notice;
        // A child found with this id that is not an ImageView raises ClassCastException, not the
        // missing-view exception.
        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageview_elmedex_notice)) != null) {
            i = R.id.imageview_elmedex_notice_action;
            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageview_elmedex_notice_action)) != null) {
                i = R.id.noticeActionButton;
                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.noticeActionButton);
                if (frameLayout != null) {
                    // The root is cast after the first three children are found and before the
                    // text views are checked, so a root of the wrong type fails here even if a
                    // later text view is also missing.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.textview_elmedex_notice_action;
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_notice_action)) != null) {
                        i = R.id.textview_elmedex_notice_desc;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_notice_desc)) != null) {
                            i = R.id.textview_elmedex_notice_terms_and_con;
                            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_notice_terms_and_con)) != null) {
                                i = R.id.textview_elmedex_notice_title;
                                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textview_elmedex_notice_title)) != null) {
                                    return new ViewgroupElmedexNoticeBinding(constraintLayout, frameLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexNoticeBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the root's layout_ attributes are not applied until a
        // caller attaches it.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_notice, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
