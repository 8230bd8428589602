/*
 * Gives typed access to the four text views of the cart button layout. inflate creates a detached
 * tree from the layout resource, and bind checks each text view by id before building the binding,
 * whose fields never change afterwards. If a view is missing, bind throws with the first missing
 * id instead.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root LinearLayout of lmds_v3_viewgroup_cart_button and four required ElmeDexText
 * children: leading, slash, main and trailing text.
 */
public final class LmdsV3ViewgroupCartButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ElmeDexText tvLeadingText;

  @NonNull
  public final ElmeDexText tvSlashText;

  @NonNull
  public final ElmeDexText tvText;

  @NonNull
  public final ElmeDexText tvTrailingText;

  /**
   * All four text parameters share the ElmeDexText type, so the compiler cannot catch a swapped
   * argument; bind passes them in leading, slash, main, trailing order to match.
   */
  public LmdsV3ViewgroupCartButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ElmeDexText tvLeadingText, @NonNull ElmeDexText tvSlashText,
      @NonNull ElmeDexText tvText, @NonNull ElmeDexText tvTrailingText) {
    this.rootView = rootView;
    this.tvLeadingText = tvLeadingText;
    this.tvSlashText = tvSlashText;
    this.tvText = tvText;
    this.tvTrailingText = tvTrailingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgroupCartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached, so the caller must add getRoot() to a
    // container, and the XML layout_ attributes of the root are not applied.
    return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_cart_button, null, false));
  }

  @NonNull
  public static LmdsV3ViewgroupCartButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // If tvSlashText and tvTrailingText are both missing, the exception names tvSlashText, because
    // it is checked second and the block ends there.
    missingId: {
      id = R.id.tvLeadingText;
      ElmeDexText tvLeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingText == null) {
        break missingId;
      }

      id = R.id.tvSlashText;
      ElmeDexText tvSlashText = ViewBindings.findChildViewById(rootView, id);
      if (tvSlashText == null) {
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

      // The LinearLayout cast runs only after all four text views were found; any other root type
      // throws ClassCastException.
      return new LmdsV3ViewgroupCartButtonBinding((LinearLayout) rootView, tvLeadingText,
          tvSlashText, tvText, tvTrailingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
