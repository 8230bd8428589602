/*
 * Shows one delivery order and lets the user act on it: cancel it, contact support, open price
 * details or the price policy, rate it, or order again. The order first comes from the fragment
 * arguments. A network fetch replaces it when a RefreshOrderBus event arrives or a cancel
 * succeeds, and populateViews then redraws it through refreshOrderView by default.
 * refreshOrderView binds the header and the price quote, picks a layout by status, and builds a
 * new cancel dialog; bindQuote also builds the quoteOrder that the price-detail screen needs. The
 * reorder button branches on order type and restaurant type, and some food orders first reload the
 * restaurant menu to drop items, options or values that no longer match.
 */
package net.zalralia.elmedex.fragments.order.details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.data.restaurants.RestaurantRepository;
import com.elmedex.fmc.food.common.data.restaurants.RestaurantService;
import com.elmedex.fmc.food.common.data.restaurants.remote.MenuGroup;
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo;
import com.elmedex.fmc.food.common.util.RestaurantTypeUtils;
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.custom.view.OnDebouncedClickListener;
import com.elmedex.linemanshared.common.utils.DistanceFormatter;
import com.elmedex.linemanshared.common.utils.PriceFormatter;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.GeoAddress;
import com.elmedex.linemanshared.data.model.api.buses.CloseFromToActivityBus;
import com.elmedex.linemanshared.data.model.api.buses.RatingBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshOrderBus;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.constants.StatusCauseConstants;
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse;
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo;
import com.elmedex.linemanshared.data.model.api.order.OrderItem;
import com.elmedex.linemanshared.data.model.api.order.OrderItemOption;
import com.elmedex.linemanshared.data.model.api.order.OrderItemOptionValue;
import com.elmedex.linemanshared.data.model.api.order.QuoteOrderResponse;
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantFullMenuData;
import com.elmedex.linemanshared.data.model.api.user.UserProfile;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.feature.food.deliveryinfo.address.DeliveryAddress;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import net.zalralia.elmedex.activities.CustomerSupportActivity;
import net.zalralia.elmedex.activities.FromToActivity;
import net.zalralia.elmedex.activities.PriceDetailActivity;
import net.zalralia.elmedex.activities.PricePolicyActivity;
import net.zalralia.elmedex.activities.WebViewActivity;
import net.zalralia.elmedex.common.utils.CommonUtils;
import net.zalralia.elmedex.fragments.BaseFragment2;
import net.zalralia.elmedex.modules.CancelOrderCallHandler;
import net.zalralia.elmedex.modules.CancelOrderDialog;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.utils.OrderMapper;
import net.zalralia.elmedex.utils.UrlHelper;
import net.zalralia.elmedex.view.food.franchise.FranchiseMapActivity;
import net.zalralia.elmedex.view.food.franchise.FranchiseMapNavigator;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Subclasses must supply getSenderName and may override the protected binding and state methods,
 * which refreshOrderView calls in a fixed order.
 */
public abstract class BaseOrderDetailFragment extends BaseFragment2 {

  /**
   * The view fields below are bound by ButterKnife in onViewCreated and released by
   * unbinder.unbind() in onDestroyView, so they may only be used between those two calls.
   */
  @BindView(R.id.details_headerFrom_textView)
  LmTextView mHeaderFromTextView;
  @BindView(R.id.details_headerTo_textView)
  LmTextView mHeaderToTextView;
  @BindView(R.id.details_orderNo_textView)
  LmTextView mOrderNoTextView;
  @BindView(R.id.details_rateServiceRoot_linearLayout)
  LinearLayout mRateServiceRoot;
  @BindView(R.id.details_ratedLabel_textView)
  LmTextView mRatedLabelTextView;
  @BindView(R.id.details_canceledRoot_relativeLayout)
  RelativeLayout mCanceledRootLayout;
  @BindView(R.id.details_rateRoot_relativeLayout)
  RelativeLayout mRateRootLayout;
  @BindView(R.id.findMan_root_relativeLayout)
  RelativeLayout mFindManRootLayout;
  @BindView(R.id.details_canceledLabel_textView)
  LmTextView mCanceledTextView;
  @BindView(R.id.details_canceledReason_textView)
  LmTextView mCanceledReasonTextView;
  @BindView(R.id.details_quoteDistance_textView)
  LmTextView mQuoteDistanceTextView;
  @BindView(R.id.details_quote_distance_container)
  LinearLayout mQuoteDistanceContainer;
  @BindView(R.id.details_quotePrice_textView)
  LmTextView mQuotePriceTextView;
  @BindView(R.id.details_quoteTime_textView)
  LmTextView mQuoteTimeTextView;
  @BindView(R.id.details_quoteCancelOrder_textView)
  LmTextView mQuoteCancelOrderTextView;
  @BindView(R.id.details_quoteTime_linearLayout)
  View mQuateTimeLayout;
  @BindView(R.id.details_quoteCoupon_linearLayout)
  View mQuateCouponLayout;
  @BindView(R.id.details_quoteCoupon_textView)
  LmTextView mQuateCouponTextView;
  @BindView(R.id.findMan_button)
  LmButton mFindManButton;
  /**
   * Handle returned by ButterKnife.bind; onDestroyView unbinds through it, so it is set only after
   * onViewCreated has run.
   */
  private Unbinder unbinder;

  /**
   * Order id read from the "order_id" argument; fetchOrderData always requests this id, and the id
   * is not updated when a fetched order replaces orderData.
   */
  String orderId;
  /**
   * Starts as the "order_data" argument and is replaced after each successful fetch; when it is
   * null, refreshOrderView draws nothing.
   */
  protected OrderData orderData;
  /**
   * Rebuilt on every refreshOrderView so it holds the latest orderData, and cleared in
   * onDestroyView.
   */
  private CancelOrderDialog cancelOrderDialog;
  /**
   * Handle that the cancel dialog supplies when it wants to place a call; once it is set,
   * onPermissionGranted calls through it instead of dialing the support number.
   */
  private CancelOrderCallHandler cancelHandle;

  /**
   * Absolute cancel deadline in epoch seconds, set by calculateCancelExpiry for ongoing orders and
   * passed to the cancel dialog; it stays 0 until an order with transactions is shown.
   */
  private long cancelExpiryTime;

  /**
   * Price summary rebuilt from orderData on each bindQuote and handed to PriceDetailActivity; it
   * is null until the first bindQuote.
   */
  private QuoteOrderResponse quoteOrder;

  /**
   * Subscription for the reorder menu load; disposing it in onDestroyView stops callbacks from
   * reaching views that no longer exist.
   */
  private Disposable nearbyRestaurantDisposable;

  /**
   * The three repositories and services are resolved through Koin when the fragment is
   * constructed.
   */
  private RestaurantRepository restaurantRepository = org.koin.java.KoinJavaComponent.get(RestaurantRepository.class);
  private RestaurantService restaurantService = org.koin.java.KoinJavaComponent.get(RestaurantService.class);
  private FoodDeliveryInfoRepositoryImpl deliveryInfoRepository = org.koin.java.KoinJavaComponent.get(FoodDeliveryInfoRepositoryImpl.class);

  /**
   * Text for the "from" header; each subclass decides what the sender is.
   */
  protected abstract String getSenderName();

  /* Lifecycle */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() must not be null here, or these reads throw a NullPointerException.
    orderId = getArguments().getString("order_id");
    orderData = this.getArguments().getParcelable("order_data");
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before refreshOrderView, because that method writes into the bound views.
    unbinder = ButterKnife.bind(this, view);
    // Registers with priority 1 so that onEvent receives RefreshOrderBus posts; onDestroyView
    // unregisters, which ties event delivery to the view's lifetime.
    EventBus.getDefault().register(this, 1);
    // Draws the order from the arguments at once; no fetch happens on view creation.
    refreshOrderView();
    setupFindManButton();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
    if (nearbyRestaurantDisposable != null) {
      // Stops a pending menu load, so onMenuLoaded or onMenuError cannot run after the view is
      // gone.
      nearbyRestaurantDisposable.dispose();
    }
    cancelOrderDialog = null;
  }

  private void setupFindManButton() {
    // The find-man button gets an OnDebouncedClickListener instead of the @OnClick handler below,
    // and sends its taps to onFindManClick.
    mFindManButton.setOnClickListener(new OnDebouncedClickListener() {
      @Override public void onDebouncedClick(View v) {
        onFindManClick();
      }
    });
  }



  /* EventBus */
  public void onEvent(RefreshOrderBus e) {
    // Re-requests the order from the server; the views update later, in the fetch callback.
    fetchOrderData();
  }

  /* Data View */
  private void updateCoupon() {
    // Hiding the row first means an order without a coupon does not keep a coupon row shown for an
    // earlier order.
    mQuateCouponLayout.setVisibility(View.GONE);
    if (!StringUtils.isEmpty(orderData.getCoupon())) {
      // The coupon discount is parsed with CommonUtils.toFloat and formatted for the payment
      // method; a discount of "20" is shown as "-" followed by common_thb filled with the
      // formatted 20.
      float discountPrice = CommonUtils.toFloat(orderData.getCoupon().getDiscount());
      String discountPriceStr = PriceFormatter.formatPrice(orderData.getPaymentMethod(), discountPrice);
      mQuateCouponLayout.setVisibility(View.VISIBLE);
      mQuateCouponTextView.setText("-" + getString(R.string.common_thb, discountPriceStr));
    }
  }

  private void updateQuoteTimeVisibility() {
    // Guards getString and the views when the fragment is not attached.
    if (!isAdded()) {
      return;
    }
    // Only order statuses that DeliveryConstants maps to 1, 2, 3, 8 or 9 go on to the
    // driver-status check; every other status hides the time row.
    int statusAsInt = DeliveryConstants.getOrderStatusAsInt(orderData.getStatus());
    if (statusAsInt == 1
        || statusAsInt == 2
        || statusAsInt == 3
        || statusAsInt == 8
        || statusAsInt == 9) {
      updateApproximateTime();
    } else {
      mQuateTimeLayout.setVisibility(View.GONE);
    }
  }

  private void updateApproximateTime() {
    // Resets the text to zero first, so a row hidden below never keeps the time of an earlier
    // order.
    mQuoteTimeTextView.setText(getString(R.string.common_time, "0"));

    String status = orderData.getDriverStatus();
    Timber.tag("BaseOrderDetailFragment").d("calculateAndSetApproximatelyTime # status: %s",
        status);

    // The row shows only for driver statuses mapped to 0–4, 7 or 8, with getApproximatelyTime
    // turned into text; an approximate time of 15 fills common_time with "15".
    int driverStatusAsInt = DeliveryConstants.getDriverStatusAsInt(status);
    if (driverStatusAsInt == 0
        || driverStatusAsInt == 1
        || driverStatusAsInt == 2
        || driverStatusAsInt == 3
        || driverStatusAsInt == 4
        || driverStatusAsInt == 7
        || driverStatusAsInt == 8) {

      mQuateTimeLayout.setVisibility(View.VISIBLE);
      mQuoteTimeTextView.setText(getString(R.string.common_time, orderData.getApproximatelyTime() + ""));
    } else {
      mQuateTimeLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Order matters: bindQuote builds quoteOrder before the state methods run, and the cancel dialog
   * is built last from the same orderData. Status is compared case-insensitively, and any status
   * that is not listed counts as ongoing.
   */
  protected void refreshOrderView() {
    if (orderData == null) {
      return;
    }

    if (!isAdded()) {
      return;
    }

    // Both guards above have already passed, so orderData is non-null and getString/getActivity
    // are usable from here on.
    bindHeader();
    bindQuote();
    String status = orderData.getStatus();
    if (status.equalsIgnoreCase("CANCELED")) {
      showCanceledState();
    } else if (status.equalsIgnoreCase("REJECTED")) {
      showRejectedState();
    } else if (status.equalsIgnoreCase("EXPIRED")) {
      showExpiredState();
    } else if (status.equalsIgnoreCase("COMPLETED")) {
      showCompletedState();
    } else {
      showOngoingState();
    }
    setupCancelOrderDialog();
  }

  /**
   * Canceled layout: rating area hidden, canceled box and reorder button shown, cancel link
   * hidden, and the reason text taken from the status cause.
   */
  protected void showCanceledState() {
    mRateRootLayout.setVisibility(View.GONE);
    mCanceledRootLayout.setVisibility(View.VISIBLE);
    mFindManRootLayout.setVisibility(View.VISIBLE);

    mQuoteCancelOrderTextView.setVisibility(View.GONE);

    mFindManButton.setText(R.string.btn_order);
    mCanceledTextView.setText(R.string.order_status_canceled_order);
    mCanceledReasonTextView.setText(StatusCauseConstants.getCauseString(getActivity(), orderData.getStatusCause()));

    updateQuoteTimeVisibility();
  }

  /**
   * Rejected uses the canceled layout, with the "failed" label and the reason from the status
   * cause.
   */
  protected void showRejectedState() {
    mRateRootLayout.setVisibility(View.GONE);
    mCanceledRootLayout.setVisibility(View.VISIBLE);
    mFindManRootLayout.setVisibility(View.VISIBLE);

    mQuoteCancelOrderTextView.setVisibility(View.GONE);

    mFindManButton.setText(R.string.btn_order);
    mCanceledTextView.setText(R.string.order_status_failed_order);
    mCanceledReasonTextView.setText(StatusCauseConstants.getCauseString(getActivity(), orderData.getStatusCause()));

    updateQuoteTimeVisibility();
  }

  /**
   * Expired uses the failed label with a fixed finding_failed reason instead of the status cause.
   */
  protected void showExpiredState() {
    mRateRootLayout.setVisibility(View.GONE);
    mCanceledRootLayout.setVisibility(View.VISIBLE);
    mFindManRootLayout.setVisibility(View.VISIBLE);

    mQuoteCancelOrderTextView.setVisibility(View.GONE);

    mFindManButton.setText(R.string.btn_order);
    mCanceledTextView.setText(R.string.order_status_failed_order);
    mCanceledReasonTextView.setText(R.string.finding_failed);

    updateQuoteTimeVisibility();
  }

  /**
   * Completed shows the rating area and hides the canceled box; bindRating then picks either the
   * rate button or the rated label.
   */
  protected void showCompletedState() {
    mRateRootLayout.setVisibility(View.VISIBLE);
    mCanceledRootLayout.setVisibility(View.GONE);
    mFindManRootLayout.setVisibility(View.VISIBLE);

    mQuoteCancelOrderTextView.setVisibility(View.GONE);

    mFindManButton.setText(R.string.btn_order);

    bindRating();

    updateQuoteTimeVisibility();
  }

  /**
   * Ongoing hides all three result areas, including the reorder button, and recomputes the cancel
   * deadline on each refresh.
   */
  protected void showOngoingState() {
    mRateRootLayout.setVisibility(View.GONE);
    mCanceledRootLayout.setVisibility(View.GONE);
    mFindManRootLayout.setVisibility(View.GONE);
    if(RestaurantTypeUtils.isCarmart(orderData.getRestaurantType())
        || RestaurantTypeUtils.isFranchise(orderData.getRestaurantType())){
      // NOTE: the following restaurant type can not be cancel: Carmart, Franchise
      mQuoteCancelOrderTextView.setVisibility(View.GONE);
    } else {
      mQuoteCancelOrderTextView.setVisibility(View.VISIBLE);
    }
    calculateCancelExpiry();

    updateQuoteTimeVisibility();
  }

  protected void setupCancelOrderDialog() {
    // A new dialog on every refresh, so the dialog always holds the orderData that was just drawn.
    cancelOrderDialog = new CancelOrderDialog(getActivity(), this.orderData);
  }

  protected void bindHeader() {
    // Header shows the order id, the subclass's sender name and the first destination's name. With
    // no destinations, the "to" text keeps whatever it showed before.
    mOrderNoTextView.setText(orderData.getOrderId());
    mHeaderFromTextView.setText(getSenderName());
    // Only the first destination's name is shown, when there is one.
    if (orderData.getToAddresses() != null && !orderData.getToAddresses().isEmpty()) {
      mHeaderToTextView.setText((orderData.getToAddresses().get(0)).getName());
    }
  }

  protected void bindQuote() {
    // Runs first because the Emenu and Carmart branches below write into the quoteOrder it
    // creates.
    fillQuoteOrder(orderData);
    // The label always shows the actual total price; the branches below change only quoteOrder's
    // food-shopping price.
    String priceStr = PriceFormatter.getActualTotalPrice(orderData);
    // check if price is got from transaction or,
    // it is still from lm checking
    if (orderData.getTransactions() == null
        || orderData.getTransactions().getPriceChecking() == null) {

      // Without a price-checking transaction, an Emenu order with a positive emenuPrice uses that
      // price, and a Carmart order uses its rms total. When a price-checking transaction exists,
      // fillQuoteOrder has already set the price from helpBuyAmount.
      if (RestaurantTypeUtils.isEmenu(orderData.getRestaurantType())
          && orderData.getEmenuPrice() > 0) {
        // This is Emenu
        float result = orderData.getEmenuPrice();
        quoteOrder.setPriceFoodShopping(result);
      } else if (RestaurantTypeUtils.isCarmart(orderData.getRestaurantType())) {
        // This is Carmart
        String carmartPrice = "0.0";
        if (StringUtils.isNotEmpty(orderData.getRmsDetail()) && StringUtils.isNotEmpty(orderData.getRmsDetail().getPrice())) {
          float carmartPriceFloat = orderData.getRmsDetail().getPrice().getTotal();
          carmartPrice = PriceFormatter.formatPrice(orderData.getPaymentMethod(), carmartPriceFloat);
        }
        float result = PriceFormatter.parsePrice(carmartPrice);
        quoteOrder.setPriceFoodShopping(result);
      }
    }
    mQuotePriceTextView.setText(getString(R.string.common_thb, priceStr));

    // The distance is cast to int before formatting, dropping any fraction: 1234.8 is formatted as
    // 1234.
    mQuoteDistanceTextView.setText(DistanceFormatter.Companion.format(getActivity(), (int)orderData.getDistance()));

    // A negative distance hides the container, although its text was set just above.
    if (orderData.getDistance() >= 0) {
      mQuoteDistanceContainer.setVisibility(View.VISIBLE);
    } else {
      mQuoteDistanceContainer.setVisibility(View.GONE);
    }

    updateCoupon();
  }

  /**
   * Does nothing when the order has no rating. Scores 1 to 5 choose a satisfaction text, -1 shows
   * the rate button and hides the label, and any other score keeps rating_title.
   */
  protected void bindRating() {
    if (orderData.getRating() != null) {
      int ratingScore = orderData.getRating().getRating();
      String comment = orderData.getRating().getComment();

      // Hides the canceled box and the rate button first; only the -1 case below shows the button
      // again.
      mCanceledRootLayout.setVisibility(View.GONE);
      mRateServiceRoot.setVisibility(View.GONE);
      mRatedLabelTextView.setVisibility(View.VISIBLE);

      String text = getString(R.string.rating_title);
      switch (ratingScore) {
        case 1:
          text = getString(R.string.rating_stisfaction_one);
          break;
        case 2:
          text = getString(R.string.rating_stisfaction_two);
          break;
        case 3:
          text = getString(R.string.rating_stisfaction_three);
          break;
        case 4:
          text = getString(R.string.rating_stisfaction_four);
          break;
        case 5:
          text = getString(R.string.rating_stisfaction_five);
          break;
        case -1:
          mRateServiceRoot.setVisibility(View.VISIBLE);
          mRatedLabelTextView.setVisibility(View.GONE);
          break;
      }

      // A non-empty comment replaces the chosen text: a score of 4 with the comment "fast" shows
      // "fast". The text is set even when the label is hidden for -1.
      if (comment != null && !comment.equals("")) {
        text = comment;
      }

      mRatedLabelTextView.setText(text);
    }
  }

  /** Fills the views from orderData; subclasses add their own parts after calling this. */
  protected void populateViews() {
    refreshOrderView();
  }

  /** Loads the order of orderId and fills the views with it. */
  protected void loadOrderData() {
    fetchOrderData();
  }

  /* Data */
  protected void fetchOrderData() {
    // Asynchronous: the views change only in onSuccess. A null body or a null order leaves the
    // shown order as it is, and a failed request changes nothing.
    ApiClient.getInstance().getOrder(orderId, new ApiCallback<OrderDataResponse>() {
      @Override
      public void onSuccess(Call<OrderDataResponse> call, Response<OrderDataResponse> response) {
        if (response.body() == null) {
          return;
        }

        if (response.body().getOrderData() != null) {
          // The field is assigned before populateViews because the whole view chain reads
          // orderData.
          BaseOrderDetailFragment.this.orderData = response.body().getOrderData();
          populateViews();
        }
      }

      @Override public void onFailure(Call<OrderDataResponse> call, Throwable t) {

      }
    });
  }

  private void fillQuoteOrder(OrderData orderData) {
    // A new QuoteOrderResponse on every call, so no value from an earlier order carries over; the
    // coupon is copied only when present.
    quoteOrder = new QuoteOrderResponse();
    quoteOrder.setBasePrice(orderData.getBasePrice());
    quoteOrder.setDistancePrice(orderData.getDistancePrice());
    quoteOrder.setDistance(orderData.getDistance());
    quoteOrder.setCurrency(orderData.getCurrency());
    quoteOrder.setPrice(orderData.getPrice());
    quoteOrder.setServiceCharge(orderData.getServiceCharge());
    quoteOrder.setServiceChargeDetail(orderData.getServiceChargeDetail());
    quoteOrder.setPaymentMethod(orderData.getPaymentMethod());
    quoteOrder.setActualTotalPrice(PriceFormatter.getActualTotalPrice(orderData));
    quoteOrder.setFoodPrice(orderData.getFoodPrice());
    quoteOrder.setTotalPrice(orderData.getTotalPrice());
    quoteOrder.setDeliveryPrice(orderData.getDeliveryPrice());
    if (orderData.getCoupon() != null) {
      quoteOrder.setCoupon(orderData.getCoupon());
    }

    // Emenu and Carmart orders become FOOD_PURCHASE; Franchise also becomes FOOD_PURCHASE and
    // keeps its restaurant type; other orders leave the order type unset at this step.
    if (RestaurantTypeUtils.isEmenu(orderData.getRestaurantType()) || RestaurantTypeUtils.isCarmart(orderData.getRestaurantType())) {

      quoteOrder.setOrderType("FOOD_PURCHASE");
    } else if (RestaurantTypeUtils.isFranchise(orderData.getRestaurantType())) {
      quoteOrder.setOrderType("FOOD_PURCHASE");
      quoteOrder.setRestaurantType(orderData.getRestaurantType());
    }

    // Checked last so it wins: with a price-checking transaction, the order's own type and the
    // helpBuyAmount override what was set above.
    if (orderData.getTransactions() != null && orderData.getTransactions().getPriceChecking() != null) {
      quoteOrder.setOrderType(orderData.getOrderType());
      quoteOrder.setPriceFoodShopping(orderData.getTransactions().getPriceChecking().getHelpBuyAmount());
    }
  }

  private void calculateCancelExpiry() {
    if (orderData.getTransactions() != null) {
      // Turns the remaining seconds into an epoch deadline: 120 seconds at a current time of
      // 1,000,000 s gives 1,000,120. Without transactions, the previous value is kept.
      long seconds = orderData.getTransactions().getDriver().getCancelExpiry();
      cancelExpiryTime = (System.currentTimeMillis() / 1000L) + seconds;
    }
  }

  private void submitRating() {
    // Only posts a RatingBus with the order id and type; any subscriber for that event handles the
    // actual rating.
    EventBus.getDefault().post(new RatingBus(orderData.getOrderId(), orderData.getOrderType()));
  }

  /**
   * ButterKnife routes these five view ids here; the find-man button is handled separately in
   * setupFindManButton.
   */
  @OnClick({R.id.details_callCs_textView, R.id.details_quoteCancelOrder_textView,
      R.id.details_quoteDetailPrice_textView, R.id.details_quotePricePolicy_textView,
      R.id.details_rateServiceRoot_linearLayout}) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.details_callCs_textView:
        onCallCsClick();
        break;
      case R.id.details_quoteCancelOrder_textView:

        // Passes the deadline from the last calculateCancelExpiry, and a callback that refetches
        // after a cancel or asks for call permission.
        cancelOrderDialog.show(this.orderData, cancelExpiryTime,
            new CancelOrderDialog.Callback() {

              @Override public void onCancelSuccess() {
                // Refetches one second after a successful cancel; the Handler is created on the
                // calling thread's looper, here the main thread.
                new Handler().postDelayed(() -> refreshOrder(), 1000);
              }

              @Override public void onCallRequested(CancelOrderCallHandler handle) {
                // The handle is stored before the permission request so that onPermissionGranted
                // can call through it.
                cancelHandle = handle;
                requestCallPermission();
              }

              private void refreshOrder() {
                fetchOrderData();
              }
            });
        break;
      case R.id.details_quoteDetailPrice_textView:
        // quoteOrder exists only after a bindQuote, so the price detail cannot open before the
        // first refresh.
        if (quoteOrder != null) {
          openPriceDetail();
        }
        break;
      case R.id.details_quotePricePolicy_textView:
        openPricePolicy();
        break;
      case R.id.details_rateServiceRoot_linearLayout:
        submitRating();
        break;
    }
  }

  private void onCallCsClick() {
    // Completed, canceled and rejected orders open CustomerSupportActivity, with the order id when
    // it is non-empty. Ongoing and expired orders get a confirm dialog instead.
    if(orderData.getStatus().equalsIgnoreCase("COMPLETED")
        || orderData.getStatus().equalsIgnoreCase("CANCELED")
        || orderData.getStatus().equalsIgnoreCase("REJECTED")) {
      // open call cs activity
      Intent intent = new Intent(getActivity(), CustomerSupportActivity.class);
      if (StringUtils.isNotEmpty(orderData.getOrderId())) {
        // attach order id
        intent.putExtra("order_id", orderData.getOrderId());
      }
      startActivity(intent);
    } else {
      showConfirmDialog(getString(R.string.popup_call_cs), getString(R.string.btn_call),
          getString(R.string.btn_cancel), true, (dialog, which) -> {
            // Status is read again on confirm, because a fetch may have replaced orderData while
            // the dialog was open. A completed order then opens the support web page for the
            // stored user profile; any other status places a call to the support number.
            if(orderData.getStatus().equalsIgnoreCase("COMPLETED")) {
              // open web view activity
              UserProfile profile = RealmHelper.getUserProfile();
              WebViewActivity.start(getActivity(), getString(R.string.cs_title), UrlHelper.getCustomerServiceUrl(profile.getUserId()));
            } else {
              requestCall(getString(R.string.lalamove_cs_phoneNumber));
            }
          }, null);
    }
  }

  private void openPriceDetail() {
    // Sends quoteOrder, its coupon as a separate extra, and the payment method's enum name when
    // one is set.
    Intent intent = new Intent(getContext(), PriceDetailActivity.class);
    intent.putExtra("arg_quote_order_data", quoteOrder);
    intent.putExtra("arg_quote_coupon", quoteOrder.getCoupon());
    if (quoteOrder.getPaymentMethod() != null) {
      intent.putExtra("arg_payment_method", quoteOrder.getPaymentMethod().name());
    }

    activity.startActivity(intent);
  }

  private void openPricePolicy() {
    // Needs a non-null orderData and a pickup place id. RestaurantType.valueOf throws if the
    // restaurant type string is not the exact name of an enum constant.
    if(orderData != null && orderData.getFromAddress()
        .getPlaceId() != null) {
      PricePolicyActivity.Companion.start(getContext(), orderData.getOrderType(), RestaurantType.valueOf(orderData.getRestaurantType()), orderData.getFromAddress()
          .getPlaceId());
    }
  }

  @Override protected void onPermissionGranted() {
    // Once a cancel dialog has supplied a handle, every later grant goes through that handle with
    // true instead of dialing support.
    if (cancelHandle != null) {
      cancelHandle.call(true);
    } else {
      dialNumber(getContext().getString(R.string.lalamove_cs_phoneNumber));
    }
  }

  @Override protected void onPermissionDenied() {
    // Shows the rationale when the platform allows it; otherwise shows a short toast.
    if (shouldShowPermissionRationale()) {
      showPermissionRationale();
    } else {
      Toast.makeText(activity.getApplicationContext(), "Permissions have been denied", Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void onFindManClick() {
    // Starts from the activity intent's "order_reorder" extra; any finished status forces reorder
    // to true, and ongoing orders keep the extra's value.
    boolean isReorder = getActivity().getIntent().getBooleanExtra("order_reorder", false);
    String status = orderData.getStatus();
    if (status.equalsIgnoreCase("CANCELED")
        || status.equalsIgnoreCase("REJECTED")
        || status.equalsIgnoreCase("EXPIRED")
        || status.equalsIgnoreCase("COMPLETED")) {
      isReorder = true;
    }

    openReorderFlow(isReorder);
  }

  private void openReorderFlow(boolean reorder) {
    // Order types other than the one DeliveryConstants maps to 2 go to FromToActivity with the
    // type, the mapped order data, the payment option and the reorder flag. Type 2 branches on
    // restaurant type: Emenu and Carmart reload the menu, Franchise opens the map, and any other
    // type drops promotion items.
    if (DeliveryConstants.getOrderTypeAsInt(this.orderData.getOrderType()) != 2) {
      Intent intent = new Intent(getActivity(), FromToActivity.class);
      intent.putExtra("delivery_type", DeliveryConstants.getOrderTypeAsInt(this.orderData.getOrderType()));
      intent.putExtra("data", OrderMapper.toFromToData(this.orderData));
      intent.putExtra("pay_option", this.orderData.getPaymentOption());
      intent.putExtra("order_reorder", reorder);
      startActivity(intent);
      EventBus.getDefault().post(new CloseFromToActivityBus());
    } else if (RestaurantTypeUtils.isEmenu(orderData.getRestaurantType())
        || RestaurantTypeUtils.isCarmart(orderData.getRestaurantType())) {
      loadNearbyRestaurant(reorder);
    } else if (RestaurantTypeUtils.isFranchise(orderData.getRestaurantType())) {
      openFranchiseMap();
    } else {
      //For Normal restaurant
      reorderFilterPromotions(reorder);
    }
  }

  private void openFranchiseMap() {
    // Stops when there are no destinations or no pickup place id; the map then opens in
    // PICKER_ONCE mode for the pickup place.
    if (!StringUtils.isNotEmpty(orderData.getToAddresses()) || orderData.getToAddresses().size() <= 0) {
      return;
    }
      if (orderData.getFromAddress().getPlaceId() == null) {
          return;
      }
      OrderFromTo destination = orderData.getToAddresses()
        .get(0);
      // The franchise map opens for the pickup place; the first destination stays with the order.
      FranchiseMapNavigator.Companion.from(this)
        .open(FranchiseMapActivity.MapMode.PICKER_ONCE, orderData.getFromAddress()
            .getPlaceId());

  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles only request code 9001 with result 9901, and expects data to be non-null. A closed
    // branch shows the closed dialog and stops; an open branch continues the reorder with that
    // branch id.
    if (requestCode == 9001
        && resultCode == 9901) {
      String branchId = data.getStringExtra("intent_branch_id");
      boolean isOpen = data.getBooleanExtra("intent_is_branch_opened", false);
      if (!isOpen) {
        DialogHelper.showClosedDialog(getActivity());
        return;
      }
      onBranchSelected(branchId);
    }
  }

  private void loadNearbyRestaurant(boolean reorder) {
    // The menu can only be loaded with a pickup place id; without one the reorder step is not
    // reached at all.
    if (orderData == null
        || orderData.getFromAddress() == null
        || orderData.getFromAddress().getPlaceId() == null) {
      return;
    }
    // The saved delivery address supplies the lat/lng pair for the request, so it must not be
    // null.
    DeliveryAddress deliveryAddress = deliveryInfoRepository.getDeliveryAddress();
    // Success and error both call hideProgress.
    showLoadingProgress();
    // The request runs on the io scheduler and results arrive on the main thread, where the toast
    // and the item updates can touch the UI.
    nearbyRestaurantDisposable = restaurantService.getRestaurantInfo(orderData.getFromAddress().getPlaceId(),
        new Pair<Double, Double>(deliveryAddress.getLat(), deliveryAddress.getLng()))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(
            info -> onMenuLoaded(reorder, info),
            error -> onMenuError(reorder, error)
        );
  }

  private void onMenuLoaded(boolean reorder, RestaurantInfo curRinfo) throws Exception {
    dismissProgress();
    // An empty response finishes the reorder with the items unchanged.
    if (StringUtils.isEmpty(curRinfo)) {
      onReorderDone(reorder);
      return;
    }

    ArrayList<OrderItem> filteredItems = matchOrderItems(curRinfo);
    // A smaller list means some items were dropped: of 3 items with one out of stock, 2 are kept
    // and a toast explains the exclusion.
    if (filteredItems.size() != orderData.getItems().size()) {
      Toast.makeText(getActivity(), getString(R.string.food_toast_reorder_exclude_message), Toast.LENGTH_LONG).show();
    }
    orderData.setItems(filteredItems);
    onReorderDone(reorder);
  }

  private void onMenuError(boolean reorder, Throwable error) throws Exception {
    // On error the reorder continues with the original items.
    dismissProgress();
    onReorderDone(reorder);
  }

  /**
   * Keeps the order's item order and reuses the same OrderItem objects, updating their image and
   * price in place. An item with no menu item of the same name is dropped, and so is every item
   * when the flattened menu is empty.
   */
  private ArrayList<OrderItem> matchOrderItems(RestaurantInfo curRinfo) {
    ArrayList<RestaurantFullMenuData.MenuItem> menuItems = flattenMenuItems(curRinfo.getMenuGroups());

    ArrayList<OrderItem> items = new ArrayList<>();
    for (OrderItem orderItem : orderData.getItems()) {

      if (StringUtils.isNotEmpty(menuItems)) {
        for (RestaurantFullMenuData.MenuItem item : menuItems) {
          boolean keyNameMatch = TextUtils.equals(item.getKeyName(), orderItem.getName());
          boolean displayNameMatch = TextUtils.equals(item.getDisplayName(), orderItem.getName());
          // Only the first in-stock menu item whose key or display name equals the order item name
          // is tried; the break means a failed option match drops the item instead of trying later
          // menu items.
          if ((keyNameMatch || displayNameMatch) && !item.isOutOfStock()) {
            if (matchItemOptions(orderItem, item)) {
              if (StringUtils.isNotEmpty(item.getMenuPhoto()) && StringUtils.isNotEmpty(item.getMenuPhoto()
                  .getSmallUrl())) {
                orderItem.setFoodImage(item.getMenuPhoto()
                    .getSmallUrl());
              }
              // The menu price is a nullable number converted to float; 45.0 becomes 45.0f, and a
              // null price keeps the item's old price.
              Float itemPrice = item.getPrice() == null ? null : (float) item.getPrice().doubleValue();
              if (itemPrice != null) {
                orderItem.setPrice(itemPrice);
              }
              items.add(orderItem);
            }
            break;
          }
        }
      }
    }
    return items;
  }

  private boolean matchItemOptions(OrderItem orderItem, RestaurantFullMenuData.MenuItem menu) {
    // An order item without options matches any menu item; one with options fails against a menu
    // item without options.
    boolean orderWithoutOptions = StringUtils.isEmpty(orderItem.getOptions());
    boolean menuWithoutOptions = StringUtils.isEmpty(menu.getOptions());
    if (orderWithoutOptions) {
      return true;
    }
    if (menuWithoutOptions) {
      return false;
    }
    boolean isOptionMatch = true;
    // Each selected option needs a menu option of the same name whose values all match. Display
    // names are written onto the options as they match, even if a later option then fails.
    for (OrderItemOption selectedOption : orderItem.getOptions()) {
      for (RestaurantFullMenuData.MenuOption menuOption : menu.getOptions()) {
        boolean keyNameMatch = selectedOption.getName().equals(menuOption.getName());

        // The flag is reset for each menu option tried and becomes true only on a full match,
        // after which the loop breaks; after the last failed try it stays false.
        if (keyNameMatch && matchOptionValues(selectedOption, menuOption)) {
          selectedOption.setDisplayName(menuOption.getDisplayName());
          isOptionMatch = true;
          break;
        } else {
          isOptionMatch = false;
        }
      }
      if (!isOptionMatch) return false;
    }
    return true;
  }

  private boolean matchOptionValues(OrderItemOption selectedOption, RestaurantFullMenuData.MenuOption menuOption) {
    boolean isValueMatch = true;
    // Each selected value must equal a menu value by name that is not sold out. For "large"
    // against "small" and "large", the first try fails and the second succeeds and breaks. A match
    // copies the display name and sets the value price to the additional price.
    for (OrderItemOptionValue value : selectedOption.getValues()) {
      for (RestaurantFullMenuData.MenuOptionValue menuOptionValue : menuOption.getValues()) {
        boolean keyNameMatch = value.getName().equals(menuOptionValue.getName());
        if (keyNameMatch && !menuOptionValue.isSoldOut()) {
          value.setDisplayName(menuOptionValue.getDisplayName());
          value.setPrice((float) menuOptionValue.getAdditionalPrice());
          isValueMatch = true;
          break;
        } else {
          isValueMatch = false;
        }
      }
      if (!isValueMatch) return false;
    }
    return true;
  }

  private void reorderFilterPromotions(boolean reorder) {
    ArrayList<OrderItem> filteredItems = new ArrayList<>();
    // Drops every item with a promotion id and keeps the rest in their order; a toast appears only
    // when something was dropped.
    for (OrderItem orderItem : orderData.getItems()) {
      if (CommonUtils.hasValue(orderItem.getPromotionId())) {
        //Do not add promotion to order item
        continue;
      }
      filteredItems.add(orderItem);
    }
    if (filteredItems.size() != orderData.getItems().size()) {
      Toast.makeText(getActivity(), getString(R.string.food_toast_reorder_exclude_message), Toast.LENGTH_LONG).show();
    }
    orderData.setItems(filteredItems);
    onReorderDone(reorder);
  }

  private void onBranchSelected(String selectedBranchId) {
    // Takes the reorder flag from the activity intent again, since the map result carries no such
    // flag.
    boolean reorder = getActivity().getIntent().getBooleanExtra("order_reorder", false);
    // Points the pickup address at the chosen branch before finishing the reorder.
    orderData.getFromAddress().setBranchId(selectedBranchId);
    onReorderDone(reorder);
  }

  private void onReorderDone(boolean reorder) {
  }

  /* Helpers */
  private ArrayList<RestaurantFullMenuData.MenuItem> flattenMenuItems(List<MenuGroup> menuGroups) {
    // Returns null for empty input; matchOrderItems checks the result with StringUtils.isNotEmpty
    // before iterating.
    if (StringUtils.isEmpty(menuGroups)) {
      return null;
    }
    ArrayList<RestaurantFullMenuData.MenuItem> menuItems = new ArrayList<>();
    // Joins all groups' items in order and skips groups whose item list is empty.
    for (MenuGroup group : menuGroups) {
      if (StringUtils.isNotEmpty(group.getMenuItems())) {
        menuItems.addAll(group.getMenuItems());
      }
    }
    return menuItems;
  }
}
