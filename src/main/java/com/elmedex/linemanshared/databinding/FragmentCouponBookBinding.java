/*
 * Binds the coupon book screen. bind finds the two images, the empty-state include, the list and
 * the toolbar under a ConstraintLayout root, wraps the include in ViewgroupCouponBookEmptyBinding,
 * and passes everything to the constructor. Field names differ from the ids: couponImage is
 * imgCouponBook, bannerImage is ivCouponBookBanner, couponRecyclerView is rcvCouponBook and
 * toolbar is tbCouponBook.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentCouponBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Nested binding for the layoutCouponBookEmpty view, kept instead of the raw view.
   */
  @NonNull
  public final ViewgroupCouponBookEmptyBinding emptyBinding;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final ElmedexToolbar toolbar;

  public FragmentCouponBookBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView couponImage, @NonNull ImageView bannerImage,
      @NonNull ViewgroupCouponBookEmptyBinding emptyBinding,
      @NonNull RecyclerView couponRecyclerView, @NonNull ElmedexToolbar toolbar) {
    this.root = root;
    this.couponImage = couponImage;
    this.bannerImage = bannerImage;
    this.emptyBinding = emptyBinding;
    this.couponRecyclerView = couponRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCouponBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the tree is returned detached.
    return bind(inflater.inflate(R.layout.fragment_coupon_book, null, false));
  }

  @NonNull
  public static FragmentCouponBookBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // Lookups run in this order, and the first null breaks to the throw with id still naming it.
    missingId: {
      id = R.id.imgCouponBook;
      ImageView imgCouponBook = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponBook == null) {
        break missingId;
      }

      id = R.id.ivCouponBookBanner;
      ImageView ivCouponBookBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBookBanner == null) {
        break missingId;
      }

      id = R.id.layoutCouponBookEmpty;
      View layoutCouponBookEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponBookEmpty == null) {
        break missingId;
      }
      // The nested bind and the root cast both run before rcvCouponBook and tbCouponBook are
      // checked. A root that is not a ConstraintLayout therefore fails with ClassCastException,
      // even when a later id is also missing.
      ViewgroupCouponBookEmptyBinding emptyBinding = ViewgroupCouponBookEmptyBinding.bind(layoutCouponBookEmpty);
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rcvCouponBook;
      RecyclerView rcvCouponBook = ViewBindings.findChildViewById(rootView, id);
      if (rcvCouponBook == null) {
        break missingId;
      }

      id = R.id.tbCouponBook;
      ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new FragmentCouponBookBinding(root, imgCouponBook,
          ivCouponBookBanner, emptyBinding, rcvCouponBook, toolbar);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
