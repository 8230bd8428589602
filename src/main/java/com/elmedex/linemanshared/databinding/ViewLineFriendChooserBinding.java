package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLineFriendChooserBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final LinearLayout emptyListLayout;

  /**
   * The search bar is bound through its own binding class, so the views inside it are reached
   * through searchBar's fields.
   */
  public final LayoutSearchbarBinding searchBar;

  public final RecyclerView friendListView;

  public final RecyclerView loadingListView;

  public final TextView errorSubTitle;

  public final TextView errorTitle;

  /**
   * friendListView and loadingListView share a type, as do errorSubTitle and errorTitle. Swapped
   * arguments compile and bind the wrong views.
   */
  public ViewLineFriendChooserBinding(ConstraintLayout root, LinearLayout emptyListLayout,
      LayoutSearchbarBinding searchBar, RecyclerView friendListView, RecyclerView loadingListView,
      TextView errorSubTitle, TextView errorTitle) {
    this.root = root;
    this.emptyListLayout = emptyListLayout;
    this.searchBar = searchBar;
    this.friendListView = friendListView;
    this.loadingListView = loadingListView;
    this.errorSubTitle = errorSubTitle;
    this.errorTitle = errorTitle;
  }

  public static ViewLineFriendChooserBinding bind(View rootView) {
    int id;
    // Lookups stop at the first absent id, and the error names that id. Later ids are not checked.
    missingId: {
      id = R.id.layoutEmptyFriendList;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      View layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }
      // The included layout is bound before the remaining ids are checked, so if that bind throws,
      // its error comes first.
      LayoutSearchbarBinding searchBar = LayoutSearchbarBinding.bind(layoutSearchBar);

      id = R.id.rcvLineFriendChooser;
      RecyclerView friendListView = ViewBindings.findChildViewById(rootView, id);
      if (friendListView == null) {
        break missingId;
      }

      id = R.id.rcvLineFriendLoading;
      RecyclerView loadingListView = ViewBindings.findChildViewById(rootView, id);
      if (loadingListView == null) {
        break missingId;
      }

      id = R.id.tvErrorFriendListSubTitle;
      TextView errorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorFriendListTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewLineFriendChooserBinding((ConstraintLayout) rootView, emptyListLayout,
          searchBar, friendListView, loadingListView, errorSubTitle, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewLineFriendChooserBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_line_friend_chooser, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
