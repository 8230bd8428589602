/*
 * Binds the delivery address label group, whose root is an AddressLabelChipGroup. bind requires
 * home, office and others chips to exist as AddressLabelChip children but stores only the root. A
 * missing chip makes bind throw with that chip's resource name. inflate creates the group with no
 * parent and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChip;
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupDeliveryInfoLabelBinding implements ViewBinding {
  public final AddressLabelChipGroup root;

  public ViewgroupDeliveryInfoLabelBinding(AddressLabelChipGroup root) {
    this.root = root;
  }

  /**
   * Each chip is checked in the order home, office, others. Only the first missing chip is
   * reported, because the block is left at the first miss.
   */
  public static ViewgroupDeliveryInfoLabelBinding bind(View rootView) {
    int id;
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

      // The chips are not stored, so callers reach them through root. The root must be an
      // AddressLabelChipGroup or this cast throws ClassCastException.
      return new ViewgroupDeliveryInfoLabelBinding((AddressLabelChipGroup) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewgroupDeliveryInfoLabelBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.viewgroup_delivery_info_label, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
