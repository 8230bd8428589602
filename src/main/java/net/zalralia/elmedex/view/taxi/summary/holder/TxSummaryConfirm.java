/*
 * Binds a TxSummaryPresenter's trip quote into the fare-breakdown cell and sends the trip request
 * from its confirm button. bind fills the text views, shows or hides the discount row and the
 * higher-fare animation, and enables confirm only when isConfirmEnabled finds the quote complete.
 * A confirm click logs analytics, stores the request time and runs a TripLoader through
 * ApiRequests. handleTripResponse then opens TxConnectingActivity, writes a failed payment status
 * back into the quote through updatePaymentResponse, or hands an error to the
 * PaymentErrorCallback. Loader errors are shown through showErrorDialog.
 */
package net.zalralia.elmedex.view.taxi.summary.holder;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsTracker;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.RequestTimeTracker;
import com.elmedex.linemanshared.common.common.library.analytics.appsflyer.AppsFlyerTracker;
import com.linecorp.linemanth.android.functional.navigation.NavigationController;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.view.BaseViewHolders;
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType;
import com.elmedex.linemanshared.feature.payment.data.PaymentTypeDetailResponse;
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel;
import com.elmedex.linemanshared.utils.FinishEvent;
import com.elmedex.taxi.common.TaxiLocalStorage;
import com.elmedex.taxi.common.dialog.TaxiDialog;
import com.elmedex.taxi.common.model.TxQuoteData;
import com.elmedex.taxi.common.model.TxTripData;
import com.elmedex.taxi.payment.presentation.PaymentErrorCallback;
import com.elmedex.taxi.payment.repository.PaymentRepositories;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.zalralia.elmedex.constants.WebConstants;
import net.zalralia.elmedex.api.request.ApiRequests;
import net.zalralia.elmedex.view.taxi.common.LoaderResult;
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs;
import net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity;
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter;
import net.zalralia.elmedex.view.taxi.summary.loader.TripLoader;
import net.zalralia.elmedex.widgets.FrameAnimationDrawable;

public class TxSummaryConfirm extends BaseViewHolders.ItemViewHolder<TxSummaryPresenter> {

    @BindView(R.id.tx_qt_distance_text)
    LmTextView distance;
    @BindView(R.id.tx_qt_estimated_time_text)
    LmTextView estimatedTime;
    @BindView(R.id.tx_qt_estimated_fare_text)
    LmTextView estimatedFare;

    @BindView(R.id.tx_qt_meter_fare_text)
    LmTextView meterFare;
    @BindView(R.id.tx_qt_booking_fee_text)
    LmTextView bookingFee;

    @BindView(R.id.tx_qt_discount_layout)
    RelativeLayout discountLayout;
    @BindView(R.id.tx_qt_discount_fee_text)
    LmTextView discountFee;

    @BindView(R.id.tx_qt_summary)
    LmTextView summary;

    @BindView(R.id.tx_sm_confirm)
    FrameLayout confirm;

    @BindView(R.id.imageview_higher_fair_anim)
    ImageView imageviewHigherFairAnim;

    /**
     * Both collaborators come from Koin when the holder is constructed, unlike the listener and
     * analytics tracker, which the caller passes in.
     */
    private ClickTracker tsTracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);
    private NavigationController webLauncher = org.koin.java.KoinJavaComponent.get(NavigationController.class);

    /**
     * May be null; each use in this class checks it before calling.
     */
    private PaymentErrorCallback paymentListener;

    private AnalyticsTracker analyticsTracker;

    public TxSummaryConfirm(LayoutInflater inflater, ViewGroup parent, PaymentErrorCallback paymentListener, AnalyticsTracker analyticsTracker) {
        super(inflater, parent, R.layout.tx_sm_cell_tx_quote);
        // Must run after super has inflated itemView; the @BindView fields stay null until it
        // does, and bind writes to them directly.
        ButterKnife.bind(this, itemView);
        this.paymentListener = paymentListener;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void bind(int position, TxSummaryPresenter object) {
        super.bind(position, object);

        TxQuoteData quoteData = object.getQuote();

        // With no presenter or quote, only the confirm button is disabled and the rest of the cell
        // keeps whatever an earlier bind put there.
        if (StringUtils.isNull(object) || StringUtils.isNull(quoteData)) {
            confirm.setEnabled(false);
            return;
        }

        showHigherFareAnimation(quoteData.getHigherFare());

        distance.setText(quoteData.getDistance());
        estimatedTime.setText(quoteData.getEstimatedTime());
        estimatedFare.setText(quoteData.getEstimatedFare());

        meterFare.setText(quoteData.getMeterFare());
        bookingFee.setText(quoteData.getBookingFee());

        // The discount row is shown only for a non-empty discount string; GONE also removes the
        // space it would take.
        if (StringUtils.isNotEmpty(quoteData.getDiscountFee())) {
            discountLayout.setVisibility(View.VISIBLE);
            discountFee.setText(quoteData.getDiscountFee());
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        summary.setText(quoteData.getSummary());

        // Evaluated last, after super.bind has stored the presenter in item, which
        // isConfirmEnabled reads.
        confirm.setEnabled(isConfirmEnabled());
    }

    /**
     * When higherFare is true, wraps the anim_higher_fair frame animation in a
     * FrameAnimationDrawable, sets it as the image background, sets one-shot to false so it loops,
     * starts it and shows the view. Otherwise the view is hidden and no animation is started.
     */
    private void showHigherFareAnimation(boolean higherFare) {
        if (higherFare) {
            FrameAnimationDrawable animationDrawable = new FrameAnimationDrawable((AnimationDrawable) ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.anim_higher_fair, null)) {
                @Override
                protected void onAnimationFinished() {
                }
            };

            imageviewHigherFairAnim.setBackgroundDrawable(animationDrawable);
            animationDrawable.setOneShot(false);
            animationDrawable.start();

            imageviewHigherFairAnim.setVisibility(View.VISIBLE);
        } else {
            imageviewHigherFairAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false unless the quote has an origin, a destination, a payment name and method, and
     * a contact whose phone and user name are still non-empty after trimming. The untrimmed checks
     * come earlier in the && chain, so trim() runs only after they pass. Once all of these are
     * present, a non-RLP method always passes. An RLP method is blocked only when its detail maps
     * to TOP_UP_REQUIRED or INVALID_CREDIT_CARD. Example: RLP with TOP_UP_REQUIRED gives isRLP
     * true and invalid true, so !true || !true returns false.
     */
    private boolean isConfirmEnabled() {
        boolean invalid = false;

        if (!StringUtils.isNull(item.getQuote())
                && !StringUtils.isNull(item.getQuote().getOrigin()) && !StringUtils.isNull(item.getQuote().getDestination())
                && !StringUtils.isEmpty(item.getQuote().getPaymentName()) && !StringUtils.isEmpty(item.getQuote().getPaymentMethod())
                && !StringUtils.isNull(item.getQuote().getContactInfo())
                && !StringUtils.isEmpty(item.getQuote().getContactInfo().getPhoneNumber()) && !StringUtils.isEmpty(item.getQuote().getContactInfo().getUserName())
                && !StringUtils.isEmpty(item.getQuote().getContactInfo().getPhoneNumber().trim()) && !StringUtils.isEmpty(item.getQuote().getContactInfo().getUserName().trim())) {

            // RLP payments cannot be confirmed while a top-up or a valid card is missing
            PaymentDomainModel.PaymentState state =
                    PaymentRepositories.PaymentMethodMapper.toPaymentState(item.getQuote().getPaymentDetail());
            // Case-sensitive match, whereas the trip response handler compares payment types with
            // equalsIgnoreCase.
            boolean isRLP = item.getQuote().getPaymentMethod().equals(PaymentMethodType.RLP.getType());
            boolean hasStatusInvalid = state == PaymentDomainModel.PaymentState.TOP_UP_REQUIRED
                    || state == PaymentDomainModel.PaymentState.INVALID_CREDIT_CARD;

            if (isRLP && hasStatusInvalid) {
                invalid = true;
            }

            return !isRLP || !invalid;

        }

        return false;
    }

    @OnClick(R.id.tx_qt_price_policy)
    public void onClickPricePolicy() {
        trackClick(TSClickTarget.PRICE_POLICY);
        openPricePolicy();
    }

    private void openPricePolicy() {
        String url = WebConstants.getTxPricing();
        String title = getString(R.string.tx_menu_pricepolicy);
        // The four boolean flags go positionally to NavigationController.openWebView, which
        // defines what each one means.
        webLauncher.openWebView(getActivity(), url, title, true, true, true, false);
    }

    /**
     * Logs the request with the coupon code and the mapped payment type, records the current time,
     * then starts a TripLoader. It reads the quote without a null check, so it expects bind to
     * have seen a quote, which is the only case in which bind enables the button.
     */
    @OnClick(R.id.tx_sm_confirm)
    public void onClickConfirm() {
        trackClick(TSClickTarget.REQUEST_TRIP);
        HashMap<String, String> props = new HashMap<>();
        props.put("coupon", item.getQuote().getCoupon());
        props.put("method", getPaymentMethod().name());

        analyticsTracker.track(AnalyticsTracker.AnalyticsAction.REQUEST_TAXI.getValue(), props);

        // Stored before the loader starts, so the recorded time comes before the request is sent.
        RequestTimeTracker.Companion.setRequestTime(new Date().getTime());

        ApiRequests.execute(getActivity(), new ApiRequests.Callback<TripLoader>() {
            @Override
            public TripLoader createLoader() {
                return new TripLoader();
            }

            @Override
            public void startLoading(TripLoader loader) {
                // getItem() is the presenter last bound to this holder; the loader receives the
                // whole presenter, not just the quote.
                loader.load(getItem(), getActivity());
            }

            @Override
            public void handleTripResponse(TripLoader loader) {
                // With no response nothing happens here; buildResult is where loader errors turn
                // into a dialog.
                if (loader.getResponse() == null)
                    return;

                TxTripData tripData = loader.getResponse().getData();

                if (tripData != null) {
                    String paymentType = tripData.getPaymentType();
                    PaymentTypeDetailResponse paymentTypeDetailResponse = tripData.getPaymentDetail();

                    // Only RLP trips that carry a payment detail go through the status checks. A
                    // null status becomes "", which matches no branch and does nothing. CASH trips
                    // go straight to the connecting screen. Any other payment type leaves the
                    // summary as it is.
                    if (paymentTypeDetailResponse != null && paymentType.equalsIgnoreCase(PaymentMethodType.RLP.getType())) {
                        String status = paymentTypeDetailResponse.getStatus() == null ? "" : paymentTypeDetailResponse.getStatus();

                        // NORMAL moves on. INVALID_CREDIT_CARD and TOP_UP_REQUIRED are written
                        // into the quote so the summary redraws with the problem. ERROR reaches
                        // the listener only if one was supplied.
                        if (status.equalsIgnoreCase("NORMAL")) {
                            openConnecting();

                        } else if (status.equalsIgnoreCase("INVALID_CREDIT_CARD")) {
                            updatePaymentResponse("INVALID_CREDIT_CARD", paymentTypeDetailResponse.getMessage());

                        } else if (status.equalsIgnoreCase("TOP_UP_REQUIRED")) {
                            updatePaymentResponse("TOP_UP_REQUIRED", paymentTypeDetailResponse.getMessage());

                        } else if (status.equalsIgnoreCase("ERROR") && paymentListener != null) {
                            paymentListener.onPaymentError(paymentTypeDetailResponse.getMessage());
                        }

                    } else if(paymentType.equalsIgnoreCase(PaymentMethodType.CASH.getType())){
                        openConnecting();
                    }

                }
            }

            @Override
            public LoaderResult buildResult(TripLoader loader, int resultCode) {
                // The result copies the loader's error message, title and flag; showing the dialog
                // here means a failed load gets a dialog even though handleTripResponse ignores
                // it.
                LoaderResult result = new LoaderResult(-1, loader.getErrorMessage(), loader.getErrorTitle(), loader.hasError());

                if (loader.hasError()) {
                    showErrorDialog(loader.getErrorMessage(), loader.getErrorTitle());
                }

                return result;
            }

            @Override
            public void onLoaderProgress(TripLoader loader, int progressValue) {

            }
        });
    }

    /**
     * Shows a dialog with only an OK action; pressing OK sets the presenter state to 4 before
     * dismissing, and the negative callback does nothing.
     */
    private void showErrorDialog(String message, String title) {
        FragmentActivity activity = getActivity();
        TaxiDialog.show(activity.getSupportFragmentManager(), activity.getString(R.string.dialog_action_ok), null, title, message, false,
                new TaxiDialog.TaxiDialogListener() {
                    @Override
                    public void onPositiveClick(TaxiDialog dialog) {
                        item.setState(4);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(TaxiDialog dialog) {

                    }
                });
    }

    /**
     * Maps the raw method string together with the payment detail to the domain enum;
     * onClickConfirm logs its name() as the "method" property.
     */
    private PaymentDomainModel.PaymentType getPaymentMethod() {
        return PaymentRepositories.PaymentMethodMapper.toPaymentType(item.getQuote().getPaymentMethod(), item.getQuote().getPaymentDetail());
    }

    /**
     * Logs the checkout to AppsFlyer and launches the connecting screen with the quote's origin
     * and destination. It then posts a FinishEvent on the default EventBus and finishes this
     * activity, so the summary does not stay on the back stack.
     */
    private void openConnecting() {
        trackCheckoutStarted();
        Intent i = new Intent(getActivity(), TxConnectingActivity.class);
        i.putExtra(TaxiDialogs.EXTRA_ORIGIN, item.getQuote().getOrigin());
        i.putExtra(TaxiDialogs.EXTRA_DESTINATION, item.getQuote().getDestination());
        getActivity().startActivity(i);

        EventBus.getDefault().post(new FinishEvent());
        getActivity().finish();
    }

    /**
     * Rebuilds the quote's payment detail with the server's status and message, keeping the
     * existing info. It then notifies and refreshes the presenter and tells the listener. When the
     * quote has no payment detail, nothing changes and the listener is not called.
     */
    private void updatePaymentResponse(String status, String message) {
        PaymentTypeDetailResponse paymentDetail = getItem().getQuote().getPaymentDetail();

        if (paymentDetail != null) {
            paymentDetail = new PaymentTypeDetailResponse(status,
                    message,
                    paymentDetail.getInfo());

            getItem().getQuote().setPaymentDetail(paymentDetail);
            getItem().notifyChanged();
            getItem().refresh();

            if (paymentListener != null) {
                paymentListener.onPaymentUpdated();
            }
        }
    }

    private void trackCheckoutStarted() {

        Map<String, Object> params = new HashMap<>();

        // A missing order id is sent as an empty string, so the key is always present.
        params.put("af_order_id", TaxiLocalStorage.getOrderId() == null ? "" : TaxiLocalStorage.getOrderId());

        // Price, discount and estimated revenue are added only when a quote exists, and they are
        // sent as the quote's raw strings.
        if (getItem().getQuote() != null) {
            TxQuoteData txQuoteData = getItem().getQuote();

            params.put("af_price", txQuoteData.getMeterFare());
            params.put("af_discount", txQuoteData.getDiscountFee());
            params.put("af_estimated_revenue", txQuoteData.getEstimatedFare());
        }

        params.put("af_content_type", "Taxi");
        AppsFlyerTracker.INSTANCE.trackEvent("af_initiated_checkout", params);
    }

    /**
     * Every click from this cell is attributed to the TAXI_TRIP_SUM screen.
     */
    private void trackClick(TSClickTarget target) {
        tsTracker.track(new ClickTracker.ClickEvent(
                target,
                TSScreen.TAXI_TRIP_SUM
        ));
    }

}
