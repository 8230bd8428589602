/*
 * Binds the bottom_sheet_dialog_rating_tip_complete layout and keeps its LinearLayout root and one
 * button. inflate creates the tree without a parent and passes it to bind. bind checks five child
 * ids: the button, containerView, an image and two text views. It builds the binding only if all
 * five are found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogRatingTipCompleteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ElmedexButton button;

  public BottomSheetDialogRatingTipCompleteBinding(LinearLayout rootView, ElmedexButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BottomSheetDialogRatingTipCompleteBinding bind(View rootView) {
    int id;
    missingId: {
      // The field is named button, but it is read from id
      // buttonBottomSheetDialogRatingTipComplete, and that id appears in any error about it.
      id = R.id.buttonBottomSheetDialogRatingTipComplete;
      ElmedexButton button = ViewBindings.findChildViewById(rootView, R.id.buttonBottomSheetDialogRatingTipComplete);
      if (button == null) {
        break missingId;
      }

      // If the button is found but containerView is not, id stays R.id.containerView, the message
      // ends with the entry containerView, and the image and text lookups never run.
      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, R.id.containerView);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imageViewBottomSheetDialogRatingTipComplete;
      ImageView imageViewBottomSheetDialogRatingTipComplete = ViewBindings.findChildViewById(rootView, R.id.imageViewBottomSheetDialogRatingTipComplete);
      if (imageViewBottomSheetDialogRatingTipComplete == null) {
        break missingId;
      }

      id = R.id.textViewBottomSheetDialogRatingTipCompleteDesc;
      TextView textViewBottomSheetDialogRatingTipCompleteDesc = ViewBindings.findChildViewById(rootView, R.id.textViewBottomSheetDialogRatingTipCompleteDesc);
      if (textViewBottomSheetDialogRatingTipCompleteDesc == null) {
        break missingId;
      }

      id = R.id.textViewBottomSheetDialogRatingTipCompleteTitle;
      TextView textViewBottomSheetDialogRatingTipCompleteTitle = ViewBindings.findChildViewById(rootView, R.id.textViewBottomSheetDialogRatingTipCompleteTitle);
      if (textViewBottomSheetDialogRatingTipCompleteTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetDialogRatingTipCompleteBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetDialogRatingTipCompleteBinding inflate(LayoutInflater inflater) {
    // The inflated root has no parent, so the caller must attach getRoot() before it is shown.
    return bind(inflater.inflate(R.layout.bottom_sheet_dialog_rating_tip_complete, null, false));
  }
}
