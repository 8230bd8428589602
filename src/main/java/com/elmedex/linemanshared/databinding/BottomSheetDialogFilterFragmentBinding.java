/*
 * Binds the bottom_sheet_dialog_filter_fragment layout and exposes its LinearLayout root and one
 * view, view_sheet_dialog_filter_fragment. inflate creates the tree without a parent and hands it
 * to bind. bind requires six child ids: an apply button, a title container, a list, reset and
 * title texts, and the exposed view. Any missing id makes it throw a NullPointerException naming
 * that id.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.cart.ElmedexCartButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogFilterFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View viewSheetDialogFilterFragment;

  public BottomSheetDialogFilterFragmentBinding(LinearLayout rootView, View viewSheetDialogFilterFragment) {
    this.rootView = rootView;
    this.viewSheetDialogFilterFragment = viewSheetDialogFilterFragment;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The six ids are looked up in order; each must be present even though the resulting object
   * gives access to only one child view.
   */
  public static BottomSheetDialogFilterFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_bottom_sheet_dialog_filter_apply;
      ElmedexCartButton buttonBottomSheetDialogFilterApply = ViewBindings.findChildViewById(rootView, R.id.button_bottom_sheet_dialog_filter_apply);
      if (buttonBottomSheetDialogFilterApply == null) {
        break missingId;
      }

      id = R.id.constraintlayout_bottom_sheet_dialog_filter_title;
      ConstraintLayout constraintlayoutBottomSheetDialogFilterTitle = ViewBindings.findChildViewById(rootView, R.id.constraintlayout_bottom_sheet_dialog_filter_title);
      if (constraintlayoutBottomSheetDialogFilterTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_bottom_sheet_dialog_filter;
      RecyclerView recyclerviewBottomSheetDialogFilter = ViewBindings.findChildViewById(rootView, R.id.recyclerview_bottom_sheet_dialog_filter);
      if (recyclerviewBottomSheetDialogFilter == null) {
        break missingId;
      }

      // The root is cast halfway through the checks. A root that is not a LinearLayout fails here
      // with ClassCastException before the reset text, title text and last view are looked up, so
      // that error comes before any later missing id is reported.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.textview_bottom_sheet_dialog_filter_reset;
      TextView textviewBottomSheetDialogFilterReset = ViewBindings.findChildViewById(rootView, R.id.textview_bottom_sheet_dialog_filter_reset);
      if (textviewBottomSheetDialogFilterReset == null) {
        break missingId;
      }

      id = R.id.textview_bottom_sheet_dialog_filter_title;
      TextView textviewBottomSheetDialogFilterTitle = ViewBindings.findChildViewById(rootView, R.id.textview_bottom_sheet_dialog_filter_title);
      if (textviewBottomSheetDialogFilterTitle == null) {
        break missingId;
      }

      id = R.id.view_sheet_dialog_filter_fragment;
      View viewSheetDialogFilterFragment = ViewBindings.findChildViewById(rootView, R.id.view_sheet_dialog_filter_fragment);
      if (viewSheetDialogFilterFragment == null) {
        break missingId;
      }

      // The root passed in is the one cast earlier, so no second cast is needed.
      return new BottomSheetDialogFilterFragmentBinding(rootView1, viewSheetDialogFilterFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetDialogFilterFragmentBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns a root that is not yet part of
    // any hierarchy.
    return bind(inflater.inflate(R.layout.bottom_sheet_dialog_filter_fragment, null, false));
  }
}
