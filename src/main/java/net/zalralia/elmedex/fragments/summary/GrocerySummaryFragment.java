/*
 * Shows the summary of a grocery order built from form data, gets a price quote and a travel time
 * for it, and lets the user apply or remove a coupon before submitting. setupViews builds the
 * PlaceOrder, draws its items and destination, stops on a destination at 0,0, and otherwise starts
 * the quote and distance requests. A checked coupon is put on the order and the quote is requested
 * again with the coupon flag set, which changes the price colour and hides the coupon book row.
 * loadData asks the user to confirm the first destination's phone, and confirming calls
 * submitOrder. placeOrder, quoteResponse and coupon are shared across these steps and callbacks.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.NumberFormatter;
import com.elmedex.linemanshared.common.utils.PriceFormatter;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.FormData;
import com.elmedex.linemanshared.data.model.api.location.OpenMapDistanceData;
import com.elmedex.linemanshared.data.model.api.order.CouponModel;
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo;
import com.elmedex.linemanshared.data.model.api.order.OrderItem;
import com.elmedex.linemanshared.data.model.api.order.OrderModel;
import com.elmedex.linemanshared.data.model.api.order.PlaceOrder;
import com.elmedex.linemanshared.data.model.api.order.QuoteOrderResponse;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.data.model.realms.RecentAddressFeature;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.feature.account.session.UserSession;
import com.elmedex.linemanshared.utils.KeyboardUtils;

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
import retrofit2.Callback;
import retrofit2.Response;

public class GrocerySummaryFragment extends BaseSummaryFragment {

  /**
   * Binding of this class's own fields, kept from onCreateView so onDestroyView can release it.
   */
  private Unbinder unbinder2;
  /**
   * Kept from onCreateView so showOrderItems can inflate one row per item.
   */
  private LayoutInflater layoutInflater;
  @BindView(R.id.summary_toPhone_textView)
  LmTextView mToPhoneTextView;
  @BindView(R.id.summary_toAddrDetails_textView)
  LmTextView mToAddrDetailsTextView;
  @BindView(R.id.summary_toAddr_textView)
  LmTextView mToAddrTextView;
  @BindView(R.id.summary_toName_textView)
  LmTextView mToNameTextView;
  @BindView(R.id.summary_groceryName_textView)
  LmTextView mGroceryNameTextView;
  @BindView(R.id.summary_groceryMenuRoot_linearLayout)
  LinearLayout mGroceryMenuRootLinearLayout;
  @BindView(R.id.summary_quoteTime_textView)
  LmTextView mQuoteTimeTextView;
  @BindView(R.id.summary_quoteTime_progressBar)
  ProgressBar mTimeProgressBar;
  @BindView(R.id.summary_quotePrice_textView)
  LmTextView mQuotePriceTextView;
  @BindView(R.id.summary_quotePrice_progressBar)
  ProgressBar mPriceProgressBar;
  @BindView(R.id.summary_quoteDistance_textView)
  LmTextView mQuoteDistanceTextView;
  @BindView(R.id.summary_quoteDistance_progressBar)
  ProgressBar mDistanceProgressBar;
  @BindView(R.id.summary_order_LmEditText_edit_text)
  LmEditText mCouponEditText;
  /**
   * Built in setupViews; every request and the submit read from it.
   */
  private PlaceOrder placeOrder;
  /**
   * Last quote that came back with code 200; null until then, and applyCoupon and the price detail
   * click wait for it.
   */
  private QuoteOrderResponse quoteResponse;
  /**
   * Coupon being checked or applied; null when none, and reset when a check fails.
   */
  private CouponModel coupon;

  @Override
  public String getFragmentName() {
    return GrocerySummaryFragment.class.getSimpleName();
  }

  /**
   * The list is stored under the key that setupViews reads back.
   */
  public static GrocerySummaryFragment newInstance(ArrayList<FormData> formDataList) {
    Bundle args = new Bundle();
    args.putParcelableArrayList("form_data_array", formDataList);
    GrocerySummaryFragment fragment = new GrocerySummaryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.layoutInflater = inflater;
    View view = layoutInflater.inflate(R.layout.fragment_summary_grocery, container, false);
    // Fields exist only between this bind and the unbind in onDestroyView; callbacks check them
    // for null.
    unbinder2 = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Released before the base class tears down its own view state.
    unbinder2.unbind();
    super.onDestroyView();
  }

  @Override
  protected void setupViews() {
    ArrayList<FormData> formDataList = getArguments().getParcelableArrayList("form_data_array");
    placeOrder = new PlaceOrder();
    placeOrder.setUserId(RealmHelper.getUserId());
    placeOrder.setUserAccessToken(UserSession.INSTANCE.getAccessToken());
    // The same order type is copied onto the coupon in applyCoupon.
    placeOrder.setOrderType(3);
    placeOrder.setPaymentOption(OrderModel.Companion.getPAYMENT_TO());
    if (formDataList != null) {
      placeOrder.setOrderFromForm(formDataList);
    }
    // Item rows need the from address set by the form data; without it nothing is drawn.
    showOrderItems();
    ArrayList<OrderFromTo> toAddresses = placeOrder.getToAddresses();
    // Every destination writes to the same text views, so the last non-null one is what stays on
    // screen.
    for (int i = 0; i < toAddresses.size(); i++) {
      showToAddress(toAddresses.get(i));
    }
    // A destination at 0,0 has no usable location
    for (OrderFromTo address : placeOrder.getToAddresses()) {
      // Only destinations with a location are checked; one at 0,0 (both parts parsing to 0.0)
      // stops setup.
      if (StringUtils.hasValue(address.getLocation())) {
        String lat = address.getLocation().getLat();
        String lng = address.getLocation().getLng();
        if (com.elmedex.linemanshared.common.utils.StringUtils.toDouble(lat) == 0.0
            && com.elmedex.linemanshared.common.utils.StringUtils.toDouble(lng) == 0.0) {
          showWrongAddressDialog();
          // Returning here skips the editor listener and both requests, so no quote arrives and
          // applyCoupon stays a no-op.
          return;
        }
      }
    }
    mCouponEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so this fires on an Enter key press or on the Done action.
        // Returning false leaves the event unconsumed.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
            && event.getAction() == KeyEvent.ACTION_DOWN
            || actionId == EditorInfo.IME_ACTION_DONE) {
          applyCoupon();
        }
        return false;
      }
    });

    // First quote is without a coupon; showCouponApplied and undoCoupon request it again.
    requestQuote(false);
    loadDistanceAndTime();
  }

  private void updateActualTotalPrice(QuoteOrderResponse quoteResponse) {
    // Reads payment method and price from the given response but writes onto the field;
    // requestQuote passes the field itself.
    this.quoteResponse.setActualTotalPrice(PriceFormatter.getActualTotalPrice(quoteResponse.getPaymentMethod(), Float.valueOf(quoteResponse.getPrice())));
  }

  private void requestQuote(final boolean isCouponApplied) {
    // Stored so onUnexpectedError can repeat the quote with the same coupon state.
    isSubmitting = isCouponApplied;

    ApiClient.getInstance().quoteOrder((OrderModel) placeOrder, (Callback) new ApiCallback<QuoteOrderResponse>() {
      @Override
      public void onSuccess(Call<QuoteOrderResponse> call, Response<QuoteOrderResponse> response) {
        // A code other than 200 keeps the previous quote, yet the total is still recomputed and
        // progress dismissed.
        if (response.code() == 200) {
          quoteResponse = response.body();
          // The views are updated only while the fragment has an activity.
          if (activity != null) {
            updateQuoteViews(isCouponApplied);
          }
        }
        updateActualTotalPrice(quoteResponse);
        dismissProgress();
      }

      @Override
      public void onError(Call<QuoteOrderResponse> call, Response<QuoteOrderResponse> response, String errorCode, String errorMessage) {
        super.onError(call, response, errorCode, errorMessage);
        // After the base error handling, the destinations in the order are checked again.
        validateDestinations(placeOrder);
      }

      @Override
      public void onConnectionFailure(Call<QuoteOrderResponse> call, Throwable t) {
        showErrorDialog();
      }
    });
  }

  private void submitOrder() {
    showProgress();
    // The pickup phone is set to the first destination's phone before the driver search starts.
    placeOrder.getFromAddress().setPhone(placeOrder.getToAddresses().get(0).getPhone());
    findDriver(getContext(), placeOrder, RealmHelper.getUserId());
    // Destinations are saved as recent addresses once the search is started.
    RecentAddressFeature.saveAddresses(placeOrder.getToAddresses());
  }

  @Override
  public void loadData() {
    // Nothing happens unless the first destination has a phone; only confirming that phone leads
    // to submitOrder.
    if (placeOrder.getToAddresses() != null && placeOrder.getToAddresses().get(0).getPhone() != null) {
      DialogHelper.showConfirmPhoneDialog(getActivity(), placeOrder.getToAddresses().get(0).getPhone(),
          new DialogConfirmPhone.ConfirmPhoneListener() {
            @Override
            public void onConfirm(View view) {
              submitOrder();
            }

            @Override
            public void onRegisterAgain(View view) {

            }
          });
    }
  }

  @OnClick({R.id.summary_order_LmTextView_apply_reset, R.id.summary_order_LinearLayout_coupon_apply_btn, R.id.summary_order_LmEditText_edit_text,
      R.id.summary_order_ImageView_reset_button, R.id.summary_quotePolicy_textView, R.id.summary_quotePriceLabel_layout,
      R.id.summary_order_RelativeLayout_coupon_book})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.summary_order_LmTextView_apply_reset:
        confirmCouponUndo();
        break;
      case R.id.summary_quotePriceLabel_layout:
        if (quoteResponse != null) {
          openPriceDetail();
        }
        break;
      case R.id.summary_order_LinearLayout_coupon_apply_btn:
        applyCoupon();
        break;
      case R.id.summary_order_LmEditText_edit_text:
        ((BaseAppBarCenterActivity) getActivity()).mAppBarLayout.setExpanded(false);
        mScrollView.smoothScrollTo(0, findTopOffset(mCouponLayout));
        break;
      case R.id.summary_order_ImageView_reset_button:
        // Clears the code and keeps the keyboard up for a new entry.
        mCouponEditText.setText("");
        showKeyboard();
        break;
      case R.id.summary_order_RelativeLayout_coupon_book:
        if (KeyboardUtils.isNetworkAvailable(getActivity())) {
          // Uses the coupon-book URL from the latest quote; updateQuoteViews shows this row only
          // when that URL has a value.
          CouponWebViewActivity.start(getActivity(), quoteResponse.getCouponBookUrl());
        } else {
          DialogHelper.showDialog(getActivity(), null, getString(R.string.error_popup_network),
              getString(R.string.btn_ok), null, null, false, null);
        }
        break;
      case R.id.summary_quotePolicy_textView:
        openPricePolicy();
        break;
      default:
        break;
    }
  }

  private void showOrderItems() {
    // Without a from address, neither the grocery name nor any item row is drawn.
    if (placeOrder.getFromAddress() == null) {
      return;
    }
    mGroceryNameTextView.setText(placeOrder.getFromAddress().getName());
    ArrayList<OrderItem> orderItems = placeOrder.getItems();
    for (int i = 0; i < orderItems.size(); i++) {
      OrderItem orderItem = orderItems.get(i);

      View row = layoutInflater.inflate(R.layout.order_form_item_goods_row, mGroceryMenuRootLinearLayout, false);
      LmTextView nameTextView = row.findViewById(R.id.goodsRow_name_textView);
      LmTextView quantityTextView = row.findViewById(R.id.goodsRow_quantity_textView);

      nameTextView.setText(orderItem.getDescription());
      // Appending an empty string turns the quantity into text before it is set.
      quantityTextView.setText(orderItem.getQty() + "");

      // The last row has no divider line
      if (i == orderItems.size() - 1) {
        View lineView = row.findViewById(R.id.goodsRow_line_view);
        lineView.setVisibility(View.GONE);
      }

      mGroceryMenuRootLinearLayout.addView(row);
    }
  }

  private void showToAddress(OrderFromTo toAddress) {
    if (toAddress == null) {
      return;
    }
    mToNameTextView.setText(toAddress.getName());
    mToPhoneTextView.setText(toAddress.getPhone());
    mToAddrTextView.setText(toAddress.getAddress());
    // The memo view is only ever made visible here, never hidden again.
    if (toAddress.getAddressMemo() != null && !toAddress.getAddressMemo().isEmpty()) {
      mToAddrDetailsTextView.setVisibility(View.VISIBLE);
      mToAddrDetailsTextView.setText(toAddress.getAddressMemo());
    }
  }

  private void updateQuoteViews(boolean isCouponApplied) {
    // Returns when the view has been unbound before the quote arrived.
    if (mDistanceProgressBar == null || mPriceProgressBar == null) {
      return;
    }
    mDistanceProgressBar.setVisibility(View.GONE);
    mPriceProgressBar.setVisibility(View.GONE);
    mQuoteDistanceTextView.setText(NumberFormatter.INSTANCE.formatDistance(getActivity(), Float.valueOf(quoteResponse.getDistance())));
    // The price is rounded up before formatting, so 42.1 is shown as 43 in the currency string.
    mQuotePriceTextView.setText(getString(R.string.common_thb, NumberFormatter.INSTANCE.formatNumber(Integer.valueOf((int) Math.ceil(quoteResponse.getPrice())))));
    // One colour marks a price with a coupon applied, another a price without.
    mQuotePriceTextView.setTextColor(ContextCompat.getColor(getActivity(), isCouponApplied == true ? R.color.color_ff5b5b : R.color.color04));
    // The coupon book row shows only when no coupon is applied and the quote has a coupon-book
    // URL.
    mCouponBookLayout.setVisibility(!isCouponApplied && StringUtils.hasValue(quoteResponse.getCouponBookUrl()) ? View.VISIBLE : View.GONE);

    refreshSummary(true);
  }

  private void openPriceDetail() {
    Intent intent = new Intent(getContext(), PriceDetailActivity.class);
    // Passes the whole quote and its coupon to the detail screen under these keys.
    intent.putExtra("arg_quote_order_data", quoteResponse);
    intent.putExtra("arg_quote_coupon", quoteResponse.getCoupon());

    if (quoteResponse.getPaymentMethod() != null) {
      // The payment method is sent by enum name, and left out when absent.
      intent.putExtra("arg_payment_method", quoteResponse.getPaymentMethod().name());
    }

    activity.startActivity(intent);
  }

  private void openPricePolicy() {
    PricePolicyActivity.Companion.start(getContext(), "GROCERY_PURCHASE");
  }

  private void loadDistanceAndTime() {
    // Coordinates go as "lng,lat"; a point at lat 13.7, lng 100.5 becomes "100.5,13.7". Only the
    // first destination is measured.
    String fromLatLng = placeOrder.getFromAddress().getLocation().getLng() + "," + placeOrder.getFromAddress().getLocation().getLat();
    String toLatLng = placeOrder.getToAddresses().get(0).getLocation().getLng() + "," + placeOrder.getToAddresses().get(0).getLocation().getLat();
    ApiClient.getInstance().getDistance(fromLatLng, toLatLng, new ApiCallback<OpenMapDistanceData>() {
      @Override
      public void onSuccess(Call<OpenMapDistanceData> call, Response<OpenMapDistanceData> response) {
        // The duration is divided by 60 before formatting, so 900 becomes 15.
        String formattedTime = TimeFormatter.formatDuration(response.body().getDuration() / 60);
        // The callback may come after unbind, so each view is checked for null.
        if (mTimeProgressBar != null) {
          mTimeProgressBar.setVisibility(View.GONE);
        }
        if (mQuoteTimeTextView != null) {
          mQuoteTimeTextView.setText(getString(R.string.common_time, formattedTime));
        }

      }

      @Override
      public void onFailure(Call<OpenMapDistanceData> call, Throwable t) {
        if (mTimeProgressBar != null) {
          mTimeProgressBar.setVisibility(View.GONE);
        }
        // The dialog needs an attached fragment for getString and getActivity.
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
    // Only a coupon that passed the check reaches the order, and the new quote is requested with
    // the coupon flag set.
    placeOrder.setCoupon(coupon);
    requestQuote(true);
    mScrollView.smoothScrollTo(0, 0);
  }

  @Override
  protected void undoCoupon() {
    // Clears the coupon on screen, in this field and on the order, then quotes again without it.
    resetCoupon();
    coupon = null;
    placeOrder.setCoupon(null);

    requestQuote(false);
    mScrollView.smoothScrollTo(0, 0);
  }

  @Override
  public void applyCoupon() {
    // The check needs the current quote price, so nothing happens before the first quote arrives.
    if (quoteResponse == null) {
      return;
    }
    showLoadingProgress();

    coupon = new CouponModel();
    coupon.setCouponCode(mCouponEditText.getText().toString());
    coupon.setOrderType(placeOrder.getOrderType());
    if (placeOrder.getFromAddress().getPlaceId() != null) {
      coupon.setPlaceId(placeOrder.getFromAddress().getPlaceId());
    }
    // The coupon is checked against the delivery fee category at the quoted price.
    coupon.setCategory("DELIVERY_FEE");
    coupon.setPrice(String.valueOf(quoteResponse.getPrice()));

    ApiClient.getInstance().checkCoupon(coupon, new ApiCallback<OrderModel>() {
      @Override
      public void onSuccess(Call<OrderModel> call, Response<OrderModel> response) {
        dismissProgress();

        OrderModel order = response.body();
        if (StringUtils.hasValue(order)) {
          // Shows the coupon's description and memo on two lines before applying it.
          mCouponApplyStateText.setText(order.getCoupon().getDescription() + "\n" + order.getCoupon().getMemo());
          showCouponApplied();
          hideKeyboard();
        }
      }

      @Override
      public void onError(Call<OrderModel> call, Response<OrderModel> response, String errorCode, String errorMessage) {
        dismissProgress();
        // A rejected coupon is dropped; the order never received it, since only showCouponApplied
        // sets it.
        coupon = null;

        if (com.elmedex.linemanshared.common.utils.StringUtils.isNotEmpty(errorMessage)) {
          DialogHelper.showDialog(getActivity(), null, errorMessage, getString(R.string.btn_ok), null, null, false, null);
        }
      }

      @Override
      public void onFailure(Call<OrderModel> call, Throwable t) {
        dismissProgress();

        // A cancelled call ends silently and leaves the coupon as it was.
        if (call.isCanceled()) {
          return;
        }

        coupon = null;

        DialogHelper.showRetryDialog(getActivity(), new BaseDialog.BaseDialogListener() {
          @Override
          public void onPositiveClick(View view) {
            // Retrying rebuilds the coupon from whatever text is in the field now.
            applyCoupon();
          }

          @Override
          public void onNegativeClick(View view) {

          }
        });
      }
    });
  }

  @Override
  protected void onUnexpectedError() {
    if (isAdded()) {
      // Repeats the last quote with the coupon flag stored by requestQuote, only while attached.
      requestQuote(isSubmitting);
    }
  }

  @Override
  public int getTitleResId() {
    // Returns a drawable resource id.
    return R.drawable.order_form_grocery_blank_guide;
  }
}
