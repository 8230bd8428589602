/*
 * Wires the price-detail dialog's views to its fields and the close button to its onClick handler,
 * then undoes all of this on unbind. The constructor looks up each view by id in the inflated root
 * and assigns it into the fragment. It also keeps the close button, so unbind can drop its
 * listener. unbind works once: it nulls target first, and a second call throws.
 */
package net.zalralia.elmedex.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

/**
 * ButterKnife.bind in PriceDetailDialogFragment creates this object and returns it as the Unbinder
 * that onDestroyView calls.
 */
public class PriceDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are assigned. It becomes null after unbind, which marks the binding
   * as cleared.
   */
  private PriceDetailDialogFragment target;

  /**
   * Kept only so that unbind can remove the click listener the constructor set.
   */
  private View closeButton;

  public PriceDetailDialogFragment_ViewBinding(final PriceDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.mBaseFareLayout = Utils.findRequiredViewAsType(source, R.id.priceDetail_baseFare_layout, "field 'mBaseFareLayout'", LinearLayout.class);
    target.mDistanceLayout = Utils.findRequiredViewAsType(source, R.id.priceDetail_distance_layout, "field 'mDistanceLayout'", LinearLayout.class);
    target.mRoundTripLayout = Utils.findRequiredViewAsType(source, R.id.priceDetail_roundTrip_layout, "field 'mRoundTripLayout'", LinearLayout.class);
    target.mNightTimeLayout = Utils.findRequiredViewAsType(source, R.id.priceDetail_nightTime_layout, "field 'mNightTimeLayout'", LinearLayout.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.priceDetail_price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.priceDetail_coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    target.mBaseFareTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_baseFare_textView, "field 'mBaseFareTextView'", LmTextView.class);
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_distance_textView, "field 'mDistanceTextView'", LmTextView.class);
    target.mDistancePriceTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_distancePrice_textView, "field 'mDistancePriceTextView'", LmTextView.class);
    target.mRoundTripTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_roundTrip_textView, "field 'mRoundTripTextView'", LmTextView.class);
    target.mNightTimeTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_nightTime_textView, "field 'mNightTimeTextView'", LmTextView.class);
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_totalPrice_textView, "field 'mTotalPriceTextView'", LmTextView.class);
    target.mPriceTitleTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_priceTitle_textView, "field 'mPriceTitleTextView'", LmTextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_price_textView, "field 'mPriceTextView'", LmTextView.class);
    target.mCouponTextView = Utils.findRequiredViewAsType(source, R.id.priceDetail_coupon_textView, "field 'mCouponTextView'", LmTextView.class);
    // The close button is looked up by id only, since no field stores it. The text names the
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.priceDetail_close_button, "method 'onClick'");
    closeButton = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PriceDetailDialogFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than repeat the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding views after its view is destroyed.
    target.mBaseFareLayout = null;
    target.mDistanceLayout = null;
    target.mRoundTripLayout = null;
    target.mNightTimeLayout = null;
    target.mPriceLayout = null;
    target.mCouponLayout = null;
    target.mBaseFareTextView = null;
    target.mDistanceTextView = null;
    target.mDistancePriceTextView = null;
    target.mRoundTripTextView = null;
    target.mNightTimeTextView = null;
    target.mTotalPriceTextView = null;
    target.mPriceTitleTextView = null;
    target.mPriceTextView = null;
    target.mCouponTextView = null;

    // The removed listener captures target, so clearing it drops that reference from the button.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
