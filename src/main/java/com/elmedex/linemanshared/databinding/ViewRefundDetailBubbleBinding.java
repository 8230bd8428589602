/*
 * Binds a refund detail bubble card: a refund badge, an item list, a remark container with its
 * text, and a refund title. bind looks up five children in order and throws with the resource name
 * of the first one missing. Otherwise it passes them to the constructor, which stores each under a
 * field name that differs from its id. inflate builds the card with no parent and delegates to
 * bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexBadge;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRefundDetailBubbleBinding implements ViewBinding {
  public final ElmeDexBadge refundBadge;

  public final RecyclerView itemList;

  public final LinearLayout remarkLayout;

  public final ElmeDexText refundTitle;

  public final ElmeDexText remarkText;

  public final MaterialCardView root;

  /**
   * refundTitle and remarkText are both ElmeDexText, so swapping them compiles and binds the wrong
   * views.
   */
  public ViewRefundDetailBubbleBinding(MaterialCardView root, ElmeDexBadge refundBadge,
      RecyclerView itemList, LinearLayout remarkLayout, ElmeDexText refundTitle,
      ElmeDexText remarkText) {
    this.root = root;
    this.refundBadge = refundBadge;
    this.itemList = itemList;
    this.remarkLayout = remarkLayout;
    this.refundTitle = refundTitle;
    this.remarkText = remarkText;
  }

  /**
   * Lookup order is badge, item list, remark layout, refund title, remark text; only the first
   * missing id is reported.
   */
  public static ViewRefundDetailBubbleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.badgeRefund;
      // The id badgeRefund fills the field refundBadge.
      ElmeDexBadge badgeRefund = ViewBindings.findChildViewById(rootView, id);
      if (badgeRefund == null) {
        break missingId;
      }

      id = R.id.rcvItem;
      // The id rcvItem fills the field itemList.
      RecyclerView rcvItem = ViewBindings.findChildViewById(rootView, id);
      if (rcvItem == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.tvRefundTitle;
      // tvRefundTitle fills refundTitle and tvRemark fills remarkText. Both are ElmeDexText, so
      // the order of these two arguments to the constructor decides which field gets which view.
      ElmeDexText tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      ElmeDexText tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ViewRefundDetailBubbleBinding((MaterialCardView) rootView, badgeRefund, rcvItem,
          remarkLayout, tvRefundTitle, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewRefundDetailBubbleBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_refund_detail_bubble, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
