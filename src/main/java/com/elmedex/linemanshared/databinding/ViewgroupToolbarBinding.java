/*
 * Binds the toolbar's views: a navigation icon, a title, two icon menu buttons, a text menu and a
 * divider under a ConstraintLayout root. inflate builds the tree and passes its root to bind,
 * which looks up all six children in one loop and throws for the first one missing.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binding of layout viewgroup_toolbar (the views of ElmedexToolbar). */
public final class ViewgroupToolbarBinding implements ViewBinding {
  public final ConstraintLayout layoutToolbarRoot;
  public final ImageView buttonToolbarNavigation;
  public final TextView textviewToolbarTitle;
  public final ImageView buttonToolbarSecondaryIconMenu;
  public final ImageView buttonToolbarPrimaryIconMenu;
  public final TextView textviewToolbarPrimaryMenu;
  public final View viewToolbarDivider;

  private ViewgroupToolbarBinding(ConstraintLayout layoutToolbarRoot, ImageView buttonToolbarNavigation,
      TextView textviewToolbarTitle, ImageView buttonToolbarSecondaryIconMenu,
      ImageView buttonToolbarPrimaryIconMenu, TextView textviewToolbarPrimaryMenu, View viewToolbarDivider) {
    this.layoutToolbarRoot = layoutToolbarRoot;
    this.buttonToolbarNavigation = buttonToolbarNavigation;
    this.textviewToolbarTitle = textviewToolbarTitle;
    this.buttonToolbarSecondaryIconMenu = buttonToolbarSecondaryIconMenu;
    this.buttonToolbarPrimaryIconMenu = buttonToolbarPrimaryIconMenu;
    this.textviewToolbarPrimaryMenu = textviewToolbarPrimaryMenu;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return layoutToolbarRoot;
  }

  public static ViewgroupToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the toolbar root; the addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewgroupToolbarBinding bind(View rootView) {
    // Positions in ids match the constructor arguments after the root: index 0 is the navigation
    // button, index 5 the divider. Changing one order without the other would bind views to the
    // wrong fields.
    int[] ids = {R.id.button_toolbar_navigation, R.id.textview_toolbar_title, R.id.button_toolbar_secondary_icon_menu,
        R.id.button_toolbar_primary_icon_menu, R.id.textview_toolbar_primary_menu, R.id.view_toolbar_divider};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root and the ImageView and TextView entries are cast here, so a view of another type
    // fails with ClassCastException; the divider is kept as a plain View.
    return new ViewgroupToolbarBinding((ConstraintLayout) rootView, (ImageView) views[0], (TextView) views[1],
        (ImageView) views[2], (ImageView) views[3], (TextView) views[4], views[5]);
  }
}
