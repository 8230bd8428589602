/*
 * Binds a list picker bottom sheet whose root is a FrameLayout holding one RecyclerView with the
 * id rcv_list_picker; bind finds that list and the constructor stores it beside the root.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentBottomSheetDialogListPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Found by the id rcv_list_picker.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentBottomSheetDialogListPickerBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBottomSheetDialogListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return bind(inflater.inflate(R.layout.fragment_bottom_sheet_dialog_list_picker, null, false));
  }

  @NonNull
  public static FragmentBottomSheetDialogListPickerBinding bind(@NonNull View rootView) {
    // The required view must be present; otherwise the missing id is reported.
    int id;
    // With a single lookup, a missing view always reports rcv_list_picker.
    missingId: {
      id = R.id.rcv_list_picker;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentBottomSheetDialogListPickerBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
