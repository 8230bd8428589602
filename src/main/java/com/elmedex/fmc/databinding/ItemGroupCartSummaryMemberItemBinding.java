/*
 * Wraps one inflated member-row layout as a set of typed view references. inflate builds the view
 * tree with no parent and hands it to bind, which looks up each required child by id in a fixed
 * order and stops at the first one it cannot find. When all are present, bind casts the root to
 * ConstraintLayout and passes it with the children to the constructor, which only stores them in
 * final fields. A missing child ends in a NullPointerException naming that id, so an object
 * returned by bind holds no null view.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupCartSummaryMemberItemBinding implements ViewBinding {
  public final CircleImageView avatarImage;

  public final CircleImageView confirmedImage;

  public final LinearLayout confirmedLayout;

  public final View confirmedPaddingView;

  public final TextView confirmedText;

  public final ImageView deleteImage;

  public final TextView descriptionText;

  public final View expandHitboxView;

  public final RecyclerView menuRecyclerView;

  public final ElmedexSeparator separator;

  /**
   * Holds the view that bind received, cast to ConstraintLayout; getRoot hands back this
   * reference.
   */
  public final ConstraintLayout rootView;

  public final ImageView trailingIconImage;

  public final TextView titleText;

  /**
   * Parameters are grouped by view type rather than in field order, so bind must pass arguments in
   * exactly this order. Swapping two same-typed arguments, such as the two CircleImageViews, would
   * compile and bind the wrong views.
   */
  public ItemGroupCartSummaryMemberItemBinding(ConstraintLayout rootView,
      CircleImageView avatarImage, CircleImageView confirmedImage,
      ImageView deleteImage, ImageView trailingIconImage,
      LinearLayout confirmedLayout, RecyclerView menuRecyclerView,
      TextView confirmedText, TextView descriptionText,
      TextView titleText, View confirmedPaddingView,
      View expandHitboxView, ElmedexSeparator separator) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.confirmedImage = confirmedImage;
    this.deleteImage = deleteImage;
    this.trailingIconImage = trailingIconImage;
    this.confirmedLayout = confirmedLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.confirmedText = confirmedText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.confirmedPaddingView = confirmedPaddingView;
    this.expandHitboxView = expandHitboxView;
    this.separator = separator;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so when a check breaks out, id still holds the id
   * that failed. Only the first absent view is reported: if imgDelete and tvTitle were both
   * missing, the message would name imgDelete. A child of the wrong class fails with
   * ClassCastException at its cast, not with this message.
   */
  public static ItemGroupCartSummaryMemberItemBinding bind(View view) {
    int id;
    // Any failed check breaks out of this labeled block straight to the error code below; a full
    // pass leaves through the return inside the block.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imgConfirmed;
      CircleImageView confirmedImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
      if (confirmedImage == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imgTrailingIcon;
      ImageView trailingIconImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (trailingIconImage == null) {
        break missingId;
      }

      id = R.id.llConfirmed;
      LinearLayout confirmedLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (confirmedLayout == null) {
        break missingId;
      }

      // llTitle must be present for bind to succeed, but no field of the binding keeps it.
      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirmed;
      TextView confirmedText = (TextView) ViewBindings.findChildViewById(view, id);
      if (confirmedText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vConfirmedPadding;
      View confirmedPaddingView = ViewBindings.findChildViewById(view, id);
      if (confirmedPaddingView == null) {
        break missingId;
      }

      id = R.id.vExpandHitbox;
      View expandHitboxView = ViewBindings.findChildViewById(view, id);
      if (expandHitboxView == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      ElmedexSeparator separator = (ElmedexSeparator) ViewBindings.findChildViewById(view, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemGroupCartSummaryMemberItemBinding((ConstraintLayout) view, avatarImage,
          confirmedImage, deleteImage, trailingIconImage, confirmedLayout, menuRecyclerView,
          confirmedText, descriptionText, titleText, confirmedPaddingView, expandHitboxView,
          separator);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name, so
    // the message shows which view the layout lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemGroupCartSummaryMemberItemBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached and its layout_
    // attributes have no parent to apply to; bind validates it before anything is returned.
    View root = inflater.inflate(R.layout.item_group_cart_summary_member_item, null, false);
    return bind(root);
  }
}
