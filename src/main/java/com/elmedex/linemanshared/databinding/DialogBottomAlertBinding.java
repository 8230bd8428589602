/*
 * Binds the bottom alert dialog layout: a LinearLayout root holding two MaterialButtons, header,
 * content and container frames, title and message text, and spacing views. inflate parses the
 * layout with no parent and passes it to bind, which resolves ten ids in a fixed order. bind stops
 * at the first id not found and throws a NullPointerException with that id's resource name. When
 * all ids resolve, the constructor stores every view, so every field is non-null after a
 * successful bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogBottomAlertBinding implements ViewBinding {

    public final LinearLayout root;

    public final MaterialButton btnNegative;

    public final MaterialButton btnPositive;

    /**
     * The three FrameLayout fields share a type; bind fills them from ids layoutContainer,
     * layoutContent and layoutHeader, in that order.
     */
    public final FrameLayout layoutContainer;

    public final FrameLayout layoutContent;

    public final FrameLayout layoutHeader;

    /**
     * Filled from id topPadding. This Space and buttonSpacing share a type, so their constructor
     * positions must not be swapped.
     */
    public final Space topPadding;

    public final TextView messageText;

    /**
     * Filled from id tvTitle and typed AppCompatTextView, while messageText (id tvMessage) is a
     * plain TextView. The cast in bind must match the class in the layout.
     */
    public final AppCompatTextView titleText;

    /**
     * Filled from id view_bottom_alert_header_margin, which bind looks up as a plain View with no
     * cast.
     */
    public final View headerMargin;

    public final Space buttonSpacing;

    /**
     * Parameter names differ from the field names they fill: flContentLayout goes to
     * layoutContent, space to topPadding, tvMessage to messageText and appCompatTextView to
     * titleText. The mapping therefore comes from position in the assignments below, not from
     * names.
     */
    public DialogBottomAlertBinding(LinearLayout root,
                                    MaterialButton btnNegative, MaterialButton btnPositive,
                                    FrameLayout layoutContainer,
                                    FrameLayout flContentLayout, FrameLayout flHeaderLayout,
                                    Space space, TextView tvMessage,
                                    AppCompatTextView appCompatTextView, View viewHeaderMargin,
                                    Space viewButtonSpacing) {
        this.root = root;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.layoutContainer = layoutContainer;
        this.layoutContent = flContentLayout;
        this.layoutHeader = flHeaderLayout;
        this.topPadding = space;
        this.messageText = tvMessage;
        this.titleText = appCompatTextView;
        this.headerMargin = viewHeaderMargin;
        this.buttonSpacing = viewButtonSpacing;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogBottomAlertBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnNegative;
            MaterialButton btnNegative = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            MaterialButton btnPositive = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            FrameLayout layoutContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            FrameLayout flContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContentLayout == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            FrameLayout flHeaderLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHeaderLayout == null) {
                break missingId;
            }

            id = R.id.topPadding;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.view_bottom_alert_header_margin;
            View viewHeaderMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderMargin == null) {
                break missingId;
            }

            id = R.id.viewButtonSpacing;
            Space viewButtonSpacing = (Space) ViewBindings.findChildViewById(rootView, id);
            if (viewButtonSpacing == null) {
                break missingId;
            }

            // Argument order matches the constructor. With three FrameLayouts and two Spaces among
            // the arguments, a swap still compiles but binds the wrong view to a field.
            return new DialogBottomAlertBinding((LinearLayout) rootView, btnNegative, btnPositive,
                    layoutContainer, flContentLayout, flHeaderLayout, space, tvMessage,
                    appCompatTextView, viewHeaderMargin, viewButtonSpacing);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent, the returned root is not attached anywhere, and the caller must place
     * it.
     */
    public static DialogBottomAlertBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_bottom_alert, null, false);
        return bind(view);
    }
}
