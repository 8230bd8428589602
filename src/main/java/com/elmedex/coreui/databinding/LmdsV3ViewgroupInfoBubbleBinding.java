/*
 * Binds the info bubble layout: a ConstraintLayout root holding background and shadow images,
 * leading and trailing icons, a trailing icon container, a trailing button, a loading view, title
 * and subtitle texts, and a bottom Space. inflate hands the new tree to bind, which resolves ten
 * ids in a fixed order and constructs the binding only when every one is found. Layout ids differ
 * from field names: for example, imvLeadingIcon feeds leadingIcon and viewBottomSpacing feeds
 * bottomSpacer, so a search by one name will not find the other.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexLoading;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LmdsV3ViewgroupInfoBubbleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the Space with id viewBottomSpacing.
     */
    @NonNull
    public final Space bottomSpacer;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivBackgroundShadow;

    /**
     * Filled from the view with id imvLeadingIcon.
     */
    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ElmeDexLoading loadingView;

    @NonNull
    public final ElmeDexText subtitle;

    @NonNull
    public final ElmeDexText title;

    @NonNull
    public final ElmeDexButton trailingButton;

    /**
     * Filled from imvTrailingIcon; trailingIconLayout below comes from layoutTrailingIcon.
     */
    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final FrameLayout trailingIconLayout;

    /**
     * Parameters are not in field order. Several share a type (four ImageViews, two ElmeDexTexts),
     * so swapped arguments compile but bind the wrong views.
     */
    public LmdsV3ViewgroupInfoBubbleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ElmeDexButton trailingButton,
            @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon,
            @NonNull ImageView ivBackground,
            @NonNull ImageView ivBackgroundShadow,
            @NonNull FrameLayout trailingIconLayout,
            @NonNull ElmeDexLoading loadingView,
            @NonNull ElmeDexText subtitle,
            @NonNull ElmeDexText title,
            @NonNull Space bottomSpacer) {
        this.rootView = rootView;
        this.trailingButton = trailingButton;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.ivBackground = ivBackground;
        this.ivBackgroundShadow = ivBackgroundShadow;
        this.trailingIconLayout = trailingIconLayout;
        this.loadingView = loadingView;
        this.subtitle = subtitle;
        this.title = title;
        this.bottomSpacer = bottomSpacer;
    }

    @NonNull
    public static LmdsV3ViewgroupInfoBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the returned root is unattached and the caller must add it to a
        // container.
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_info_bubble, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupInfoBubbleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups start with btnTrailingButton. When several ids are missing, the message
            // names the earliest one in this sequence, not the first field.
            id = R.id.btnTrailingButton;
            ElmeDexButton trailingButton = ViewBindings.findChildViewById(rootView, id);
            if (trailingButton == null) {
                break missingId;
            }

            id = R.id.imvLeadingIcon;
            ImageView imvLeadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvLeadingIcon == null) {
                break missingId;
            }

            id = R.id.imvTrailingIcon;
            ImageView imvTrailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvTrailingIcon == null) {
                break missingId;
            }

            // The cast comes after the first three lookups, so a root that is not a
            // ConstraintLayout raises ClassCastException only once the button and both icons were
            // found.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivBackgroundShadow;
            ImageView ivBackgroundShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundShadow == null) {
                break missingId;
            }

            id = R.id.layoutTrailingIcon;
            // Typed as FrameLayout, so a view with this id of another type fails with
            // ClassCastException at the assignment.
            FrameLayout layoutTrailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrailingIcon == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ElmeDexLoading loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            ElmeDexText tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ElmeDexText tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBottomSpacing;
            Space viewBottomSpacing = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomSpacing == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches this lookup
            // order rather than the field order.
            return new LmdsV3ViewgroupInfoBubbleBinding(rootView1, trailingButton,
                    imvLeadingIcon, imvTrailingIcon, ivBackground, ivBackgroundShadow,
                    layoutTrailingIcon, loadingView, tvSubtitle, tvTitle, viewBottomSpacing);
        }
        // For example, a layout without tvSubtitle passes seven lookups and breaks with id set to
        // R.id.tvSubtitle, and the exception message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
