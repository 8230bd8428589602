/*
 * Binds the bottom sheet layout, a FrameLayout root, to eight typed children: a close icon,
 * primary and secondary buttons, a Space, a button section, a divider, a title and a ViewStub for
 * content. bind resolves the children by id in order and constructs the binding only when none is
 * missing. inflate builds a detached tree and routes it through bind.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ElmeDexButton btnPrimary;

  @NonNull
  public final ElmeDexButton btnSecondary;

  @NonNull
  public final Space btnSpacing;

  @NonNull
  public final LinearLayout buttonSection;

  /**
   * divider is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ElmeDexText tvTitle;

  @NonNull
  public final ViewStub viewStubContent;

  public LmdsV3ViewgroupBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull ElmeDexButton btnPrimary,
      @NonNull ElmeDexButton btnSecondary, @NonNull Space btnSpacing,
      @NonNull LinearLayout buttonSection, @NonNull View divider, @NonNull ElmeDexText tvTitle,
      @NonNull ViewStub viewStubContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnSpacing = btnSpacing;
    this.buttonSection = buttonSection;
    this.divider = divider;
    this.tvTitle = tvTitle;
    this.viewStubContent = viewStubContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attachToRoot give a detached root whose XML layout_ attributes are
    // ignored; the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_bottom_sheet, null, false));
  }

  @NonNull
  public static LmdsV3ViewgroupBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Eight lookups run from btnClose to viewStubContent, and the first null one ends the block; a
    // tree missing both btnPrimary and tvTitle reports btnPrimary.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      ElmeDexButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      ElmeDexButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btnSpacing;
      Space btnSpacing = ViewBindings.findChildViewById(rootView, id);
      if (btnSpacing == null) {
        break missingId;
      }

      id = R.id.buttonSection;
      LinearLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ElmeDexText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStubContent;
      // A ViewStub replaces itself in its parent once inflated. Binding a tree whose stub was
      // already inflated therefore fails on this id.
      ViewStub viewStubContent = ViewBindings.findChildViewById(rootView, id);
      if (viewStubContent == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all eight lookups succeed, so a root of another
      // type surfaces as ClassCastException.
      return new LmdsV3ViewgroupBottomSheetBinding((FrameLayout) rootView, btnClose, btnPrimary,
          btnSecondary, btnSpacing, buttonSection, divider, tvTitle, viewStubContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
