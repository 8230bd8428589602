/*
 * Binds the checkbox dialog content: a subtitle text plus a description row holding an icon and a
 * text, under a LinearLayout root. bind looks up four children in order and stops at the first
 * missing one, throwing with its resource name. Otherwise it passes them to the constructor under
 * field names that differ from their ids. inflate builds the content with no parent and delegates
 * to bind.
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

public final class ViewgroupDialogContentCheckBoxBinding implements ViewBinding {
  public final ImageView descriptionIcon;

  public final LinearLayout descriptionLayout;

  public final TextView descriptionText;

  public final LinearLayout root;

  public final TextView subTitle;

  /**
   * descriptionText and subTitle are both TextView, so swapping those two arguments compiles but
   * binds the wrong views.
   */
  public ViewgroupDialogContentCheckBoxBinding(LinearLayout root, ImageView descriptionIcon,
      LinearLayout descriptionLayout, TextView descriptionText, TextView subTitle) {
    this.root = root;
    this.descriptionIcon = descriptionIcon;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.subTitle = subTitle;
  }

  /**
   * Ids map to fields as ivCheckBoxDescription to descriptionIcon, layoutCheckBoxDescription to
   * descriptionLayout, tvCheckBoxDescription to descriptionText, and tvSubTitle to subTitle.
   * Lookups run in that order.
   */
  public static ViewgroupDialogContentCheckBoxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheckBoxDescription;
      ImageView ivCheckBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBoxDescription == null) {
        break missingId;
      }

      id = R.id.layoutCheckBoxDescription;
      LinearLayout layoutCheckBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBoxDescription == null) {
        break missingId;
      }

      id = R.id.tvCheckBoxDescription;
      TextView tvCheckBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBoxDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The four children
      // are passed in the constructor's order, which matches the lookup order.
      return new ViewgroupDialogContentCheckBoxBinding((LinearLayout) rootView, ivCheckBoxDescription, layoutCheckBoxDescription, tvCheckBoxDescription, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewgroupDialogContentCheckBoxBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.viewgroup_dialog_content_check_box, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
