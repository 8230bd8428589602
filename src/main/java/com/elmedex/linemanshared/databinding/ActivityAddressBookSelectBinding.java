/*
 * Wraps the address book selection layout. inflate builds a detached view tree, and bind finds the
 * selection list and the toolbar under the ConstraintLayout root, returning a holder with final
 * references to the root and both views. The list is looked up before the toolbar, so when both
 * are absent the reported id is the list's.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddressBookSelectBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView rvAddressBookSelect;

  /**
   * Stored as toolbar, although bind looks it up under R.id.tbAddressBookSelect.
   */
  public final ElmedexToolbar toolbar;

  public ActivityAddressBookSelectBinding(ConstraintLayout rootView,
      RecyclerView rvAddressBookSelect, ElmedexToolbar toolbar) {
    this.rootLayout = rootView;
    this.rvAddressBookSelect = rvAddressBookSelect;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityAddressBookSelectBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the inflated root comes back unattached and the caller must add
    // getRoot to a window or container.
    return bind(inflater.inflate(R.layout.activity_address_book_select, null, false));
  }

  public static ActivityAddressBookSelectBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rvAddressBookSelect;
      RecyclerView rvAddressBookSelect = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddressBookSelect == null) {
        break missingId;
      }

      id = R.id.tbAddressBookSelect;
      ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddressBookSelectBinding((ConstraintLayout) rootView, rvAddressBookSelect,
          toolbar);
    }
    // Reached only by a break. id names the view that failed, for example R.id.rvAddressBookSelect
    // if the list is absent, because the toolbar is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
