/*
 * Shows the details of one order. The order id from the launch intent is fetched through
 * ApiClient. A FOOD_PURCHASE order is handed to the food tracking screen in detail mode and this
 * activity finishes; DELIVERY and GROCERY_PURCHASE orders each get their own detail fragment; a
 * failed request toasts the error and finishes. For its whole life the activity is registered on
 * the default EventBus: a RatingBus saves a screenshot to a cache file and opens RatingActivity,
 * and a CloseFromToActivityBus closes the screen.
 */
package net.zalralia.elmedex.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity;
import com.elmedex.linemanshared.capture.ViewCapture;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.data.model.api.buses.CloseFromToActivityBus;
import com.elmedex.linemanshared.data.model.api.buses.RatingBus;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;

import de.greenrobot.event.EventBus;

import net.zalralia.elmedex.fragments.order.details.GroceryOrderDetailFragment;
import net.zalralia.elmedex.fragments.order.details.QuickOrderDetailFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import timber.log.Timber;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.orderDetail_rootView) View mRootView;
    private Fragment currentFragment;

    /**
     * Builds the launch intent; the id goes under the "order_id" key that onCreate reads.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * The same as newIntent, plus the "order_reorder" flag.
     */
    public static Intent newIntentWithReorder(Context context, String orderId, boolean isReOrder) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_reorder", isReOrder);
        return intent;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Registered here and unregistered in onDestroy, so the event handlers work for the
        // activity's whole life.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);

        setupToolbar(false);
        setToolbarTitle(getString(R.string.common_order_details));

        String orderId = getIntent().getStringExtra("order_id");
        ApiClient.getInstance()
                .getOrderDetail(orderId, new ApiCallback<OrderDataResponse>() {
                    @Override
                    public void onSuccess(Call<OrderDataResponse> call, retrofit2.Response<OrderDataResponse> response) {
                        // An empty body or missing order data leaves only the toolbar, with no
                        // fragment and no finish.
                        if (response.body() != null && response.body().getOrderData() != null) {
                            OrderData data = response.body().getOrderData();
                            String orderType = data.getOrderType();
                            // Food orders are shown on the tracking screen instead.
                            if (TextUtils.equals(orderType, "FOOD_PURCHASE")) {
                                startActivity(
                                        FoodOrderTrackingGraphActivity.Companion.newIntent(
                                                OrderDetailsActivity.this,
                                                orderId,
                                                FoodOrderTrackingGraphActivity.TrackingMode.DETAIL
                                        )
                                );
                                finish();

                            } else {
                                showOrderDetail(orderId, data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderDataResponse> call, Throwable t) {
                        Timber.tag(OrderDetailsActivity.class.getSimpleName()).e(t, "getOrderDetail failed");
                        String message = t.getLocalizedMessage();
                        if (message != null) {
                            Toast.makeText(OrderDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                });
    }

    /**
     * DELIVERY gets QuickOrderDetailFragment and GROCERY_PURCHASE gets GroceryOrderDetailFragment.
     * onCreate never sends FOOD_PURCHASE here, and any other type leaves currentFragment as it
     * was.
     */
    private void showOrderDetail(String orderId, OrderData data) {
        switch (data.getOrderType()) {
            case "DELIVERY":
                currentFragment = QuickOrderDetailFragment.newInstance(orderId, data);
                break;
            case "FOOD_PURCHASE":
                currentFragment = null;
                break;
            case "GROCERY_PURCHASE":
                currentFragment = GroceryOrderDetailFragment.newInstance(orderId, data);
                break;
        }
        replaceFragment(currentFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home acts like the back button, and the item is still passed to super.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only a RatingBus with an order id has an effect. The main-thread delivery lets the view
     * capture read view state safely on the UI thread.
     */
    public void onEventMainThread(RatingBus bus) {
        Timber.tag(OrderDetailsActivity.class.getSimpleName()).i("onEventMainThread in OrderDetailsActivity orderId: " + bus.orderId);
        if (bus.orderId != null) {
            // A snapshot of the root view reaches RatingActivity as a PNG file in the cache folder,
            // as a full screen's bytes can pass what an intent may carry. PNG is lossless, so the
            // quality value 100 has no effect.
            Bitmap bmp = ViewCapture.getInstance().capture(mRootView);
            // Because the file name is fixed, each rating overwrites the previous picture.
            File picture = new File(getCacheDir(), "rating_picture.png");
            try (FileOutputStream stream = new FileOutputStream(picture)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (IOException e) {
                Timber.tag(OrderDetailsActivity.class.getSimpleName()).e(e, "writing the rating picture failed");
            }

            Intent intent = new Intent(this, RatingActivity.class);
            intent.putExtra("intent_order_id", bus.orderId);
            intent.putExtra("intent_order_type", bus.orderType);
            intent.putExtra("intent_picture_path", picture.getPath());
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }
    /**
     * Finishes on any CloseFromToActivityBus, whatever it contains.
     */
    public void onEventMainThread(CloseFromToActivityBus bus) {
        finish();
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackId() {
        return R.id.toolbar_back_imageButton;
    }
}
