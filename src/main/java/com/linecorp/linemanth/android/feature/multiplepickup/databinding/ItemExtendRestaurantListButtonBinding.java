/*
 * Binds the claim button row shown with the extended restaurant list. bind looks up the button and
 * then a separator; both must exist, but the binding keeps only the root and the button. inflate
 * loads the layout without a parent and passes it to bind.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator;

import androidx.viewbinding.ViewBinding;

public final class ItemExtendRestaurantListButtonBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ElmeDexButton userClaimButton;

  public ItemExtendRestaurantListButtonBinding(ConstraintLayout constraintLayout,
      ElmeDexButton userClaimButton) {
    this.rootView = constraintLayout;
    this.userClaimButton = userClaimButton;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  public static ItemExtendRestaurantListButtonBinding bind(View view) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id = R.id.buttonUserClaim;
    ElmeDexButton userClaimButton = (ElmeDexButton) ViewBindings.findChildViewById(view, id);
    if (userClaimButton != null) {
      // The separator is checked even though no field holds it, so a layout without it fails here
      // with its resource name in the message.
      id = R.id.viewUserClaimDivider;
      ElmedexSeparator viewUserClaimDivider = (ElmedexSeparator) ViewBindings.findChildViewById(view, id);
      if (viewUserClaimDivider != null) {
        // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
        return new ItemExtendRestaurantListButtonBinding((ConstraintLayout) view, userClaimButton);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemExtendRestaurantListButtonBinding inflate(LayoutInflater layoutInflater) {
    return bind(layoutInflater.inflate(R.layout.item_extend_restaurant_list_button, null, false));
  }
}
