/*
 * Binds the dynamic image section layout, under a ConstraintLayout root, to a header with an icon,
 * title, subtitle, badge text and see-more icon. It also binds a gradient background and a
 * DynamicImageView. bind checks ten ids in a fixed order, including the badge card and a title
 * container. It throws a NullPointerException naming the first id absent, and only a full match
 * yields a binding. inflate creates a detached tree and sends it through the same checks.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexGradientView;
import com.elmedex.linemanshared.feature.main.page.home.presentation.view.DynamicImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDynamicImageBinding implements ViewBinding {
  /**
   * Found under dynamic_image_view and typed as the feature's DynamicImageView, so a different
   * view type under that id fails the lookup cast.
   */
  public final DynamicImageView dynamicImageView;

  public final ElmedexGradientView gradientLayoutBg;

  public final ImageView imgLayoutIcon;

  public final ImageView imgLayoutSeeMoreIcon;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, found under layout_header.
   */
  public final ConstraintLayout layoutHeader;

  /**
   * Holds the badge text found under text_layout_badge_after_title.
   */
  public final TextView textLayoutBadgeAfterTitle;

  public final TextView textLayoutSubtitle;

  public final TextView textLayoutTitle;

  /**
   * Returned by getRoot; bind sets it by casting the view it was given.
   */
  public final ConstraintLayout rootView;

  public LayoutDynamicImageBinding(ConstraintLayout rootView, DynamicImageView dynamicImageView,
      ElmedexGradientView gradientLayoutBg, ImageView imgLayoutIcon,
      ImageView imgLayoutSeeMoreIcon, ConstraintLayout layoutHeader,
      TextView textLayoutBadgeAfterTitle, TextView textLayoutSubtitle, TextView textLayoutTitle) {
    this.rootView = rootView;
    this.dynamicImageView = dynamicImageView;
    this.gradientLayoutBg = gradientLayoutBg;
    this.imgLayoutIcon = imgLayoutIcon;
    this.imgLayoutSeeMoreIcon = imgLayoutSeeMoreIcon;
    this.layoutHeader = layoutHeader;
    this.textLayoutBadgeAfterTitle = textLayoutBadgeAfterTitle;
    this.textLayoutSubtitle = textLayoutSubtitle;
    this.textLayoutTitle = textLayoutTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutDynamicImageBinding bind(View rootView) {
    int id;
    // Ten lookups run in order, and each failure breaks out with id left on the view that was
    // missing.
    missingId: {
      // The badge card is checked first, so if it is missing, the error names
      // card_layout_badge_after_title even when later views are also absent.
      id = R.id.card_layout_badge_after_title;
      CardView cardLayoutBadgeAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutBadgeAfterTitle == null) {
        break missingId;
      }

      id = R.id.dynamic_image_view;
      DynamicImageView dynamicImageView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicImageView == null) {
        break missingId;
      }

      id = R.id.gradient_layout_bg;
      ElmedexGradientView gradientLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayoutBg == null) {
        break missingId;
      }

      id = R.id.img_layout_icon;
      ImageView imgLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutIcon == null) {
        break missingId;
      }

      id = R.id.img_layout_see_more_icon;
      ImageView imgLayoutSeeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutSeeMoreIcon == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The title container under layout_layout_title must exist as a ConstraintLayout, separate
      // from layout_header, for bind to succeed.
      id = R.id.layout_layout_title;
      ConstraintLayout layoutLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLayoutTitle == null) {
        break missingId;
      }

      id = R.id.text_layout_badge_after_title;
      TextView textLayoutBadgeAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutBadgeAfterTitle == null) {
        break missingId;
      }

      id = R.id.text_layout_subtitle;
      TextView textLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.text_layout_title;
      TextView textLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutTitle == null) {
        break missingId;
      }

      // Three TextView arguments and two ImageView arguments share types. Their position here is
      // the only thing tying each field to its id, so swapping two of them would compile and mix
      // up the fields.
      return new LayoutDynamicImageBinding((ConstraintLayout) rootView, dynamicImageView,
          gradientLayoutBg, imgLayoutIcon, imgLayoutSeeMoreIcon, layoutHeader,
          textLayoutBadgeAfterTitle, textLayoutSubtitle, textLayoutTitle);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutDynamicImageBinding inflate(LayoutInflater inflater) {
    // Null parent and attachToRoot false return the root detached; the caller must add it to a
    // parent for its layout_ attributes to apply.
    return bind(inflater.inflate(R.layout.layout_dynamic_image, null, false));
  }
}
