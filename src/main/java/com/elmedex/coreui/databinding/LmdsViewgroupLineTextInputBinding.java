/*
 * Binds the single-line text input layout: an edit field inside a group-focusable container,
 * leading, trailing and clear icons, a text view, a trailing text view and an underline view.
 * inflate creates the layout without a parent and delegates to bind, which needs all eight
 * children and throws on the first that is missing. getRoot returns the frame root that holds
 * them. Every field is final, so one binding stays tied to the views of a single inflation.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.util.GroupFocusableEditText;
import com.linecorp.linemanth.android.coreui.v3.util.GroupFocusableLayout;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsViewgroupLineTextInputBinding implements ViewBinding {
    public final ImageView clearIcon;
    public final GroupFocusableLayout container;
    public final GroupFocusableEditText editText;
    public final ImageView leadingIcon;
    public final LineManText text;
    public final ImageView trailingIcon;
    public final LineManText trailingText;
    /**
     * Typed only as View because bind applies no cast to this lookup, so any widget carrying the
     * viewUnderline id binds here.
     */
    public final View underline;
    public final FrameLayout rootLayout;

    /**
     * Parameters arrive in the order bind finds them, edit text first and underline last, which
     * differs from the field declaration order.
     */
    public LmdsViewgroupLineTextInputBinding(FrameLayout frameLayout, GroupFocusableEditText groupFocusableEditText, ImageView imageView, ImageView imageView2, ImageView imageView3, GroupFocusableLayout groupFocusableLayout, LineManText elmeDexText, LineManText elmeDexText2, View view) {
        this.rootLayout = frameLayout;
        this.editText = groupFocusableEditText;
        this.clearIcon = imageView;
        this.leadingIcon = imageView2;
        this.trailingIcon = imageView3;
        this.container = groupFocusableLayout;
        this.text = elmeDexText;
        this.trailingText = elmeDexText2;
        this.underline = view;
    }

    public static LmdsViewgroupLineTextInputBinding bind(View view) {
        // Example: if the edit field and clear icon are found but ivLeadingIcon is missing, i has
        // just been set to that id, the third check fails, control drops to the throw, and the
        // message names ivLeadingIcon.
        int i = R.id.edtText;
        GroupFocusableEditText groupFocusableEditText = (GroupFocusableEditText) ViewBindings.findChildViewById(view, R.id.edtText);
        if (groupFocusableEditText != null) {
            i = R.id.ivClearText;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClearText);
            if (imageView != null) {
                i = R.id.ivLeadingIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLeadingIcon);
                if (imageView2 != null) {
                    i = R.id.ivTrailingIcon;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTrailingIcon);
                    if (imageView3 != null) {
                        i = R.id.layoutContainer;
                        GroupFocusableLayout groupFocusableLayout = (GroupFocusableLayout) ViewBindings.findChildViewById(view, R.id.layoutContainer);
                        if (groupFocusableLayout != null) {
                            i = R.id.tvText;
                            LineManText elmeDexText = (LineManText) ViewBindings.findChildViewById(view, R.id.tvText);
                            if (elmeDexText != null) {
                                i = R.id.tvTrailingText;
                                LineManText elmeDexText2 = (LineManText) ViewBindings.findChildViewById(view, R.id.tvTrailingText);
                                if (elmeDexText2 != null) {
                                    i = R.id.viewUnderline;
                                    // No cast here, unlike the other lookups, so a null result is
                                    // the only way this step can fail.
                                    View underline = ViewBindings.findChildViewById(view, R.id.viewUnderline);
                                    if (underline != null) {
                                        return new LmdsViewgroupLineTextInputBinding((FrameLayout) view, groupFocusableEditText, imageView, imageView2, imageView3, groupFocusableLayout, elmeDexText, elmeDexText2, underline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package, type and entry name, so a crash message shows
        // exactly which layout id was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LmdsViewgroupLineTextInputBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the inflated root itself, unattached, so
        // callers must add getRoot to a parent.
        return bind(layoutInflater.inflate(R.layout.lmds_viewgroup_line_text_input, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
