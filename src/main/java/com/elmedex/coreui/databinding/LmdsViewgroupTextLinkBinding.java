/*
 * Binds the text link layout: a linear root with a leading icon, a text view and a trailing icon.
 * inflate creates the layout unparented and passes it to bind, which resolves the three children
 * in order and throws naming the first absent one. getRoot returns the linear root.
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

public final class LmdsViewgroupTextLinkBinding implements ViewBinding {
    public final ImageView leadingIcon;
    public final LinearLayout rootLayout;
    public final LineManText text;
    public final ImageView trailingIcon;

    /**
     * The root comes first, then the views in bind's lookup order: leading icon, trailing icon,
     * text.
     */
    public LmdsViewgroupTextLinkBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LineManText elmeDexText) {
        this.rootLayout = linearLayout;
        this.leadingIcon = imageView;
        this.trailingIcon = imageView2;
        this.text = elmeDexText;
    }

    public static LmdsViewgroupTextLinkBinding bind(View view) {
        // Example: if only tvText is missing, i was last set to that id before the failed lookup,
        // so the message names tvText.
        int i = R.id.ivLeadingIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLeadingIcon);
        if (imageView != null) {
            i = R.id.ivTrailingIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTrailingIcon);
            if (imageView2 != null) {
                i = R.id.tvText;
                LineManText elmeDexText = (LineManText) ViewBindings.findChildViewById(view, R.id.tvText);
                if (elmeDexText != null) {
                    // Reached only after all three lookups are non-null; a root that is not a
                    // LinearLayout fails this cast.
                    return new LmdsViewgroupTextLinkBinding((LinearLayout) view, imageView, imageView2, elmeDexText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LmdsViewgroupTextLinkBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.lmds_viewgroup_text_link, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
