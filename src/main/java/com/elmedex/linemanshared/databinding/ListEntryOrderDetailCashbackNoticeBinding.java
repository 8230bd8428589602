/*
 * Wraps a cashback notice row whose only content is a nested layout with its own binding. bind
 * finds that nested view and delegates its lookups to
 * ViewgroupFoodSummaryCashbackNoticeBinding.bind. It keeps the resulting binding next to the
 * ConstraintLayout root.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailCashbackNoticeBinding implements ViewBinding {
  @NonNull
  public final ViewgroupFoodSummaryCashbackNoticeBinding cashbackNoticeViewGroup;

  @NonNull
  public final ConstraintLayout root;

  public ListEntryOrderDetailCashbackNoticeBinding(@NonNull final ConstraintLayout root,
      @NonNull final ViewgroupFoodSummaryCashbackNoticeBinding cashbackNoticeViewGroup) {
    this.root = root;
    this.cashbackNoticeViewGroup = cashbackNoticeViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ListEntryOrderDetailCashbackNoticeBinding bind(@NonNull final View view) {
    int id;
    missingId: {
      id = R.id.cashbackNoticeViewGroup;
      // Kept as a plain View because its children are resolved by the nested binding, not here.
      final View cashbackNoticeViewGroupView = ViewBindings.findChildViewById(view, id);
      if (cashbackNoticeViewGroupView == null) {
        break missingId;
      }
      // id is not changed after the search above, so the missingId message covers only the nested
      // root; anything this call raises passes straight out of bind.
      final ViewgroupFoodSummaryCashbackNoticeBinding cashbackNoticeViewGroup = ViewgroupFoodSummaryCashbackNoticeBinding.bind(cashbackNoticeViewGroupView);
      return new ListEntryOrderDetailCashbackNoticeBinding((ConstraintLayout) view,
          cashbackNoticeViewGroup);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListEntryOrderDetailCashbackNoticeBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // The tree is inflated without a parent and returned unattached.
    return bind(inflater.inflate(R.layout.list_entry_order_detail_cashback_notice, null, false));
  }
}
