/*
 * Checks that an inflated apply-text layout holds its six required child views, then wraps its
 * LinearLayout root so getRoot can return it. bind runs the checks one by one and throws at the
 * first id it cannot find. inflate builds a layout with no parent and hands it to bind. No child
 * view is kept, so callers reach the children only through the root.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexApplyTextBinding implements ViewBinding {

    public final LinearLayout rootView;

    public ViewgroupElmedexApplyTextBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    /**
     * Each lookup stores its id in i before the search, so when a check fails i still names the
     * absent view. The root is cast to LinearLayout only after all six checks pass, so a root of
     * another type shows up as a ClassCastException rather than as the missing-view error.
     */
    public static ViewgroupElmedexApplyTextBinding bind(View view) {
        int i = R.id.image_apply_text_delete_text;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.linearlayout_apply_text_apply;
            if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.linearlayout_apply_text_description;
                if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.textview_apply_text_apply;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.textview_apply_text_description;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.textview_apply_text_title;
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                return new ViewgroupElmedexApplyTextBinding((LinearLayout) view);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if textview_apply_text_apply is
        // absent, the first three checks pass and i holds that fourth id when the message is
        // built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexApplyTextBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, the inflated root is not attached anywhere,
        // so the caller must add getRoot() to a container itself.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_apply_text, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
