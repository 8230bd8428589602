/*
 * Binds the boxed single-line input layout, a LinearLayout root, to twelve typed children. These
 * are an add-on container and add-on text, a trailing button, an edit text, a text input frame,
 * clear, leading and trailing icons, a container layout, letter count text, main text and trailing
 * text. inflate builds the tree detached from any parent and forwards it to bind. bind resolves
 * every child by id in the same order as the constructor parameters and either returns a binding
 * with all twelve set or throws, naming the first absent id.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.linecorp.linemanth.android.coreui.v3.util.GroupFocusableEditText;
import com.linecorp.linemanth.android.coreui.v3.util.GroupFocusableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupBoxSingleLineInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addOnContainer;

  @NonNull
  public final ElmeDexButton btnTrailingButton;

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
  public final ElmeDexText tvAddOnText;

  @NonNull
  public final ElmeDexText tvLetterCount;

  @NonNull
  public final ElmeDexText tvText;

  @NonNull
  public final ElmeDexText tvTrailingText;

  public LmdsV3ViewgroupBoxSingleLineInputBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addOnContainer, @NonNull ElmeDexButton btnTrailingButton,
      @NonNull GroupFocusableEditText edtText, @NonNull FrameLayout flTextInput,
      @NonNull ImageView ivClearText, @NonNull ImageView ivLeadingIcon,
      @NonNull ImageView ivTrailingIcon, @NonNull GroupFocusableLayout layoutContainer,
      @NonNull ElmeDexText tvAddOnText, @NonNull ElmeDexText tvLetterCount,
      @NonNull ElmeDexText tvText, @NonNull ElmeDexText tvTrailingText) {
    this.rootView = rootView;
    this.addOnContainer = addOnContainer;
    this.btnTrailingButton = btnTrailingButton;
    this.edtText = edtText;
    this.flTextInput = flTextInput;
    this.ivClearText = ivClearText;
    this.ivLeadingIcon = ivLeadingIcon;
    this.ivTrailingIcon = ivTrailingIcon;
    this.layoutContainer = layoutContainer;
    this.tvAddOnText = tvAddOnText;
    this.tvLetterCount = tvLetterCount;
    this.tvText = tvText;
    this.tvTrailingText = tvTrailingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgroupBoxSingleLineInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout_ attributes are not applied and
    // nothing is shown until the caller adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_box_single_line_input, null, false));
  }

  @NonNull
  public static LmdsV3ViewgroupBoxSingleLineInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Twelve checks run from addOnContainer to tvTrailingText. A failed check leaves the block at
    // once, so a tree lacking both ivClearText and tvLetterCount reports only ivClearText, and the
    // views after it are not looked up at all.
    missingId: {
      id = R.id.addOnContainer;
      ConstraintLayout addOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (addOnContainer == null) {
        break missingId;
      }

      id = R.id.btnTrailingButton;
      ElmeDexButton btnTrailingButton = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailingButton == null) {
        break missingId;
      }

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
      // layoutContainer, edtText and flTextInput are each looked up from the root on their own, so
      // bind does not check how they are nested inside one another.
      GroupFocusableLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tvAddOnText;
      ElmeDexText tvAddOnText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnText == null) {
        break missingId;
      }

      id = R.id.tvLetterCount;
      ElmeDexText tvLetterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterCount == null) {
        break missingId;
      }

      id = R.id.tvText;
      ElmeDexText tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTrailingText;
      ElmeDexText tvTrailingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many parameters share the ElmeDexText
      // or ImageView type, so a swap here still compiles but binds the wrong view to a field.
      return new LmdsV3ViewgroupBoxSingleLineInputBinding((LinearLayout) rootView, addOnContainer,
          btnTrailingButton, edtText, flTextInput, ivClearText, ivLeadingIcon, ivTrailingIcon,
          layoutContainer, tvAddOnText, tvLetterCount, tvText, tvTrailingText);
    }
    // Builds the message from the resource name of the id left by the failed check; when
    // tvLetterCount is absent, the text is the fixed prefix followed by the tvLetterCount resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
