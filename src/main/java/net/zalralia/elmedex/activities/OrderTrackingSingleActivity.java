/*
 * Tracks one order, shown as a single status fragment in a fixed layout slot, with the map moved
 * to it after the fragment's transition. The order comes from the intent, either as an OrderData
 * object or as an id that fetchOrder loads from the API. createCompletedFragment is the common
 * path: it reads the status, finishes the activity for status 5, and otherwise installs the
 * fragment. Refresh and cancel events rebuild the view, while the superclass's order-updated hook
 * simply closes the screen.
 */
package net.zalralia.elmedex.activities;

import androidx.annotation.NonNull;

import com.elmedex.linemanshared.data.model.api.buses.CancelTrackingBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshTrackingBus;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.linecorp.linemanth.R;

import net.zalralia.elmedex.application.ElmeDexApplication;
import net.zalralia.elmedex.callbacks.TrackingCallback;
import net.zalralia.elmedex.fragments.status.BaseTrackingFragment;
import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity uses to display tracking details.
 */
public class OrderTrackingSingleActivity extends OrderTrackingActivity {

    private SingleTrackingCallback trackingCallback;
    private OrderData order;
    private BaseTrackingFragment statusFragment;
    private String orderId;

    @Override
    protected void setupViews() {
        // The string extra gives the id; a parcelable order under the same key replaces it with
        // that order's own id.
        orderId = getIntent().getStringExtra("intent_order_id");
        order = getIntent().getParcelableExtra("intent_order_id");
        if (order != null) {
            orderId = order.getOrderId();
        }

        trackingCallback = new SingleTrackingCallback();

        // Clears the application-wide pending-tracking flag once this screen is open.
        if (ElmeDexApplication.appState.isTrackingPending()) {
            ElmeDexApplication.appState.setTrackingPending(false);
        }

        setupMap(null, null, false);
    }

    @Override
    protected void loadData() {
        // Without an order in the intent, the fragment is built only after fetchOrder succeeds.
        if (order == null) {
            fetchOrder(orderId);
        } else {
            createCompletedFragment(order);
        }
    }

    @Override
    protected void onOrderUpdated(OrderData data, boolean isNeedUpdate) {
        if (isNeedUpdate) {
            finish();
        }
    }

    public void createCompletedFragment(OrderData order) {
        orderData = order;
        int status = DeliveryConstants.getOrderStatusAsInt(order.getStatus());
        // Statuses 6 and 7 update the view and capture a snapshot, then fall through into default
        // and also build the fragment. Status 5 finishes the activity without building anything.
        switch (status) {
            case 6:
            case 7:
                updateStatusView(order);
                captureMapSnapshot();
            default:
                statusFragment = getOrderTypeCode(order);
                // No fragment is installed when createStatusFragment returns null.
                if (statusFragment == null) return;
                statusFragment.setOrderId(orderId);
                replaceFragment(R.id.orderStatus_layout, statusFragment, false);
                updateStatusView(order);
                break;
            case 5:
                finish();
                break;
        };
    }

    protected void fetchOrder(final String orderId) {
        ApiClient.getInstance().getOrder(orderId, new ApiCallback<OrderDataResponse>() {
            @Override
            public void onSuccess(@NonNull Call<OrderDataResponse> call,
                                   @NonNull Response<OrderDataResponse> response) {
                // A missing body or missing order is ignored, so the screen stays as it was;
                // errors are only logged.
                if (response.body() == null)  return;

                OrderData order = response.body().getOrderData();
                if (order != null) {
                    createCompletedFragment(order);
                }
            }

            @Override
            public void onError(@NonNull Call<OrderDataResponse> call, @NonNull Throwable t) {
                Timber.tag("OrderTrackingSingleActivity").w(t, "onFailure # Error: " + t.getMessage());
            }
        });
    }

    /**
     * Creates the {@link BaseTrackingFragment}.
     */
    private BaseTrackingFragment getOrderTypeCode(@NonNull OrderData data) {
        BaseTrackingFragment fragment = createStatusFragment(data);
        if (fragment != null) {
            // Each new fragment gets a new callback, which makes any earlier callback stale.
            trackingCallback = new SingleTrackingCallback();
            fragment.setTrackingCallback(trackingCallback);
        }
        return fragment;
    }

    public void onEventMainThread(RefreshTrackingBus event) {
        // The id match ignores case.
        if (orderId.equalsIgnoreCase(event.orderId)) {
            if (statusFragment != null) {
                statusFragment.onRefresh();
            }
            fetchOrder(orderId);
        }
    }

    public void onEventMainThread(CancelTrackingBus event) {
        // Only acts on an order passed in the intent, since fetched orders are not stored in this
        // field. Statuses other than 6 and 7 keep the old status but still rebuild the fragment.
        if (order != null) {
            String newStatus = event.getOrderStatus();
            int status = DeliveryConstants.getOrderStatusAsInt(newStatus);
            switch (status) {
                case 6:
                    order.setStatus(newStatus);
                    break;
                case 7:
                    order.setStatus(newStatus);
                    break;
            }
            createCompletedFragment(order);
        }
    }

    private class SingleTrackingCallback implements TrackingCallback {
        @Override
        public void onTransitionDone() {
            // Only the most recent callback acts, and only once: it nulls trackingCallback, so
            // repeated or stale calls return here.
            if (trackingCallback != this) {
                return;
            }
            showOrderOnMap(orderData, true);
            if (statusFragment != null) {
                statusFragment.setTrackingCallback(null);
            }
            trackingCallback = null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_tracking_single;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.orderStatus_map_layout;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }
}
