/*
 * Runs the price-check screen for an order: it loads the order named in the launching intent,
 * shows its food, fee and total prices, and lets the user confirm the purchase, cancel the order
 * or phone the order's driver. Non-push notifications posted through EventBus for other orders are
 * queued in pendingNotis. Each time the current order is done, showNextOrFinish moves to the head
 * of that queue, or closes the screen when the queue is empty. Loading goes through ApiClient with
 * a loading dialog shown during the call; on failure an error alert closes the screen. A shared
 * price-checking flag in the application stays set while the screen exists.
 */
package net.zalralia.elmedex.dialogs;

import android.content.DialogInterface;
import net.zalralia.elmedex.activities.OrderDetailsActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.PriceFormatter;
import com.elmedex.linemanshared.data.model.api.NotiData;
import com.elmedex.linemanshared.data.model.api.buses.ClosePriceCheckingBus;
import com.elmedex.linemanshared.data.model.api.buses.NotificationBus;
import com.elmedex.linemanshared.data.model.api.buses.UpdatePriceBus;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse;
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType;
import com.elmedex.linemanshared.data.model.api.order.PriceChecking;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import java.util.ArrayList;
import java.util.Objects;

import net.zalralia.elmedex.activities.ToolbarBaseActivity;
import net.zalralia.elmedex.application.ElmeDexApplication;
import timber.log.Timber;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.modules.CancelOrderDialog;
import net.zalralia.elmedex.modules.CancelOrderRequest;
import net.zalralia.elmedex.view.OrderSummaryHelper;
import net.zalralia.elmedex.view.common.dialog.CartDialogFragment;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Response;

public class CheckPriceDialogActivity extends ToolbarBaseActivity {

    @BindView(R.id.checkPrice_elmeDex_title_textView)
    LmTextView mTitleTextView;
    @BindView(R.id.checkPrice_root_linearLayout)
    LinearLayout mRootLinearLayout;
    @BindView(R.id.checkPrice_category_textView)
    LmTextView mCategoryTextView;
    @BindView(R.id.checkPrice_category_price_textView)
    LmTextView mPriceTextView;
    @BindView(R.id.checkPrice_fee_price)
    LmTextView mFeePriceTextView;
    @BindView(R.id.checkPrice_total_price)
    LmTextView mTotalPriceTextView;
    @BindView(R.id.checkPrice_elmeDex_restaurant_name)
    LmTextView mElmeDexRestaurantTextView;
    @BindView(R.id.checkPrice_food_time)
    LinearLayout mFoodTimeLayout;

    @BindView(R.id.checkPrice_cancel_order)
    LmTextView mCancelOrderTextView;
    @BindView(R.id.checkPrice_checked_it)
    LmButton mCheckPriceButton;

    /**
     * Null until the first successful load; every click action checks it before use.
     */
    private OrderData order;
    /**
     * Compared case-insensitively with incoming notification ids; replaced from the intent or from
     * the head of the queue.
     */
    private String orderId;
    /**
     * Epoch seconds until which cancelling is offered, handed to the cancel dialog; set by
     * computeCancelExpiry.
     */
    private long expiryTime;

    private CartDialogFragment priceCheckDialog;
    protected final String orderType = "FOOD_PURCHASE";

    /**
     * Notifications for orders other than the current one, consumed from index 0 by
     * showNextOrFinish.
     */
    private ArrayList<NotiData> pendingNotis = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_price);
        // Registering before the first load lets notifications that arrive during the request be
        // queued.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Set here and cleared in onDestroy, so the flag stays true while this screen exists.
        ElmeDexApplication.priceCheckStatus.setPriceChecking(true);
        loadOrderIdFromIntent();
        reloadOrder();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets loadOrderIdFromIntent read the new extras; without it
        // the old order id would be read again.
        setIntent(intent);
        loadOrderIdFromIntent();
        reloadOrder();
    }

    private void loadOrderIdFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the previous orderId is kept.
        if (bundle != null)
            orderId = bundle.getString("arg_order_id");
    }

    @Override
    protected void onPermissionGranted() {
        Toast.makeText(this, "Permissions have been granted.", Toast.LENGTH_SHORT).show();
        callPhone(order.getTransactions().getDriver().getPhone());
    }

    @Override
    protected void onPermissionDenied() {
        if (hasCallPermission()) {
            requestCallPermission();
        } else {
            Toast.makeText(getApplicationContext(), "Permissions have been denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        priceCheckDialog = null;
        EventBus.getDefault().unregister(this);
        ElmeDexApplication.priceCheckStatus.setPriceChecking(false);
    }

    /**
     * Because this override is empty, the back key does nothing; the screen closes only through
     * showNextOrFinish or the error alert.
     */
    @Override
    public void onBackPressed() {
        // disable back
    }

    @OnClick({R.id.checkPrice_cancel_order, R.id.checkPrice_checked_it,
            R.id.checkPrice_call_driver
    })
    public void onClick(View view) {

        // Every action needs a loaded order, so taps before the first successful load are ignored.
        switch (view.getId()) {
            case R.id.checkPrice_cancel_order:
                if (order != null) {
                    cancelOrder();
                }
                break;
            case R.id.checkPrice_checked_it:
                if (order != null) {
                    confirmPurchase();
                }
                break;
            case R.id.checkPrice_call_driver:
                if (order != null) {
                    callPhone(order.getTransactions().getDriver().getPhone());
                }
                break;
        }
    }

    private void showLoadingDialog() {
        // A fresh dialog replaces the reference each time, so dismissLoadingDialog only reaches
        // the latest one.
        priceCheckDialog = OrderSummaryHelper.Companion.createCartDialog(null);
        priceCheckDialog.show(getSupportFragmentManager(), CartDialogFragment.Companion.getTag());
    }

    private void dismissLoadingDialog() {
        // Dismissing while allowing state loss avoids the exception FragmentManager raises after
        // the activity state has been saved, as can happen when a response arrives late.
        if (priceCheckDialog != null) priceCheckDialog.dismissAllowingStateLoss();
    }

    private void reloadOrder() {
        loadData(null);
    }

    private void loadData(NotiData data) {
        // A queued ORDER_EDIT notification shows its message instead of loading; reloadOrder
        // passes null and so always fetches. requireNonNull throws if the action is null.
        if (data != null && Objects.requireNonNull(data.getAction()).equalsIgnoreCase("ORDER_EDIT")) {
            showMessagePopup(data);
        } else {
            Timber.tag("BasePhoneActivity").d("loadData: %s", data);
            showLoadingDialog();
            // Fetches the order for the current orderId, which the intent or showNextOrFinish set
            // before this call.
            ApiClient.getInstance().getOrderData(orderId, new ApiCallback<OrderDataResponse>() {
                @Override
                public void onSuccess(Call<OrderDataResponse> call, Response<OrderDataResponse> response) {
                    // An empty body counts as a failure and leads to the error alert, which
                    // finishes the screen.
                    if (response.body() == null) {
                        showErrorDialog();
                        return;
                    }

                    if (Objects.requireNonNull(response.body()).getOrderData() != null) {
                        order = Objects.requireNonNull(response.body()).getOrderData();

                        int orderStatus = DeliveryConstants.getOrderStatusAsInt(order.getStatus());
                        int driverStatus = DeliveryConstants.getDriverStatusAsInt(order.getDriverStatus());
                        Timber.tag("BasePhoneActivity").d("orderStatus: %s, driverStatus: %s", orderStatus, driverStatus);
                        // Status 3 with driver status 7 shows the prices. Status 3 with any other
                        // driver status skips this order and moves on. Any other status shows the
                        // prices and then lets handleOrderStatus open a popup.
                        if (orderStatus == 3) {
                            if (driverStatus == 7) {
                                updatePriceViews();
                                computeCancelExpiry();
                            } else {
                                dismissLoadingDialog();
                                showNextOrFinish();
                                // Returning here skips the dismiss below, as the dialog is already
                                // closed.
                                return;
                            }
                        } else {
                            updatePriceViews();
                            computeCancelExpiry();
                            handleOrderStatus();
                        }
                    }
                    // Also reached when the body holds no order data, which leaves order and the
                    // views unchanged.
                    dismissLoadingDialog();
                }

                @Override
                public void onError(Call<OrderDataResponse> call, Response<OrderDataResponse> response, String errorCode, String errorMsg) {
                    showErrorDialog();
                }

                @Override
                public void onFailure(Call<OrderDataResponse> call, Throwable t) {
                    showErrorDialog();
                }
            });
        }
    }

    private void updatePriceViews() {
        mRootLinearLayout.setVisibility(View.VISIBLE);
        // The whole update is skipped when the cancel view is not bound.
        if (mCancelOrderTextView != null) {
            mCheckPriceButton.setEnabled(true);
            SpannableString str = new SpannableString(getString(R.string.btn_cancelorder));
            // Underlines the whole cancel label, from index 0 to its length.
            str.setSpan(new UnderlineSpan(), 0, str.length(), 0);
            mCancelOrderTextView.setText(str);

            // set price values
            PriceChecking priceChecking = order.getTransactions().getPriceChecking();
            // Without price-checking data only the total is filled in; the food and fee rows keep
            // what they had.
            if (priceChecking != null) {
                if (order.getOrderType().equalsIgnoreCase("FOOD_PURCHASE")) {
                    mTitleTextView.setText(R.string.food_check_desc_arrived_restaurant_capital);
                    mCategoryTextView.setText(getString(R.string.common_price_food));

                    String cookingTimeText = getString(R.string.food_check_desc_cooking_time);
                    String restaurantName = order.getFromAddress().getName();
                    // The format picks arguments by explicit index: %2$s puts the restaurant name
                    // in quotes on the first line. The preparation minutes, argument 1, appear
                    // only if the cooking-time text refers to them. For a restaurant named Cafe,
                    // the first line reads 'Cafe'.
                    mElmeDexRestaurantTextView.setText(String.format("'%2$s'\n" + cookingTimeText,
                            priceChecking.getPreparationTimeMinutes(), restaurantName));
                    mFoodTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    mFoodTimeLayout.setVisibility(View.GONE);
                    mTitleTextView.setText(R.string.grocery_check_desc_capital);
                    mCategoryTextView.setText(getString(R.string.common_price_shopping));
                }
                mPriceTextView.setText(getString(R.string.common_thb, PriceFormatter.foodPrice(order)));
                mPriceTextView.setVisibility(View.VISIBLE);
                mFeePriceTextView.setText(getString(R.string.common_thb, PriceFormatter.feePrice(order)));
                mFeePriceTextView.setVisibility(View.VISIBLE);
            }
            // The total is shown for every order, with or without price-checking data.
            mTotalPriceTextView.setText(getString(R.string.common_thb, PriceFormatter.totalPrice(order)));
            mTotalPriceTextView.setVisibility(View.VISIBLE);
        }
    }

    private void computeCancelExpiry() {
        long seconds = order.getTransactions().getDriver().getCancelExpiry();
        // Converts milliseconds to whole seconds before adding the offset; with a current time of
        // 1,000 s and an offset of 60 s, expiryTime becomes 1,060.
        long currentTime = System.currentTimeMillis() / 1000;
        expiryTime = currentTime + seconds;
    }

    private void showNextOrFinish() {
        // With no queued notifications the screen closes.
        if (pendingNotis.isEmpty()) {
            finish();
        } else {
            // orderId must change before loadData so the fetch targets the queued order; the head
            // is removed only after loading has started.
            orderId = pendingNotis.get(0).getOrderId();
            loadData(pendingNotis.get(0));
            pendingNotis.remove(0);
        }
    }

    private void confirmPurchase() {
        // Disabled while the request runs so repeated taps send no more confirmations; the error
        // paths enable it again and success moves on.
        mCheckPriceButton.setEnabled(false);
        ApiClient.getInstance().confirmOrder(order.getOrderId(), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(Call<JsonObject> call, Response<JsonObject> response) {
                showNextOrFinish();
            }

            @Override
            public void onError(Call<JsonObject> call, Response<JsonObject> response, String errorCode, String errorMsg) {
                super.onError(call, response, errorCode, errorMsg);
                Toast.makeText(CheckPriceDialogActivity.this, "Confirm purchase order failed, Please try again.", Toast.LENGTH_SHORT).show();
                mCheckPriceButton.setEnabled(true);
            }

            @Override
            public void onRequestFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(CheckPriceDialogActivity.this, "Confirm purchase order failed, Please try again.", Toast.LENGTH_SHORT).show();
                mCheckPriceButton.setEnabled(true);
            }
        });
    }

    private void cancelOrder() {
        CancelOrderDialog dialog = new CancelOrderDialog(this, order);
        // The expiryTime from the last load bounds how long cancelling is offered; a successful
        // cancel moves on to the next queued order.
        dialog.show(order, expiryTime, new CancelOrderDialog.Callback() {
            @Override
            public void onCancelRequest(CancelOrderRequest req) {
                req.setEnabled(false);
            }

            @Override
            public void onCancelSuccess() {
                showNextOrFinish();
            }
        });
    }

    private void handleOrderStatus() {

        int type = DeliveryConstants.getOrderStatusAsInt(order.getStatus());
        Timber.tag("BasePhoneActivity").d("type: %s", type);
        // Statuses 5, 6 and 7 each open a popup; any other value leaves the price view as shown.
        switch (type) {
            case 5:
                showCancelledPopup(getString(R.string.popup_cancelled_desc_reason_user));
                break;
            case 6:
                showCloseDialog();
                break;
            case 7:
                showCloseDialogOption();
                break;
        }
    }

    private void showCancelledPopup(String message) {
        DialogHelper.showAlert(this,
                getString(R.string.popup_cancel_title),
                message,
                null,
                null,
                getString(R.string.btn_close),
                this::onCancelPopupResult);
    }

    /**
     * which and data are ignored; every result moves on.
     */
    private void onCancelPopupResult(int which, Bundle data) {
        showNextOrFinish();
    }

    /**
     * Here and in showCloseDialogOption, only the positive button moves on; the negative button
     * leaves the screen as it is.
     */
    private void showCloseDialog() {
        DialogHelper.showAlert(this,
                getString(R.string.btn_close_capital),
                null,
                new BaseDialog.BaseDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        showNextOrFinish();
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                });
    }

    private void showCloseDialogOption() {
        DialogHelper.showConfirm(this,
                getString(R.string.btn_close_capital),
                null,
                new BaseDialog.BaseDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        showNextOrFinish();
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                });
    }

    private void onRetryClick() {
        // Called when a notification arrives for the order on screen. The positive button fetches
        // the current order again; the negative button does nothing.
        DialogHelper.showConfirm(this, new BaseDialog.BaseDialogListener() {
            @Override
            public void onPositiveClick(View view) {
                Timber.tag("BasePhoneActivity").d("onPositiveClick...");
                reloadOrder();
            }

            @Override
            public void onNegativeClick(View view) {

            }
        });
    }

    private void showMessagePopup(NotiData data) {
        if (data == null) return;

        // INVISIBLE hides the price layout but keeps its space.
        mRootLinearLayout.setVisibility(View.INVISIBLE);
        DialogHelper.showAlert(this, data.getMessage(), (DialogHelper.ResultListener) (i, bundle) -> {
            onMessagePopupResult(data, i, bundle);
        });
    }

    private void onMessagePopupResult(NotiData data, int which, Bundle extras) {
        // A which value of 1 also opens the order's details; every result then moves on to the
        // next queued order.
        if (which == 1) {
            openOrderDetails(data);
        }
        showNextOrFinish();
    }

    private void showErrorDialog() {
        DialogHelper.showAlert(this, getString(R.string.error_popup_session_unexpected),
                (DialogInterface.OnClickListener) (dialogInterface, i) -> onErrorDismiss(dialogInterface, i));
        // The loading dialog is dismissed after the alert is shown, so both error callbacks of
        // loadData clear it.
        dismissLoadingDialog();
    }

    private void onErrorDismiss(DialogInterface dialogInterface, int i) {
        // Closing the alert ends the screen.
        finish();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NotificationBus event) {
        NotiData data = event.getNotiData();

        // Push-delivered notifications are ignored here.
        if (!event.isFromPush()) {
            // A notification for the order already shown asks to reload it instead of being
            // queued; requireNonNull throws if its order id is null.
            if (Objects.requireNonNull(data.getOrderId()).equalsIgnoreCase(orderId)) {
                orderId = data.getOrderId();
                onRetryClick();
            } else if (pendingNotis.size() > 1 && isPriceCheckingNoti(data)) {
                // queue price-checking notifications ahead of the first other one
                for (int i = 0; i <= pendingNotis.size(); i++) {
                    // Reaching i == size means every queued item is price-checking; the break
                    // stops the loop right after the insert, which grew the list.
                    if (i == pendingNotis.size() || !isPriceCheckingNoti(pendingNotis.get(i))) {
                        pendingNotis.add(i, data);
                        break;
                    }
                }
            } else pendingNotis.add(data);
        }
    }

    private boolean isPriceCheckingNoti(NotiData data) {
        // Both statuses must match, ignoring case; a null status throws NullPointerException.
        return Objects.requireNonNull(data.getDriverStatus()).equalsIgnoreCase("PRICE_CHECKING") &&
                Objects.requireNonNull(data.getOrderStatus()).equalsIgnoreCase("ON_GOING");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ClosePriceCheckingBus event) {
        // Closing the current order moves on; closing another order drops all of that order's
        // queued notifications.
        if (event.getOrderId().equalsIgnoreCase(orderId)) {
            showNextOrFinish();
        } else {
            // Iterating from the end keeps the indices still to be visited valid after a removal.
            for (int i = pendingNotis.size() - 1; i >= 0; i--) {
                if (event.getOrderId().equalsIgnoreCase(pendingNotis.get(i).getOrderId())) {
                    pendingNotis.remove(i);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UpdatePriceBus event) {
        // Food and fee arrive as separate amounts and are formatted as cash; the total is their
        // sum, so 100 and 20 give 120.
        mPriceTextView.setText(getString(R.string.common_thb,
                PriceFormatter.format(PaymentMethodType.CASH, event.priceFood)));
        mFeePriceTextView.setText(getString(R.string.common_thb,
                PriceFormatter.format(PaymentMethodType.CASH, event.fee)));
        mTotalPriceTextView.setText(getString(R.string.common_thb,
                PriceFormatter.format(PaymentMethodType.CASH, event.priceFood + event.fee)));

        // Reads the loaded order's price-checking data to rebuild the restaurant line in the same
        // format as updatePriceViews.
        PriceChecking priceChecking = order.getTransactions().getPriceChecking();
        String cookingTimeText = getString(R.string.food_check_desc_cooking_time);
        String restaurantName = order.getFromAddress().getName();
        mElmeDexRestaurantTextView.setText(String.format("'%2$s'\n" + cookingTimeText,
                priceChecking.getPreparationTimeMinutes(), restaurantName));
    }

    private void openOrderDetails(NotiData data) {
        // Starts the details screen for the notification's order.
        startActivity(OrderDetailsActivity.newIntent(this, data.getOrderId()));
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getContainerId() {
        return 0;
    }


}
