/*
 * Wraps the inflated search box layout and exposes its card, carousel, icon, hint text and root as
 * typed fields. Both inflate methods build the view from its layout resource and hand the root to
 * bind. bind looks up each required child by ID in a fixed order, then either builds the binding
 * or throws an exception naming the first ID it could not find. The root is passed in twice, as
 * root and as hintLayout, so those two fields refer to the same ConstraintLayout.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.InfiniteVerticalCarouselView;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexSearchBoxBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AdvancedCardView cardView;

  public final InfiniteVerticalCarouselView carouselView;

  public final ImageView icon;

  public final ConstraintLayout hintLayout;

  public final TextView hintText;

  public ViewgroupElmedexSearchBoxBinding(ConstraintLayout root,
      AdvancedCardView cardView, InfiniteVerticalCarouselView carouselView,
      ImageView icon, ConstraintLayout hintLayout, TextView hintText) {
    this.root = root;
    this.cardView = cardView;
    this.carouselView = carouselView;
    this.icon = icon;
    this.hintLayout = hintLayout;
    this.hintText = hintText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewgroupElmedexSearchBoxBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_search_box, null, false));
  }

  /**
   * Inflating against parent gives the root the parent's layout params, but the root is attached
   * by hand and only when attachToParent is true. In that case parent must be non-null, since
   * addView is called on it.
   */
  public static ViewgroupElmedexSearchBoxBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewgroup_elmedex_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so a break leaves id holding the ID that was not found. A root
   * that is not a ConstraintLayout fails at the later cast with a ClassCastException.
   */
  public static ViewgroupElmedexSearchBoxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.crvAdvancedSearchBox;
      AdvancedCardView cardView = (AdvancedCardView) ViewBindings.findChildViewById(rootView, R.id.crvAdvancedSearchBox);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.infiniteSearchBoxHint;
      InfiniteVerticalCarouselView carouselView =
          (InfiniteVerticalCarouselView) ViewBindings.findChildViewById(rootView, R.id.infiniteSearchBoxHint);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.ivSearchBoxIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSearchBoxIcon);
      if (icon == null) {
        break missingId;
      }

      // The cast comes only after the first three children are found, so a missing child is
      // reported before a wrong root type.
      ConstraintLayout hintLayout = (ConstraintLayout) rootView;

      id = R.id.tvSearchBoxHint;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSearchBoxHint);
      if (hintText == null) {
        break missingId;
      }

      // viewSearchBoxHint must be present as a ConstraintLayout for bind to succeed.
      id = R.id.viewSearchBoxHint;
      ConstraintLayout viewSearchBoxHint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewSearchBoxHint);
      if (viewSearchBoxHint == null) {
        break missingId;
      }

      return new ViewgroupElmedexSearchBoxBinding(hintLayout, cardView, carouselView,
          icon, hintLayout, hintText);
    }
    // Reached only by a break. For example, if ivSearchBoxIcon is absent, id is
    // R.id.ivSearchBoxIcon and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
