/*
 * Binds the LINE friend chooser screen: an empty-state layout, a search bar with its own binding,
 * a list and a loading list, and two error texts under a ConstraintLayout root. bind checks seven
 * ids in order. The search bar's view is wrapped by LayoutSearchbarBinding.bind before the
 * remaining lookups continue. A title text must exist but is not stored. Two inflate overloads
 * exist: one adds the root to a given parent only on request, the other uses no parent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLineFriendChooserBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Holds the empty-state container, found by the id layoutEmptyFriendList.
   */
  public final LinearLayout layoutEmptyFriendList;

  /**
   * The search bar is bound through its own binding class, so the views inside it are reached
   * through layoutSearchBar's fields.
   */
  public final LayoutSearchbarBinding layoutSearchBar;

  public final RecyclerView rcvLineFriendChooser;

  public final RecyclerView rcvLineFriendLoading;

  public final TextView tvErrorFriendListSubTitle;

  public final TextView tvErrorFriendListTitle;

  /**
   * rcvLineFriendChooser and rcvLineFriendLoading share a type, as do tvErrorFriendListSubTitle and tvErrorFriendListTitle. Swapped
   * arguments compile and bind the wrong views.
   */
  public ViewLineFriendChooserBinding(ConstraintLayout root, LinearLayout layoutEmptyFriendList,
      LayoutSearchbarBinding layoutSearchBar, RecyclerView rcvLineFriendChooser, RecyclerView rcvLineFriendLoading,
      TextView tvErrorFriendListSubTitle, TextView tvErrorFriendListTitle) {
    this.root = root;
    this.layoutEmptyFriendList = layoutEmptyFriendList;
    this.layoutSearchBar = layoutSearchBar;
    this.rcvLineFriendChooser = rcvLineFriendChooser;
    this.rcvLineFriendLoading = rcvLineFriendLoading;
    this.tvErrorFriendListSubTitle = tvErrorFriendListSubTitle;
    this.tvErrorFriendListTitle = tvErrorFriendListTitle;
  }

  public static ViewLineFriendChooserBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutEmptyFriendList;
      LinearLayout layoutEmptyFriendList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyFriendList == null) {
        break missingId;
      }

      // Only the search bar's own view is checked here. The views inside it are handled by
      // LayoutSearchbarBinding.bind on the next line, so that call runs only once this view is
      // known to be non-null.
      id = R.id.layoutSearchBar;
      View layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }
      LayoutSearchbarBinding binding_layoutSearchBar = LayoutSearchbarBinding.bind(layoutSearchBar);

      id = R.id.rcvLineFriendChooser;
      RecyclerView rcvLineFriendChooser = ViewBindings.findChildViewById(rootView, id);
      if (rcvLineFriendChooser == null) {
        break missingId;
      }

      id = R.id.rcvLineFriendLoading;
      RecyclerView rcvLineFriendLoading = ViewBindings.findChildViewById(rootView, id);
      if (rcvLineFriendLoading == null) {
        break missingId;
      }

      id = R.id.tvErrorFriendListSubTitle;
      TextView tvErrorFriendListSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFriendListSubTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorFriendListTitle;
      TextView tvErrorFriendListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFriendListTitle == null) {
        break missingId;
      }

      // tvTitle must be present for bind to succeed, but it is not passed to the constructor and
      // no field keeps it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The search bar is passed as its binding object, not as the raw view found above.
      return new ViewLineFriendChooserBinding((ConstraintLayout) rootView, layoutEmptyFriendList,
          binding_layoutSearchBar, rcvLineFriendChooser, rcvLineFriendLoading, tvErrorFriendListSubTitle, tvErrorFriendListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent is given to inflate with attach false, so layout params come from the parent while
   * the add happens explicitly below. If attachToParent is true and parent is null, parent.addView
   * throws NullPointerException.
   */
  public static ViewLineFriendChooserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_friend_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so when bind throws, the inflated view is already a child of
    // parent.
    return bind(root);
  }

  /**
   * This overload has no parent, so the root's layout_ attributes have none to build layout params
   * from until a caller adds the view.
   */
  public static ViewLineFriendChooserBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_line_friend_chooser, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
