/*
 * Binds the appbar_align_left_with_back_dark layout. bind casts the view to AppBarLayout, then
 * requires a toolbar, a back ImageButton and a title LmTextView in that order, and keeps only the
 * root. inflate creates the tree without a parent and calls bind. A missing child raises a
 * NullPointerException naming the first ID that was not found.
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

/** View Binding implementation of {@code R.layout.appbar_align_left_with_back_dark}*/
public final class AppbarAlignLeftWithBackDarkBinding implements ViewBinding {

    /** The backing AppBarLayout of View Binding class*/
    public final AppBarLayout rootView;

    public AppbarAlignLeftWithBackDarkBinding(AppBarLayout rootView) {
        this.rootView = rootView;
    }

    public static AppbarAlignLeftWithBackDarkBinding bind(View view) {
        // The cast runs first, so a root of another type fails with a ClassCastException before
        // any child is checked.
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // R.id.toolbar is read from the imported R class, while the other two IDs and the layout
        // come from the R class written out in full.
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            id = com.linecorp.linemanth.R.id.toolbar_back_imageButton;
            ImageButton toolbar_back_imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, com.linecorp.linemanth.R.id.toolbar_back_imageButton);
            if (toolbar_back_imageButton != null) {
                id = com.linecorp.linemanth.R.id.toolbar_title_textView;
                LmTextView toolbar_title_textView = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.linecorp.linemanth.R.id.toolbar_title_textView);
                if (toolbar_title_textView != null) {
                    return new AppbarAlignLeftWithBackDarkBinding(appBarLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AppbarAlignLeftWithBackDarkBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(com.linecorp.linemanth.R.layout.appbar_align_left_with_back_dark, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
