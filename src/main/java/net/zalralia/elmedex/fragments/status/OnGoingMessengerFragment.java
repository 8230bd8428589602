/*
 * Maps each driver step of a messenger order to a status text. Each step hook passes its string to
 * showStep, which also refreshes the pickup, delivery and remaining times; the done and delivered
 * hooks set their text without showStep. withOrder packs the order into the arguments, and the
 * food and grocery pages reuse it and override only the shop step.
 */
package net.zalralia.elmedex.fragments.status;

import android.os.Bundle;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.order.OrderData;

/** The tracking page of a messenger order once a driver has it: one status line per driver step. */
public class OnGoingMessengerFragment extends OnGoingFragment {

    public static OnGoingMessengerFragment newInstance(OrderData orderData) {
        return withOrder(new OnGoingMessengerFragment(), orderData);
    }

    /**
     * Generic so each page's newInstance gets its own type back; the order goes into the arguments
     * under the key argument_order_data.
     */
    static <T extends OnGoingFragment> T withOrder(T fragment, OrderData orderData) {
        Bundle args = new Bundle();
        args.putParcelable("argument_order_data", orderData);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the step and the times of the trip that the countdown has reached. */
    void showStep(int textRes) {
        mStatusTextView.setText(textRes);
        showPickupTime(pickupDuration);
        showDeliveryTime(deliveryDuration);
        showRemainingTime();
    }

    @Override
    protected void showSearchingDriver() {
        showStep(R.string.tracking_driver_to_pickup);
    }

    @Override
    protected void showDriverAssigned() {
        showStep(R.string.tracking_driver_at_pickup);
    }

    @Override
    protected void showCheckPriceDialogStatus() {
        showStep(R.string.tracking_checking_price);
    }

    @Override
    protected void showDriverAtRestaurant() {
        showStep(R.string.tracking_picked_up);
    }

    @Override
    protected void showDelivering() {
        showStep(R.string.tracking_delivering);
    }

    @Override
    protected void showDriverToRestaurant() {
        showStep(R.string.tracking_at_dropoff);
    }

    @Override
    protected void showFoodReady() {
        // The delivered text is written after showDeliveryCompleted, so it is the last text set on
        // the status view.
        showDeliveryCompleted();
        mStatusTextView.setText(R.string.tracking_delivered);
    }

    @Override
    protected void showFoodPickedUp() {
        showStep(R.string.tracking_price_checked);
    }

    @Override
    protected void showArrived() {
        showStep(R.string.tracking_round_trip);
    }

    @Override
    protected void showPreparing() {
        showStep(R.string.tracking_preparing);
    }

    @Override
    protected void showReadyForPickup() {
        // The cooking time, cookingMinutes formatted by the common_time string, is shown before
        // the step and its times.
        showCookingTime(getString(R.string.common_time, String.valueOf(cookingMinutes)));
        showStep(R.string.tracking_ready_for_pickup);
    }

    @Override
    protected void showDriverOnWay() {
        showStep(R.string.tracking_driver_on_way);
    }

    @Override
    protected void showOrderDone() {
        mStatusTextView.setText(R.string.order_status_completed);
    }

    @Override
    protected long getRemainingMillis() {
        // The time left is the delivery duration itself.
        return deliveryDuration;
    }

    @Override
    public String getScreenName() {
        return "OnGoingMessengerFragment";
    }
}
