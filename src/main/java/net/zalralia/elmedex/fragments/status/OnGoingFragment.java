/*
 * Runs the tracking page for one on-going order. It binds the tracking views, fetches the latest
 * order from the API, and then renders it by one of two paths: an RMS path (handleOrderStatus) or
 * a normal path (refreshOrderStatus). On the normal path, a change in driver status triggers
 * distance requests whose durations feed countdownMillis; a CountDownTimer lowers that value once
 * a minute and redraws through updateStatusUi, and when it finishes it requests the estimates
 * again. Subclasses draw each status through the abstract show* hooks and supply
 * getRemainingMillis. EventBus events set which order is active, which decides whether order
 * updates run, while refresh, cancel, status and price-checking events are posted out to other
 * listeners.
 */
package net.zalralia.elmedex.fragments.status;

import android.content.Intent;
import net.zalralia.elmedex.activities.OrderDetailsActivity;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.base.presentation.callback.ImageLoadCallback;
import com.elmedex.fmc.food.common.util.RestaurantTypeUtils;
import com.elmedex.linemanshared.feature.food.event.FoodEvent;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.buses.ActiveOrderBus;
import com.elmedex.linemanshared.data.model.api.buses.CancelTrackingBus;
import com.elmedex.linemanshared.data.model.api.buses.ClosePriceCheckingBus;
import com.elmedex.linemanshared.data.model.api.buses.OrderStatusBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshTrackingBus;
import com.elmedex.linemanshared.data.model.api.buses.UpdatePriceBus;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.location.LocationData;
import com.elmedex.linemanshared.data.model.api.location.OpenMapDistanceData;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse;
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType;
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantPhoto;
import com.elmedex.linemanshared.data.model.realms.RealmHelper;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.activities.OrderTrackingActivity;
import net.zalralia.elmedex.application.ElmeDexApplication;
import net.zalralia.elmedex.dialogs.BaseDialog;
import net.zalralia.elmedex.dialogs.CheckPriceDialogActivity;
import net.zalralia.elmedex.modules.CancelOrderDialog;
import timber.log.Timber;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.utils.ViewToggler;
import net.zalralia.elmedex.view.OrderSummaryHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Abstract base for the tracking pages. It implements ImageLoadCallback so that
 * fetchRestaurantPhoto can hand the loaded RestaurantPhoto back through onFinish.
 */
public abstract class OnGoingFragment extends BaseTrackingFragment implements ImageLoadCallback {

  private static final String TAG = "OnGoingFragment";

  @BindView(R.id.tracking_cookingTime_tv) LmTextView mCookingTv;
  @BindView(R.id.tracking_deliveryTime_tv) LmTextView mDeliveryTv;
  @BindView(R.id.tracking_waitingTime_tv) LmTextView mWaitingTimeTv;
  @BindView(R.id.tracking_pickupTime_tv) LmTextView mPickUpTimeTv;
  @BindView(R.id.tracking_mainStatus_tv) LmTextView mStatusTextView;
  @BindView(R.id.tracking_mainStatusTime_tv) LmTextView mTimeStatusTv;
  @BindView(R.id.tracking_statusDetail_layout) View mDeliveryDetailView;
  @BindView(R.id.tracking_action_tv) LmTextView mDetailTv;
  @BindView(R.id.tracking_delivery_layout) View mDeliveryView;
  @BindView(R.id.tracking_pickup_layout) View mPickUpView;
  @BindView(R.id.tracking_from_tv) LmTextView mFromTextView;
  @BindView(R.id.tracking_to_tv) LmTextView mToTextView;
  @BindView(R.id.tracking_deliveryType_tv) LmTextView mOrderTypeTv;
  @BindView(R.id.tracking_elmedexInfo_layout) View mDeliveryDriverRestaurantInfoLayout;
  @BindView(R.id.tracking_driverName_tv) LmTextView mElmeDexNameTv;
  @BindView(R.id.tracking_driverPhone_tv) LmTextView mElmedexPhoneTv;
  @BindView(R.id.tracking_price_tv) LmTextView mPriceTextView;
  @BindView(R.id.tracking_cooking_layout) View mCookingView;
  @BindView(R.id.tracking_waiting_layout) View mTimeWaitingView;
  @BindView(R.id.tracking_dropdown_img) ImageView mDropDownInfoImg;
  @BindView(R.id.tracking_note_tv) LmTextView mNoteTextView;
  @BindView(R.id.tracking_driverPhoto_img) SimpleDraweeView mElmeDexPhotoImg;
  @BindView(R.id.tracking_operation_layout) LinearLayout mLLMOperationLayout;

  /**
   * Last driver status string that was handled. It is compared case-insensitively to detect a
   * change that calls for new estimates, and it is reset to null when this order is not the active
   * one, so the next refresh counts as a change.
   */
  private String currentDriverStatus;
  private Unbinder unbinder;
  final int maxAttempts = 5;
  private EventBus eventBus;
  /**
   * Holds -1 until a price-checking attempt has been seen. The first attempt is stored silently,
   * and any later different attempt brings up the price-updated dialog.
   */
  private long lastPriceAttempt;
  /**
   * Holds at most one live timer, because startCountDown always cancels the previous timer before
   * it creates a new one.
   */
  private CountDownTimer countDownTimer;

  /**
   * Whole minutes of the last delivery time shown. It is copied onto the order before the details
   * screen is opened.
   */
  private int approximateTime;

  /**
   * When true, calls go to the driver's phone; otherwise they go to the number OrderSummaryHelper
   * derives from the order. Both callDriver and onPermissionGranted read this flag.
   */
  boolean useDriverPhone = true;
  /**
   * Decides what the action text does: false opens the order details, true opens the cancel
   * dialog.
   */
  boolean canCancelOrder = false;
  /**
   * Whole minutes from the estimated cooking seconds, using integer division, so 1250 s gives 20.
   */
  long cookingMinutes;
  /**
   * Remaining time being displayed. It is set from pickupDuration, deliveryDuration or
   * getRemainingMillis according to driver status, overwritten on each timer tick, and read by
   * showRemainingTime and by the ActiveOrderBus handler.
   */
  long countdownMillis;
  /**
   * Delivery time in milliseconds: the distance API's duration in seconds times 1000, or 30
   * minutes when the request fails.
   */
  long deliveryDuration;
  /**
   * Pickup time in milliseconds, filled the same way as deliveryDuration but with a 45-minute
   * fallback.
   */
  long pickupDuration = 0;

  /**
   * Takes the default EventBus, the same bus that closePriceChecking and the price dialog post to
   * directly. lastPriceAttempt starts at -1, meaning no attempt has been seen yet.
   */
  public OnGoingFragment() {
    eventBus = EventBus.getDefault();
    lastPriceAttempt = -1;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_tracking_on_going, container, false);
    // Binding happens before registration because event handlers touch the bound views. The
    // registration is undone in onDestroyView.
    unbinder = ButterKnife.bind(this, root);
    eventBus.register(this);
    return root;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Timber.tag(TAG).d("onViewCreated # orderId: %s", orderData.getOrderId());
    // Fills the static header from the order held by the base class. Only the first entry of the
    // to-addresses list is shown as the destination.
    if (orderData != null) {
      mOrderTypeTv.setText(DeliveryConstants.getOrderTypeAsReadableString(getContext(), orderData.getOrderType()));
      mFromTextView.setText(orderData.getFromAddress().getName());
      mToTextView.setText(orderData.getToAddresses().get(0).getName());

      // The driver block is filled only when both the transaction and the driver exist; it matches
      // updateDriverInfo. The phone text is hidden and the operation layout with the call button
      // is shown.
      if(orderData.getTransactions() != null && orderData.getTransactions().getDriver() != null) {
        mElmeDexNameTv.setText(orderData.getTransactions().getDriver().getName());
        mElmedexPhoneTv.setVisibility(View.GONE);
        mLLMOperationLayout.setVisibility(View.VISIBLE);

        if(orderData.getTransactions().getDriver().getProfilePhoto() != null){
          mElmeDexPhotoImg.setImageURI(Uri.parse(orderData.getTransactions().getDriver().getProfilePhoto()));
        }
      }

      updateNoteText();
      applyRestaurantLayout(orderData);
    }

    // Always runs. The server copy replaces orderData and the status is rendered from it.
    fetchOrderDetail();
  }

  /**
   * Runs once the permission that requestPhoneCall asked for is granted. It calls the driver's
   * phone directly when useDriverPhone is set, and otherwise dials the summary number.
   */
  @Override protected void onPermissionGranted() {
    Toast.makeText(getContext(), "Permissions have been granted.", Toast.LENGTH_SHORT).show();
    if(useDriverPhone) {
      callPhoneNumber(orderData.getTransactions().getDriver().getPhone());
    } else {
      dialPhoneNumber(OrderSummaryHelper.Companion.getPhoneNumber(orderData));
    }
  }

  /**
   * Applies only to restaurant deliveries. It shows the cached restaurant photo's small URL in the
   * driver photo slot, or, when no photo is cached but a place id exists, asks for the photo,
   * which later arrives in onFinish. The driver info, status detail, dropdown and time status are
   * then hidden.
   */
  private void applyRestaurantLayout(OrderData orderData) {
    if (RestaurantTypeUtils.isRestaurantDelivery(orderData.getRestaurantType())) {

      if (getRestaurantPhoto() != null) {
        //Use cover image as main image
        mElmeDexPhotoImg.setImageURI(Uri.parse(getRestaurantPhoto().getSmallUrl()));
      } else {
        if (orderData.getFromAddress().getPlaceId() != null) {
          //Fetch restaurant detail and update restaurant main image
          fetchRestaurantPhoto(orderData.getFromAddress().getPlaceId(), this);
        }
      }

      mDeliveryDriverRestaurantInfoLayout.setVisibility(View.GONE);
      mDeliveryDetailView.setVisibility(View.GONE);
      mDropDownInfoImg.setVisibility(View.GONE);
      mTimeStatusTv.setVisibility(View.GONE);
    }
  }

  /**
   * Hides the action text with INVISIBLE, which keeps its space, only when payment is RLP and
   * isNovaInstall is true; in every other case it is visible. isNovaInstall is unboxed only when
   * payment is RLP.
   */
  public void updateDetailVisibility(PaymentMethodType payment, Boolean isNovaInstall){
    if(payment == PaymentMethodType.RLP && isNovaInstall){
      mDetailTv.setVisibility(View.INVISIBLE);
    } else {
      mDetailTv.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Receives the result of fetchRestaurantPhoto and ignores responses of other types. It caches
   * the photo with setRestaurantPhoto, so later calls to applyRestaurantLayout use it without
   * fetching again.
   */
  @Override public void onFinish(Object response) {
    if (response instanceof RestaurantPhoto) {
      RestaurantPhoto image = (RestaurantPhoto) response;
      mElmeDexPhotoImg.setImageURI(Uri.parse(image.getSmallUrl()));
      setRestaurantPhoto(image);
    }
  }

  @Override public void onResume() {
    Timber.tag(TAG).d("onResume # orderId: %s", orderData.getOrderId());
    // Resumes order updates only if this page's order is the active one; otherwise it makes sure
    // they are stopped.
    handleActiveOrder("onResume in OnGoingFragment");
    super.onResume();
  }

  @Override public void onPause() {
    Timber.tag(TAG).d("onPause # orderId: %s", orderData.getOrderId());
    // Stops the timer and the updates so that no ticks or responses redraw the page while it is
    // paused.
    cancelCountDown();
    stopOrderUpdates();
    super.onPause();
  }

  @Override public void onDestroyView() {
    cancelCountDown();
    stopOrderUpdates();
    // After unbind, ButterKnife sets the bound fields to null, which the null checks on
    // mPriceTextView, mStatusTextView and mDeliveryDetailView depend on.
    unbinder.unbind();
    eventBus.unregister(this);
    super.onDestroyView();
  }

  @OnClick({ R.id.tracking_call_img, R.id.tracking_action_tv, R.id.tracking_dropdown_img,
    R.id.tracking_statusDesc_layout })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tracking_call_img:
        callDriver();
        break;
      case R.id.tracking_statusDesc_layout:
      case R.id.tracking_dropdown_img:
        // The dropdown does nothing for driver statuses 5 and 6, or when the dropdown is hidden.
        // Otherwise it expands or collapses the detail view and flips the arrow icon to match.
        int driverStatus = DeliveryConstants.getDriverStatusAsInt(orderData.getDriverStatus());
        if (driverStatus == 5 || driverStatus == 6) {
          return;
        } else if (mDropDownInfoImg.getVisibility() == View.GONE) {
          return;
        } else if (mDeliveryDetailView.getVisibility() == View.VISIBLE) {
          ViewToggler.collapse(mDeliveryDetailView);
          mDropDownInfoImg.setImageResource(R.drawable.com_ic_arrow_down);
        } else {
          ViewToggler.expand(mDeliveryDetailView);
          mDropDownInfoImg.setImageResource(R.drawable.com_ic_arrow_up);
        }
        break;
      case R.id.tracking_action_tv:
        // The details screen receives only the order id; approximateTime is written onto the local
        // order object first.
        if (canCancelOrder) {
          cancelOrder();
        } else {
          orderData.setApproximatelyTime(approximateTime);
          startActivity(OrderDetailsActivity.newIntent(getContext(), orderData.getOrderId()));
        }
        break;
    }
  }

  /**
   * Returns silently when there is no driver. The request goes through the base class's
   * requestPhoneCall, which leads to onPermissionGranted once the permission is granted.
   */
  protected void callDriver() {
    if(useDriverPhone) {
      if (orderData.getTransactions() == null || orderData.getTransactions().getDriver() == null) return;
      requestPhoneCall(orderData.getTransactions().getDriver().getPhone());
    } else {
      requestPhoneCall(OrderSummaryHelper.Companion.getPhoneNumber(orderData));
    }
  }

  /**
   * Shows the cancel dialog with the immediate-cancel description. The dialog's completion
   * callback finishes the host activity.
   */
  private void cancelOrder() {
    new CancelOrderDialog(getActivity(), orderData).show(orderData.getOrderId(), getString(R.string.popup_cancel_desc_immediate),
      () -> finishActivity());
  }

  private void finishActivity() {
    getActivity().finish();
  }

  /**
   * On a body with order data, it replaces orderData, posts OrderStatusBus only when this order is
   * the active one, and then re-renders. Errors are only logged, and the previous orderData is
   * kept.
   */
  @Override protected void fetchOrderDetail() {
    Timber.tag(TAG).v("getOrderDetail # orderId : %s", orderData.getOrderId());
    ApiClient.getInstance().getOrderDetail(orderData.getOrderId(), new ApiCallback<OrderDataResponse>() {
      @Override public void onSuccess(Call<OrderDataResponse> call, Response<OrderDataResponse> response) {
        if (response.body() != null && response.body().getOrderData() != null) {
          orderData = response.body().getOrderData();
          if (orderData.getOrderId().equalsIgnoreCase(currentActiveOrderId)) {
            eventBus.post(new OrderStatusBus(orderData));
          }
          refreshOrderStatus();
        }
      }

      @Override public void onError(Call<OrderDataResponse> call, Throwable t) {
        Timber.tag(TAG).d(t, "onFailure # Error: " + t.getMessage());
      }
    });
  }

  void showPickupTime(long pickupTime) {
    // Hides the row for zero or negative values; the text is still set. The minutes come from
    // integer division, so 150000 ms shows 2.
    mPickUpView.setVisibility((pickupTime <= 0) ? View.GONE : View.VISIBLE);
    long minutes = pickupTime / DateUtils.MINUTE_IN_MILLIS;
    mPickUpTimeTv.setText(String.format(getString(R.string.common_time), "" + minutes));
  }

  void showWaitingTime(long waitingTime) {
    // Same rule as the pickup row: 59999 ms floors to 0 minutes but stays visible because the
    // value is above zero.
    mTimeWaitingView.setVisibility((waitingTime <= 0) ? View.GONE : View.VISIBLE);
    long minutes = waitingTime / DateUtils.MINUTE_IN_MILLIS;
    mWaitingTimeTv.setText(String.format(getString(R.string.common_time), "" + minutes));
  }

  void showDeliveryTime(long deliverTime) {
    mDeliveryView.setVisibility((deliverTime <= 0) ? View.GONE : View.VISIBLE);
    long minutes = deliverTime / DateUtils.MINUTE_IN_MILLIS;
    // Also records the minutes for the details screen; 1,799,999 ms floors to 29.
    approximateTime = (int) (minutes);
    mDeliveryTv.setText(String.format(getString(R.string.common_time), "" + minutes));
  }

  void showCookingTime(String cookingTime) {
    mCookingTv.setText(cookingTime);
  }

  void showDeliveryCompleted() {
    mDeliveryTv.setText(getString(R.string.order_status_completed));
  }

  /**
   * Runs only for non-restaurant orders. countdownMillis is floored to minutes, so anything under
   * 60000 ms hides the detail, the dropdown and the time text.
   */
  void showRemainingTime() {
    if (!RestaurantTypeUtils.isRestaurantDelivery(orderData.getRestaurantType())) {
      //Show status detail if there is time
      long timeInMinute = countdownMillis / DateUtils.MINUTE_IN_MILLIS;
      mDeliveryDetailView.setVisibility((timeInMinute <= 0) ? View.GONE : View.VISIBLE);
      mDropDownInfoImg.setVisibility((timeInMinute <= 0) ? View.GONE : View.VISIBLE);
      mTimeStatusTv.setVisibility((timeInMinute > 0) ? View.VISIBLE : View.GONE);
      mTimeStatusTv.setText(String.format(getString(R.string.common_time), "" + timeInMinute));
    }
  }

  /**
   * Update status data and restart count down timer.
   */
  protected void refreshOrderStatus() {
    // The RMS path is taken only when the RMS detail is present and the restaurant type is RMS;
    // everything else uses the driver-status path below.
    if (StringUtils.isNotEmpty(orderData.getRmsDetail()) && RestaurantTypeUtils.isRmsRestaurant(
      orderData.getRestaurantType())) {

      //RMS order rendering logic
      handleOrderStatus(orderData);
    } else {

      //Normal order rendering logic
      String status = orderData.getStatus();

      // For a restaurant delivery, order status 3 ends in the done view with the price and skips
      // all driver handling.
      if (status.equalsIgnoreCase(
        DeliveryConstants.getOrderStatusAsString(3)) && RestaurantTypeUtils.isRestaurantDelivery(
        orderData.getRestaurantType())) {
        updatePriceText();
        showOrderDone();
      } else {
        String driverStatus = orderData.getDriverStatus();
        // Statuses 1 and 4 ask the pager to refresh this page (4 also updates the price). Statuses
        // 5 to 7 are terminal. Statuses 8 to 11 are left alone. Any other status falls through to
        // the driver-status check.
        switch (DeliveryConstants.getOrderStatusAsInt(status)) {
          case 1:
            eventBus.post(new RefreshTrackingBus(orderData.getOrderId(), pagerPosition));
            break;
          case 4:
            updatePriceText();
            eventBus.post(new RefreshTrackingBus(orderData.getOrderId(), pagerPosition));
            break;
          case 5:
          case 6:
          case 7:
            //Send cancel events
            eventBus.post(new FoodEvent());
            eventBus.post(new CancelTrackingBus(orderData.getOrderId(), status, pagerPosition));
            cancelCountDown();
            stopOrderUpdates();
            // The cancel text is drawn only while the page is attached and its views are still
            // bound.
            if (isAdded() && mStatusTextView != null) {
              this.showCancelStatus(DeliveryConstants.getOrderStatusAsInt(status), orderData.getRestaurantType());
            }
            break;
          case 8:
          case 9:
          case 10:
          case 11:
            break;
          default:
            Timber.tag(TAG).d("mPagePosition: %s, mCurDriverStatus: %s, driverStatus: %s",
              pagePosition, currentDriverStatus, driverStatus);

            // A new driver status requests fresh estimates, which redraw when they arrive. The
            // same status only redraws, leaving the running countdown untouched.
            if (currentDriverStatus == null || !currentDriverStatus.equalsIgnoreCase(driverStatus)) {
              currentDriverStatus = driverStatus;
              refreshDeliveryEstimate();
              break;
            } else {
              updateStatusUi();
            }
        }
      }
    }
  }

  /**
   * Fetch pickup and delivery estimates for the current driver status.
   */

  private void refreshDeliveryEstimate() {
    // Skipped when the page is detached, for example when the timer's onFinish fires after the
    // page has left.
    if (!isAdded()) {
      return;
    }

    String driverStatus = orderData.getDriverStatus();
    int status = DeliveryConstants.getDriverStatusAsInt(driverStatus);
    Timber.tag(TAG).d("status: %s, driverStatus: %s", driverStatus, status);
    // The pickup leg is requested only for driver statuses 0 and 1. The delivery leg is always
    // requested, and both responses call refreshAllTimes, so the page may redraw twice.
    if (status == 0 || status == 1) {
      //Get pickup time
      fetchPickupDistance();
    }

    //Get delivery time based on driver status.
    fetchDeliveryDistance(getLocationForStatus(currentDriverStatus),
      orderData.getToAddresses().get(0).getLocation());
  }

  /**
   * For driver statuses 0 and 1 the delivery leg starts at the restaurant's address; for every
   * other status it starts at the driver's current location.
   */
  private LocationData getLocationForStatus(String driverStatus) {
    int driver_status = DeliveryConstants.getDriverStatusAsInt(driverStatus);
    if (driver_status == 0 || driver_status == 1) {
      return orderData.getFromAddress().getLocation();
    }
    return orderData.getTransactions().getDriver().getLocation();
  }

  private void fetchPickupDistance() {
    // Needs a driver and a restaurant location. The coordinates are sent as "lng,lat", so lng
    // 100.5 and lat 13.7 give "100.5,13.7".
    if (orderData != null && orderData.getTransactions() != null && orderData.getTransactions()
      .getDriver() != null && orderData.getFromAddress() != null && orderData.getFromAddress()
      .getLocation() != null) {

      String fromGeo, toGeo;

      //Get pickup time
      fromGeo = String.format("%s,%s", orderData.getTransactions().getDriver().getLocation().getLng(),
        orderData.getTransactions().getDriver().getLocation().getLat());
      toGeo = String.format("%s,%s", orderData.getFromAddress().getLocation().getLng(),
        orderData.getFromAddress().getLocation().getLat());

      ApiClient.getInstance().getDistance(fromGeo, toGeo, new ApiCallback<OpenMapDistanceData>() {
        @Override public void onSuccess(Call<OpenMapDistanceData> call,
          Response<OpenMapDistanceData> response) {
          OpenMapDistanceData distanceData = response.body();
          // Converts the API duration from seconds to milliseconds, so 600 becomes 600000.
          pickupDuration = distanceData.getDuration() * 1000;
          refreshAllTimes();
          Timber.tag(TAG).i("getPickupTime: orderId: %s, mPickupTime: %s", orderData.getOrderId(), pickupDuration);
        }

        @Override public void onFailure(Call<OpenMapDistanceData> call, Throwable t) {
          Timber.tag(TAG).i(t, "getDeliveryTime: onFailure...");
          //set default 45 mins
          pickupDuration = DateUtils.MINUTE_IN_MILLIS * 45;
          refreshAllTimes();
        }
      });
    }
  }

  private void fetchDeliveryDistance(LocationData fromLoc, LocationData toLoc) {

    // When either location is missing, no request is made and deliveryDuration keeps its previous
    // value.
    if (fromLoc != null && toLoc != null) {
      Timber.tag(TAG).d("getDeliveryTime # fromGeo: %s, toGeo: %s", fromLoc.toString(),
        toLoc.toString());

      String fromGeo, toGeo;

      fromGeo =
        String.format("%s,%s", fromLoc.getLng(), fromLoc.getLat());

      toGeo = String.format("%s,%s", toLoc.getLng(), toLoc.getLat());

      ApiClient.getInstance().getDistance(fromGeo, toGeo, new ApiCallback<OpenMapDistanceData>() {
        @Override public void onSuccess(Call<OpenMapDistanceData> call,
          Response<OpenMapDistanceData> response) {
          OpenMapDistanceData distanceData = response.body();
          // 900 s becomes 900,000 ms.
          deliveryDuration = distanceData.getDuration() * DateUtils.SECOND_IN_MILLIS;
          refreshAllTimes();
        }

        @Override public void onFailure(Call<OpenMapDistanceData> call, Throwable t) {
          Timber.tag(TAG).i(t, "getDeliveryTime: onFailure...");
          //set default 30 mins
          deliveryDuration = DateUtils.MINUTE_IN_MILLIS * 30;
          refreshAllTimes();
        }
      });
    }
  }

  /**
   * The order of calls matters: countdownMillis must be chosen first so that the UI and the new
   * timer both use the fresh value.
   */
  private void refreshAllTimes() {
    updateDeliveryStatus();
    updateStatusUi();
    updateCountDown();
  }

  /**
   * update status ui
   */

  private void updateStatusUi() {
    // Returns when the page is detached. Each driver status selects one subclass hook. Statuses 3
    // to 6, 8 and 10 first post ClosePriceCheckingBus, status 7 opens the price-checking flow, and
    // values with no case draw nothing. The price text is refreshed in every case.
    if (!isAdded()) {
      return;
    }

    int status = DeliveryConstants.getDriverStatusAsInt(orderData.getDriverStatus());
    switch(status){
      case 0:
        showSearchingDriver();
        break;
      case 1:
        showSearchingDriver();
        break;
      case 2:
        showDriverAssigned();
        break;
      case 3:
        closePriceChecking();
        showDriverAtRestaurant();
        break;
      case 4:
        closePriceChecking();
        showDelivering();
        break;
      case 5:
        closePriceChecking();
        showDriverToRestaurant();
        break;
      case 6:
        closePriceChecking();
        showFoodReady();
        break;
      case 7:
        showCheckPriceDialogStatus();
        checkPriceUpdate();
        break;
      case 8:
        closePriceChecking();
        showFoodPickedUp();
        break;
      case 10:
        closePriceChecking();
        showArrived();
        break;
    }

    updatePriceText();
  }

  private void checkPriceUpdate(){
    // Launches CheckPriceDialogActivity only for the signed-in user's order that the host activity
    // is currently showing. showCheckPriceDialog limits this further through a preference flag.
    if(isOrderMatched()) {
      showCheckPriceDialog(orderData.getOrderId());
    }

    // Tracks the attempt counter: the first value seen is stored without a pop-up, and a change,
    // for example from 1 to 2, stores the new value and shows the price-updated dialog after 1000
    // ms.
    if(orderData.getTransactions() != null &&
      orderData.getTransactions().getPriceChecking() != null) {
      //Remember the first attempt without showing the pop-up
      if (lastPriceAttempt == -1) {
        lastPriceAttempt = orderData.getTransactions().getPriceChecking().getAttempt();
      } else {
        //Show the price pop-up only when the attempt has changed
        if (lastPriceAttempt != (long) orderData.getTransactions().getPriceChecking().getAttempt()) {
          lastPriceAttempt = (long) orderData.getTransactions().getPriceChecking().getAttempt();
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              DialogHelper.showPriceUpdatedDialog(getActivity(), new BaseDialog.BaseDialogListener() {
                @Override
                public void onPositiveClick(View view) {
                  // Confirming posts UpdatePriceBus carrying the order price, the help-buy amount
                  // and the preparation minutes from the price check; the negative button does
                  // nothing.
                  Timber.tag(TAG).d("onPositiveClick...");
                  UpdatePriceBus updatePriceBus = new UpdatePriceBus();
                  updatePriceBus.fee = orderData.getPrice();
                  updatePriceBus.priceFood = orderData.getTransactions()
                    .getPriceChecking()
                    .getHelpBuyAmount();
                  updatePriceBus.waitingTime = orderData.getTransactions()
                    .getPriceChecking()
                    .getPreparationTimeMinutes();
                  EventBus.getDefault().post(updatePriceBus);
                }

                @Override
                public void onNegativeClick(View view) {

                }
              });
            }
          }, 1000);
        }
      }
    }
  }

  /**
   * Check that the order belongs to the current user and is the activity's current order.
   */
  private boolean isOrderMatched() {
    // Both the user id and the order id are compared case-insensitively. The cast requires the
    // host to be an OrderTrackingActivity, or a ClassCastException is thrown.
    String accountId = RealmHelper.getUserId();
    OrderData order = ((OrderTrackingActivity)getActivity()).getOrderData();
    if(orderData != null && order != null && orderData.getUserId().equalsIgnoreCase(accountId)
      && orderData.getOrderId().equalsIgnoreCase(order.getOrderId())){
      return true;
    }

    return false;
  }

  /**
   * update delivery time and text time for count down timer
   */
  private void updateDeliveryStatus() {
    // Driver statuses 0 and 1 count down the pickup, 4 counts down the delivery, and 8 uses the
    // subclass's remaining time. Any other status leaves countdownMillis as it was.
    int status = DeliveryConstants.getDriverStatusAsInt(orderData.getDriverStatus());
    switch (status) {
      case 0:
      case 1:
        countdownMillis = pickupDuration;
        break;
      case 4:
        countdownMillis = deliveryDuration;
        break;
      case 8:
        countdownMillis = getRemainingMillis();
        break;
    }
  }

  /**
   * Start or cancel the count down timer depending on the driver status.
   */
  private void updateCountDown() {
    // Only driver statuses 1, 4 and 8 run a timer. Status 0 still sets countdownMillis, but its
    // timer is cancelled here.
    int driverStatus = DeliveryConstants.getDriverStatusAsInt(orderData.getDriverStatus());
    switch (driverStatus) {
      case 1:
        startCountDown(countdownMillis);
        break;
      case 4:
        startCountDown(countdownMillis);
        break;
      case 8:
        startCountDown(countdownMillis);
        break;
      default:
        cancelCountDown();
    }
  }

  private void startCountDown(long millis) {
    Timber.tag(TAG).d("startCountDownTimer # orderID: %s", orderData.getOrderId());

    // Anything under a minute, such as 45000 ms, starts no timer and cancels the existing one,
    // because a per-minute display would have nothing to count.
    if (millis < DateUtils.MINUTE_IN_MILLIS) {
      Timber.tag(TAG).v("startCountDownTimer # no need to start timer.");
      cancelCountDown();
      return;
    }

    cancelCountDown();

    // Ticks every minute. Each tick stores the time left and redraws; finishing requests new
    // estimates, which can start the cycle again.
    this.countDownTimer = new CountDownTimer(millis, DateUtils.MINUTE_IN_MILLIS) {
      @Override public void onTick(long millisUntilFinished) {
        countdownMillis = millisUntilFinished;
        Timber.tag(TAG).d("startCountDownTimer # onTick: %s", countdownMillis);
        updateStatusUi();
      }

      @Override public void onFinish() {
        Timber.tag(TAG).d("startCountDownTimer # onFinish:...");
        refreshDeliveryEstimate();
      }
    }.start();
  }

  private void cancelCountDown() {
    Timber.tag(TAG).d("cancelCountDownTimer # ...");

    // Works when no timer exists and always leaves the field null.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    countDownTimer = null;
  }

  private void handleActiveOrder(String msg) {
    // The active page gets order updates, tagged with msg for logging. Other pages stop updates
    // and the timer, and clear currentDriverStatus so that becoming active again triggers new
    // estimates.
    if (orderData.getOrderId().equalsIgnoreCase(currentActiveOrderId)) {
      startOrderUpdates(msg);
    } else {
      stopOrderUpdates();
      cancelCountDown();
      currentDriverStatus = null;
    }
  }

  protected void showCheckPriceDialog(String orderId){
    // The flag is set before the launch, so the dialog opens at most once while the stored flag
    // stays true. NEW_TASK is added to the launch intent.
    if(!ElmeDexApplication.preferences.isCheckPriceDialogShown()) {
      ElmeDexApplication.preferences.setCheckPriceDialogShown(true);
      Intent intent = new Intent(getActivity(), CheckPriceDialogActivity.class);
      intent.putExtra("arg_order_id", orderId);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
  }

  /**
   * Rendering hooks for each status. They are called from updateStatusUi, handleOrderStatus and
   * updateDeliveryStatusUi, and showOrderDone is called from refreshOrderStatus.
   */
  protected abstract void showSearchingDriver();

  protected abstract void showDriverAssigned();

  protected abstract void showCheckPriceDialogStatus();

  protected abstract void showDriverAtRestaurant();

  protected abstract void showDelivering();

  protected abstract void showDriverToRestaurant();

  protected abstract void showFoodReady();

  protected abstract void showFoodPickedUp();

  protected abstract void showArrived();

  protected abstract void showPreparing();

  protected abstract void showReadyForPickup();

  protected abstract void showDriverOnWay();

  protected abstract void showOrderDone();

  /**
   * Supplies countdownMillis when the driver status is 8.
   */
  protected abstract long getRemainingMillis();


  protected void updatePriceText() {
    // Does nothing once the views are unbound or when the order has no payment method; the amount
    // comes from the base class's getTotalPrice.
    if(mPriceTextView != null) {
      if (orderData.getPaymentMethod() != null) {
        mPriceTextView.setText(getString(R.string.common_thb, getTotalPrice()));
      }
    }
  }

  private void updateNoteText() {
    // Order type 3 shows the grocery disclaimer, 2 the food disclaimer, and any other type the
    // quick disclaimer.
    int orderType = DeliveryConstants.getOrderTypeAsInt(orderData.getOrderType());
    switch (orderType) {
      case 3:
        mNoteTextView.setText(R.string.common_disclaimer_grocery);
        break;
      case 2:
        mNoteTextView.setText(R.string.common_disclaimer_food);
        break;
      default:
        mNoteTextView.setText(R.string.common_disclaimer_quick);
    }
  }

  private void closePriceChecking() {
    // Tells listeners to close price checking for this order id; it posts on the same default bus.
    ClosePriceCheckingBus closePriceCheckingBus = new ClosePriceCheckingBus(orderData.getOrderId());
    EventBus.getDefault().post(closePriceCheckingBus);
  }

  /**
   * Every tracking page receives this event and stores the shared pager position and active order
   * id. The visibility refresh uses raw milliseconds, so 30000 ms shows the detail here even
   * though showRemainingTime would hide it; handleActiveOrder then starts or stops updates.
   */
  public void onEventMainThread(ActiveOrderBus event) {

    // Set current page position and active orderId
    pagerPosition = event.getPagerPosition();
    currentActiveOrderId = event.getOrderId();
    Timber.tag(TAG).d("mCurrentActiveOrderId: %s, FmOrderId: %s", currentActiveOrderId, orderData.getOrderId());
    Timber.tag(TAG).d("CurrentPage: %s, pagePosition: %s", pagerPosition, pagePosition);

    //Dynamically update delivery detail info view
    if(mDeliveryDetailView != null && event.getValidateDeliveryInfoView()){
      mDeliveryDetailView.setVisibility((countdownMillis <= 0) ? View.GONE : View.VISIBLE);
      mDropDownInfoImg.setVisibility((countdownMillis <= 0) ? View.GONE : View.VISIBLE);
      mTimeStatusTv.setVisibility((countdownMillis > 0) ? View.VISIBLE : View.GONE);
    }
    handleActiveOrder("onEventMainThread in onGoingFragment");
  }

  /****************************
   * RMS order rendering logic
   ****************************/

  private void handleOrderStatus(OrderData orderData) {
    if (!isAdded()) {
      return;
    }

    String status = orderData.getStatus();
    int orderStatus = DeliveryConstants.getOrderStatusAsInt(status);
    String driverStatus = orderData.getDriverStatus();

    switch (orderStatus) {
      case 1:
        eventBus.post(new RefreshTrackingBus(orderData.getOrderId(), pagerPosition));
        break;
      case 2:
      case 3:
        if (currentDriverStatus == null || !currentDriverStatus.equalsIgnoreCase(driverStatus)) {
          currentDriverStatus = driverStatus;

          //Fetch distance from driver to customer.
          fetchDistanceToCustomer(
            orderData.getTransactions().getDriver().getLocation());

          //Cooking time is only read when the driver status changes.
          if (StringUtils.isNotEmpty(orderData.getRmsDetail()) && StringUtils.isNotEmpty(
            orderData.getRmsDetail().getEstimatedCookingTimeInSecond())) {
            // Integer division, so 1500 s gives 25 minutes.
            cookingMinutes = orderData.getRmsDetail().getEstimatedCookingTimeInSecond() / 60;
          }
        }

        showDriverOnWay();
        updateDriverInfo();
        updatePriceText();
        break;
      case 4:
        updatePriceText();
        eventBus.post(new RefreshTrackingBus(orderData.getOrderId(), pagerPosition));
        break;
      case 5:
      case 6:
      case 7:
        //Send cancel events
        eventBus.post(new FoodEvent());
        eventBus.post(new CancelTrackingBus(orderData.getOrderId(), status, pagerPosition));
        cancelCountDown();
        stopOrderUpdates();
        this.showCancelStatus(orderStatus, orderData.getRestaurantType());

        break;
      case 8:
        showPreparing();
        updatePriceText();
        break;
      case 9:
        if (currentDriverStatus == null || !currentDriverStatus.equalsIgnoreCase(driverStatus)) {
          currentDriverStatus = driverStatus;

          //Fetch distance from restaurant to customer.
          fetchDistanceToCustomer(orderData.getFromAddress().getLocation());

          //Cooking time is only read when the driver status changes.
          if (StringUtils.isNotEmpty(orderData.getRmsDetail()) && StringUtils.isNotEmpty(
            orderData.getRmsDetail().getEstimatedCookingTimeInSecond())) {
            cookingMinutes = orderData.getRmsDetail().getEstimatedCookingTimeInSecond() / 60;
          }
        }

        showReadyForPickup();
        updatePriceText();
        break;
      case 10:
        showDriverOnWay();
        updateDriverInfo();
        updatePriceText();
        break;
      case 11:
        showDriverOnWay();
        updateDriverInfo();
        updatePriceText();
        break;
    }
  }

  /**
   * Returns without a request when the page is detached or either location is missing; the
   * destination is the first to-address. This path redraws through updateDeliveryStatusUi and
   * never starts the countdown timer.
   */
  private void fetchDistanceToCustomer(LocationData driverLocation) {
    if (!isAdded()) {
      return;
    }

    LocationData customerLocation = orderData.getToAddresses().get(0).getLocation();

    if(driverLocation == null) return;

    if(customerLocation == null) return;

    Timber.tag(TAG).d("getDeliveryTime # fromGeo: %s, toGeo: %s", driverLocation.toString(),
      customerLocation.toString());

    String fromGeo, toGeo;

    fromGeo = String.format("%s,%s", driverLocation.getLng(), driverLocation.getLat());

    toGeo = String.format("%s,%s", customerLocation.getLng(), customerLocation.getLat());

    ApiClient.getInstance().getDistance(fromGeo, toGeo, new ApiCallback<OpenMapDistanceData>() {
      @Override public void onSuccess(Call<OpenMapDistanceData> call,
        Response<OpenMapDistanceData> response) {
        OpenMapDistanceData distanceData = response.body();
        // Seconds become milliseconds, so 420 s gives 420,000 ms.
        deliveryDuration = distanceData.getDuration() * DateUtils.SECOND_IN_MILLIS;
        updateDeliveryStatusUi();
        Timber.tag(TAG).i("getDeliveryTime: orderId: %s, mDeliveryTime: %s", orderData.getOrderId(), deliveryDuration);
      }

      @Override public void onFailure(Call<OpenMapDistanceData> call, Throwable t) {
        Timber.tag(TAG).i(t, "getDeliveryTime: onFailure...");
        //set default 30 mins
        deliveryDuration = DateUtils.MINUTE_IN_MILLIS * 30;

        //Fall back to the estimated cooking time.
        if (StringUtils.isNotEmpty(orderData.getRmsDetail()) && StringUtils.isNotEmpty(
          orderData.getRmsDetail().getEstimatedCookingTimeInSecond())) {
          cookingMinutes = orderData.getRmsDetail().getEstimatedCookingTimeInSecond() / 60;
        }
        updateDeliveryStatusUi();
      }
    });
  }

  private void updateDeliveryStatusUi() {
    if (!isAdded()) {
      return;
    }

    // Reads the order status again when the response arrives, so only statuses 2, 3 and 9 redraw;
    // any other status redraws nothing.
    int orderStatus = DeliveryConstants.getOrderStatusAsInt(orderData.getStatus());
    switch (orderStatus) {
      case 2:
      case 3:
        showDriverOnWay();
        break;
      case 9:
        showReadyForPickup();
        break;
    }
  }

  /**
   * Same driver block as onViewCreated, repeated on each RMS redraw so that a newly assigned
   * driver appears.
   */
  private void updateDriverInfo() {
    if (!isAdded()) {
      return;
    }

    if(orderData.getTransactions() != null && orderData.getTransactions().getDriver() != null) {
      mElmeDexNameTv.setText(orderData.getTransactions().getDriver().getName());
      mElmedexPhoneTv.setVisibility(View.GONE);
      mLLMOperationLayout.setVisibility(View.VISIBLE);

      if (orderData.getTransactions().getDriver().getProfilePhoto() != null) {
        mElmeDexPhotoImg.setImageURI(
          Uri.parse(orderData.getTransactions().getDriver().getProfilePhoto()));
      }
    }
  }

  protected void showCancelStatus(int statusCode, String restaurantType) {
    // Restaurant deliveries always show the could-not-process text. Otherwise status 5 shows
    // canceled, 6 the driver reason and 7 the failed-match text, and any other code keeps
    // canceled.
    String mainStatus = getString(R.string.order_status_canceled);
    if (RestaurantTypeUtils.isRestaurantDelivery(restaurantType)) {
      mainStatus = getString(R.string.order_status_could_not_process);
    } else {
      switch (statusCode) {
        case 5:
          mainStatus = getString(R.string.order_status_canceled);
          break;
        case 6:
          mainStatus = getString(R.string.order_cancelled_reason_driver);
          break;
        case 7:
          mainStatus = getString(R.string.order_status_failed_match);
          break;
      }
    }

    mStatusTextView.setText(mainStatus);
    // Colors the status and hides the dropdown, time, action and detail views, so a cancelled
    // order offers no further actions.
    mStatusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color08));
    mDropDownInfoImg.setVisibility(View.GONE);
    mTimeStatusTv.setVisibility(View.GONE);
    mDetailTv.setVisibility(View.GONE);
    mDeliveryDetailView.setVisibility(View.GONE);
  }
}
