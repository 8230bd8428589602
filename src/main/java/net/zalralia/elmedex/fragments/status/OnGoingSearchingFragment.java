/*
 * Shows an order that is still in its searching stage: the order arrives through newInstance's
 * arguments, the address, type and price labels are filled once the view exists, and the action
 * label lets the user cancel. While its view exists it listens on the default EventBus. Each
 * ActiveOrderBus event records the active order id and pager position. onResume and each event
 * start updates only when this fragment's order is the active one, and stop them otherwise. Each
 * fetched order either refreshes this page or stops updates and posts a RefreshTrackingBus so the
 * tracking screen can switch pages.
 */
package net.zalralia.elmedex.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.util.RestaurantTypeUtils;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.data.model.api.buses.ActiveOrderBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshTrackingBus;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import de.greenrobot.event.EventBus;
import timber.log.Timber;
import net.zalralia.elmedex.modules.CancelOrderDialog;

import retrofit2.Call;
import retrofit2.Response;

public class OnGoingSearchingFragment extends BaseTrackingFragment {
  @BindView(R.id.tracking_from_tv)
  LmTextView mFromTextView;
  @BindView(R.id.tracking_to_tv)
  LmTextView mToTextView;
  @BindView(R.id.tracking_deliveryType_tv)
  LmTextView mOrderTypeTv;
  @BindView(R.id.tracking_price_tv)
  LmTextView mPriceTextView;
  @BindView(R.id.tracking_action_tv)
  LmTextView mDetailTv;
  @BindView(R.id.tracking_mainStatus_tv)
  LmTextView mMainStatusTv;
  private Unbinder binder;
  /**
   * The default bus is registered in onCreateView and unregistered in onDestroyView, so events
   * arrive only while the bound views exist.
   */
  private EventBus eventBus = EventBus.getDefault();

  public static OnGoingSearchingFragment newInstance(OrderData orderData) {
    OnGoingSearchingFragment fragment = new OnGoingSearchingFragment();

    final Bundle args = new Bundle();
    // Passing the order through arguments, not a constructor, lets Android restore it when it
    // recreates the fragment.
    args.putParcelable("argument_order_data", orderData);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_tracking_searching, container, false);
    binder = ButterKnife.bind(this, view);
    eventBus.register(this);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The destination label shows only the first of the order's destination addresses.
    if (orderData != null) {
      Timber.tag(getScreenName()).i("onViewCreated # orderId: %s", orderData.getOrderId());
      mOrderTypeTv.setText(DeliveryConstants.getOrderTypeAsReadableString(getContext(), orderData.getOrderType()));
      mFromTextView.setText(orderData.getFromAddress().getName());
      mToTextView.setText(orderData.getToAddresses().get(0).getName());
      mPriceTextView.setText(getString(R.string.common_thb, getTotalPrice()));
      // This runs after the labels are set, so an ordering-type restaurant replaces the main
      // status text and hides the cancel action.
      applyRestaurantStatus(orderData);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onResume() {
    super.onResume();
    Timber.tag(getScreenName()).i("onResume # orderId: %s", orderData.getOrderId());
    refreshIfCurrentOrder("onResume in " + getScreenName());
  }

  @Override
  public void onPause() {
    Timber.tag(getScreenName()).i("onPause # orderId: %s", orderData.getOrderId());
    super.onPause();
    // Updates stop on every pause, and onResume decides again whether to restart them.
    stopOrderUpdates();
  }

  @OnClick(R.id.tracking_action_tv)
  public void onClick(View v) {
    if (v.getId() == R.id.tracking_action_tv) {
      cancelOrder();
    }
  }

  @Override
  public void onDestroyView() {
    // Bound fields are released before events stop, and nothing touches views between the two
    // calls.
    binder.unbind();
    eventBus.unregister(this);
    super.onDestroyView();
  }

  @Override
  protected void fetchOrderDetail() {
    Timber.tag(getScreenName()).d("getOrderDetail # orderId: %s", orderData.getOrderId());
    ApiClient.getInstance().getOrderData(orderData.getOrderId(), new ApiCallback<OrderDataResponse>() {
      @Override
      public void onSuccess(Call<OrderDataResponse> call, Response<OrderDataResponse> response) {
        if (response.body() != null && response.body().getOrderData() != null) {
          orderData = response.body().getOrderData();
          // Still searching: refresh this page; otherwise ask the tracking screen to switch pages
          switch (DeliveryConstants.getOrderStatusAsInt(orderData.getStatus())) {
            case 1:
              applyRestaurantStatus(orderData);
              break;

            // Codes 5, 6 and 7 also put the status string in the event. Every branch other than 1
            // stops updates before posting, so this page stops fetching once it hands over.
            case 5:
            case 6:
            case 7:
              stopOrderUpdates();
              eventBus.post(new RefreshTrackingBus(orderData.getOrderId(), orderData.getStatus(), pagerPosition));
              break;
            // Any other code, for example 3, posts only the order id and pager position.
            default:
              stopOrderUpdates();
              eventBus.post(new RefreshTrackingBus(orderData.getOrderId(), pagerPosition));
              break;
          }
        }
      }

      @Override
      public void onFailure(Call<OrderDataResponse> call, Throwable t) {
        Timber.tag(getScreenName()).i(t, "onFailure # Error: " + t.getMessage());
      }
    });
  }

  /**
   * It changes nothing unless the restaurant type counts as ordering, so it never restores a
   * hidden action label.
   */
  private void applyRestaurantStatus(OrderData orderData) {
    if (RestaurantTypeUtils.isOrdering(orderData.getRestaurantType())) {
      mMainStatusTv.setText(R.string.order_status_ordering);
      mDetailTv.setVisibility(View.GONE);
    }
  }

  private void cancelOrder() {
    CancelOrderDialog dialog = new CancelOrderDialog(getActivity(), orderData);
    // The dialog is shown with the immediate-cancel description text and null as its last
    // argument.
    dialog.show(orderData.getOrderId(), getString(R.string.popup_cancel_desc_immediate), null);
  }

  private void refreshIfCurrentOrder(String reason) {
    // Ids are compared without case. If activeOrderId is null, equalsIgnoreCase returns false, so
    // updates stop.
    if (orderData.getOrderId().equalsIgnoreCase(activeOrderId)) {
      startOrderUpdates(reason);
    } else {
      stopOrderUpdates();
    }
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(ActiveOrderBus bus) {
    pagerPosition = bus.getPagerPosition();
    activeOrderId = bus.getOrderId();

    Timber.tag(getScreenName()).i("onEventMainThread # CurrentPage: %s, pagePosition: %s", pagerPosition, currentPage);
    Timber.tag(getScreenName()).i("onEventMainThread # OrderId: %s, currentActiveOrderId: %s", orderData.getOrderId(), activeOrderId);
    refreshIfCurrentOrder("onEventMainThread in onGoingSearchingFragment");
  }

  @Override
  public String getScreenName() {
    return "OnGoingSearchingFragment";
  }
}
