/*
 * Gives typed access to the views of the bottom_sheet_dialog_complete layout, so callers need not
 * look them up by id. inflate builds the view tree with no parent and passes it to bind. bind
 * finds a button, an image and two text views by id and stores them with the LinearLayout root in
 * final fields. If any view is missing, binding stops with a NullPointerException that names the
 * absent id.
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

public final class BottomSheetDialogCompleteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ElmedexButton button;

  public final ImageView imageView;

  public final TextView textViewBottomSheetDialogCompleteDesc;

  public final TextView textViewBottomSheetDialogCompleteTitle;

  public BottomSheetDialogCompleteBinding(LinearLayout rootView, ElmedexButton button,
      ImageView imageView, TextView textViewBottomSheetDialogCompleteDesc,
      TextView textViewBottomSheetDialogCompleteTitle) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textViewBottomSheetDialogCompleteDesc = textViewBottomSheetDialogCompleteDesc;
    this.textViewBottomSheetDialogCompleteTitle = textViewBottomSheetDialogCompleteTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BottomSheetDialogCompleteBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below. id is set before
    // each lookup, so after a break it holds the first missing id. For example, if the button is
    // found but the image is null, id stays R.id.imageViewBottomSheetDialogComplete.
    missingId: {
      id = R.id.buttonBottomSheetDialogComplete;
      // The field is named button, but the id it is read from is buttonBottomSheetDialogComplete,
      // so renaming that id in the layout must be matched here.
      ElmedexButton button = ViewBindings.findChildViewById(rootView, R.id.buttonBottomSheetDialogComplete);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageViewBottomSheetDialogComplete;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageViewBottomSheetDialogComplete);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewBottomSheetDialogCompleteDesc;
      TextView textViewBottomSheetDialogCompleteDesc = ViewBindings.findChildViewById(rootView, R.id.textViewBottomSheetDialogCompleteDesc);
      if (textViewBottomSheetDialogCompleteDesc == null) {
        break missingId;
      }

      id = R.id.textViewBottomSheetDialogCompleteTitle;
      TextView textViewBottomSheetDialogCompleteTitle = ViewBindings.findChildViewById(rootView, R.id.textViewBottomSheetDialogCompleteTitle);
      if (textViewBottomSheetDialogCompleteTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new BottomSheetDialogCompleteBinding((LinearLayout) rootView, button, imageView,
          textViewBottomSheetDialogCompleteDesc, textViewBottomSheetDialogCompleteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetDialogCompleteBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, so the caller
    // must place getRoot() into a container itself.
    return bind(inflater.inflate(R.layout.bottom_sheet_dialog_complete, null, false));
  }
}
