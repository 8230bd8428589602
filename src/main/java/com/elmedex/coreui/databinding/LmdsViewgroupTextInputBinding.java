/*
 * Binds the text input layout under a linear root to twelve typed fields: the edit field and its
 * group-focusable container, leading and clear icons, a label layout, label and requiresText text
 * views, a progress bar, a trailing button, a trailing text link and two more text views. inflate
 * creates the layout without a parent and passes it to bind, which makes thirteen lookups in a
 * fixed order and builds the binding only when every one succeeds, otherwise throwing with the
 * first missing id. getRoot returns the linear root for callers to attach.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.button.LineManButton;
import com.linecorp.linemanth.android.coreui.component.button.LineManTextLink;
import com.linecorp.linemanth.android.coreui.v3.util.GroupFocusableEditText;
import com.linecorp.linemanth.android.coreui.v3.util.GroupFocusableLayout;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsViewgroupTextInputBinding implements ViewBinding {
    public final ImageView clearIcon;
    public final GroupFocusableLayout container;
    public final GroupFocusableEditText editText;
    public final ConstraintLayout labelLayout;
    public final ImageView leadingIcon;
    public final LineManText label;
    public final ProgressBar loadingIndicator;
    public final LineManText requiresText;
    public final LineManButton trailingButton;
    public final LineManText trailingText;
    /**
     * A separate widget type from trailingButton, bound from btnTrailingTextLink; bind requires
     * both, so the layout must always contain both trailing views.
     */
    public final LineManTextLink trailingTextLink;
    public final LineManText text;
    public final LinearLayout rootLayout;

    /**
     * Takes the root first, then the twelve child views in bind's lookup order. The label,
     * requiresText, text and trailingText views share one type, so swapping two of them still
     * compiles but binds the wrong fields.
     */
    public LmdsViewgroupTextInputBinding(LinearLayout linearLayout, LineManButton elmeDexButton, LineManTextLink elmeDexTextLink, GroupFocusableEditText groupFocusableEditText, ImageView imageView, ImageView imageView2, GroupFocusableLayout groupFocusableLayout, ConstraintLayout constraintLayout, ProgressBar loadingIndicator, LineManText elmeDexText, LineManText elmeDexText2, LineManText elmeDexText3, LineManText elmeDexText4) {
        this.rootLayout = linearLayout;
        this.trailingButton = elmeDexButton;
        this.trailingTextLink = elmeDexTextLink;
        this.editText = groupFocusableEditText;
        this.clearIcon = imageView;
        this.leadingIcon = imageView2;
        this.container = groupFocusableLayout;
        this.labelLayout = constraintLayout;
        this.loadingIndicator = loadingIndicator;
        this.label = elmeDexText;
        this.requiresText = elmeDexText2;
        this.text = elmeDexText3;
        this.trailingText = elmeDexText4;
    }

    public static LmdsViewgroupTextInputBinding bind(View view) {
        // i is reassigned before every lookup, so after the nested checks fall through it holds
        // the id of the view whose lookup returned null, which the throw turns into a readable
        // name.
        int i = R.id.btnTrailingButton;
        LineManButton elmeDexButton = (LineManButton) ViewBindings.findChildViewById(view, R.id.btnTrailingButton);
        if (elmeDexButton != null) {
            i = R.id.btnTrailingTextLink;
            LineManTextLink elmeDexTextLink = (LineManTextLink) ViewBindings.findChildViewById(view, R.id.btnTrailingTextLink);
            if (elmeDexTextLink != null) {
                i = R.id.edtText;
                GroupFocusableEditText groupFocusableEditText = (GroupFocusableEditText) ViewBindings.findChildViewById(view, R.id.edtText);
                if (groupFocusableEditText != null) {
                    i = R.id.ivClearText;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClearText);
                    if (imageView != null) {
                        i = R.id.ivLeadingIcon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLeadingIcon);
                        if (imageView2 != null) {
                            i = R.id.layoutContainer;
                            GroupFocusableLayout groupFocusableLayout = (GroupFocusableLayout) ViewBindings.findChildViewById(view, R.id.layoutContainer);
                            if (groupFocusableLayout != null) {
                                i = R.id.layoutLabel;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutLabel);
                                if (constraintLayout != null) {
                                    i = R.id.pbLoading;
                                    ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbLoading);
                                    if (loadingIndicator != null) {
                                        i = R.id.spaceTrailing;
                                        Space space = (Space) ViewBindings.findChildViewById(view, R.id.spaceTrailing);
                                        if (space != null) {
                                            i = R.id.tvLabel;
                                            LineManText elmeDexText = (LineManText) ViewBindings.findChildViewById(view, R.id.tvLabel);
                                            if (elmeDexText != null) {
                                                i = R.id.tvRequires;
                                                LineManText elmeDexText2 = (LineManText) ViewBindings.findChildViewById(view, R.id.tvRequires);
                                                if (elmeDexText2 != null) {
                                                    i = R.id.tvText;
                                                    LineManText elmeDexText3 = (LineManText) ViewBindings.findChildViewById(view, R.id.tvText);
                                                    if (elmeDexText3 != null) {
                                                        i = R.id.tvTrailingText;
                                                        // Example: a layout lacking tvTrailingText passes
                                                        // twelve checks, sets i to that id, gets null here,
                                                        // and falls through every closing brace to the throw
                                                        // with tvTrailingText in the message.
                                                        LineManText elmeDexText4 = (LineManText) ViewBindings.findChildViewById(view, R.id.tvTrailingText);
                                                        if (elmeDexText4 != null) {
                                                            // All checks passed; the unchecked cast needs the
                                                            // root to be a LinearLayout, otherwise a class cast
                                                            // error escapes instead.
                                                            return new LmdsViewgroupTextInputBinding((LinearLayout) view, elmeDexButton, elmeDexTextLink, groupFocusableEditText, imageView, imageView2, groupFocusableLayout, constraintLayout, loadingIndicator, elmeDexText, elmeDexText2, elmeDexText3, elmeDexText4);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also reached when the root is not a view group, since each lookup then returns null and
        // the first id, btnTrailingButton, is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LmdsViewgroupTextInputBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and attachToRoot false return the new root unattached, so the root's own
        // layout attributes are not turned into layout parameters here; callers attach getRoot to
        // their own parent.
        return bind(layoutInflater.inflate(R.layout.lmds_viewgroup_text_input, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
