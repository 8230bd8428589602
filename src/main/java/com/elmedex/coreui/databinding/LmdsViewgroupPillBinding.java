/*
 * Binds the pill layout, whose linear root holds a leading icon, a text view and a trailing icon.
 * inflate builds it without a parent and passes it to bind, which looks up the three children in
 * order and throws naming the first one absent. getRoot returns the linear root.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsViewgroupPillBinding implements ViewBinding {
    public final ImageView leadingIcon;
    public final LinearLayout rootLayout;
    public final LineManText text;
    public final ImageView trailingIcon;

    /**
     * Argument order is root, leading icon, trailing icon, then text, matching the lookups in bind
     * rather than the field declarations.
     */
    public LmdsViewgroupPillBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LineManText elmeDexText) {
        this.rootLayout = linearLayout;
        this.leadingIcon = imageView;
        this.trailingIcon = imageView2;
        this.text = elmeDexText;
    }

    public static LmdsViewgroupPillBinding bind(View view) {
        // i tracks the id of the lookup in progress, so the single throw at the end can name
        // whichever child was missing.
        int i = R.id.ivLeadingIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLeadingIcon);
        if (imageView != null) {
            i = R.id.ivTrailingIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTrailingIcon);
            if (imageView2 != null) {
                i = R.id.tvText;
                LineManText elmeDexText = (LineManText) ViewBindings.findChildViewById(view, R.id.tvText);
                if (elmeDexText != null) {
                    // Reached only when all three lookups succeeded; the root must be a
                    // LinearLayout or the cast throws.
                    return new LmdsViewgroupPillBinding((LinearLayout) view, imageView, imageView2, elmeDexText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LmdsViewgroupPillBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.lmds_viewgroup_pill, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
