/*
 * Binds the appbar_align_left_with_close_no_underline layout and keeps its root AppBarLayout,
 * toolbar, close button and title text view. bind casts the root, then looks up the toolbar, close
 * button and title in that order, stopping at the first one missing with a NullPointerException
 * that names it. ActivityPricePolicyBinding calls bind on its included app bar, and inflate builds
 * a standalone tree with no parent.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.leanplum.fcm.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.appbar_align_left_with_close_no_underline}*/
public final class AppbarAlignLeftWithCloseNoUnderlineBinding implements ViewBinding {

    /** The backing AppBarLayout of View Binding class*/
    public final AppBarLayout rootView;

    /** logical property of {@code R.id.toolbar_title_textView}*/
    public final LmTextView toolbarTitleView;

    /** logical property of {@code R.id.toolbar}*/
    public final Toolbar toolbar;

    /** logical property of {@code R.id.toolbar_close_imageButton}*/
    public final ImageButton toolbarCloseImageButton;

    /**
     * The parameters run close button, toolbar, root, title, which is not field order; callers
     * must pass them in this order, as bind does.
     */
    public AppbarAlignLeftWithCloseNoUnderlineBinding(ImageButton toolbarCloseImageButton, Toolbar toolbar,
            AppBarLayout rootView, LmTextView toolbarTitleView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarCloseImageButton = toolbarCloseImageButton;
        this.toolbarTitleView = toolbarTitleView;
    }

    public static AppbarAlignLeftWithCloseNoUnderlineBinding bind(View view) {
        // The cast comes before the lookups, so a wrong root type gives a ClassCastException
        // rather than a missing-view message.
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // id follows each lookup. For example, after the toolbar is found it becomes
        // toolbar_close_imageButton, so if that button is absent the message names it.
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            id = com.linecorp.linemanth.R.id.toolbar_close_imageButton;
            ImageButton toolbarCloseImageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, com.linecorp.linemanth.R.id.toolbar_close_imageButton);
            if (toolbarCloseImageButton != null) {
                id = com.linecorp.linemanth.R.id.toolbar_title_textView;
                LmTextView toolbar_title_textView = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.linecorp.linemanth.R.id.toolbar_title_textView);
                if (toolbar_title_textView != null) {
                    return new AppbarAlignLeftWithCloseNoUnderlineBinding(toolbarCloseImageButton, toolbar, appBarLayout,
                            toolbar_title_textView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AppbarAlignLeftWithCloseNoUnderlineBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(com.linecorp.linemanth.R.layout.appbar_align_left_with_close_no_underline, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
