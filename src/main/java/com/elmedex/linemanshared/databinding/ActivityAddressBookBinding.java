package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to this screen's root, list and toolbar; all are non-null when built through
 * bind.
 */
public final class ActivityAddressBookBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final ElmedexToolbar toolbar;

  public ActivityAddressBookBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, ElmedexToolbar toolbar) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityAddressBookBinding inflate(LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller adds getRoot() to its
    // window itself.
    return bind(inflater.inflate(R.layout.activity_address_book, null, false));
  }

  public static ActivityAddressBookBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rcvAddressBook;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbAddressBook;
      ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityAddressBookBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    // id still holds the ID whose lookup failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
