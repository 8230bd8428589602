/*
 * The layout's root is itself a RecyclerView, so bind does no child lookups. It rejects null,
 * casts the root and stores it in both fields, so rootView and recyclerView are the same object.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogFilterFragmentV3Binding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public BottomSheetDialogFilterFragmentV3Binding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BottomSheetDialogFilterFragmentV3Binding bind(View rootView) {
    // Without this check a null would pass through the casts and be stored, because casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if bottom_sheet_dialog_filter_fragment_v3 has a root of
    // another class.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BottomSheetDialogFilterFragmentV3Binding((RecyclerView) rootView, recyclerView);
  }

  public static BottomSheetDialogFilterFragmentV3Binding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bottom_sheet_dialog_filter_fragment_v3, null, false));
  }
}
