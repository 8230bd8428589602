/*
 * Wraps the address book map layout. inflate builds a detached view tree, and bind checks for the
 * single fragment container under the ConstraintLayout root before returning a holder with both
 * references. A missing container makes bind throw a NullPointerException that names the id, and a
 * root of another type makes the cast throw.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddressBookMapBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Looked up under R.id.fragment_address_map_nav_host. The holder only locates this container and
   * puts no fragment into it.
   */
  public final FragmentContainerView navHostFragment;

  public ActivityAddressBookMapBinding(ConstraintLayout rootView,
      FragmentContainerView navHostFragment) {
    this.rootLayout = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityAddressBookMapBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_address_book_map, null, false));
  }

  public static ActivityAddressBookMapBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.fragment_address_map_nav_host;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityAddressBookMapBinding((ConstraintLayout) rootView, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
