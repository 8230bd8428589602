/*
 * Connects the activity's @BindView fields to views under a given root, and releases them again.
 * The constructor looks up each id in source and assigns the view straight into the activity's
 * fields, which requires those fields to be visible within the package. unbind sets the same
 * nineteen fields back to null. Every @BindView field in PriceDetailActivity needs a matching
 * lookup here and a matching null in unbind; otherwise it stays null after binding or keeps its
 * view after unbinding.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

/**
 * Its single field ties one binding instance to one activity.
 */
public class PriceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fields. Null once unbind has run.
     */
    private PriceDetailActivity activity;

    /**
     * ButterKnife.bind(this) in onCreate passes the activity's window decor view as source, and
     * the ids are searched beneath it.
     */
    public PriceDetailActivity_ViewBinding(PriceDetailActivity activity, View source) {
        this.activity = activity;

        // findRequiredView throws IllegalStateException naming the quoted field when the id is not
        // found, so a layout missing any of these rows stops binding at that line.
        activity.mDeliveryFeeLayout =
                Utils.findRequiredView(source, R.id.priceDetail_deliveryfee_layout,
                                       "field 'mDeliveryFeeLayout'");
        activity.mBaseFareLayout =
                Utils.findRequiredView(source, R.id.priceDetail_baseFare_layout,
                                       "field 'mBaseFareLayout'");
        activity.mDistanceLayout =
                Utils.findRequiredView(source, R.id.priceDetail_distance_layout,
                                       "field 'mDistanceLayout'");
        activity.mRoundTripLayout =
                Utils.findRequiredView(source, R.id.priceDetail_roundTrip_layout,
                                       "field 'mRoundTripLayout'");
        activity.mNightTimeLayout =
                Utils.findRequiredView(source, R.id.priceDetail_nightTime_layout,
                                       "field 'mNightTimeLayout'");
        activity.mPriceLayout =
                Utils.findRequiredView(source, R.id.priceDetail_price_layout,
                                       "field 'mPriceLayout'");
        activity.mAdjustmentPriceLayout =
                Utils.findRequiredView(source, R.id.priceDetail_adjustmentPrice_layout,
                                       "field 'mAdjustmentPriceLayout'");
        activity.mCouponLayout =
                Utils.findRequiredView(source, R.id.priceDetail_couponPrice_layout,
                                       "field 'mCouponLayout'");
        // findRequiredViewAsType also casts the view to LmTextView and fails with the quoted field
        // name if the view has another type.
        activity.mDeliveryFeeTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_deliveryfee_textView,
                                             "field 'mDeliveryFeeTextView'",
                                             LmTextView.class);
        activity.mBaseFareTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_baseFare_textView,
                                             "field 'mBaseFareTextView'",
                                             LmTextView.class);
        activity.mDistanceTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_distance_textView,
                                             "field 'mDistanceTextView'",
                                             LmTextView.class);
        activity.mDistancePriceTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_distancePrice_textView,
                                             "field 'mDistancePriceTextView'",
                                             LmTextView.class);
        activity.mRoundTripTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_roundTrip_textView,
                                             "field 'mRoundTripTextView'",
                                             LmTextView.class);
        activity.mNightTimeTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_nightTime_textView,
                                             "field 'mNightTimeTextView'",
                                             LmTextView.class);
        activity.mTotalPriceTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_totalPrice_textView,
                                             "field 'mTotalPriceTextView'",
                                             LmTextView.class);
        activity.mPriceTitleTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_priceTitle_textView,
                                             "field 'mPriceTitleTextView'",
                                             LmTextView.class);
        activity.mPriceTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_price_textView,
                                             "field 'mPriceTextView'",
                                             LmTextView.class);
        activity.mAdjustmentPriceTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_adjustmentPrice_textView,
                                             "field 'mAdjustmentPriceTextView'",
                                             LmTextView.class);
        activity.mCouponTextView =
                Utils.findRequiredViewAsType(source, R.id.priceDetail_couponPrice_textView,
                                             "field 'mCouponTextView'",
                                             LmTextView.class);
    }

    /**
     * Clears every binding. It may succeed only once per binding object.
     */
    @Override
    public void unbind() {
        PriceDetailActivity activity = this.activity;
        // A second call throws instead of silently doing nothing.
        if (activity == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Cleared before the fields, so this object stops holding the activity even though the
        // field writes follow.
        this.activity = null;

        // Nulling the fields drops the activity's references to its view tree. The show methods
        // write to these fields, so they must not run after unbind.
        activity.mDeliveryFeeLayout = null;
        activity.mBaseFareLayout = null;
        activity.mDistanceLayout = null;
        activity.mRoundTripLayout = null;
        activity.mNightTimeLayout = null;
        activity.mPriceLayout = null;
        activity.mAdjustmentPriceLayout = null;
        activity.mCouponLayout = null;
        activity.mDeliveryFeeTextView = null;
        activity.mBaseFareTextView = null;
        activity.mDistanceTextView = null;
        activity.mDistancePriceTextView = null;
        activity.mRoundTripTextView = null;
        activity.mNightTimeTextView = null;
        activity.mTotalPriceTextView = null;
        activity.mPriceTitleTextView = null;
        activity.mPriceTextView = null;
        activity.mAdjustmentPriceTextView = null;
        activity.mCouponTextView = null;
    }
}
