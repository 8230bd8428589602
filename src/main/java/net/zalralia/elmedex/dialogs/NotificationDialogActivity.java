/*
 * Opened from a notification, it reads the NotiData parcelable from its intent and, by order
 * status and then by action, shows one dialog or finishes at once. Every dialog button finishes
 * the activity, and some first open the order details screen for the notification's order id. It
 * sets a content layout but reports no toolbar title or menu.
 */
package net.zalralia.elmedex.dialogs;

import android.os.Bundle;
import net.zalralia.elmedex.activities.OrderDetailsActivity;
import android.view.View;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.feature.food.event.FoodEvent;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.data.model.api.NotiData;
import com.elmedex.linemanshared.data.model.api.order.OrderData;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.utils.DialogHelper;

public class NotificationDialogActivity extends BaseActivity {

    private NotiData notiData;
    private OrderData orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_dialog);

        // The extra is read and then used without a check, so the launching intent must carry it
        // under this key.
        notiData = getIntent().getParcelableExtra("arg_notification_data");
        orderData = notiData.getOrderData();
        showStatusDialog();
    }

    private void showStatusDialog() {
        // Status is tested before action, so a rejected or expired order shows its status dialog
        // even when the action is ORDER_EDIT. Canceled orders and unmatched cases finish with no
        // dialog; matching ignores case, so "rejected" also matches.
        if (notiData.getOrderStatus().equalsIgnoreCase("CANCELED")) {
            finish();
        } else if (notiData.getOrderStatus().equalsIgnoreCase("REJECTED")) {
            showRejectedDialog();
        } else if (notiData.getOrderStatus().equalsIgnoreCase("EXPIRED")) {
            showExpiredDialog();
        } else if (notiData.getAction().equalsIgnoreCase("ORDER_EDIT")) {
            showActionDialog();
        } else {
            finish();
        }
    }

    /**
     * Callers finish right after this, so pressing back from the details screen does not return
     * here.
     */
    private void openOrderDetails() {
        startActivity(OrderDetailsActivity.newIntent(this, notiData.getOrderId()));
    }

    private void showRejectedDialog() {
        // Positive opens order details and closes; negative only closes.
        DialogHelper.showRejectedOrderDialog(this, getString(R.string.common_order_details), getString(R.string.btn_close_capital), new BaseDialog.BaseDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                openOrderDetails();
                finish();
            }

            @Override
            public void onNegativeClick(View v) {
                finish();
            }
        });
    }
    private void showExpiredDialog() {
        // A FoodEvent goes to the default EventBus before the dialog appears, so subscribers
        // receive it whichever button is pressed.
        EventBus.getDefault().post(new FoodEvent());
        // No second label is passed, and both callbacks only finish the activity.
        DialogHelper.showExpiredOrderDialog(this, getString(R.string.btn_close_capital), null, new BaseDialog.BaseDialogListener(){
            @Override
            public void onPositiveClick(View v) {
                finish();
            }

            @Override
            public void onNegativeClick(View v) {
                finish();
            }
        });
    }

    private void showActionDialog() {
        // Any value other than 1 only finishes the activity without opening details.
        DialogHelper.showOrderEditDialog(this, notiData.getMessage(), new DialogHelper.ButtonClickListener() {
            @Override
            public void onButtonClicked(int which, Bundle bundle) {
                // 1 is the positive button
                if (which == 1) {
                    openOrderDetails();
                }
                finish();
            }
        });
    }

    /**
     * 0 for both the toolbar title and menu ids.
     */
    @Override
    public int getToolbarTitleId() {
        return 0;
    }

    @Override
    public int getToolbarMenuId() {
        return 0;
    }
}
