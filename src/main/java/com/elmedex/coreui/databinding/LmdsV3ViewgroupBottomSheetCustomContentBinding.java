/*
 * Binds a layout whose FrameLayout root holds only a ViewStub for content, exposing both as
 * fields; inflate produces a detached tree, and bind requires the stub to be present.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupBottomSheetCustomContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub viewStubContent;

  public LmdsV3ViewgroupBottomSheetCustomContentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub viewStubContent) {
    this.rootView = rootView;
    this.viewStubContent = viewStubContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgroupBottomSheetCustomContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_bottom_sheet_custom_content, null,
        false));
  }

  @NonNull
  public static LmdsV3ViewgroupBottomSheetCustomContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // With one lookup, the missing-view path can only name viewStubContent; a tree whose stub was
    // already inflated, and so replaced, fails here.
    missingId: {
      id = R.id.viewStubContent;
      ViewStub viewStubContent = ViewBindings.findChildViewById(rootView, id);
      if (viewStubContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the stub check, so a root of another type throws
      // ClassCastException instead.
      return new LmdsV3ViewgroupBottomSheetCustomContentBinding((FrameLayout) rootView,
          viewStubContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
