/*
 * Binds the bottom_sheet_dialog_rider_tip_complete layout and keeps its LinearLayout root and one
 * button. inflate builds the view tree without a parent and passes it to bind. bind requires four
 * child ids, a button, an image and two text views, in that order. The first one missing aborts
 * with a NullPointerException naming it.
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

public final class BottomSheetDialogRiderTipCompleteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ElmedexButton button;

  public BottomSheetDialogRiderTipCompleteBinding(LinearLayout rootView, ElmedexButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BottomSheetDialogRiderTipCompleteBinding bind(View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so the throw below can report it. If the button is
      // present but the image is absent, the error names
      // imageViewBottomSheetDialogRiderTipComplete and the text views are not checked.
      id = R.id.buttonBottomSheetDialogRiderTipComplete;
      ElmedexButton button = ViewBindings.findChildViewById(rootView, R.id.buttonBottomSheetDialogRiderTipComplete);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageViewBottomSheetDialogRiderTipComplete;
      ImageView imageViewBottomSheetDialogRiderTipComplete = ViewBindings.findChildViewById(rootView, R.id.imageViewBottomSheetDialogRiderTipComplete);
      if (imageViewBottomSheetDialogRiderTipComplete == null) {
        break missingId;
      }

      id = R.id.textViewBottomSheetDialogRiderTipCompleteDesc;
      TextView textViewBottomSheetDialogRiderTipCompleteDesc = ViewBindings.findChildViewById(rootView, R.id.textViewBottomSheetDialogRiderTipCompleteDesc);
      if (textViewBottomSheetDialogRiderTipCompleteDesc == null) {
        break missingId;
      }

      id = R.id.textViewBottomSheetDialogRiderTipCompleteTitle;
      TextView textViewBottomSheetDialogRiderTipCompleteTitle = ViewBindings.findChildViewById(rootView, R.id.textViewBottomSheetDialogRiderTipCompleteTitle);
      if (textViewBottomSheetDialogRiderTipCompleteTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetDialogRiderTipCompleteBinding((LinearLayout) rootView, button);
    }
    // Reached only by a break; getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetDialogRiderTipCompleteBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is unattached and must be
    // placed into a container by the caller.
    return bind(inflater.inflate(R.layout.bottom_sheet_dialog_rider_tip_complete, null, false));
  }
}
