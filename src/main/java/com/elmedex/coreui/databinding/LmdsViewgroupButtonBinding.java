/*
 * Binds the button layout's LinearLayout root with its leading icon, trailing icon and text view.
 * bind requires ivLeadingIcon, ivTrailingIcon and tvText in that order and stores all three.
 * inflate creates an unattached tree and hands it to bind.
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

public final class LmdsViewgroupButtonBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView ivLeadingIcon;

    public final ImageView ivTrailingIcon;

    public final LineManText tvText;

    public LmdsViewgroupButtonBinding(LinearLayout rootLayout, ImageView ivLeadingIcon,
            ImageView ivTrailingIcon, LineManText tvText) {
        this.rootLayout = rootLayout;
        this.ivLeadingIcon = ivLeadingIcon;
        this.ivTrailingIcon = ivTrailingIcon;
        this.tvText = tvText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup's id is assigned first, so a null result, via the break, leaves the failing ID
     * for the message. For instance, a layout with both icons but no tvText throws naming tvText.
     */
    public static LmdsViewgroupButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivLeadingIcon;
            ImageView ivLeadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeadingIcon != null) {
                id = R.id.ivTrailingIcon;
                ImageView ivTrailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivTrailingIcon != null) {
                    id = R.id.tvText;
                    LineManText tvText = (LineManText) ViewBindings.findChildViewById(rootView, id);
                    if (tvText != null) {
                        // The LinearLayout cast happens last, so a wrong root type shows up as
                        // ClassCastException only after all three children are found.
                        return new LmdsViewgroupButtonBinding((LinearLayout) rootView, ivLeadingIcon,
                                ivTrailingIcon, tvText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is inflated with a null parent and attachToRoot false, so the caller must attach
     * getRoot() itself.
     */
    public static LmdsViewgroupButtonBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_viewgroup_button, null, false);
        return bind(root);
    }
}
