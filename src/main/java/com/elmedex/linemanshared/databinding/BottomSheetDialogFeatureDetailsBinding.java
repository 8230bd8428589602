/*
 * Binds the bottom_sheet_dialog_feature_details layout to a button, a title text and three
 * matching groups of card, image, title and description views. Together with the LinearLayout
 * root, these fill fourteen view fields. inflate creates the tree without a parent and passes it
 * to bind. bind finds each id in declaration order and constructs the immutable binding only when
 * all fourteen are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogFeatureDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ElmeDexButton button;

  /**
   * The first of three parallel groups; feature2 and feature3 repeat the same four view types.
   * Only the digit in the name tells the groups apart, so code filling them by index must keep the
   * numbers aligned.
   */
  public final MaterialCardView feature1CardView;

  public final ElmeDexText feature1DescriptionTextView;

  public final AppCompatImageView feature1ImageView;

  public final ElmeDexText feature1TitleTextView;

  public final MaterialCardView feature2CardView;

  public final ElmeDexText feature2DescriptionTextView;

  public final AppCompatImageView feature2ImageView;

  public final ElmeDexText feature2TitleTextView;

  public final MaterialCardView feature3CardView;

  public final ElmeDexText feature3DescriptionTextView;

  public final AppCompatImageView feature3ImageView;

  public final ElmeDexText feature3TitleTextView;

  public final ElmeDexText titleTextView;

  public BottomSheetDialogFeatureDetailsBinding(LinearLayout rootView, ElmeDexButton button,
      MaterialCardView feature1CardView, ElmeDexText feature1DescriptionTextView,
      AppCompatImageView feature1ImageView, ElmeDexText feature1TitleTextView,
      MaterialCardView feature2CardView, ElmeDexText feature2DescriptionTextView,
      AppCompatImageView feature2ImageView, ElmeDexText feature2TitleTextView,
      MaterialCardView feature3CardView, ElmeDexText feature3DescriptionTextView,
      AppCompatImageView feature3ImageView, ElmeDexText feature3TitleTextView,
      ElmeDexText titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.feature1CardView = feature1CardView;
    this.feature1DescriptionTextView = feature1DescriptionTextView;
    this.feature1ImageView = feature1ImageView;
    this.feature1TitleTextView = feature1TitleTextView;
    this.feature2CardView = feature2CardView;
    this.feature2DescriptionTextView = feature2DescriptionTextView;
    this.feature2ImageView = feature2ImageView;
    this.feature2TitleTextView = feature2TitleTextView;
    this.feature3CardView = feature3CardView;
    this.feature3DescriptionTextView = feature3DescriptionTextView;
    this.feature3ImageView = feature3ImageView;
    this.feature3TitleTextView = feature3TitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order the fields are declared: the button first, then feature1 to feature3
   * with four views each, then the title. The error therefore always names the earliest absent
   * view in that order.
   */
  public static BottomSheetDialogFeatureDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      // The id entry here is just button. If this view is missing, the message ends with the
      // resource name whose entry is button, not a feature-specific name.
      id = R.id.button;
      ElmeDexButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.feature1CardView;
      MaterialCardView feature1CardView = ViewBindings.findChildViewById(rootView, R.id.feature1CardView);
      if (feature1CardView == null) {
        break missingId;
      }

      id = R.id.feature1DescriptionTextView;
      ElmeDexText feature1DescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.feature1DescriptionTextView);
      if (feature1DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.feature1ImageView;
      AppCompatImageView feature1ImageView = ViewBindings.findChildViewById(rootView, R.id.feature1ImageView);
      if (feature1ImageView == null) {
        break missingId;
      }

      id = R.id.feature1TitleTextView;
      ElmeDexText feature1TitleTextView = ViewBindings.findChildViewById(rootView, R.id.feature1TitleTextView);
      if (feature1TitleTextView == null) {
        break missingId;
      }

      id = R.id.feature2CardView;
      MaterialCardView feature2CardView = ViewBindings.findChildViewById(rootView, R.id.feature2CardView);
      if (feature2CardView == null) {
        break missingId;
      }

      id = R.id.feature2DescriptionTextView;
      ElmeDexText feature2DescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.feature2DescriptionTextView);
      if (feature2DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.feature2ImageView;
      AppCompatImageView feature2ImageView = ViewBindings.findChildViewById(rootView, R.id.feature2ImageView);
      if (feature2ImageView == null) {
        break missingId;
      }

      id = R.id.feature2TitleTextView;
      ElmeDexText feature2TitleTextView = ViewBindings.findChildViewById(rootView, R.id.feature2TitleTextView);
      if (feature2TitleTextView == null) {
        break missingId;
      }

      // The third group is checked only after every view of the first two groups has been found. A
      // layout missing views in several groups reports only the earliest one.
      id = R.id.feature3CardView;
      MaterialCardView feature3CardView = ViewBindings.findChildViewById(rootView, R.id.feature3CardView);
      if (feature3CardView == null) {
        break missingId;
      }

      id = R.id.feature3DescriptionTextView;
      ElmeDexText feature3DescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.feature3DescriptionTextView);
      if (feature3DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.feature3ImageView;
      AppCompatImageView feature3ImageView = ViewBindings.findChildViewById(rootView, R.id.feature3ImageView);
      if (feature3ImageView == null) {
        break missingId;
      }

      id = R.id.feature3TitleTextView;
      ElmeDexText feature3TitleTextView = ViewBindings.findChildViewById(rootView, R.id.feature3TitleTextView);
      if (feature3TitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      ElmeDexText titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // Nine of these arguments are ElmeDexText, and three each are MaterialCardView and
      // AppCompatImageView. A swap within the same type would compile and silently bind the wrong
      // text or image, so the order must match the constructor exactly.
      return new BottomSheetDialogFeatureDetailsBinding((LinearLayout) rootView, button,
          feature1CardView, feature1DescriptionTextView, feature1ImageView, feature1TitleTextView,
          feature2CardView, feature2DescriptionTextView, feature2ImageView, feature2TitleTextView,
          feature3CardView, feature3DescriptionTextView, feature3ImageView, feature3TitleTextView,
          titleTextView);
    }
    // The message is built only on the failure path, from the id left by the last lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetDialogFeatureDetailsBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and not attached; getRoot() must be added to a container
    // by the caller.
    return bind(inflater.inflate(R.layout.bottom_sheet_dialog_feature_details, null, false));
  }
}
