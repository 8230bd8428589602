/*
 * Binds the small-photo restaurant result skeleton layout, whose root is a ConstraintLayout, to
 * five plain View references. bind looks up the badge, second badge, description, small photo and
 * title in that order, and stops at the first id that is absent. Only when all five are found does
 * it construct the binding, so every field of a returned instance is non-null. inflate feeds a
 * freshly inflated, unattached tree through the same path.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemviewRestaurantResultSmallPhotoSkeletonBinding implements ViewBinding {
  /**
   * Typed as plain View, so callers get only View methods on these placeholders without casting.
   */
  public final View viewSkeletonRestaurantResultBadge;

  public final View viewSkeletonRestaurantResultBadgeSecond;

  public final View viewSkeletonRestaurantResultDesc;

  public final View viewSkeletonRestaurantResultSmallPhoto;

  public final View viewSkeletonRestaurantResultTitle;

  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public ItemviewRestaurantResultSmallPhotoSkeletonBinding(ConstraintLayout rootView,
      View viewSkeletonRestaurantResultBadge, View viewSkeletonRestaurantResultBadgeSecond,
      View viewSkeletonRestaurantResultDesc, View viewSkeletonRestaurantResultSmallPhoto,
      View viewSkeletonRestaurantResultTitle) {
    this.rootView = rootView;
    this.viewSkeletonRestaurantResultBadge = viewSkeletonRestaurantResultBadge;
    this.viewSkeletonRestaurantResultBadgeSecond = viewSkeletonRestaurantResultBadgeSecond;
    this.viewSkeletonRestaurantResultDesc = viewSkeletonRestaurantResultDesc;
    this.viewSkeletonRestaurantResultSmallPhoto = viewSkeletonRestaurantResultSmallPhoto;
    this.viewSkeletonRestaurantResultTitle = viewSkeletonRestaurantResultTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemviewRestaurantResultSmallPhotoSkeletonBinding bind(View rootView) {
    int id;
    // The labelled block is the only normal exit: falling off its end is impossible because it
    // ends in a return, so reaching the code after it always means a lookup failed.
    missingId: {
      id = R.id.viewSkeletonRestaurantResultBadge;
      View viewSkeletonRestaurantResultBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultBadge == null) {
        break missingId;
      }

      id = R.id.viewSkeletonRestaurantResultBadgeSecond;
      View viewSkeletonRestaurantResultBadgeSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultBadgeSecond == null) {
        break missingId;
      }

      // The checks run in a fixed order. For example, if both the description and the title are
      // missing, the loop stops here and the error names viewSkeletonRestaurantResultDesc, because
      // the title is only checked later.
      id = R.id.viewSkeletonRestaurantResultDesc;
      View viewSkeletonRestaurantResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultDesc == null) {
        break missingId;
      }

      id = R.id.viewSkeletonRestaurantResultSmallPhoto;
      View viewSkeletonRestaurantResultSmallPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultSmallPhoto == null) {
        break missingId;
      }

      id = R.id.viewSkeletonRestaurantResultTitle;
      View viewSkeletonRestaurantResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultTitle == null) {
        break missingId;
      }

      // Argument order matches the constructor parameters, and every child argument is a View.
      // Reordering them would still compile but would put the wrong view in each field.
      return new ItemviewRestaurantResultSmallPhotoSkeletonBinding((ConstraintLayout) rootView,
          viewSkeletonRestaurantResultBadge, viewSkeletonRestaurantResultBadgeSecond,
          viewSkeletonRestaurantResultDesc, viewSkeletonRestaurantResultSmallPhoto,
          viewSkeletonRestaurantResultTitle);
    }
    // The id holds the value from the lookup that returned null, and getResourceName turns it into
    // a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemviewRestaurantResultSmallPhotoSkeletonBinding inflate(LayoutInflater inflater) {
    // Null parent with attachToRoot false: the root comes back detached, and its layout_
    // attributes take effect only once the caller adds it to a parent.
    return bind(inflater.inflate(R.layout.itemview_restaurant_result_small_photo_skeleton, null, false));
  }
}
