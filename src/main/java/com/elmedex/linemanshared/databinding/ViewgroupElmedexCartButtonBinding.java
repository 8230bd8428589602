/*
 * Confirms that a cart-button layout has all eight named children and wraps its LinearLayout root
 * together with the two padding views. bind walks the ids in a fixed order, stops at the first one
 * it cannot find and throws with that id's resource name. inflate creates a layout with no parent
 * and passes it to bind. The image, the nested layout and the four text views are checked but not
 * stored, so code that changes them must find them again from getRoot().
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

public final class ViewgroupElmedexCartButtonBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Filled from view_cart_button_padding_bottom and non-null once bind returns.
     */
    public final View viewCartButtonPaddingBottom;

    /**
     * Filled from view_cart_button_padding_top. The constructor takes it after the bottom view.
     */
    public final View viewCartButtonPaddingTop;

    public ViewgroupElmedexCartButtonBinding(
            LinearLayout linearLayout,
            View viewCartButtonPaddingBottom,
            View viewCartButtonPaddingTop) {
        this.rootView = linearLayout;
        this.viewCartButtonPaddingBottom = viewCartButtonPaddingBottom;
        this.viewCartButtonPaddingTop = viewCartButtonPaddingTop;
    }

    /**
     * Eight children are required. Only the bottom and top padding views are kept.
     */
    public static ViewgroupElmedexCartButtonBinding bind(View view) {
        int i = R.id.imageview_cart_button_right;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.linearlayout_cart_button;
            if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                // The cast comes after two lookups, so a missing image or nested layout is
                // reported first. A wrong root type raises ClassCastException here only when both
                // of those are found.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.textview_cart_button_count;
                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.textview_cart_button_full_price;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.textview_cart_button_price;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.textview_cart_button_text;
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.view_cart_button_padding_bottom;
                                View viewCartButtonPaddingBottom = ViewBindings.findChildViewById(view, i);
                                if (viewCartButtonPaddingBottom != null) {
                                    i = R.id.view_cart_button_padding_top;
                                    View viewCartButtonPaddingTop = ViewBindings.findChildViewById(view, i);
                                    if (viewCartButtonPaddingTop != null) {
                                        // Both padding views are plain View. Swapping these
                                        // arguments would compile and give
                                        // viewCartButtonPaddingBottom the top view and
                                        // viewCartButtonPaddingTop the bottom one.
                                        return new ViewgroupElmedexCartButtonBinding(linearLayout, viewCartButtonPaddingBottom, viewCartButtonPaddingTop);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only view_cart_button_padding_top is absent, seven checks pass and the
        // message carries that id, because i was set to it just before the failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexCartButtonBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the root stays unattached until the caller adds it.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_cart_button, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
