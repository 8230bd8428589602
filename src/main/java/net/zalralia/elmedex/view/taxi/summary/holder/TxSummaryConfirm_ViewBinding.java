/*
 * Wires a TxSummaryConfirm to its inflated layout. The constructor looks up each required view by
 * id, casts it into the holder's fields and attaches debounced click listeners that call
 * onClickConfirm and onClickPricePolicy. unbind undoes all of this. ButterKnife.bind in the
 * holder's constructor creates one instance per holder by finding this class through its name.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxSummaryConfirm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TxSummaryConfirm target;

  private View confirmView;

  private View pricePolicyView;

  public TxSummaryConfirm_ViewBinding(final TxSummaryConfirm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted description names the field in the error message.
    target.distance = Utils.findRequiredViewAsType(source, R.id.tx_qt_distance_text, "field 'distance'", LmTextView.class);
    target.estimatedTime = Utils.findRequiredViewAsType(source, R.id.tx_qt_estimated_time_text, "field 'estimatedTime'", LmTextView.class);
    target.estimatedFare = Utils.findRequiredViewAsType(source, R.id.tx_qt_estimated_fare_text, "field 'estimatedFare'", LmTextView.class);
    target.imageviewHigherFairAnim = Utils.findRequiredViewAsType(source, R.id.imageview_higher_fair_anim, "field 'imageviewHigherFairAnim'", ImageView.class);
    target.meterFare = Utils.findRequiredViewAsType(source, R.id.tx_qt_meter_fare_text, "field 'meterFare'", LmTextView.class);
    target.bookingFee = Utils.findRequiredViewAsType(source, R.id.tx_qt_booking_fee_text, "field 'bookingFee'", LmTextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.tx_qt_discount_layout, "field 'discountLayout'", RelativeLayout.class);
    target.discountFee = Utils.findRequiredViewAsType(source, R.id.tx_qt_discount_fee_text, "field 'discountFee'", LmTextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.tx_qt_summary, "field 'summary'", LmTextView.class);
    // The confirm view is both a field and a click source, so it is looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.tx_sm_confirm, "field 'confirm' and method 'onClickConfirm'");
    target.confirm = Utils.castView(view, R.id.tx_sm_confirm, "field 'confirm'", FrameLayout.class);
    confirmView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // re-enables it, so a quick double tap starts only one trip request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_qt_price_policy, "method 'onClickPricePolicy'");
    pricePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPricePolicy();
      }
    });
  }

  @Override
  public void unbind() {
    TxSummaryConfirm target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distance = null;
    target.estimatedTime = null;
    target.estimatedFare = null;
    target.imageviewHigherFairAnim = null;
    target.meterFare = null;
    target.bookingFee = null;
    target.discountLayout = null;
    target.discountFee = null;
    target.summary = null;
    target.confirm = null;

    // Clearing the listeners stops the views from holding a reference to the holder.
    confirmView.setOnClickListener(null);
    confirmView = null;
    pricePolicyView.setOnClickListener(null);
    pricePolicyView = null;
  }
}
