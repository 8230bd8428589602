/*
 * Binds the leaderboard banner layout to typed fields, so callers can set its header image and
 * texts. inflate builds the tree without a parent and hands it to bind, which looks up the
 * required children in a fixed order. bind stops at the first absent child and reports its
 * resource name; otherwise it passes the found views to the constructor. getRoot returns the same
 * root view that was bound.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupUserReferralLeaderboardBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  /**
   * Same object as rootView: bind casts the one root view and stores it in both fields.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ViewgroupUserReferralLeaderboardBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.containerLayout = containerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToRoot false leaves the new tree detached, so the caller must
   * add getRoot to a container.
   */
  @NonNull
  public static ViewgroupUserReferralLeaderboardBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_user_referral_leaderboard_banner, null, false));
  }

  @NonNull
  public static ViewgroupUserReferralLeaderboardBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break carries the ID that failed. For
    // example, in a layout whose tvTitle is absent, the earlier three checks pass and bind ends
    // with id equal to R.id.tvTitle.
    missingId: {
      id = R.id.imgArrowRight;
      ImageView imgArrowRight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView headerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tvSubtitle;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. subtitleText and titleText share a type, so
      // swapping them would compile but bind each field to the other view.
      return new ViewgroupUserReferralLeaderboardBannerBinding((ConstraintLayout) rootView,
          headerImage, containerLayout, subtitleText, titleText);
    }
    // Converts the failed numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
