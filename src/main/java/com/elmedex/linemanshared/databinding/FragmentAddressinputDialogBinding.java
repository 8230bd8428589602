/*
 * Binds the address input dialog layout but keeps only its root. bind still requires eight ids to
 * exist below the root before it builds the object: the three label chips, their chip group, a
 * content container, a list, a text view and an apply button. The returned object exposes nothing
 * but the root, so any child must be reached through getRoot, while a layout lacking one of the
 * eight fails as soon as bind runs.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton;
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChip;
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChipGroup;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddressinputDialogBinding implements ViewBinding {
  /**
   * The only view kept; bind casts the inflated root to this type.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Takes the root alone, so constructing directly skips every presence check that bind performs.
   */
  public FragmentAddressinputDialogBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with a null parent, so the tree is returned detached.
   */
  @NonNull
  public static FragmentAddressinputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_addressinput_dialog, null, false));
  }

  @NonNull
  public static FragmentAddressinputDialogBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // Each lookup result is held only in a local and checked against null. The first absent id in
    // this order, from chipHome through the apply button, ends the block with id set to it.
    missingId: {
      id = R.id.chipHome;
      AddressLabelChip chipHome = ViewBindings.findChildViewById(rootView, id);
      if (chipHome == null) {
        break missingId;
      }

      id = R.id.chipOffice;
      AddressLabelChip chipOffice = ViewBindings.findChildViewById(rootView, id);
      if (chipOffice == null) {
        break missingId;
      }

      id = R.id.chipOthers;
      AddressLabelChip chipOthers = ViewBindings.findChildViewById(rootView, id);
      if (chipOthers == null) {
        break missingId;
      }

      id = R.id.constraintlayout_text_input_list_dialog_fragment_content;
      ConstraintLayout constraintlayoutTextInputListDialogFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutTextInputListDialogFragmentContent == null) {
        break missingId;
      }

      id = R.id.layoutAddressLabelChips;
      AddressLabelChipGroup layoutAddressLabelChips = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressLabelChips == null) {
        break missingId;
      }

      id = R.id.recyclerview_text_input_list_dialog_fragment;
      RecyclerView recyclerviewTextInputListDialogFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTextInputListDialogFragment == null) {
        break missingId;
      }

      id = R.id.textview_text_input_list_dialog_fragment;
      TextView textviewTextInputListDialogFragment = ViewBindings.findChildViewById(rootView, id);
      if (textviewTextInputListDialogFragment == null) {
        break missingId;
      }

      id = R.id.textview_text_input_list_dialog_fragment_apply;
      ElmedexButton textviewTextInputListDialogFragmentApply = ViewBindings.findChildViewById(rootView, id);
      if (textviewTextInputListDialogFragmentApply == null) {
        break missingId;
      }

      // Reached after all eight checks pass. The locals found above go out of scope here, and only
      // the cast root is stored.
      return new FragmentAddressinputDialogBinding((ConstraintLayout) rootView);
    }
    // Names the first missing id through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
