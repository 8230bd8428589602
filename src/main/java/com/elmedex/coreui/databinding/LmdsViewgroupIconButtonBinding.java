/*
 * Holds typed references for an icon button layout: a frame root and one image view. inflate
 * creates the layout without a parent and passes it to bind, which looks up the icon and throws if
 * it is absent; getRoot returns the frame.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsViewgroupIconButtonBinding implements ViewBinding {
    public final ImageView icon;
    public final FrameLayout rootLayout;

    public LmdsViewgroupIconButtonBinding(FrameLayout frameLayout, ImageView imageView) {
        this.rootLayout = frameLayout;
        this.icon = imageView;
    }

    public static LmdsViewgroupIconButtonBinding bind(View view) {
        // The lookup searches each child's subtree but not the root itself, so the icon must sit
        // under the frame rather than be the root.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivIcon)));
        }
        return new LmdsViewgroupIconButtonBinding((FrameLayout) view, imageView);
    }

    public static LmdsViewgroupIconButtonBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.lmds_viewgroup_icon_button, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
