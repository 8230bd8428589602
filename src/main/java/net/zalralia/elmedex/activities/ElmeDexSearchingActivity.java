/*
 * Shows the waiting screen for an order that is looking for a driver match, and moves on to other
 * screens as the order's status changes. initData reads the order, route, payment method,
 * restaurant type and photo from intent extras and fills the labels. The map shows the from/to
 * markers, and a blurred map snapshot becomes the background of the waiting overlay. Each onResume
 * starts a poll of the order through ApiClient. handleOrderStatus turns each reply into a screen
 * state and only schedules another poll while the order is still searching. The poll handler and
 * mBlurLayout act as shared flags: a null handler stops rescheduling, and a null mBlurLayout means
 * the activity is already destroyed.
 */
package net.zalralia.elmedex.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.model.CameraPosition;
import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.util.RestaurantTypeUtils;
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity;
import com.elmedex.linemanshared.BlurHelper;
import com.elmedex.linemanshared.common.common.library.navigation.BranchNavigator;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.PriceFormatter;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.linemanshared.data.model.api.BadWeatherData;
import com.elmedex.linemanshared.data.model.api.ElmeDexSearchingData;
import com.elmedex.linemanshared.data.model.api.MarkerData;
import com.elmedex.linemanshared.data.model.api.buses.CloseFromToActivityBus;
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants;
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType;
import com.elmedex.linemanshared.data.model.api.order.OrderData;
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse;
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType;
import com.elmedex.linemanshared.data.model.api.restaurants.RestaurantPhoto;
import com.elmedex.linemanshared.data.repository.api.ApiCallback;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.util.resource.StringKeys;
import com.elmedex.linemanshared.util.resource.StringResolver;

import de.greenrobot.event.EventBus;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import net.zalralia.elmedex.common.loader.CategoryLoader;
import net.zalralia.elmedex.fragments.MapFragment;
import net.zalralia.elmedex.modules.CancelOrderDialog;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.utils.OrderDataSerializer;
import net.zalralia.elmedex.utils.PhoneCaller;
import net.zalralia.elmedex.v2.feature.main.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import net.zalralia.elmedex.view.OrderSummaryHelper;
import net.zalralia.elmedex.view.main.weather.MainRouter;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

public class ElmeDexSearchingActivity extends BaseMapActivity {

    @BindView(R.id.tracking_from_tv)
    LmTextView mFromTitleTv;

    @BindView(R.id.tracking_to_tv)
    LmTextView mToTitleTv;

    @BindView(R.id.tracking_deliveryType_tv)
    LmTextView mOrderTypeTv;

    @BindView(R.id.tracking_price_tv)
    LmTextView mPriceTextView;

    @BindView(R.id.slm_blur_layout)
    View mBlurLayout;

    @BindView(R.id.tracking_searchAnimate_img)
    ImageView mSearchAnimateImg;

    @BindView(R.id.tracking_searchAnimateOops_img)
    ImageView mSearchAnimateOopsImg;

    @BindView(R.id.tracking_searchStatus_tv)
    LmTextView mSearchingTitleTv;

    @BindView(R.id.tracking_searchSubStatus_tv)
    LmTextView mSearchingDescTv;

    @BindView(R.id.tracking_mainStatus_tv)
    LmTextView mMainStatusTv;

    @BindView(R.id.tracking_driverName_tv)
    LmTextView mElmeDexNameTv;

    @BindView(R.id.tracking_driverPhone_tv)
    LmTextView mElmedexPhoneTv;

    @BindView(R.id.tracking_driverPhoto_img)
    SimpleDraweeView mElmeDexPhotoImg;

    @BindView(R.id.tracking_operation_layout)
    LinearLayout mOperationLayout;

    @BindView(R.id.tracking_action_tv)
    LmTextView mCancelTv;

    @BindView(R.id.tracking_searchStatus_layout)
    View mWaitingStatusView;

    @BindView(R.id.tracking_bad_weather_text)
    LmTextView mBadWeatherMessage;

    @BindView(R.id.tracking_retry_btn)
    LmTextView mRetryBtn;

    @BindView(R.id.llMapSearchingOperation)
    LinearLayout mllMapSearchingOperation;

    @BindView(R.id.llTrackingElmedexInfo)
    LinearLayout mllTrackingElmedexInfo;

    @BindString(R.string.order_status_completed)
    String order_status_completed;

    /**
     * Set to true only in showAssignedState; handleMainAction reads it to choose between the
     * cancel dialog and the order details screen.
     */
    private boolean driverAssigned = false;
    /**
     * Comes from the "intent_from_to_data" extra. onClick, pollOrderStatus, showDriverInfo and
     * openFromTo dereference it without a check, so they assume the extra was present.
     */
    private ElmeDexSearchingData searchingData;
    /**
     * The frame animation taken from mSearchAnimateImg's background. It starts on the first
     * status-1 reply and is stopped on pause, on failure and on destroy.
     */
    private AnimationDrawable searchAnimation;
    /**
     * A new handler is created on every resume and set to null on pause and destroy. Network
     * callbacks test it before rescheduling, so a reply that arrives after pausing does not
     * restart polling.
     */
    private Handler handler;
    private Runnable refreshRunnable;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * These defaults apply when the extras are missing, and both values are forwarded to the
     * multi-order tracking screen.
     */
    private PaymentMethodType paymentMethod = PaymentMethodType.CASH;
    private RestaurantType restaurantType = RestaurantType.SOCIAL;

    /**
     * Resolved through Koin when the activity object is constructed.
     */
    private BranchNavigator branchNavigator = org.koin.java.KoinJavaComponent.get(BranchNavigator.class);
    private RestaurantPhoto driverPhoto;
    /**
     * Set by onCameraMoved; cameraCallback uses it to decide whether to wait before taking the map
     * snapshot.
     */
    private boolean cameraMoved;

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.slm_map_layout;
    }

    @Override
    public void onToolbarActionClick(View view) {
        // finish() is overridden to post CloseFromToActivityBus, so leaving through the toolbar
        // also notifies subscribers before MainActivity opens.
        finish();
        // Open Main
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed rather than a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu holds no items.
        return true;
    }

    @Override
    public int getToolbarActionId() {
        return R.id.toolbar_action_textView;
    }

    @Override
    public int getToolbarActionTextId() {
        return R.string.btn_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching_elmedex);
        // Binding must happen before initData, because initData writes to the bound views right
        // away.
        ButterKnife.bind(this);

        initToolbar(false);
        initData();

    }

    /**
     * Each call creates a fresh handler on the calling thread. The first poll runs with zero delay
     * on the next message loop pass, and later polls are scheduled by pollOrderStatus and
     * handleOrderStatus.
     */
    private void scheduleRefresh() {

        handler = new Handler();
        refreshRunnable = this::pollOrderStatus;
        handler.postDelayed(refreshRunnable, 0);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchingData = bundle.getParcelable("intent_from_to_data");
            String payment = bundle.getString("intent_payment_method");
            String type = bundle.getString("intent_restaurant_type");
            driverPhoto = bundle.getParcelable("intent_restaurant_photo");
            // Enum.valueOf requires an exact constant name: "FRANCHISE" maps to
            // RestaurantType.FRANCHISE, and any other unknown name throws
            // IllegalArgumentException.
            if (type != null) restaurantType = RestaurantType.valueOf(type);
            if (payment != null) paymentMethod = PaymentMethodType.valueOf(payment);
            if (searchingData != null) {
                mOrderTypeTv.setText(DeliveryConstants.getOrderTypeAsReadableString(this.getApplicationContext(),
                        searchingData.getOrderData().getOrderType()));
                mFromTitleTv.setText(searchingData.getFromMarker().getTitle());
                mToTitleTv.setText(searchingData.getToMarker().getTitle());
                mPriceTextView.setText(getString(R.string.common_thb, getPriceText()));
            }
            // Franchise orders get their own title and have the cancel action hidden; all other
            // types get the normal finding title.
            if (restaurantType != null && restaurantType == RestaurantType.FRANCHISE) {
                showFranchiseState(restaurantType);
            } else {
                setTitle(getString(R.string.finding_title));
            }
        }
        // The background resource is expected to be an animation list, because the next line casts
        // it to AnimationDrawable. The animation is not started here; that waits for the first
        // status-1 poll.
        mSearchAnimateImg.setBackgroundResource(R.drawable.tracking_find_man_searching_guide);
        searchAnimation = (AnimationDrawable) mSearchAnimateImg.getBackground();
        setupToolbar(null, null, false);

        mWaitingStatusView.setOnTouchListener((view, motionEvent) -> consumeStatusTouch(view, motionEvent));

        mBlurLayout.setOnTouchListener((view, motionEvent) -> consumeBlurTouch(view, motionEvent));
    }

    // Consumes every touch on the blur overlay
    private static boolean consumeBlurTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the event as handled, so the overlay's touches are not dispatched
        // further.
        return true;
    }

    // Consumes every touch on the waiting status view
    private static boolean consumeStatusTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Called when a poll reports status 4. handleOrderStatus does not reschedule after this, so
     * polling stops and the screen keeps the assigned layout until the user leaves.
     */
    private void showAssignedState() {

        driverAssigned = true;
        setTitle(getString(R.string.common_order_status));
        // Status 4 routes to setCompletedStatus inside setMainStatus.
        setMainStatus(restaurantType, 4);
        setCancelVisibility(restaurantType, View.VISIBLE);
        // From here on, the action label reads "details", and handleMainAction opens the order
        // details screen instead of the cancel dialog.
        showDetailsButton();
        showDriverInfo();
        showDriverPhoto(driverPhoto);
        mWaitingStatusView.setVisibility(View.GONE);
        mBlurLayout.setVisibility(View.GONE);
        mllMapSearchingOperation.setVisibility(View.GONE);
        mOperationLayout.setVisibility(View.GONE);
        mllTrackingElmedexInfo.setVisibility(View.VISIBLE);

    }

    private void showDriverPhoto(RestaurantPhoto driverPhoto) {
        // A null photo, or one with a null or empty small URL, leaves the image view as it was.
        if (driverPhoto == null) return;
        if (driverPhoto.getSmallUrl() != null && !driverPhoto.getSmallUrl().isEmpty()) {
            mElmeDexPhotoImg.setImageURI(Uri.parse(driverPhoto.getSmallUrl()));
        }
    }

    private void showDetailsButton() {
        mCancelTv.setText(getString(R.string.common_details));
        mCancelTv.setVisibility(View.VISIBLE);
    }

    private void showFranchiseState(RestaurantType type) {
        setTitle(getString(R.string.finding_franchise_title));
        setMainStatus(type, 0);
        setSearchingText(type, 0);
        setCancelVisibility(type, View.VISIBLE);
        mllMapSearchingOperation.setVisibility(View.GONE);
    }

    private void showDriverInfo() {
        // Both the name and the phone labels are filled from the order's from-address.
        mElmeDexNameTv.setText(searchingData.getOrderData().getFromAddress().getName());
        mElmedexPhoneTv.setText(searchingData.getOrderData().getFromAddress().getPhone());
        mElmedexPhoneTv.setVisibility(View.VISIBLE);
    }

    /**
     * The status codes are the integers that DeliveryConstants.getOrderStatusAsInt produces. Any
     * code without a case leaves the label unchanged; for example, showFranchiseState passes 0, so
     * the initial franchise status text is not set here. For status 1 on a franchise order, only
     * the text changes and the color is kept.
     */
    private void setMainStatus(RestaurantType type, int status) {
        switch (status) {
            case 1:
                if (type == RestaurantType.FRANCHISE) {
                    mMainStatusTv.setText(R.string.order_status_ordering);
                } else {
                    mMainStatusTv.setText(getString(R.string.order_status_searching));
                    mMainStatusTv.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.color23));
                }
                break;
            case 4:
                setCompletedStatus(type);
                break;
            case 6:
                if (type == RestaurantType.FRANCHISE) {
                    mMainStatusTv.setText(R.string.order_status_could_not_process);
                } else {
                    mMainStatusTv.setText(getString(R.string.order_status_failed_match));
                }
                mMainStatusTv.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.color08));
                break;
            default:
                break;
        }
    }

    /**
     * For franchise orders, StringResolver formats the completed_message_ key. It gets the
     * from-marker's place id, which is null when searchingData, the marker or its id is missing,
     * and the localized completed text. Both branches end in the same color.
     */
    private void setCompletedStatus(RestaurantType type) {
        if (type == RestaurantType.FRANCHISE) {
            //Dynamic string resource
            String placeId = null;
            if (searchingData != null) {
                if (searchingData.getFromMarker() != null) {
                    MarkerData marker = searchingData.getFromMarker();
                    if (marker.getPlaceId() != null) {
                        placeId = searchingData.getFromMarker().getPlaceId();
                    }
                }
            }
            String completedMessage = StringResolver.INSTANCE.format(StringKeys.completed_message_, placeId, order_status_completed);
            mMainStatusTv.setText(completedMessage);
        } else {
            mMainStatusTv.setText(R.string.order_status_completed);
        }
        mMainStatusTv.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.color23));
    }

    /**
     * Status 0 matches no case, so showFranchiseState leaves both labels as laid out. For status 1
     * on a franchise order, only the description is replaced. Status 6 always sets the "sorry"
     * title.
     */
    private void setSearchingText(RestaurantType type, int status) {
        switch (status) {
            case 1:
                if (type == RestaurantType.FRANCHISE) {
                    mSearchingDescTv.setText(R.string.finding_franchise_desc);
                } else {
                    mSearchingTitleTv.setText(getString(R.string.finding_waiting));
                    mSearchingDescTv.setText(getString(R.string.finding_desc));
                }

                break;
            case 6:
                mSearchingTitleTv.setText(getString(R.string.finding_sorry));
                if (type == RestaurantType.FRANCHISE) {
                    mSearchingDescTv.setText(R.string.order_status_could_not_send_order);
                } else {
                    mSearchingDescTv.setText(getString(R.string.finding_failed));
                }
                break;
        }
    }

    /**
     * Franchise orders always hide the action, whatever is requested. For example,
     * handleOrderStatus passes VISIBLE on status 1, yet a franchise order still gets GONE.
     */
    private void setCancelVisibility(RestaurantType type, int visibility) {
        if (type == RestaurantType.FRANCHISE) {
            mCancelTv.setVisibility(View.GONE);
        } else {
            mCancelTv.setVisibility(visibility);
        }
    }

    /**
     * Shows whichever of the from and to markers exist and zooms to fit them. The cameraCallback
     * passed here is what later takes the blurred snapshot. Scroll and zoom gestures are then
     * disabled, so the user cannot move away from the fitted view.
     */
    @Override
    protected void clearIconDrawable() {
        if (searchingData != null) {
            if (mapFragment.getMap() != null) {
                List<MarkerData> dataList = new ArrayList<MarkerData>();
                if (searchingData.getFromMarker() != null)
                    dataList.add(searchingData.getFromMarker());
                if (searchingData.getToMarker() != null) dataList.add(searchingData.getToMarker());
                // The null is cast to MarkerCallback to select that showMarkers overload.
                mapFragment.showMarkers(dataList, (MapFragment.MarkerCallback) null);
                mapFragment.zoomToMarkers(dataList, cameraCallback);
            }

        }
        if (mapFragment.getMap() != null) {
            mapFragment.getMap().getUiSettings().setScrollGesturesEnabled(false);
            mapFragment.getMap().getUiSettings().setZoomGesturesEnabled(false);
        }

    }

    /**
     * ButterKnife sends all three views to this one handler, which branches on the view id.
     */
    @OnClick({R.id.tracking_action_tv, R.id.tracking_call_img, R.id.tracking_retry_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tracking_action_tv) {
            handleMainAction();
        } else if (id == R.id.tracking_call_img) {
            // If the restaurant type does not allow calls, tapping the call icon does nothing.
            if (RestaurantTypeUtils.canCallRestaurant(searchingData.getOrderData().getRestaurantType())) {
                DialogHelper.showConfirmDialog(this, getString(R.string.popup_call_restaurant), (dialog, which) -> {
                    onCallConfirmed(dialog, which);
                });
            }
        } else if (id == R.id.tracking_retry_btn) {
            openFromTo();
        }
    }

    private void onCallConfirmed(DialogInterface dialog, int which) {
        callElmeDex();
    }

    /**
     * An order with no contacts shows a toast and stops. Otherwise PhoneCaller.call receives a
     * lambda: one contact is dialed directly, and several open a chooser first.
     */
    private void callElmeDex() {
        String[] contacts = OrderSummaryHelper.Companion.getContacts(searchingData.getOrderData());
        if (contacts.length == 0) {
            Toast.makeText(this, getString(R.string.toast_no_contact_info), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        PhoneCaller.Companion.call(this, () -> callPhones(contacts));
    }

    /**
     * Returns Unit because the lambdas are passed where a Kotlin function type that returns Unit
     * is expected.
     */
    private Unit callPhones(String[] contacts) {
        if (contacts.length == 1) {
            dialPhone(contacts[0]);
        } else {
            OrderSummaryHelper.Companion.showContactChooser(this, contacts, selected -> dialSelected(selected));
        }
        return Unit.INSTANCE;
    }

    private Unit dialSelected(String selected) {
        dialPhone(selected);
        return Unit.INSTANCE;
    }

    private void dialPhone(String selected) {
        PhoneCaller.Companion.dial(this, selected);
    }

    /**
     * The same action label means cancel before a driver is assigned and details afterwards; see
     * showDetailsButton.
     */
    private void handleMainAction() {
        if (!driverAssigned) {
            showCancelDialog();
        } else {
            startActivity(OrderDetailsActivity.newIntent(this, searchingData.getOrderData().getOrderId()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling restarts on every resume, so coming back to the screen polls again at once, even
        // after a failure or assigned state had stopped it.
        scheduleRefresh();
        loadBadWeather();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing every pending message drops the queued poll. Setting the handler to null also
        // keeps a request already in flight from rescheduling when its reply lands.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = null;
        // Once stopped, the animation reports it is not running, so the next status-1 reply after
        // resuming sets the texts again and restarts it.
        if (searchAnimation != null) {
            if (searchAnimation.isRunning())
                searchAnimation.stop();
        }
    }

    @Override
    public void finish() {
        // Every close through finish posts CloseFromToActivityBus on the default EventBus first.
        eventBus.post(new CloseFromToActivityBus());
        super.finish();
    }

    @Override
    public void onBackPressed() {
        eventBus.post(new CloseFromToActivityBus());
        super.onBackPressed();

    }

    /**
     * Stops polling, then releases the animation and the blurred bitmap. mBlurLayout is set to
     * null last, and pollOrderStatus checks it before acting on a reply that arrives after this
     * point.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }
        // releaseSearchAnimation uses mSearchAnimateImg, so it must run before that field is set
        // to null below.
        releaseSearchAnimation();
        searchAnimation = null;
        mSearchAnimateImg = null;
        Drawable mapBackgroundDrawable = mBlurLayout.getBackground();
        // The background is a BitmapDrawable only after applyBlur has run. Recycling frees the
        // blurred snapshot's pixel memory.
        if (mapBackgroundDrawable instanceof BitmapDrawable) {
            ((BitmapDrawable) mapBackgroundDrawable).getBitmap().recycle();
        }
        mBlurLayout = null;
        super.onDestroy();
        System.gc();
    }

    @Override
    protected void onCameraMoved(CameraPosition position) {
        cameraMoved = true;
    }

    /**
     * Runs when the zoom started in clearIconDrawable ends. If no camera move was reported, it
     * waits 1500 ms before the snapshot; otherwise it captures at once. onCancel is empty, so a
     * cancelled zoom produces no blur.
     */
    private GoogleMap.CancelableCallback cameraCallback = new GoogleMap.CancelableCallback() {

        @Override
        public void onFinish() {
            if (!cameraMoved) {
                // This is a separate Handler, not the polling one, so onPause does not cancel the
                // delayed snapshot.
                new Handler().postDelayed(this::captureDelayed, 1500);
            } else {
                captureMapSnapshot();
            }
        }

        private void captureDelayed() {
            captureMapSnapshot();
        }

        @Override
        public void onCancel() {

        }

    };

    /**
     * GoogleMap delivers the snapshot asynchronously to applyBlur.
     */
    public void captureMapSnapshot() {
        GoogleMap.SnapshotReadyCallback snapShotCallback = bitmap -> applyBlur(bitmap);
        if (mapFragment != null)
            mapFragment.getMap().snapshot(snapShotCallback);
    }

    /**
     * The snapshot is dropped if the activity has already been destroyed. Otherwise the original
     * is recycled once the blurred result exists, and only the blurred copy is kept as the overlay
     * background; onDestroy recycles it later.
     */
    private void applyBlur(Bitmap bitmap) {
        if (mBlurLayout != null) {
            Bitmap blurredBitmap = BlurHelper.getInstance().blur(bitmap);
            bitmap.recycle();
            // Draw bitmap in background image
            Drawable drawingCacheDrawable = new BitmapDrawable(getResources(), blurredBitmap);
            mBlurLayout.setBackgroundDrawable(drawingCacheDrawable);
        }
    }

    /**
     * Passes the order data, the order id and the immediate-cancel text. Confirming only closes
     * this screen through finish.
     */
    private void showCancelDialog() {
        CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(ElmeDexSearchingActivity.this, searchingData.getOrderData());
        cancelOrderDialog.show(searchingData.getOrderId(), getString(R.string.popup_cancel_desc_immediate), () -> {
            onCancelConfirmed();
        });
    }

    private void onCancelConfirmed() {
        finish();
    }


    /**
     * The retry path sends the order type as an integer, the serialized order and the payment
     * option to FromToActivity, then closes this screen.
     */
    private void openFromTo() {
        DeliveryConstants.getOrderTypeAsInt(searchingData.getOrderData().getOrderType());
        Intent i = new Intent(this, FromToActivity.class);
        i.putExtra("delivery_type", DeliveryConstants.getOrderTypeAsInt(searchingData.getOrderData().getOrderType()));
        i.putExtra("data", OrderDataSerializer.serialize(searchingData.getOrderData()));
        i.putExtra("pay_option", searchingData.getOrderData().getPaymentOption());
        startActivity(i);
        finish();
    }

    /**
     * setBackground exists only from JELLY_BEAN on, so older versions clear the background with
     * setBackgroundDrawable.
     */
    private void releaseSearchAnimation() {
        if (searchAnimation != null) {
            searchAnimation.stop();
            searchAnimation = null;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mSearchAnimateImg.setBackground(null);
        } else {
            mSearchAnimateImg.setBackgroundDrawable(null);
        }

    }

    /**
     * Fetches the order by id. A null body, a missing order or status, or a failed request each
     * schedule another try in 10 s, but only while the handler is non-null. A reply with a status
     * goes to handleOrderStatus, which decides whether to poll again.
     */
    private void pollOrderStatus() {
        ApiClient.getInstance().getOrder(searchingData.getOrderId(), new ApiCallback<OrderDataResponse>() {
            @Override
            public void onResponse(Call<OrderDataResponse> call, Response<OrderDataResponse> response) {
                if (response.body() == null) {
                    if (handler != null) handler.postDelayed(refreshRunnable, 10 * 1000);
                    return;
                }
                OrderData orderData = response.body().getOrderData();
                if (orderData != null && orderData.getStatus() != null) {
                    // mBlurLayout is null once the activity is destroyed
                    if (mBlurLayout != null) handleOrderStatus(orderData);
                } else if (handler != null) {
                    handler.postDelayed(refreshRunnable, 10 * 1000);
                }
            }

            @Override
            public void onFailure(Call<OrderDataResponse> call, Throwable e) {
                Timber.tag("ElmeDexSearchActivity").e(e, "onFailure # Error: " + e.getMessage());
                if (handler != null) handler.postDelayed(refreshRunnable, 10 * 1000);
            }
        });
    }

    /**
     * Example: a status that maps to 1 polls again in 10 s and keeps searching; 4 shows the
     * assigned state; 6 or 7 shows the failure state; 5 closes. Any other value closes the screen
     * and opens tracking. Only case 1 reschedules, so every other outcome ends polling until the
     * next resume.
     */
    private void handleOrderStatus(OrderData orderData) {
        int status = DeliveryConstants.getOrderStatusAsInt(orderData.getStatus());
        switch (status) {
            case 1:
                // The next poll is scheduled before the UI work, so polling continues regardless
                // of the animation branch.
                if (handler != null) handler.postDelayed(refreshRunnable, 10 * 1000);
                if (searchAnimation != null) {
                    // The texts are set only when the animation is not running. That happens on
                    // the first status-1 reply and again after a pause, so repeated replies do not
                    // rewrite the labels.
                    if (!searchAnimation.isRunning()) {
                        setMainStatus(restaurantType, status);
                        setSearchingText(restaurantType, status);
                        searchAnimation.start();
                    }
                }
                // Hides the retry button and failure image, which a failure reply may have shown
                // before a resume restarted polling.
                mRetryBtn.setVisibility(View.INVISIBLE);
                mSearchAnimateOopsImg.setVisibility(View.INVISIBLE);
                mSearchAnimateImg.setVisibility(View.VISIBLE);
                setCancelVisibility(restaurantType, View.VISIBLE);
                break;
            case 4:
                showAssignedState();
                break;
            case 6:
            case 7:
                if (searchAnimation != null) {
                    if (searchAnimation.isRunning())
                        searchAnimation.stop();
                }
                // Status 7 reuses the status-6 texts.
                setMainStatus(restaurantType, 6);
                setSearchingText(restaurantType, 6);
                mSearchAnimateImg.setVisibility(View.INVISIBLE);
                setCancelVisibility(restaurantType, View.INVISIBLE);
                mSearchAnimateOopsImg.setVisibility(View.VISIBLE);
                mRetryBtn.setVisibility(View.VISIBLE);
                break;
            case 5:
                finish();
                break;
            default:
                eventBus.post(new CloseFromToActivityBus());
                finish();
                // The match ignores case. FOOD_PURCHASE orders open tracking through
                // branchNavigator in TRACKING mode; every other order type opens
                // OrderTrackingMultiActivity.
                if ("FOOD_PURCHASE".equalsIgnoreCase(orderData.getOrderType())) {
                    branchNavigator.openOrderTracking(this, orderData.getOrderId(), false, "", FoodOrderTrackingGraphActivity.TrackingMode.TRACKING.name());
                } else {
                    openTrackingMulti();
                }
                break;

        }
    }

    /**
     * Forwards the payment method and restaurant type as enum names, under the same extra keys
     * that initData reads.
     */
    private void openTrackingMulti() {
        Intent trackingIntent = new Intent(getApplicationContext(), OrderTrackingMultiActivity.class);
        trackingIntent.putExtra("intent_payment_method", paymentMethod.name());
        trackingIntent.putExtra("intent_restaurant_type", restaurantType.name());
        startActivity(trackingIntent);
    }

    /**
     * Called only from initData inside its non-null check; the result is inserted into the
     * common_thb string.
     */
    protected String getPriceText() {
        return PriceFormatter.format(searchingData.getOrderData());
    }

    private void loadBadWeather() {
        if (StringUtils.isEmpty(searchingData)) return;
        String searchType;
        // Order type 1 maps to MESSENGER_SEARCH and 3 to CONVENIENCE_SEARCH; any other value, for
        // example 2, falls to FOOD_SEARCH.
        switch (DeliveryConstants.getOrderTypeAsInt(searchingData.getOrderData().getOrderType())) {
            case 1:
                searchType = MainRouter.SearchType.MESSENGER_SEARCH.name();
                break;
            case 3:
                searchType = MainRouter.SearchType.CONVENIENCE_SEARCH.name();
                break;
            default:
                searchType = MainRouter.SearchType.FOOD_SEARCH.name();
                break;
        }

        // The listener's casts assume the loader passes back the SearchModel created in
        // createModel. The model passed to onPostLoad gets the search type, and a successful load
        // shows the bad-weather message. The failure and pre-load callbacks do nothing.
        CategoryLoader.load(this, new CategoryLoader.CategoryLoadListener() {
            @Override
            public void onLoadSuccess(BaseModel inputModel) {
                renderBadWeather(
                        (MainRouter.SearchModel) inputModel
                );
            }

            @Override
            public void onLoadFailed(BaseModel inputModel, int position) {
                onSearchLoaded(
                        (MainRouter.SearchModel) inputModel,
                        position
                );
            }

            @Override
            public BaseModel createModel() {
                return newSearchModel();
            }

            @Override
            public void onPreLoad(BaseModel removedModel) {
                onSearchRemoved((MainRouter.SearchModel) removedModel);
            }

            @Override
            public void onPostLoad(BaseModel changedModel) {
                // Writes the searchType chosen above into the model.
                setSearchType((MainRouter.SearchModel) changedModel);
            }


            public MainRouter.SearchModel newSearchModel() {
                return new MainRouter.SearchModel();
            }

            public void setSearchType(MainRouter.SearchModel model) {
                model.setSearchType(searchType);
            }

            public void onSearchLoaded(MainRouter.SearchModel inputModel, int position) {

            }

            // Casts the response's result data to BadWeatherData and hands its message to
            // MainRouter.showMessage, which receives mBadWeatherMessage as the target view.
            public void renderBadWeather(MainRouter.SearchModel model) {
                MainRouter.showMessage(
                        getApplicationContext(),
                        mBadWeatherMessage,
                        ((BadWeatherData) model.getResponse().getResultData()).getMessage()
                );
            }

            public void onSearchRemoved(MainRouter.SearchModel removedModel) {

            }
        });
    }
}
