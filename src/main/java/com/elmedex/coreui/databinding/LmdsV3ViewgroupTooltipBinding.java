/*
 * Binds the tooltip layout: a FrameLayout root that doubles as the content layout, plus the
 * trailing FrameLayout. bind requires six children (two icons, the trailing layout and three
 * texts) yet keeps only the trailing layout. The rest are checked for presence and type and then
 * dropped. inflate creates a detached tree and passes it to bind.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupTooltipBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    /**
     * Holds the same view as rootLayout when built by bind, since bind passes the cast root for
     * both.
     */
    public final FrameLayout contentLayout;

    public final FrameLayout trailingLayout;

    public LmdsV3ViewgroupTooltipBinding(FrameLayout rootLayout, FrameLayout contentLayout,
            FrameLayout trailingLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.trailingLayout = trailingLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static LmdsV3ViewgroupTooltipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imv_v3_tooltip_leading_icon;
            ImageView imvLeadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvLeadingIcon != null) {
                id = R.id.imv_v3_tooltip_trailing_icon;
                ImageView imvTrailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imvTrailingIcon != null) {
                    // The root cast sits after the two icon lookups. A non-FrameLayout root
                    // therefore throws ClassCastException only when both icons exist, and before
                    // the remaining four IDs are checked.
                    FrameLayout content = (FrameLayout) rootView;
                    id = R.id.layout_v3_tooltip_trailing;
                    FrameLayout trailing = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (trailing != null) {
                        id = R.id.tv_v3_tooltip_description;
                        ElmeDexText tvDescription = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                        if (tvDescription != null) {
                            id = R.id.tv_v3_tooltip_title;
                            ElmeDexText tvTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.tv_v3_tooltip_trailing;
                                ElmeDexText tvTrailing = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                if (tvTrailing != null) {
                                    // content is passed twice, filling both rootLayout and
                                    // contentLayout.
                                    return new LmdsV3ViewgroupTooltipBinding(content, content, trailing);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if the icons, trailing layout and description are found but tv_v3_tooltip_title
        // is absent, the message names that title ID and tv_v3_tooltip_trailing is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LmdsV3ViewgroupTooltipBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_v3_viewgroup_tooltip, null, false);
        return bind(root);
    }
}
