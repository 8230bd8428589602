/*
 * Binds the expand/collapse text layout: a title, a description, a more layout, more text and a
 * more icon under a ConstraintLayout root. inflate creates the layout without a parent and
 * delegates to bind. bind finds all five children by ID in a fixed order and builds the binding
 * from them plus the root. If any child is missing, bind throws instead of returning a partial
 * binding.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupTextExpandCollapseLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView moreIcon;

  public final LinearLayout moreLayout;

  public final TextView descText;

  public final TextView moreText;

  public final TextView titleText;

  public ViewgroupTextExpandCollapseLayoutBinding(ConstraintLayout root,
      ImageView moreIcon, LinearLayout moreLayout, TextView descText,
      TextView moreText, TextView titleText) {
    this.root = root;
    this.moreIcon = moreIcon;
    this.moreLayout = moreLayout;
    this.descText = descText;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewgroupTextExpandCollapseLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_text_expand_collapse_layout, null, false));
  }

  /**
   * id always holds the ID of the lookup in progress, and that value is what the code after the
   * block reports.
   */
  public static ViewgroupTextExpandCollapseLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The order is icon, more layout, description, more text, title, so the first missing view
      // in that sequence is the one reported.
      id = R.id.ivTextExpandCollapseLayoutMoreIcon;
      ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTextExpandCollapseLayoutMoreIcon);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.layoutTextExpandCollapseLayoutMore;
      LinearLayout moreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTextExpandCollapseLayoutMore);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.tvTextExpandCollapseLayoutDesc;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTextExpandCollapseLayoutDesc);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTextExpandCollapseLayoutMore;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTextExpandCollapseLayoutMore);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tvTextExpandCollapseLayoutTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTextExpandCollapseLayoutTitle);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a missing child is reported
      // before a root that is not a ConstraintLayout.
      return new ViewgroupTextExpandCollapseLayoutBinding((ConstraintLayout) rootView, moreIcon,
          moreLayout, descText, moreText, titleText);
    }
    // For example, if only the title is absent, id is R.id.tvTextExpandCollapseLayoutTitle and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
