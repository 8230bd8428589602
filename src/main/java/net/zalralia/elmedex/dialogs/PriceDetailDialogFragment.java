/*
 * Shows a fare breakdown for the quoted order passed in the fragment arguments under
 * "arg_quote_order_data". onCreateView inflates the layout, binds the views, reads the quote and
 * sets up the dialog window. onViewCreated then calls showPriceDetails. That method first runs
 * loadPrices, which rounds every amount up into the int fields. The show methods then read those
 * fields: most hide their row and show it again only for a non-zero amount, and showTotalPrice
 * sums them. onResume fixes the window width, and onDestroyView releases the view bindings.
 */
package net.zalralia.elmedex.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.NumberFormatter;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.order.QuoteOrderResponse;

/**
 * The annotated view fields are package-visible so that PriceDetailDialogFragment_ViewBinding can
 * assign them and later null them.
 */
public class PriceDetailDialogFragment extends DialogFragment {

    /**
     * The bound views are assigned when ButterKnife.bind runs in onCreateView. They are null again
     * after onDestroyView.
     */
    @BindView(R.id.priceDetail_baseFare_layout)
    LinearLayout mBaseFareLayout;
    @BindView(R.id.priceDetail_distance_layout)
    LinearLayout mDistanceLayout;
    @BindView(R.id.priceDetail_roundTrip_layout)
    LinearLayout mRoundTripLayout;
    @BindView(R.id.priceDetail_nightTime_layout)
    LinearLayout mNightTimeLayout;
    @BindView(R.id.priceDetail_price_layout)
    LinearLayout mPriceLayout;
    @BindView(R.id.priceDetail_coupon_layout)
    LinearLayout mCouponLayout;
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
    @BindView(R.id.priceDetail_coupon_textView)
    LmTextView mCouponTextView;

    /**
     * Holds the quote read in onCreateView. It stays null until then, and every show method reads
     * it.
     */
    private QuoteOrderResponse quoteOrder;
    private Unbinder unbinder;

    /**
     * Whole-number amounts written by loadPrices, each rounded up. They start at 0, so an absent
     * service charge leaves its three fares at 0.
     */
    private int baseFare = 0;
    private int distanceFare = 0;
    private int roundTripFare = 0;
    private int nightTimeFare = 0;
    private int lateNightFare = 0;

    /**
     * Food or shopping goods price, rounded up. It is labelled by order type in
     * showFoodShoppingPrice.
     */
    private int foodShoppingPrice = 0;

    /**
     * Rounded-up coupon amount. showTotalPrice subtracts it from the total.
     */
    private int couponDiscount = 0;

    // ---------------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment places the returned view in its own
        // dialog.
        View rootView = layoutInflater.inflate(R.layout.fragment_price_detail,
                viewGroup, false);

        // The Unbinder is kept so that onDestroyView can clear the bound fields and the
        // close-button listener.
        unbinder = ButterKnife.bind(this, rootView);

        Bundle arguments = getArguments();
        // Precondition: the fragment must have an arguments Bundle holding this parcelable.
        // Otherwise the getArguments result or quoteOrder is null, and showPriceDetails throws.
        quoteOrder = arguments.getParcelable("arg_quote_order_data");

        // requestFeature only works before the dialog's content view is set. DialogFragment sets
        // that content from the view returned here, after this method ends.
        configureDialog();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The prices are shown here rather than in onCreateView, so every bound view already
        // exists.
        showPriceDetails();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The width comes from a dimension resource, and the height wraps the visible rows.
        // getDialog is null when the fragment is not shown as a dialog, so the layout call is
        // skipped then.
        int width = getResources().getDimensionPixelSize(R.dimen.priceDetail_width);

        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        // Unbinding runs before super and nulls every bound view field. A second unbind throws
        // IllegalStateException.
        unbinder.unbind();

        super.onDestroyView();
    }

    // ---------------------------------------------------------------------------------------------------
    // Events
    // ---------------------------------------------------------------------------------------------------

    @OnClick(R.id.priceDetail_close_button)
    public void onClick(View view) {
        // Only the close button is bound to this handler.
        if (view.getId() == R.id.priceDetail_close_button)
            this.dismiss();
    }

    private void configureDialog() {
        // Removes the title bar. Back press and a touch outside the window both cancel the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Every amount goes through Math.ceil before the int cast, so a base price of 12.1 becomes 13.
     */
    private void loadPrices() {
        // get prices from order
        baseFare = (int) Math.ceil(quoteOrder.getBasePrice());
        distanceFare = (int) Math.ceil(quoteOrder.getDistancePrice());

        // The round-trip, night-time and late-night fares are read only when a service charge
        // detail exists; otherwise they keep 0.
        if (quoteOrder.getServiceChargeDetail() != null) {
            roundTripFare = (int) Math.ceil(quoteOrder.getServiceChargeDetail().getRoundTrip());
            nightTimeFare = (int) Math.ceil(quoteOrder.getServiceChargeDetail().getNightTime());
            lateNightFare = (int) Math.ceil(quoteOrder.getServiceChargeDetail().getLateNightTime());
        }
        foodShoppingPrice = (int) Math.ceil(quoteOrder.getPriceFoodShopping());

        // The discount is 0 when the coupon or its price string is empty. Otherwise the string is
        // parsed and rounded up, so "20.5" gives 21.
        if (StringUtils.isEmpty(quoteOrder.getCoupon()) ||
                StringUtils.isEmpty(quoteOrder.getCoupon().getPrice())) {
            couponDiscount = 0;
        } else {
            couponDiscount = (int) Math.ceil(
                    com.elmedex.linemanshared.common.utils.StringUtils.parseFloat(quoteOrder.getCoupon().getPrice()));
        }
    }

    /**
     * loadPrices must run first, because every show method reads the fields it fills.
     */
    private void showPriceDetails() {
        // Load prices from order
        loadPrices();

        showBaseFare();
        showDistanceFare();
        showRoundTripFare();
        showNightTimeFare();
        showFoodShoppingPrice();
        showCouponDiscount();
        showTotalPrice();
    }

    private void showBaseFare() {
        // Each row is hidden first and made visible only for a non-zero fare, so a 0 base fare
        // shows no row.
        mBaseFareLayout.setVisibility(View.GONE);
        if (baseFare != 0) {
            mBaseFareLayout.setVisibility(View.VISIBLE);
            mBaseFareTextView.setText(getString(R.string.common_thb,
                    NumberFormatter.INSTANCE.formatNumber((int) Math.ceil(baseFare))));
        }
    }

    private void showDistanceFare() {
        mDistanceLayout.setVisibility(View.GONE);
        if (distanceFare != 0) {
            mDistanceLayout.setVisibility(View.VISIBLE);
            // The distance label reads "<distance text> (<formatted distance>)", using the quote's
            // distance, while the price text uses distanceFare.
            String distString = NumberFormatter.INSTANCE.formatDistance(getActivity(), quoteOrder.getDistance());
            String distText = getString(R.string.common_distance) + " (" + distString + ")";

            mDistanceTextView.setText(distText);
            mDistancePriceTextView.setText(getString(R.string.common_thb,
                    NumberFormatter.INSTANCE.formatNumber((int) Math.ceil(distanceFare))));
        }
    }

    private void showRoundTripFare() {
        mRoundTripLayout.setVisibility(View.GONE);
        // The round-trip row needs both a service charge detail and a non-zero fare.
        if (quoteOrder.getServiceChargeDetail() != null) {
            if (roundTripFare != 0) {
                mRoundTripLayout.setVisibility(View.VISIBLE);
                mRoundTripTextView.setText(getString(R.string.common_thb,
                        NumberFormatter.INSTANCE.formatNumber((int) Math.ceil(roundTripFare))));
            }
        }
    }

    private void showNightTimeFare() {
        mNightTimeLayout.setVisibility(View.GONE);
        if (quoteOrder.getServiceChargeDetail() != null) {
            // Night time takes precedence. The late-night fare fills the same row only when
            // nightTimeFare is 0. With night 20 and late night 30, the row shows 20, yet the total
            // adds 50.
            if (nightTimeFare != 0) {
                mNightTimeLayout.setVisibility(View.VISIBLE);
                mNightTimeTextView.setText(getString(R.string.common_thb,
                        NumberFormatter.INSTANCE.formatNumber((int) Math.ceil(nightTimeFare))));
            } else if (lateNightFare != 0) {
                mNightTimeLayout.setVisibility(View.VISIBLE);
                mNightTimeTextView.setText(getString(R.string.common_thb,
                        NumberFormatter.INSTANCE.formatNumber((int) Math.ceil(lateNightFare))));
            }
        }
    }

    private void showFoodShoppingPrice() {
        mPriceLayout.setVisibility(View.GONE);
        if (foodShoppingPrice != 0) {
            mPriceLayout.setVisibility(View.VISIBLE);

            // 2: food order, 3: shopping order
            switch (DeliveryConstants.getOrderTypeAsInt(quoteOrder.getOrderType())) {
                case 2:
                    mPriceTitleTextView.setText(R.string.common_price_food);
                    break;
                case 3:
                    mPriceTitleTextView.setText(R.string.common_price_shopping);
                    break;
                default:
                    break;
            }

            mPriceTextView.setText(getString(R.string.common_thb,
                    NumberFormatter.INSTANCE.formatNumber((int) Math.ceil(foodShoppingPrice))));
        }
    }

    private void showCouponDiscount() {
        // The discount row stays visible and shows 0 when there is no coupon.
        mCouponLayout.setVisibility(View.GONE);
        // the discount row is always shown
        mCouponLayout.setVisibility(View.VISIBLE);

        mCouponTextView.setText(getString(R.string.common_thb,
                NumberFormatter.INSTANCE.formatNumber((int) Math.ceil(couponDiscount))));
    }

    private void showTotalPrice() {
        // All six charges are added and the coupon is subtracted. Base 40, distance 25, night 10,
        // food 100 and coupon 20 give 155. The result goes negative when the coupon exceeds the
        // charges.
        float total = baseFare
                + distanceFare
                + roundTripFare
                + nightTimeFare
                + foodShoppingPrice
                + lateNightFare
                - couponDiscount;

        mTotalPriceTextView.setText(getString(R.string.common_thb,
                NumberFormatter.INSTANCE.formatNumber((int) Math.ceil(total))));
    }
}
