/*
 * Copies views from a fragment layout into the coupon, scroll and coupon-book fields of
 * BaseSummaryFragment, and clears those fields again on unbind. The constructor looks up each view
 * by id and casts it to the class given, so it must run after the layout is inflated. Unbind may
 * run only once per binding; a second call throws.
 */
package net.zalralia.elmedex.fragments.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class BaseSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private BaseSummaryFragment boundFragment;

  public BaseSummaryFragment_ViewBinding(BaseSummaryFragment fragment, View source) {
    this.boundFragment = fragment;

    // Each lookup throws if the id is absent from the view tree or the view is not of the class
    // given; the quoted text names the field in that error.
    fragment.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.summary_order_LinearLayout_coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    fragment.mCouponApplyLayout = Utils.findRequiredViewAsType(source, R.id.summary_order_LinearLayout_coupon_apply_layout, "field 'mCouponApplyLayout'", LinearLayout.class);
    fragment.mCouponApplyButton = Utils.findRequiredViewAsType(source, R.id.summary_order_LinearLayout_coupon_apply_btn, "field 'mCouponApplyButton'", LinearLayout.class);
    fragment.mCouponEditText = Utils.findRequiredViewAsType(source, R.id.summary_order_LmEditText_edit_text, "field 'mCouponEditText'", LmEditText.class);
    fragment.mCouponEditResetButton = Utils.findRequiredViewAsType(source, R.id.summary_order_ImageView_reset_button, "field 'mCouponEditResetButton'", ImageView.class);
    fragment.mCouponApplyStateText = Utils.findRequiredViewAsType(source, R.id.summary_order_LmTextView_apply_text, "field 'mCouponApplyStateText'", LmTextView.class);
    fragment.mCouponResetButton = Utils.findRequiredViewAsType(source, R.id.summary_order_LmTextView_apply_reset, "field 'mCouponResetButton'", ImageView.class);
    fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.summary_food_nested_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    fragment.mCouponBookLayout = Utils.findRequiredViewAsType(source, R.id.summary_order_RelativeLayout_coupon_book, "field 'mCouponBookLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseSummaryFragment fragment = this.boundFragment;
    // The reference is cleared before the fields, so a repeated call fails here instead of nulling
    // fields twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundFragment = null;

    // Nulling every field drops the fragment's hold on the destroyed views; code that reads these
    // fields afterwards sees null.
    fragment.mCouponLayout = null;
    fragment.mCouponApplyLayout = null;
    fragment.mCouponApplyButton = null;
    fragment.mCouponEditText = null;
    fragment.mCouponEditResetButton = null;
    fragment.mCouponApplyStateText = null;
    fragment.mCouponResetButton = null;
    fragment.mScrollView = null;
    fragment.mCouponBookLayout = null;
  }
}
