/*
 * Shows the summary of a quick delivery order built from form data, fetches its price quote and
 * travel time, lets the user apply or undo a coupon, and submits the order after a phone
 * confirmation. newInstance stores the form data and payment option in the arguments. setupViews
 * reads them into placeOrder, binds the address views, checks destination coordinates and then
 * starts the quote and travel-time requests. quoteResponse holds the latest quote and is read by
 * the coupon, price-detail and submit paths. The coupon field holds a candidate coupon from
 * applyCoupon until validation succeeds and showCouponApplied puts it on the order and re-quotes.
 */
package net.zalralia.elmedex.fragments.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.NumberFormatter;
import com.elmedex.linemanshared.common.utils.PriceFormatter;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.location.OpenMapDistanceData;
import com.elmedex.linemanshared.data.model.api.order.CouponModel;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo;
import com.elmedex.linemanshared.data.model.api.order.OrderModel;
import com.elmedex.linemanshared.data.model.api.order.OrderOption;
import com.elmedex.linemanshared.data.model.api.order.PlaceOrder;
import com.elmedex.linemanshared.data.model.api.order.QuoteOrderResponse;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.data.model.realms.RecentAddressFeature;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.feature.account.session.UserSession;
import com.elmedex.linemanshared.utils.KeyboardUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import net.zalralia.elmedex.activities.BaseAppBarCenterActivity;
import net.zalralia.elmedex.activities.CouponWebViewActivity;
import net.zalralia.elmedex.activities.PriceDetailActivity;
import net.zalralia.elmedex.activities.PricePolicyActivity;
import net.zalralia.elmedex.dialogs.BaseDialog;
import net.zalralia.elmedex.dialogs.DialogConfirmPhone;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.utils.TimeFormatter;

import retrofit2.Call;
import retrofit2.Response;

public class QuickSummaryFragment extends BaseSummaryFragment {

    /**
     * Views injected from the layout by ButterKnife; they become null after unbind, which is why
     * the async callbacks below check some of them before use.
     */
    @BindView(R.id.summary_fromName_textView)
    LmTextView mFromNameTextView;
    @BindView(R.id.summary_fromPhone_textView)
    LmTextView mFromPhoneTextView;
    @BindView(R.id.summary_fromAddr_textView)
    LmTextView mFromAddrTextView;
    @BindView(R.id.summary_fromAddrDetails_textView)
    LmTextView mFromAddrDetailsTextView;
    @BindView(R.id.summary_memoRoot_linearLayout)
    LinearLayout mMemoRootLinear;
    @BindView(R.id.summary_roundTripRoot_linearLayout)
    LinearLayout mRoundTripRootLinear;
    @BindView(R.id.summary_memoDesc_textView)
    LmTextView mMemoDescTextView;
    @BindView(R.id.pay_options_radioGroup)
    RadioGroup mPayOptionsRadioGroup;
    @BindView(R.id.pay_from_radioButton)
    RadioButton mPayFromRadioButton;
    @BindView(R.id.pay_to_radioButton)
    RadioButton mPayToRadioButton;
    @BindView(R.id.summary_quotePrice_progressBar)
    ProgressBar mPriceProgressBar;
    @BindView(R.id.summary_quoteDistance_progressBar)
    ProgressBar mDistanceProgressBar;
    @BindView(R.id.summary_quoteDistance_textView)
    LmTextView mQuoteDistanceTextView;
    @BindView(R.id.summary_quoteTime_textView)
    LmTextView mQuoteTimeTextView;
    @BindView(R.id.summary_quotePrice_textView)
    LmTextView mQuotePriceTextView;
    @BindView(R.id.summary_quoteTime_progressBar)
    ProgressBar mTimeProgressBar;
    @BindView(R.id.summary_toName_textView)
    LmTextView mToNameTextView;
    @BindView(R.id.summary_toPhone_textView)
    LmTextView mToPhoneTextView;
    @BindView(R.id.summary_toAddr_textView)
    LmTextView mToAddrTextView;
    @BindView(R.id.summary_toAddrDetails_textView)
    LmTextView mToAddrDetailsTextView;
    @BindView(R.id.summary_order_LmEditText_edit_text)
    LmEditText mCouponEditText;

    /**
     * Created in setupViews and then changed by the payment option, the coupon and the quoted
     * price before it is passed to findDriver.
     */
    private PlaceOrder placeOrder;
    /**
     * Null until the first successful quote; applyCoupon and the price label click do nothing
     * until it is set.
     */
    private QuoteOrderResponse quoteResponse;
    /**
     * The candidate coupon; it is cleared on a validation error or failure and on undo, so later
     * quotes do not carry a rejected code.
     */
    private CouponModel coupon;

    /**
     * The two argument keys written here are read back in setupViews and setupCouponInput, so the
     * fragment must be created through this method.
     */
    public static QuickSummaryFragment newInstance(ArrayList<FormData> args, String payOption) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("form_data_array", args);
        bundle.putString("pay_option", payOption);
        QuickSummaryFragment frag = new QuickSummaryFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public String getFragmentName() {
        return QuickSummaryFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_summary_quick, container, false);
    }

    @Override
    public int getTitleResId() {
        return R.drawable.order_form_quick_blank_guide;
    }

    @Override
    protected void setupViews() {
        // getArguments() returns null for a fragment created without newInstance, and this line
        // would then throw.
        ArrayList<FormData> formData = getArguments().getParcelableArrayList("form_data_array");
        placeOrder = new PlaceOrder();
        placeOrder.setUserId(RealmHelper.getUserId());
        placeOrder.setUserAccessToken(UserSession.INSTANCE.getAccessToken());
        placeOrder.setOrderType(1);
        if (formData != null) {
            placeOrder.setOrderFromForm(formData);
        }

        // setupCouponInput reads the from address name and the first to-address name, so it needs
        // both to exist, even though bindFromAddress tolerates a null address.
        setupCouponInput();

        bindFromAddress(placeOrder.getFromAddress());
        // Every destination is written into the same to-address views, so with two destinations
        // the second one's name, phone and address are what remain shown.
        if (placeOrder.getToAddresses().size() > 0) {
            ArrayList<OrderFromTo> toAddress = placeOrder.getToAddresses();
            for (int i = 0; i < toAddress.size(); i++) {
                bindToAddress(toAddress.get(i));
            }

            //Checking places location
            ArrayList<OrderFromTo> places = placeOrder.getToAddresses();
            // A destination whose latitude and longitude both parse to zero (for example "0" and
            // "0") shows the wrong-address dialog and ends setup early. No quote or travel time is
            // fetched and the keyboard coupon action is not set. One zero coordinate alone, such
            // as "0" and "100.5", passes.
            for (OrderFromTo o : places) {
                if(StringUtils.isNotEmpty(o.getLocation())) {
                    String lat = o.getLocation().getLat();
                    String lng = o.getLocation().getLng();
                    if(StringUtils.toDouble(lat) == 0d && StringUtils.toDouble(lng) == 0d) {
                        showWrongAddressDialog();
                        return;
                    }
                }
            }

        }

        // Lets the keyboard's Enter or Done key apply the coupon, the same as the apply button.
        mCouponEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // Despite the call's name, this only shows the memo section and fills it with the delivery
        // memo.
        showBannedDialog(placeOrder.getDeliveryMemo());
        bindRoundTrip(placeOrder.getDeliveryOption());
        // The first quote is fetched without a coupon. Travel time is requested separately, and
        // the two requests run independently.
        fetchQuote(false);
        loadTravelTime();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on an Enter key event or the Done IME action. Returning false leaves the event
        // unconsumed, so the default editor handling still runs.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                || actionId == EditorInfo.IME_ACTION_DONE) {
            applyCoupon();
        }
        return false;
    }

    private void updateActualTotal(QuoteOrderResponse quoteResponse){
        // Reads the payment method and price from the argument but writes to the field. The only
        // caller passes the field itself, so both are the same object.
        this.quoteResponse.setActualTotalPrice(
                PriceFormatter.getActualTotalPrice(
                        quoteResponse.getPaymentMethod(),
                quoteResponse.getPrice()
                )
        );
    }

    private void fetchQuote(boolean isCouponApplied) {
        // Records which kind of quote is in flight in the inherited isSubmitting flag, so
        // onUnexpectedError can repeat the same request.
        isSubmitting = isCouponApplied;

        ApiClient.getInstance().quoteOrder((OrderModel) placeOrder, new ApiCallback<QuoteOrderResponse>() {
            @Override
            public void onSuccess(Call<QuoteOrderResponse> call, Response<QuoteOrderResponse> response) {
                // Only an HTTP 200 replaces quoteResponse. Other success codes leave the previous
                // quote and just dismiss the progress.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    quoteResponse = response.body();
                    // Views are updated only while a context exists, but the actual total is still
                    // computed on the stored response.
                    if(context != null) {
                        updateQuoteViews(isCouponApplied);
                    }
                    updateActualTotal(quoteResponse);
                }
                dismissProgress();
            }

            @Override
            public void onError(Call<QuoteOrderResponse> call, Response<QuoteOrderResponse> response, String code, String message) {
                // The base error handling runs first. A code equal to DIFFERENT_REGION in any
                // letter case shows the unavailable dialog, and any other code re-checks the
                // destinations.
                super.onError(call, response, code, message);
                if("DIFFERENT_REGION".equalsIgnoreCase(code)) {
                    showUnavailableDialog();
                } else {
                    validateDestinations(placeOrder);
                }
            }

            @Override
            public void onNetworkError(Call<QuoteOrderResponse> call, Throwable t) {
                showErrorDialog();
            }
        });
    }

    /**
     * Submits the order. The currently checked radio button overrides the payment option taken
     * from the arguments, and the quoted price is copied in only when non-empty. Both addresses
     * are saved as recent before findDriver. This path dereferences quoteResponse, so it relies on
     * a quote having arrived.
     */
    private void setupAppBar() {
        showProgress();

        if (mPayOptionsRadioGroup.getCheckedRadioButtonId() ==
                R.id.pay_to_radioButton) {
            placeOrder.setPaymentOption(OrderModel.Companion.getPAYMENT_TO());
        } else {
            placeOrder.setPaymentOption(OrderModel.Companion.getPAYMENT_FROM());
        }

        if (StringUtils.isNotEmpty(quoteResponse.getPrice())) {
            placeOrder.setQuotedPrice(quoteResponse.getPrice());
        }
        RecentAddressFeature.saveAddress(placeOrder.getFromAddress());
        RecentAddressFeature.saveAddresses(placeOrder.getToAddresses());

        findDriver(getContext(), placeOrder, RealmHelper.getUserId());
    }

    @Override
    public void loadData() {
        // The unbraced if governs only the dialog call, so without a from-address phone nothing
        // happens. Only onConfirm leads on to submission; onRegisterAgain does nothing.
        if(placeOrder.getFromAddress() != null &&
                placeOrder.getFromAddress().getPhone() != null)
        DialogHelper.showConfirmPhoneDialog(getActivity(), placeOrder.getFromAddress().getPhone(), new DialogConfirmPhone.ConfirmPhoneListener() {
            @Override
            public void onConfirm(View view) {
                setupAppBar();
            }

            @Override
            public void onRegisterAgain(View view) {
            }
        });
    }

    @OnClick({R.id.summary_order_LmTextView_apply_reset, R.id.summary_order_LmEditText_edit_text,
            R.id.summary_order_LinearLayout_coupon_apply_btn, R.id.summary_order_ImageView_reset_button,
            R.id.summary_quotePolicy_textView,R.id.summary_order_RelativeLayout_coupon_book, R.id.summary_quotePriceLabel_layout})
    public void onClick(View v) {
        // All seven click sources wired in the binding arrive here and are told apart by view id.
        switch (v.getId()) {
            case R.id.summary_order_ImageView_reset_button:
                // Reset clears the typed code and reopens the keyboard so a new code can be
                // entered.
                mCouponEditText.setText("");
                showKeyboard();
                break;
            case R.id.summary_order_LmEditText_edit_text:
                ((BaseAppBarCenterActivity) getActivity()).mAppBarLayout
                        .setExpanded(false);
                mScrollView.smoothScrollTo(0, findTopOffset(mCouponLayout));
                break;
            case R.id.summary_order_LmTextView_apply_reset:
                confirmCouponUndo();
                break;
            case R.id.summary_quotePolicy_textView:
                this.openPricePolicy();
                break;
            case R.id.summary_quotePriceLabel_layout:
                // The price detail screen opens only once a quote exists, because closeActivity
                // reads quoteResponse.
                if (quoteResponse != null) {
                    closeActivity();
                }
                break;
            case R.id.summary_order_RelativeLayout_coupon_book:
                if (KeyboardUtils.isNetworkAvailable(getActivity())) {
                    // Opens the coupon book URL from the current quote; without a network
                    // connection an error dialog is shown instead.
                    CouponWebViewActivity.start(getActivity(), quoteResponse.getCouponBookUrl());
                } else {
                    DialogHelper.showDialog(getActivity(), null,
                            getString(R.string.error_popup_network),getString(R.string.btn_ok), null,
                            null, false, null);
                }
                break;
            case R.id.summary_order_LinearLayout_coupon_apply_btn:
                this.applyCoupon();
                break;
            default:
                break;
        }
    }

    /*********************************************
     * Private method(s)
     *********************************************/
    private void setupCouponInput() {
        // Falls back to PAYMENT_FROM when the argument is missing. The comparison ignores case,
        // and any other value checks the recipient button.
        String payOption = getArguments().getString("pay_option", OrderData.Companion.getPAYMENT_FROM());

        placeOrder.setPaymentOption(payOption);
        if (OrderData.Companion.getPAYMENT_FROM().equalsIgnoreCase(payOption)) {
            mPayFromRadioButton.setChecked(true);
        } else {
            mPayToRadioButton.setChecked(true);
        }

        //set payment options
        mPayFromRadioButton.setText(placeOrder.getFromAddress().getName() + " / "
                + getString(R.string.common_sender));
        mPayToRadioButton.setText(placeOrder.getToAddresses().get(0).getName() + " / "
                + getString(R.string.common_recipient));
    }

    private void bindFromAddress(OrderFromTo fromAddress) {
        if (fromAddress == null) return;
        mFromNameTextView.setText(fromAddress.getName());
        mFromPhoneTextView.setText(fromAddress.getPhone());
        mFromAddrTextView.setText(fromAddress.getAddress());
        // The details line is made visible only for a non-empty memo; otherwise its visibility is
        // left as the layout sets it.
        if (fromAddress.getAddressMemo() != null && !fromAddress.getAddressMemo().isEmpty()) {
            mFromAddrDetailsTextView.setVisibility(View.VISIBLE);
            mFromAddrDetailsTextView.setText(fromAddress.getAddressMemo());
        }
    }

    private void bindToAddress(OrderFromTo toAddress) {
        if (toAddress == null) return;
        mToNameTextView.setText(toAddress.getName());
        mToPhoneTextView.setText(toAddress.getPhone());
        mToAddrTextView.setText(toAddress.getAddress());
        if (toAddress.getAddressMemo() != null && !toAddress.getAddressMemo().isEmpty()) {
            mToAddrDetailsTextView.setVisibility(View.VISIBLE);
            mToAddrDetailsTextView.setText(toAddress.getAddressMemo());
        }
    }

    private void showBannedDialog(String deliveryMemo) {
        // The memo section is always shown; its text is replaced only when a non-empty memo
        // exists.
        mMemoRootLinear.setVisibility(View.VISIBLE);
        if (deliveryMemo != null && !deliveryMemo.isEmpty()) {
            mMemoDescTextView.setText(deliveryMemo);
        }
    }

    private void bindRoundTrip(OrderOption deliveryOption) {
        if (deliveryOption == null) return;
        // The round-trip section is shown only when an option exists and marks a round trip; it is
        // never hidden here.
        if (deliveryOption.isRoundTrip()) {
            mRoundTripRootLinear.setVisibility(View.VISIBLE);
        }
    }

    private void updateQuoteViews(boolean isCouponApplied) {
        // Returns early once the views are unbound, so a quote that arrives after the view is
        // destroyed changes nothing on screen.
        if (mDistanceProgressBar == null || mPriceProgressBar == null) {
            return;
        }
        mDistanceProgressBar.setVisibility(View.GONE);
        mPriceProgressBar.setVisibility(View.GONE);
        mQuoteDistanceTextView.setText(NumberFormatter.INSTANCE.formatDistance(context, quoteResponse.getDistance()));
        // The price is rounded up before formatting, so a quote of 57.2 is shown as 58 in the
        // common_thb string.
        mQuotePriceTextView.setText(getString(R.string.common_thb,
                NumberFormatter.INSTANCE.formatNumber(((Integer) (int) Math.ceil(quoteResponse.getPrice())))));

        // color_ff5b5b marks a price with a coupon applied; color04 is used otherwise.
        mQuotePriceTextView.setTextColor(ContextCompat.getColor(getActivity(),
                isCouponApplied ? R.color.color_ff5b5b : R.color.color04));
        // The coupon book entry is offered only when no coupon is applied and the quote has a
        // coupon book URL.
        mCouponBookLayout.setVisibility(!isCouponApplied && StringUtils.isNotEmpty(quoteResponse.getCouponBookUrl()) ? View.VISIBLE : View.GONE);
        refreshSummary(true);
    }

    private void closeActivity() {
        Intent intent = new Intent(getContext(), PriceDetailActivity.class);
        intent.putExtra("arg_quote_order_data", quoteResponse);
        // The coupon is taken from the quote rather than the coupon field, and the payment method
        // is sent as its enum name only when present.
        intent.putExtra("arg_quote_coupon", quoteResponse.getCoupon());
        if(quoteResponse.getPaymentMethod() != null) {
            intent.putExtra("arg_payment_method",
                    quoteResponse.getPaymentMethod().name());
        }
        context.startActivity(intent);
    }

    private void openPricePolicy() {
        PricePolicyActivity.Companion.start(getContext(), "DELIVERY");
    }

    /**
     * Load travel time
     */
    private void loadTravelTime() {
        String origin, destination;
        // Both points are sent as "lng,lat", with longitude first. A longitude of 100.5 and a
        // latitude of 13.7 give "100.5,13.7". Only the first destination is used.
        origin = placeOrder.getFromAddress().getLocation().getLng()
                + "," + placeOrder.getFromAddress().getLocation().getLat();
        destination = placeOrder.getToAddresses().get(0).getLocation().getLng()
                + "," + placeOrder.getToAddresses().get(0).getLocation().getLat();

        ApiClient.getInstance().getDistance(origin, destination,
                new ApiCallback<OpenMapDistanceData>() {
                    @Override
                    public void onSuccess(Call<OpenMapDistanceData> call, Response<OpenMapDistanceData> response) {
                        // The duration is formatted before the view checks, so only the view
                        // updates are skipped once the views are unbound.
                        String duration = TimeFormatter.formatDuration(response.body().getDuration() / 60);

                        if (mTimeProgressBar != null) { //Prevent NPE in case callback return after ProgressBar was unbound
                            mTimeProgressBar.setVisibility(View.GONE);
                        }
                        if (mQuoteTimeTextView != null) {
                            mQuoteTimeTextView.setText(getString(R.string.common_time, duration));
                        }
                    }

                    @Override
                    public void onFailure(Call<OpenMapDistanceData> call, Throwable t) {
                        if (mTimeProgressBar != null) {
                            mTimeProgressBar.setVisibility(View.GONE);
                        }
                        // The dialog is shown only while attached, because getString and
                        // getActivity need an attached fragment.
                        if (isAdded()) {
                            DialogHelper.showDialog(getActivity(), null, getString(R.string.error_popup_network),
                                    getString(R.string.btn_ok), null, null, false, null);
                        }
                    }
                });
    }

    @Override
    protected void showCouponApplied() {
        super.showCouponApplied();
        // The coupon must be on the order before fetchQuote, because the quote request sends
        // placeOrder. The true flag colors the price and hides the coupon book.
        placeOrder.setCoupon(coupon);
        fetchQuote(true);
        mScrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void undoCoupon() {
        // Clears the coupon both locally and on the order before re-quoting, so the new quote is
        // the plain price.
        resetCoupon();
        coupon = null;
        placeOrder.setCoupon(null);
        fetchQuote(false);
        mScrollView.smoothScrollTo(0,0);
    }

    @Override
    public void applyCoupon() {
        // Without a quote there is no price to validate against, so the request is skipped.
        if (quoteResponse == null) {
            return;
        }
        showLoadingProgress();
        coupon = new CouponModel();
        // The coupon is built from the entered code, the order type, the pickup place id and the
        // current quoted price sent as a string.
        coupon.setCouponCode(mCouponEditText.getText().toString());
        coupon.setOrderType(placeOrder.getOrderType());
        coupon.setPlaceId(placeOrder.getFromAddress().getPlaceId());
        coupon.setCategory("DELIVERY_FEE");
        coupon.setPrice(String.valueOf(quoteResponse.getPrice()));
        ApiClient.getInstance().validateCoupon(coupon, new ApiCallback<OrderModel>() {
            @Override
            public void onSuccess(Call<OrderModel> call, Response<OrderModel> response) {
                dismissProgress();
                OrderModel data = response.body();
                // On success the description and memo are shown on two lines. showCouponApplied
                // then attaches the coupon field, not the response's coupon, to the order.
                if (StringUtils.isNotEmpty(data)) {
                    mCouponApplyStateText.setText(
                            data.getCoupon().getDescription() + "\n" + data.getCoupon().getMemo());
                    showCouponApplied();
                    hideKeyboard();
                }
            }

            @Override
            public void onError(Call<OrderModel> call, Response<OrderModel> response, String code, String message) {
                dismissProgress();
                // A rejected coupon is dropped; the server message is shown only when it is valid.
                coupon = null;
                if (StringUtils.isValid(message)) {
                    DialogHelper.showDialog(getActivity(), null,
                            message, getString(R.string.btn_ok), null, null, false, null);
                }
            }

            @Override
            public void onFailure(Call<OrderModel> call, Throwable t) {
                dismissProgress();
                // A canceled call returns silently and keeps the candidate coupon. Other failures
                // clear it and offer a retry that reads the edit text again.
                if (call.isCanceled()) {
                    return;
                }
                coupon = null;
                DialogHelper.showRetryDialog(getActivity(), new BaseDialog.BaseDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        applyCoupon();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                });
            }
        });
    }

    @Override
    protected void onUnexpectedError() {
        // Repeats the last kind of quote request, with or without the coupon, only while the
        // fragment is attached.
        if (isAdded()) {
            fetchQuote(isSubmitting);
        }
    }
}
