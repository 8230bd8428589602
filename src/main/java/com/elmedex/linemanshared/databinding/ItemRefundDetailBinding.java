/*
 * Binds the item_refund_detail layout, a ConstraintLayout root with two ElmeDexText children,
 * tvTitle and tvValue. inflate creates the tree with no parent and hands it to bind. bind finds
 * both children in order and throws, naming the first one it cannot find.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRefundDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ElmeDexText tvTitle;

  @NonNull
  public final ElmeDexText tvValue;

  public ItemRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElmeDexText tvTitle, @NonNull ElmeDexText tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_refund_detail, null, false));
  }

  @NonNull
  public static ItemRefundDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this label skips the return and reaches the throw, where id names the lookup
    // that failed.
    missingId: {
      id = R.id.tvTitle;
      ElmeDexText tvTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked second, so it is reached only when tvTitle was found; if both are missing, the
      // error names tvTitle.
      id = R.id.tvValue;
      ElmeDexText tvValue = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemRefundDetailBinding((ConstraintLayout) rootView, tvTitle, tvValue);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
