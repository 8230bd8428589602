/*
 * Shows a price breakdown for a quoted order, one row per charge, plus a total. onCreate binds the
 * views. loadArguments then reads the quote, an optional coupon and the payment method from the
 * intent extras and calls showAllPrices. computePrices first turns the quote's numbers into
 * formatted strings held in fields, taking either a restaurant branch (delivery fee, whole-unit
 * food price) or a non-restaurant branch (base fare and distance price). Each show method then
 * reads those fields and either fills its row or hides it when its amount is absent or parses to
 * zero.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.util.RestaurantTypeUtils;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.PriceFormatter;
import com.elmedex.linemanshared.common.utils.NumberFormatter;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.order.CouponModel;
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType;
import com.elmedex.linemanshared.data.model.api.order.QuoteOrderResponse;

public class PriceDetailActivity extends BaseActivity {

    /**
     * Set from the intent extras. computePrices and several show methods dereference it without a
     * null check, so the screen relies on the quote extra being present.
     */
    private QuoteOrderResponse quoteOrder = null;
    private CouponModel coupon = null;

    /**
     * Stays null unless the quote is a restaurant type. showDeliveryFee tests null, not zero, to
     * decide whether the row appears.
     */
    private String deliveryFee = null;
    /**
     * Formatted amounts filled by computePrices. A field it does not reach keeps its "0.0"
     * default, and that default is what isNonZeroPrice then tests.
     */
    private String basePrice = "0.0";
    private String distancePrice = "0.0";
    private String roundTripPrice = "0.0";
    private String nightTimePrice = "0.0";
    private String lateNightPrice = "0.0";
    private String foodPrice = "0.0";
    private String adjustmentPrice = "0.0";
    /**
     * Passed to every formatPrice call. Stays CASH when the extra is missing or empty.
     */
    private PaymentMethodType paymentMethod = PaymentMethodType.CASH;

    /**
     * ButterKnife.bind in onCreate fills all the annotated fields through
     * PriceDetailActivity_ViewBinding. Binding fails if any of these ids is absent from the
     * layout.
     */
    @BindView(R.id.priceDetail_deliveryfee_layout)
    View mDeliveryFeeLayout;

    @BindView(R.id.priceDetail_baseFare_layout)
    View mBaseFareLayout;

    @BindView(R.id.priceDetail_distance_layout)
    View mDistanceLayout;

    @BindView(R.id.priceDetail_roundTrip_layout)
    View mRoundTripLayout;

    @BindView(R.id.priceDetail_nightTime_layout)
    View mNightTimeLayout;

    @BindView(R.id.priceDetail_price_layout)
    View mPriceLayout;

    @BindView(R.id.priceDetail_adjustmentPrice_layout)
    View mAdjustmentPriceLayout;

    @BindView(R.id.priceDetail_couponPrice_layout)
    View mCouponLayout;

    @BindView(R.id.priceDetail_deliveryfee_textView)
    LmTextView mDeliveryFeeTextView;

    @BindView(R.id.priceDetail_baseFare_textView)
    LmTextView mBaseFareTextView;

    @BindView(R.id.priceDetail_distance_textView)
    LmTextView mDistanceTextView;

    @BindView(R.id.priceDetail_distancePrice_textView)
    LmTextView mDistancePriceTextView;

    @BindView(R.id.priceDetail_roundTrip_textView)
    LmTextView mRoundTripTextView;

    @BindView(R.id.priceDetail_nightTime_textView)
    LmTextView mNightTimeTextView;

    @BindView(R.id.priceDetail_totalPrice_textView)
    LmTextView mTotalPriceTextView;

    @BindView(R.id.priceDetail_priceTitle_textView)
    LmTextView mPriceTitleTextView;

    @BindView(R.id.priceDetail_price_textView)
    LmTextView mPriceTextView;

    @BindView(R.id.priceDetail_adjustmentPrice_textView)
    LmTextView mAdjustmentPriceTextView;

    @BindView(R.id.priceDetail_couponPrice_textView)
    LmTextView mCouponTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        // loadArguments comes last because the show methods write to those bound views.
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);

        // Pairs with getToolbarBackButtonId returning 0.
        setBackButtonEnabled(false);
        setToolbarTitle(getString(R.string.common_price_detail_capital));

        loadArguments();
    }

    private void loadArguments() {
        // With no intent nothing is computed or shown, and the rows keep their layout defaults.
        if (getIntent() == null) return;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.quoteOrder = bundle.getParcelable("arg_quote_order_data");
            this.coupon = bundle.getParcelable("arg_quote_coupon");
            String method = bundle.getString("arg_payment_method");
            // valueOf needs the exact enum constant name and throws IllegalArgumentException for
            // any other non-empty string.
            if (method != null && !method.isEmpty()) {
                this.paymentMethod = PaymentMethodType.valueOf(method);
            }
        }
        // Sits outside the bundle check, so it runs whenever an intent exists.
        this.showAllPrices();
    }

    private void showAllPrices() {
        // Must run first, because the next seven show methods read the string fields it fills.
        // showCoupon and showTotalPrice format their own amounts.
        computePrices();
        showDeliveryFee();
        showBaseFare();
        showDistance();
        showRoundTrip();
        showNightTime();
        showAdjustmentPrice();
        showPrice();
        showCoupon();
        showTotalPrice();
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getToolbarBackButtonId() {
        // 0 is Android's null resource id, so no back button view is named.
        return 0;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarCloseButtonId() {
        return R.id.toolbar_close_imageButton;
    }

    private void computePrices() {
        // Restaurant quotes get a delivery fee, and other quotes get base fare and distance price
        // instead. The group that is skipped keeps its defaults, which hides those rows.
        if (RestaurantTypeUtils.isRestaurantType(this.quoteOrder.getRestaurantType())) {
            // intValue drops the fractional part before formatting: a delivery price of 35.75
            // becomes the float 35.0.
            this.deliveryFee = PriceFormatter.formatPrice(paymentMethod,
                                                Float.valueOf(this.quoteOrder.getDeliveryPrice().intValue()));
        }
        else {
            this.basePrice = PriceFormatter.formatPrice(paymentMethod,
                                              this.quoteOrder.getBasePrice());
            this.distancePrice = PriceFormatter.formatPrice(paymentMethod,
                                                  this.quoteOrder.getDistancePrice());
        }

        // Without service charge details, the four surcharge fields keep "0.0".
        if (this.quoteOrder.getServiceChargeDetail() != null) {
            this.roundTripPrice = PriceFormatter.formatPrice(paymentMethod,
                                                   this.quoteOrder.getServiceChargeDetail()
                                                           .getRoundTrip());
            this.nightTimePrice = PriceFormatter.formatPrice(paymentMethod,
                                                   this.quoteOrder.getServiceChargeDetail()
                                                           .getNightTime());
            this.lateNightPrice = PriceFormatter.formatPrice(paymentMethod,
                                                   this.quoteOrder.getServiceChargeDetail()
                                                           .getLateNightTime());
            this.adjustmentPrice = PriceFormatter.formatPrice(paymentMethod,
                                                    this.quoteOrder.getServiceChargeDetail()
                                                            .getAdjustmentPrice());
        }

        // The restaurant food price is truncated to whole units like the delivery fee. Other
        // quotes use getPriceFoodShopping.
        if (RestaurantTypeUtils.isRestaurantType(this.quoteOrder.getRestaurantType())) {
            this.foodPrice = PriceFormatter.formatPrice(paymentMethod,
                                              Float.valueOf(this.quoteOrder.getFoodPrice().intValue()));
        }
        else {
            this.foodPrice = PriceFormatter.formatPrice(paymentMethod,
                                              this.quoteOrder.getPriceFoodShopping());
        }
    }

    private boolean isNonZeroPrice(String price) {
        // Tests the formatted string by parsing it back with PriceFormatter, so a row hides when
        // its displayed amount parses to zero.
        return PriceFormatter.parsePrice(price) != 0;
    }

    private void showDeliveryFee() {
        // Because this tests null rather than zero, a restaurant quote with a zero delivery fee
        // still shows the row.
        if (this.deliveryFee != null) {
            mDeliveryFeeLayout.setVisibility(View.VISIBLE);
            mDeliveryFeeTextView.setText(getString(R.string.common_thb, this.deliveryFee));
        }
        else {
            mDeliveryFeeLayout.setVisibility(View.GONE);
        }
    }

    private void showBaseFare() {
        // Hiding first means the row stays gone unless the amount is non-zero. The other rows that
        // start with GONE follow the same pattern.
        mBaseFareLayout.setVisibility(View.GONE);
        if (isNonZeroPrice(this.basePrice)) {
            mBaseFareLayout.setVisibility(View.VISIBLE);
            mBaseFareTextView.setText(getString(R.string.common_thb, this.basePrice));
        }
    }

    private void showDistance() {
        mDistanceLayout.setVisibility(View.GONE);
        if (isNonZeroPrice(this.distancePrice)) {
            mDistanceLayout.setVisibility(View.VISIBLE);
            // Joins the formatted distance and the formatted price with a slash: a distance string
            // A and price string B give "A/B".
            String autofillDistance = String.format("%s/%s",
                                                    NumberFormatter.INSTANCE
                                                            .formatDistance(this, this.quoteOrder.getDistance()),
                                                    getString(R.string.common_thb,
                                                              this.distancePrice));

            mDistanceTextView.setText(getString(R.string.common_price_detail_distance));
            mDistancePriceTextView.setText(autofillDistance);
        }
    }

    private void showRoundTrip() {
        mRoundTripLayout.setVisibility(View.GONE);
        // The return comes after the row is hidden, so a quote without service charge details
        // leaves it hidden.
        if (this.quoteOrder.getServiceChargeDetail() == null) { return; }

        if (isNonZeroPrice(this.roundTripPrice)) {
            mRoundTripLayout.setVisibility(View.VISIBLE);
            mRoundTripTextView.setText(
                    getString(R.string.common_thb, this.roundTripPrice));
        }
    }

    private void showNightTime() {
        mNightTimeLayout.setVisibility(View.GONE);
        if (this.quoteOrder.getServiceChargeDetail() == null) { return; }

        // Night time wins when both are non-zero. The late night price goes into the same row only
        // when the night time price parses to zero; for example, night 0.0 and late night 30.0
        // shows 30.0.
        if (isNonZeroPrice(this.nightTimePrice)) {
            mNightTimeLayout.setVisibility(View.VISIBLE);
            mNightTimeTextView.setText(getString(R.string.common_thb, this.nightTimePrice));
        }
        else if (isNonZeroPrice(this.lateNightPrice)) {
            mNightTimeLayout.setVisibility(View.VISIBLE);
            mNightTimeTextView.setText(getString(R.string.common_thb, this.lateNightPrice));
        }
    }

    private void showAdjustmentPrice() {
        if (isNonZeroPrice(this.adjustmentPrice)) {
            // Parsed again only to choose the text colour by sign.
            float price = PriceFormatter.parsePrice(this.adjustmentPrice);
            String adjustmentPrice = getString(R.string.common_thb, this.adjustmentPrice);

            mAdjustmentPriceTextView.setText(adjustmentPrice);
            // Non-negative adjustments use color16 and negative ones use red_discount, so -15.0
            // shows in red_discount. Zero never reaches this test because of the outer check.
            if (price >= 0.0f) {
                mAdjustmentPriceTextView.setTextColor(ContextCompat.getColor(this,
                                                                    R.color.color16));
            }
            else {
                mAdjustmentPriceTextView.setTextColor(ContextCompat.getColor(this,
                                                                    R.color.red_discount));
            }

            mAdjustmentPriceLayout.setVisibility(View.VISIBLE);
        }
        else {
            mAdjustmentPriceLayout.setVisibility(View.GONE);
        }
    }

    private void showPrice() {
        mPriceLayout.setVisibility(View.GONE);
        if (isNonZeroPrice(this.foodPrice)) {
            mPriceLayout.setVisibility(View.VISIBLE);
            // Order type 1 keeps the title from the layout
            switch (DeliveryConstants
                    .getOrderTypeAsInt(this.quoteOrder.getOrderType())) {
                case 2:
                    mPriceTitleTextView.setText(R.string.common_price_foodfee_1_capital);
                    break;
                case 3:
                    mPriceTitleTextView.setText(R.string.common_price_detail_grocery);
                    break;
            }
            mPriceTextView.setText(getString(R.string.common_thb, this.foodPrice));
        }
    }

    private void showCoupon() {
        mCouponLayout.setVisibility(View.GONE);
        // isNullOrEmpty is given the coupon model itself. When it reports empty, the row stays
        // hidden.
        if (StringUtils.isNullOrEmpty(this.coupon)) { return; }

        mCouponLayout.setVisibility(View.VISIBLE);
        // The discount string is parsed and re-formatted with the payment method so it appears
        // like the other rows. The minus sign is prepended to the currency text, not to the
        // number.
        String discountPrice = PriceFormatter.formatPrice(paymentMethod,
                                                PriceFormatter.parsePrice(this.coupon.getDiscount()));
        mCouponTextView.setText("-" + getString(R.string.common_thb, discountPrice));
    }

    private void showTotalPrice() {
        String totalPrice;
        // Restaurant quotes with a non-null total use getTotalPrice directly. Everything else,
        // including restaurants whose total is null, parses the string actual total and re-formats
        // it.
        if (RestaurantTypeUtils.isRestaurantType(this.quoteOrder.getRestaurantType())
                && this.quoteOrder.getTotalPrice() != null) {
            totalPrice = getString(R.string.common_thb, PriceFormatter.formatPrice(paymentMethod, this.quoteOrder.getTotalPrice()));
        } else {
            totalPrice = getString(R.string.common_thb,
                    PriceFormatter.formatPrice(paymentMethod, PriceFormatter.parsePrice(this.quoteOrder.getActualTotalPrice())));
        }
        mTotalPriceTextView.setText(totalPrice);
    }
}
