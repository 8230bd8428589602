package net.zalralia.elmedex.fragments.status;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elmedex.base.presentation.callback.ImageLoadCallback;
import com.elmedex.linemanshared.common.utils.PriceFormatter;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantPhoto;

import net.zalralia.elmedex.callbacks.TrackingCallback;

/**
 * One page of the order tracking screen: holds its order (argument "argument_order_data"), asks
 * the backend for it again every ten seconds while it is the page in front, tells the host when
 * it stands on screen, and places calls to the driver.
 */
public abstract class BaseTrackingFragment extends Fragment {

    static final long POLL_INTERVAL_MILLIS = 10_000L;

    protected OrderData orderData;
    /** The pager page this fragment's order is on, as the host last announced it. */
    protected int pagerPosition;
    protected int pagePosition;
    protected int currentPage;
    /** The order the host shows in front (ActiveOrderBus). */
    protected String activeOrderId;
    protected String currentActiveOrderId;

    private String orderId;
    private TrackingCallback trackingCallback;
    private RestaurantPhoto restaurantPhoto;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()) return;
            fetchOrderDetail();
            handler.postDelayed(this, POLL_INTERVAL_MILLIS);
        }
    };
    private final ActivityResultLauncher<String> callPermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) onPermissionGranted();
            });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("argument_order_data")) {
            orderData = getArguments().getParcelable("argument_order_data");
        }
        if (orderData != null && orderId == null) orderId = orderData.getOrderId();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(() -> {
            if (trackingCallback != null) trackingCallback.onTransitionDone();
        });
    }

    @Override
    public void onDestroyView() {
        stopOrderUpdates();
        super.onDestroyView();
    }

    public abstract String getScreenName();

    /** Asks the backend for this page's order. */
    protected void fetchOrderDetail() {
    }

    /** Asks for the order again every ten seconds until stopOrderUpdates. */
    protected void startOrderUpdates(String reason) {
        handler.removeCallbacks(poll);
        handler.postDelayed(poll, POLL_INTERVAL_MILLIS);
    }

    protected void stopOrderUpdates() {
        handler.removeCallbacks(poll);
    }

    /** The host is about to load the order again: this page stops asking for it. */
    public void onRefresh() {
        stopOrderUpdates();
    }

    public void setTrackingCallback(TrackingCallback trackingCallback) {
        this.trackingCallback = trackingCallback;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** The order's price as the tracking rows show it. */
    protected String getTotalPrice() {
        return PriceFormatter.format(orderData);
    }

    protected RestaurantPhoto getRestaurantPhoto() {
        return restaurantPhoto;
    }

    protected void setRestaurantPhoto(RestaurantPhoto restaurantPhoto) {
        this.restaurantPhoto = restaurantPhoto;
    }

    /** The photo of the place an order is picked up from: the one the host screen was given, if any. */
    protected void fetchRestaurantPhoto(String placeId, ImageLoadCallback callback) {
        if (getActivity() == null) return;
        RestaurantPhoto photo = getActivity().getIntent().getParcelableExtra("intent_restaurant_photo");
        if (photo != null) callback.onFinish(photo);
    }

    /** Asks for the call permission; onPermissionGranted places the call. */
    protected void requestPhoneCall(String number) {
        callPermission.launch(Manifest.permission.CALL_PHONE);
    }

    protected void onPermissionGranted() {
    }

    protected void callPhoneNumber(String number) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    protected void dialPhoneNumber(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
