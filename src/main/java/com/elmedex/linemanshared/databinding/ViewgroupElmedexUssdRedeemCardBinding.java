/*
 * Binds the USSD redeem card layout and keeps only its ConstraintLayout root. inflate creates the
 * view with no parent and hands it to bind. bind confirms that the arrow image, gift image,
 * description text and title text exist, in that order, and throws naming the first one that is
 * missing.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexUssdRedeemCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ViewgroupElmedexUssdRedeemCardBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewgroupElmedexUssdRedeemCardBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_ussd_redeem_card, null, false));
  }

  /**
   * The four child lookups act as checks; a binding is returned only when every one of them
   * succeeds.
   */
  public static ViewgroupElmedexUssdRedeemCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageview_elmedex_ussd_redeem_card_arrow;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_elmedex_ussd_redeem_card_arrow);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageview_elmedex_ussd_redeem_card_gift;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_elmedex_ussd_redeem_card_gift);
      if (imageView2 == null) {
        break missingId;
      }

      // The root cast comes after the two image lookups, so a missing image is reported before a
      // wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textview_elmedex_ussd_redeem_card_desc;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_elmedex_ussd_redeem_card_desc);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview_elmedex_ussd_redeem_card_title;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_elmedex_ussd_redeem_card_title);
      if (textView2 == null) {
        break missingId;
      }

      return new ViewgroupElmedexUssdRedeemCardBinding(root);
    }
    // For example, a card lacking only its title reaches this line with id equal to
    // R.id.textview_elmedex_ussd_redeem_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
