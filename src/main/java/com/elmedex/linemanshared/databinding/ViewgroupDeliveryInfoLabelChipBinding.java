/*
 * Binds a single address label chip layout with an icon image and a title text under a
 * LinearLayout root. bind requires both children to exist, keeps neither, and throws with the
 * first missing id's resource name. inflate builds the chip with no parent and passes it to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupDeliveryInfoLabelChipBinding implements ViewBinding {
  public final LinearLayout root;

  public ViewgroupDeliveryInfoLabelChipBinding(LinearLayout root) {
    this.root = root;
  }

  /**
   * Icon first, then title: if both are absent, the exception names the icon id.
   */
  public static ViewgroupDeliveryInfoLabelChipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_address_label_chip_icon;
      ImageView imgAddressLabelChipIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressLabelChipIcon == null) {
        break missingId;
      }

      id = R.id.text_address_label_chip_title;
      TextView textAddressLabelChipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLabelChipTitle == null) {
        break missingId;
      }

      // Only root survives bind, so code wanting the icon or title has to find them from root
      // again.
      return new ViewgroupDeliveryInfoLabelChipBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewgroupDeliveryInfoLabelChipBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.viewgroup_delivery_info_label_chip, null, false);
    // The layout is inflated without a parent, so its size attributes take effect only once a
    // caller adds it to one.
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
