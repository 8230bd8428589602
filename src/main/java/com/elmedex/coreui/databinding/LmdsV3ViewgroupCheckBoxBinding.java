/*
 * Binds the check box layout, a FrameLayout root holding a MotionLayout container and an
 * ImageFilterView, to typed fields; bind looks up both children, and inflate feeds it a detached
 * tree.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupCheckBoxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MotionLayout layoutContainer;

  @NonNull
  public final ImageFilterView viewCheckBox;

  public LmdsV3ViewgroupCheckBoxBinding(@NonNull FrameLayout rootView,
      @NonNull MotionLayout layoutContainer, @NonNull ImageFilterView viewCheckBox) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.viewCheckBox = viewCheckBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgroupCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached and drops its XML layout_
    // attributes; the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_check_box, null, false));
  }

  @NonNull
  public static LmdsV3ViewgroupCheckBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.layoutContainer;
      // The lookup only checks that a view with this id exists; the generic result is then
      // assigned as a MotionLayout, so a different view type under this id fails with
      // ClassCastException.
      MotionLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.viewCheckBox;
      ImageFilterView viewCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckBox == null) {
        break missingId;
      }

      // The root cast comes last, so with a non-FrameLayout root, both child lookups still run
      // before the ClassCastException.
      return new LmdsV3ViewgroupCheckBoxBinding((FrameLayout) rootView, layoutContainer,
          viewCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
