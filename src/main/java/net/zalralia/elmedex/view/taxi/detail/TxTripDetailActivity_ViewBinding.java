/*
 * Wires a TxTripDetailActivity to its layout. The constructor looks up each view by id under
 * source, stores it in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onClick. Most lookups are optional, so those fields may stay
 * null when a layout lacks the id, while the four clickable views must exist. The binding keeps
 * the clickable views itself so unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null again.
 */
package net.zalralia.elmedex.view.taxi.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public final class TxTripDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. unbind sets this to null, and that null also
   * marks the bindings as cleared.
   */
  private TxTripDetailActivity target;

  /**
   * Held only so unbind can remove the listener; the other three listener views below are kept for
   * the same reason.
   */
  private View driverRateView;

  private View callCenterView;

  private View closeIconView;

  private View reportView;

  public TxTripDetailActivity_ViewBinding(final TxTripDetailActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType yields null rather than failing when the id is absent from source, so
    // this field and every other one set this way may be null afterwards. A view found with the
    // wrong class still fails in the cast.
    target.title = Utils.findOptionalViewAsType(source, R.id.tx_detail_title, "field 'title'", LmTextView.class);
    target.tripIdText = Utils.findOptionalViewAsType(source, R.id.tx_detail_trip_id, "field 'tripIdText'", LmTextView.class);
    target.pickupTitle = Utils.findOptionalViewAsType(source, R.id.tx_detail_pickup_title, "field 'pickupTitle'", LmTextView.class);
    target.pickupAddress = Utils.findOptionalViewAsType(source, R.id.tx_detail_pickup_address, "field 'pickupAddress'", LmTextView.class);
    target.destinationTitle = Utils.findOptionalViewAsType(source, R.id.tx_detail_destination_title, "field 'destinationTitle'", LmTextView.class);
    target.destinationAddress = Utils.findOptionalViewAsType(source, R.id.tx_detail_destination_address, "field 'destinationAddress'", LmTextView.class);
    target.driverLayout = Utils.findOptionalViewAsType(source, R.id.tx_detail_driver_layout, "field 'driverLayout'", LinearLayout.class);
    target.driverPhoto = Utils.findOptionalViewAsType(source, R.id.tx_detail_driver_photo, "field 'driverPhoto'", ImageView.class);
    target.taxiColor = Utils.findOptionalViewAsType(source, R.id.tx_detail_taxi_color, "field 'taxiColor'", ImageView.class);
    target.driverName = Utils.findOptionalViewAsType(source, R.id.tx_detail_driver_name, "field 'driverName'", LmTextView.class);
    target.licensePlateNumber = Utils.findOptionalViewAsType(source, R.id.tx_detail_license_no, "field 'licensePlateNumber'", LmTextView.class);
    // The rate view is required because a handler is attached to it, so findRequiredView throws
    // IllegalStateException when the id is missing.
    view = Utils.findRequiredView(source, R.id.tx_detail_rate, "method 'onClick'");
    // castView reuses the view already found instead of looking it up again, and checks that it is
    // an LmTextView before storing it.
    target.driverRate = Utils.castView(view, R.id.tx_detail_rate, "field 'driverRate'", LmTextView.class);
    driverRateView = view;
    // The anonymous listener captures target, so this view keeps a path to the activity until
    // unbind clears it. DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call the same onClick, and the clicked view passed in is the
        // only thing that tells them apart.
        target.onClick(clicked);
      }
    });
    target.detailLayout = Utils.findOptionalViewAsType(source, R.id.tx_detail_info_layout, "field 'detailLayout'", LinearLayout.class);
    target.tripTime = Utils.findOptionalViewAsType(source, R.id.tx_detail_total_trip_time, "field 'tripTime'", LmTextView.class);
    target.tripFare = Utils.findOptionalViewAsType(source, R.id.tx_detail_total_trip_fare, "field 'tripFare'", LmTextView.class);
    target.meterFare = Utils.findOptionalViewAsType(source, R.id.tx_detail_meter_fare, "field 'meterFare'", LmTextView.class);
    target.bookingFeeLayout = Utils.findOptionalViewAsType(source, R.id.tx_detail_booking_fee_layout, "field 'bookingFeeLayout'", LinearLayout.class);
    target.bookingFee = Utils.findOptionalViewAsType(source, R.id.tx_detail_booking_fee, "field 'bookingFee'", LmTextView.class);
    target.tollFeeLayout = Utils.findOptionalViewAsType(source, R.id.tx_detail_toll_fee_layout, "field 'tollFeeLayout'", LinearLayout.class);
    target.tollFee = Utils.findOptionalViewAsType(source, R.id.tx_detail_toll_fee, "field 'tollFee'", LmTextView.class);
    target.discountLayout = Utils.findOptionalViewAsType(source, R.id.tx_detail_discount_layout, "field 'discountLayout'", LinearLayout.class);
    target.discount = Utils.findOptionalViewAsType(source, R.id.tx_detail_discount, "field 'discount'", LmTextView.class);
    target.emptyLayout = Utils.findOptionalViewAsType(source, R.id.tx_empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyText = Utils.findOptionalViewAsType(source, R.id.tx_empty_text, "field 'emptyText'", LmTextView.class);
    target.paymentTypeCashTextView = Utils.findOptionalViewAsType(source, R.id.textview_taxi_history_payment_type_cash, "field 'paymentTypeCashTextView'", LmTextView.class);
    target.rlpLayout = Utils.findOptionalViewAsType(source, R.id.layout_taxi_history_payment_method_rlp, "field 'rlpLayout'", LinearLayout.class);
    target.rlpCardInfoLayout = Utils.findOptionalViewAsType(source, R.id.layout_taxi_history_rlp_card_info, "field 'rlpCardInfoLayout'", LinearLayout.class);
    target.rlpCardBrandImageView = Utils.findOptionalViewAsType(source, R.id.imageview_taxi_history_rlp_card_brand, "field 'rlpCardBrandImageView'", ImageView.class);
    target.rlpCardInfoSpace = Utils.findOptionalViewAsType(source, R.id.space_taxi_history_rlp_layout, "field 'rlpCardInfoSpace'", Space.class);
    target.rlpCardNickNameTextView = Utils.findOptionalViewAsType(source, R.id.imageview_taxi_history_rlp_card_nickname, "field 'rlpCardNickNameTextView'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.tx_detail_call_center, "method 'onClick'");
    target.txDetailCallCenter = Utils.castView(view, R.id.tx_detail_call_center, "field 'txDetailCallCenter'", LmTextView.class);
    callCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The close icon and report views only get listeners. No activity field refers to them, so
    // these binding fields are where this code keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.tx_close_icon, "method 'onClick'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_detail_report, "method 'onClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TxTripDetailActivity target = this.target;
    // A second call fails here instead of dereferencing listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that the check above catches any later call.
    this.target = null;

    // Every bound field is reset, optional or required, which drops the activity's references to
    // the view tree.
    target.title = null;
    target.tripIdText = null;
    target.pickupTitle = null;
    target.pickupAddress = null;
    target.destinationTitle = null;
    target.destinationAddress = null;
    target.driverLayout = null;
    target.driverPhoto = null;
    target.taxiColor = null;
    target.driverName = null;
    target.licensePlateNumber = null;
    target.driverRate = null;
    target.detailLayout = null;
    target.tripTime = null;
    target.tripFare = null;
    target.meterFare = null;
    target.bookingFeeLayout = null;
    target.bookingFee = null;
    target.tollFeeLayout = null;
    target.tollFee = null;
    target.discountLayout = null;
    target.discount = null;
    target.emptyLayout = null;
    target.emptyText = null;
    target.paymentTypeCashTextView = null;
    target.rlpLayout = null;
    target.rlpCardInfoLayout = null;
    target.rlpCardBrandImageView = null;
    target.rlpCardInfoSpace = null;
    target.rlpCardNickNameTextView = null;
    target.txDetailCallCenter = null;

    // Removing each listener breaks the link from view to activity that runs through the captured
    // target; after that, the binding's own reference is dropped.
    driverRateView.setOnClickListener(null);
    driverRateView = null;
    callCenterView.setOnClickListener(null);
    callCenterView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
