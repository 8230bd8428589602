/*
 * Binds the payment tooltip layout. inflate creates the view tree with no parent and calls bind,
 * which checks seven required children by id in a fixed order. When all exist, it builds the
 * binding from the ConstraintLayout root and five of them, the three images and the two texts. The
 * card view and the inner tooltip layout are checked but not kept. The first missing child ends
 * the checks with a NullPointerException naming it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

public final class ViewgroupMobilePaymentTooltipBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tooltipDescriptionText;

  public final ImageView tooltipIconImage;

  public final ImageView tooltipInfoImage;

  public final ImageView tooltipQuestionImage;

  public final TextView tooltipTitleText;

  /**
   * Three ImageViews come first and two TextViews last. Because arguments are matched by position,
   * bind must pass the icon, question-mark and info images in this order; a swap between
   * same-typed views would compile unnoticed.
   */
  public ViewgroupMobilePaymentTooltipBinding(ConstraintLayout rootView,
      ImageView tooltipIconImage, ImageView tooltipQuestionImage,
      ImageView tooltipInfoImage, TextView tooltipDescriptionText,
      TextView tooltipTitleText) {
    this.rootView = rootView;
    this.tooltipDescriptionText = tooltipDescriptionText;
    this.tooltipIconImage = tooltipIconImage;
    this.tooltipInfoImage = tooltipInfoImage;
    this.tooltipQuestionImage = tooltipQuestionImage;
    this.tooltipTitleText = tooltipTitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewgroupMobilePaymentTooltipBinding bind(View view) {
    int id;
    missingId: {
      // Assigning id before each search leaves the failing id in place for the error path. If the
      // card view itself is missing, no later child is checked and the message names
      // cardViewCartSummaryPaymentTooltip.
      id = R.id.cardViewCartSummaryPaymentTooltip;
      AdvancedCardView cardviewTooltip = (AdvancedCardView) ViewBindings.findChildViewById(view, id);
      if (cardviewTooltip == null) {
        break missingId;
      }

      id = R.id.imageview_cart_summary_payment_tooltip_icon;
      ImageView tooltipIconImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (tooltipIconImage == null) {
        break missingId;
      }

      id = R.id.imageview_cart_summary_payment_tooltip_question_mark;
      ImageView tooltipQuestionImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (tooltipQuestionImage == null) {
        break missingId;
      }

      id = R.id.imageview_tooltip_icon;
      ImageView tooltipInfoImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (tooltipInfoImage == null) {
        break missingId;
      }

      // Like the card view above, this layout only has to be present; it is not passed to the
      // constructor.
      id = R.id.layoutCartSummaryPaymentTooltip;
      ConstraintLayout layoutCartSummaryPaymentTooltip =
          (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (layoutCartSummaryPaymentTooltip == null) {
        break missingId;
      }

      id = R.id.textview_cart_summary_payment_tooltip_description;
      TextView tooltipDescriptionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (tooltipDescriptionText == null) {
        break missingId;
      }

      id = R.id.textview_cart_summary_payment_tooltip_title;
      TextView tooltipTitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (tooltipTitleText == null) {
        break missingId;
      }

      // The incoming view becomes rootView through a cast, which throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ViewgroupMobilePaymentTooltipBinding((ConstraintLayout) view,
          tooltipIconImage, tooltipQuestionImage, tooltipInfoImage, tooltipDescriptionText,
          tooltipTitleText);
    }
    // Runs only after a break; the resource name, not the raw integer, appears in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewgroupMobilePaymentTooltipBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and then
    // validated by bind.
    View root = inflater.inflate(R.layout.viewgroup_mobile_payment_tooltip, null, false);
    return bind(root);
  }
}
