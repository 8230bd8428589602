/*
 * Wraps the address book search layout. bind finds a list, a text-field toolbar and an empty-state
 * view under the root. It then wraps the empty-state view in its own ViewSearchEmptyBinding, so
 * callers reach that view's children through a nested holder. inflate produces a detached tree and
 * passes it straight to bind. The three lookups run in a fixed order, and the first one that fails
 * ends bind with a NullPointerException.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.ElmedexTextFieldToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddressBookSearchBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final ElmedexTextFieldToolbar toolbar;

  /**
   * Nested holder built from the child found under R.id.viewSearchEmpty, not from this screen's
   * root, so it covers only that subtree.
   */
  public final ViewSearchEmptyBinding emptyViewBinding;

  public ActivityAddressBookSearchBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, ElmedexTextFieldToolbar toolbar,
      ViewSearchEmptyBinding emptyViewBinding) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyViewBinding = emptyViewBinding;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityAddressBookSearchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_address_book_search, null, false));
  }

  public static ActivityAddressBookSearchBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rvAddressBookSearch;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbAddressBookSearch;
      ElmedexTextFieldToolbar toolbar = (ElmedexTextFieldToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewSearchEmpty;
      View viewSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchEmpty == null) {
        break missingId;
      }
      // Reached only when viewSearchEmpty is non-null, so the nested bind never receives null. Any
      // exception it raises leaves this method without the outer "Missing required view" message.
      ViewSearchEmptyBinding emptyViewBinding = ViewSearchEmptyBinding.bind(viewSearchEmpty);

      return new ActivityAddressBookSearchBinding((ConstraintLayout) rootView, recyclerView, toolbar,
          emptyViewBinding);
    }
    // id names the view that was absent. For example, R.id.rvAddressBookSearch means neither the
    // toolbar nor the empty view was ever looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
