/*
 * Binds an inbox screen made of a tab layout, a toolbar and a ViewPager under a ConstraintLayout
 * root. inflate takes a parent and an attach flag. It always inflates without attaching, adds the
 * root to the parent itself when asked, and then calls bind. bind resolves the three children in
 * order and throws naming the first absent id.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

/** Binding for fragment_app_inbox: the toolbar, the tab row and the pager of the inbox tab. */
public final class FragmentAppInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutAppInbox;

  @NonNull
  public final ElmedexToolbar toolbarAppInbox;

  @NonNull
  public final ViewPager viewPagerAppInbox;

  private FragmentAppInboxBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayoutAppInbox,
      @NonNull ElmedexToolbar toolbarAppInbox, @NonNull ViewPager viewPagerAppInbox) {
    this.rootView = rootView;
    this.tabLayoutAppInbox = tabLayoutAppInbox;
    this.toolbarAppInbox = toolbarAppInbox;
    this.viewPagerAppInbox = viewPagerAppInbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the layout's own root, which bind needs. Attaching inside inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_app_inbox, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater already generated from this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInboxBinding bind(@NonNull View rootView) {
    int id;
    // The order is tab layout, toolbar, then pager. For example, if only the pager is missing,
    // both earlier checks pass and the message names viewPagerAppInbox.
    missingId: {
      id = R.id.tabLayoutAppInbox;
      TabLayout tabLayoutAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAppInbox == null) {
        break missingId;
      }
      id = R.id.toolbarAppInbox;
      ElmedexToolbar toolbarAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppInbox == null) {
        break missingId;
      }
      id = R.id.viewPagerAppInbox;
      ViewPager viewPagerAppInbox = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAppInbox == null) {
        break missingId;
      }
      return new FragmentAppInboxBinding((ConstraintLayout) rootView, tabLayoutAppInbox, toolbarAppInbox, viewPagerAppInbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
