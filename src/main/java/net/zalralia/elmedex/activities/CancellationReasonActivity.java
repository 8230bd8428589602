/*
 * Screen with no layout of its own that shows a cancellation reason dialog for one order. start2
 * puts the order id and reason list into the Intent, and onCreate reads them back and opens the
 * dialog. Submitting sends the chosen reason's code for that order on a background thread and
 * closes the screen, while the negative button only closes it.
 */
package net.zalralia.elmedex.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonData;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import java.util.ArrayList;

import net.zalralia.elmedex.dialogs.DialogCancellationReason;
import net.zalralia.elmedex.utils.DialogHelper;

import retrofit2.Call;
import retrofit2.Response;

public class CancellationReasonActivity extends BaseActivity {

    private String orderId;
    private ArrayList<CancellationReasonData> reasonList;

    /**
     * The reasons travel as a Parcelable list extra; the Intent is built on the application
     * context, and the launching activity starts it.
     */
    public static void start2(Activity activity, String orderId, ArrayList<CancellationReasonData> reasonList) {
        Intent i = new Intent(activity.getApplicationContext(), CancellationReasonActivity.class);
        // The extra keys must match those read in loadExtras exactly.
        i.putExtra("extra_order_id", orderId);
        i.putParcelableArrayListExtra("extra_reason_data", reasonList);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadExtras();
        showReasonDialog();
    }

    /**
     * No toolbar or container id is given here, because the screen shows only the dialog.
     */
    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    private void loadExtras() {
        orderId = getIntent().getStringExtra("extra_order_id");
        reasonList = getIntent().getParcelableArrayListExtra("extra_reason_data");
    }

    private void showReasonDialog() {
        if (reasonList == null) {
            finish();
        }
        DialogHelper.showCancellationReasonDialog(
                this,
                R.drawable.pop_up_img_cancel_b,
                getString(R.string.popup_cancel_reason_title),
                getString(R.string.popup_cancel_reason_sub),
                reasonList,
                getString(R.string.btn_submit),
                new DialogCancellationReason.ReasonSelectionListener() {
                    @Override
                    public void onPositiveClick(View v, CancellationReasonData reason) {
                        // Submit
                        submitReason(reason);
                        // finish does not wait for the submit request started by submitReason.
                        finish();
                    }

                    @Override
                    public void onNegativeClick(View v, CancellationReasonData reason) {
                        // Cancel = finish this activity only.
                        finish();
                    }
                }
        );
    }

    private void submitReason(final CancellationReasonData reason) {
        // Nothing is sent when the reason or the order id is null or empty as judged by
        // StringUtils, but the screen still closes.
        if (StringUtils.isNullOrEmpty(reason) ||
                StringUtils.isNullOrEmpty(orderId)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the reason's code is sent. The callbacks just call the ApiCallback
                // defaults, so nothing in this screen reacts to the result.
                ApiClient.getInstance().submitCancellationReason(orderId, reason.getCode(), new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Call<Void> call, Response<Void> response) {
                        super.onSuccess(call, response);
                    }

                    @Override
                    public void onError(Call<Void> call, Response<Void> response, String errorCode, String errorMessage) {
                        super.onError(call, response, errorCode, errorMessage);
                    }
                });
            }
        }).start();
    }

}
