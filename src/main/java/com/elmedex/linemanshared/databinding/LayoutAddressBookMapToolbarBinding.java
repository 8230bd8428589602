/*
 * Binds the address-book map toolbar, under a ConstraintLayout root, to a back button, a search
 * text input and a separate view over the search bar. bind resolves the three children in order
 * and throws a NullPointerException naming the first one missing. inflate creates a detached tree
 * and routes it through the same checks.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexActionTextInput;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddressBookMapToolbarBinding implements ViewBinding {
  public final ImageView btnBackNavigation;

  /**
   * ElmeDexActionTextInput comes from the shared core UI component package and is looked up by the
   * id etSearchBar.
   */
  public final ElmeDexActionTextInput etSearchBar;

  /**
   * A plain View found under viewSearchBarClick, held apart from etSearchBar so callers can attach
   * listeners to it separately.
   */
  public final View viewSearchBarClick;

  public final ConstraintLayout rootView;

  public LayoutAddressBookMapToolbarBinding(ConstraintLayout rootView,
      ImageView btnBackNavigation, ElmeDexActionTextInput etSearchBar, View viewSearchBarClick) {
    this.rootView = rootView;
    this.btnBackNavigation = btnBackNavigation;
    this.etSearchBar = etSearchBar;
    this.viewSearchBarClick = viewSearchBarClick;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutAddressBookMapToolbarBinding bind(View rootView) {
    int id;
    // If btnBackNavigation is missing, id stays R.id.btnBackNavigation and the two later lookups
    // never run.
    missingId: {
      id = R.id.btnBackNavigation;
      ImageView btnBackNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNavigation == null) {
        break missingId;
      }

      id = R.id.etSearchBar;
      ElmeDexActionTextInput etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.viewSearchBarClick;
      View viewSearchBarClick = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBarClick == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-id error.
      return new LayoutAddressBookMapToolbarBinding((ConstraintLayout) rootView, btnBackNavigation,
          etSearchBar, viewSearchBarClick);
    }
    // Builds the message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutAddressBookMapToolbarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_address_book_map_toolbar, null, false));
  }
}
