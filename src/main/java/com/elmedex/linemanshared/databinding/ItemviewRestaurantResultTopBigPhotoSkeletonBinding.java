/*
 * Binds the top big-photo restaurant result skeleton layout to four plain View fields under a
 * ConstraintLayout root. bind checks five ids in order: item 1, item 2, subtitle and title, then a
 * CardView for the big photo. It throws a NullPointerException naming the first id it cannot find.
 * A returned binding therefore implies that all five exist in the tree.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemviewRestaurantResultTopBigPhotoSkeletonBinding implements ViewBinding {
  /**
   * These four fields are typed as View whatever their XML type, since the lookups assign them to
   * View.
   */
  public final View viewSkeletonRestaurantResultItem1;

  public final View viewSkeletonRestaurantResultItem2;

  public final View viewSkeletonRestaurantResultSubTitle;

  public final View viewSkeletonRestaurantResultTitle;

  public final ConstraintLayout rootView;

  public ItemviewRestaurantResultTopBigPhotoSkeletonBinding(ConstraintLayout rootView,
      View viewSkeletonRestaurantResultItem1, View viewSkeletonRestaurantResultItem2,
      View viewSkeletonRestaurantResultSubTitle, View viewSkeletonRestaurantResultTitle) {
    this.rootView = rootView;
    this.viewSkeletonRestaurantResultItem1 = viewSkeletonRestaurantResultItem1;
    this.viewSkeletonRestaurantResultItem2 = viewSkeletonRestaurantResultItem2;
    this.viewSkeletonRestaurantResultSubTitle = viewSkeletonRestaurantResultSubTitle;
    this.viewSkeletonRestaurantResultTitle = viewSkeletonRestaurantResultTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Accepts either an inflated tree from inflate or a root the caller inflated elsewhere, for
   * example as a list row.
   */
  public static ItemviewRestaurantResultTopBigPhotoSkeletonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.viewSkeletonRestaurantResultItem1;
      View viewSkeletonRestaurantResultItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultItem1 == null) {
        break missingId;
      }

      id = R.id.viewSkeletonRestaurantResultItem2;
      View viewSkeletonRestaurantResultItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultItem2 == null) {
        break missingId;
      }

      id = R.id.viewSkeletonRestaurantResultSubTitle;
      View viewSkeletonRestaurantResultSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultSubTitle == null) {
        break missingId;
      }

      id = R.id.viewSkeletonRestaurantResultTitle;
      View viewSkeletonRestaurantResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultTitle == null) {
        break missingId;
      }

      // The big-photo lookup is typed CardView. If the view under this id is some other type, the
      // generic findChildViewById result fails its cast here, not at a later use.
      id = R.id.viewSkeletonRestaurantResultTopBigPhoto;
      CardView viewSkeletonRestaurantResultTopBigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewSkeletonRestaurantResultTopBigPhoto == null) {
        break missingId;
      }

      // Every child argument is a View, so the compiler cannot catch a reordering; the order must
      // follow the constructor parameters.
      return new ItemviewRestaurantResultTopBigPhotoSkeletonBinding((ConstraintLayout) rootView,
          viewSkeletonRestaurantResultItem1, viewSkeletonRestaurantResultItem2,
          viewSkeletonRestaurantResultSubTitle, viewSkeletonRestaurantResultTitle);
    }
    // The failing id is the last one assigned before the break; if both item views are missing,
    // the message names viewSkeletonRestaurantResultItem1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemviewRestaurantResultTopBigPhotoSkeletonBinding inflate(
      LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.itemview_restaurant_result_top_big_photo_skeleton, null, false));
  }
}
