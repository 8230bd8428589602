package net.zalralia.elmedex.modules;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonResponse;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.linecorp.linemanth.R;

import net.zalralia.elmedex.activities.CancellationReasonActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks whether to cancel an order; on yes the backend cancels it and answers the reasons to pick
 * from, which the cancellation reason screen then asks for.
 */
public class CancelOrderDialog {

    /** Told once the backend has taken the cancellation. */
    public interface Callback {
        void onCancelSuccess();

        /** Told as the cancellation is sent, with the request the dialog sends it by. */
        default void onCancelRequest(CancelOrderRequest request) {
        }

        /** Told when the user would rather call about the order; the handler places the call. */
        default void onCallRequested(CancelOrderCallHandler handler) {
        }
    }

    private final Activity activity;
    private final OrderData orderData;

    public CancelOrderDialog(Activity activity, OrderData orderData) {
        this.activity = activity;
        this.orderData = orderData;
    }

    public void show(String orderId, String message, Callback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> cancel(orderId != null ? orderId : orderData.getOrderId(), callback))
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /** Asks to cancel order until expiryTime (epoch seconds); later the driver has bought it and it stays. */
    public void show(OrderData order, long expiryTime, Callback callback) {
        if (System.currentTimeMillis() / 1000 > expiryTime) {
            Toast.makeText(activity, R.string.cancel_expired, Toast.LENGTH_LONG).show();
            return;
        }
        CancelOrderRequest request = new CancelOrderRequest();
        new AlertDialog.Builder(activity)
                .setMessage(R.string.cancel_price_check)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    if (!request.isEnabled()) return;
                    callback.onCancelRequest(request);
                    cancel(order.getOrderId(), callback);
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    private void cancel(String orderId, Callback callback) {
        ApiClient.getInstance().cancelOrder(orderId, new retrofit2.Callback<CancellationReasonResponse>() {
            @Override
            public void onResponse(Call<CancellationReasonResponse> call, Response<CancellationReasonResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(activity, R.string.cancel_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                CancellationReasonActivity.start2(activity, orderId, response.body().getReasons());
                if (callback != null) callback.onCancelSuccess();
            }

            @Override
            public void onFailure(Call<CancellationReasonResponse> call, Throwable t) {
                Toast.makeText(activity, R.string.cancel_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
