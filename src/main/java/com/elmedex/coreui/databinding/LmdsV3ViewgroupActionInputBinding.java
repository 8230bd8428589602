/*
 * Binds the action-input layout, a FrameLayout root, to seven typed child views: an edit text, a
 * text input frame, clear, leading and trailing icons, a container layout and a text view. inflate
 * creates a detached tree from the layout resource and forwards it to bind. bind looks up all
 * seven children by id in a fixed order and constructs the binding only when every one is present;
 * otherwise it throws, naming the first absent id.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.linecorp.linemanth.android.coreui.v3.util.GroupFocusableEditText;
import com.linecorp.linemanth.android.coreui.v3.util.GroupFocusableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupActionInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GroupFocusableEditText edtText;

  @NonNull
  public final FrameLayout flTextInput;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivLeadingIcon;

  @NonNull
  public final ImageView ivTrailingIcon;

  @NonNull
  public final GroupFocusableLayout layoutContainer;

  @NonNull
  public final ElmeDexText tvText;

  public LmdsV3ViewgroupActionInputBinding(@NonNull FrameLayout rootView,
      @NonNull GroupFocusableEditText edtText, @NonNull FrameLayout flTextInput,
      @NonNull ImageView ivClearText, @NonNull ImageView ivLeadingIcon,
      @NonNull ImageView ivTrailingIcon, @NonNull GroupFocusableLayout layoutContainer,
      @NonNull ElmeDexText tvText) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.flTextInput = flTextInput;
    this.ivClearText = ivClearText;
    this.ivLeadingIcon = ivLeadingIcon;
    this.ivTrailingIcon = ivTrailingIcon;
    this.layoutContainer = layoutContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgroupActionInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root gets no parent here, so it is not shown until the caller adds getRoot() to
    // a view hierarchy, and the layout_ attributes of the root are dropped.
    return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_action_input, null, false));
  }

  @NonNull
  public static LmdsV3ViewgroupActionInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // edtText is checked first and tvText last; if both are missing, the exception names edtText,
    // because the first failed check leaves the block with that id still set.
    missingId: {
      id = R.id.edtText;
      GroupFocusableEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.flTextInput;
      FrameLayout flTextInput = ViewBindings.findChildViewById(rootView, id);
      if (flTextInput == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivLeadingIcon;
      ImageView ivLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeadingIcon == null) {
        break missingId;
      }

      id = R.id.ivTrailingIcon;
      ImageView ivTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailingIcon == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      GroupFocusableLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tvText;
      ElmeDexText tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout is the last step, so a root of another type gives a
      // ClassCastException even after all seven children were found.
      return new LmdsV3ViewgroupActionInputBinding((FrameLayout) rootView, edtText, flTextInput,
          ivClearText, ivLeadingIcon, ivTrailingIcon, layoutContainer, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message is the fixed prefix followed by the
    // resource name. A layout that drops or renames any of these ids therefore fails at bind time,
    // not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
