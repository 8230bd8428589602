/*
 * Runs the taxi trip summary screen: a static map with pickup and destination markers above a list
 * of summary rows, plus payment method, coupon and cancel-reason flows. onCreate restores or
 * builds the presenter, which owns the quote data and the list adapter. loadIntentExtras then
 * either reloads an existing trip by id or seeds a new quote from MakeOrderHolder and loads its
 * summary. Presenter state changes, EventBus events, a local broadcast, deep links and dialogs all
 * feed back into the quote, mostly through updateQuote or updatePaymentMethod. The coupon code
 * kept in couponManager is shared across these flows, and the EventBus and broadcast registrations
 * made in onCreate are undone in onDestroy.
 */
package net.zalralia.elmedex.view.taxi.summary;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.Marker;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.appsflyer.AppsFlyerTracker;
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker;
import com.elmedex.linemanshared.common.common.service.location.availability.MobileServicesChecker;
import com.elmedex.linemanshared.common.utils.AppStoreUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.helper.ActivityTaskRunner;
import com.elmedex.linemanshared.common.utils.loader.StateChangeContract;
import com.elmedex.linemanshared.data.PrefsStore;
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType;
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel;
import com.elmedex.linemanshared.utils.FinishEvent;
import com.elmedex.linemanshared.utils.ViewCallbacks;
import com.elmedex.taxi.common.TaxiLocalStorage;
import com.elmedex.taxi.common.dialog.TaxiDialog;
import com.elmedex.taxi.common.model.TxCancelReasonList;
import com.elmedex.taxi.common.model.TxContactInfoData;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxLocationMode;
import com.elmedex.taxi.common.model.TxMapMarkerData;
import com.elmedex.taxi.common.model.TxQuoteData;
import com.elmedex.taxi.coupon.CouponManager;
import com.elmedex.taxi.coupon.CouponResponse2;
import com.elmedex.taxi.payment.presentation.PaymentCallback;
import com.elmedex.taxi.payment.presentation.PaymentErrorCallback;
import com.elmedex.taxi.payment.presentation.TaxiPaymentMethodActivity;
import com.elmedex.taxi.payment.repository.PaymentRepositories;
import com.elmedex.taxi.payment.usecase.DeepLinkPaymentManager;
import com.elmedex.taxi.payment.usecase.PaymentMethodUpdater;
import com.elmedex.taxi.payment.usecase.PaymentRegistrationManager;
import com.elmedex.taxi.payment.usecase.QuoteFetcher;
import com.elmedex.taxi.payment.usecase.RlpPaymentManager;
import com.elmedex.taxi.trip.TaxiTripRepository;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalralia.elmedex.api.request.ActionRunner;
import net.zalralia.elmedex.api.request.ApiRequests;
import net.zalralia.elmedex.view.taxi.common.LoaderResult;
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs;
import net.zalralia.elmedex.view.taxi.common.map.BaseTripMapActivity;
import net.zalralia.elmedex.view.taxi.common.bus.TxContactInfoBus;
import net.zalralia.elmedex.view.taxi.common.bus.TxGeoBus;
import net.zalralia.elmedex.view.taxi.common.bus.TxResetPickupBus;
import net.zalralia.elmedex.view.taxi.common.dialog.TxDlgWithoutSave;
import net.zalralia.elmedex.view.taxi.makeorder.MakeOrderHolder;
import net.zalralia.elmedex.view.taxi.search.TxLocationMapActivity;
import com.elmedex.taxi.summary.dialog.TxDlgCancelReason;
import net.zalralia.elmedex.view.taxi.summary.loader.CancelReasonLoader;
import net.zalralia.elmedex.view.taxi.summary.loader.CancelTripLoader;
import net.zalralia.elmedex.view.taxi.summary.loader.SummaryLoader;
import net.zalralia.elmedex.view.taxi.summary.loader.TripByIdLoader;
import net.zalralia.elmedex.view.taxi.summary.loader.TxSummaryUpdateQuoteLoader;
import net.zalralia.elmedex.view.taxi.summary.subview.coupon.loader.CouponApplyLoader;

/**
 * Main Summary Screen
 *
 * @see TxSummaryPresenter
 */
public class TxSummaryActivity extends BaseTripMapActivity implements ViewCallbacks.ViewCallback,
        PaymentCallback, PaymentErrorCallback {
    /**
     * Public, static and not final, so any code can reassign it; it holds the same
     * package-qualified name this class is declared under.
     */
    public static String className = "net.zalralia.elmedex.view.taxi.summary.TxSummaryActivity";

    /**
     * Set in onCreate before loadIntentExtras runs, either by TxSummaryPresenter.restore or by a
     * new instance. Nearly every method later dereferences it and its quote data without a null
     * check, so it must be assigned first.
     */
    private TxSummaryPresenter presenter;

    /**
     * Scrolled to the top by the delayed task in onMapInitialized and by both payment scroll-top
     * callbacks.
     */
    @BindView(R.id.tx_sm_nestedScrollView)
    protected NestedScrollView nestedScrollView;

    /**
     * Gets the presenter's adapter only in onMapInitialized. Until the map is ready,
     * notifyDataSetChanged calls have no attached list to redraw.
     */
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Read from the "intent_send_appsflyer" extra, defaulting to false, in loadIntentExtras and
     * again in resetTripState. While it is true, every refreshMap call that draws both markers
     * sends two location events.
     */
    private boolean sendAppsFlyer = false;

    // Managers
    private CouponManager couponManager = org.koin.java.KoinJavaComponent.get(CouponManager.class);
    /**
     * This field, couponManager above it and the trackers below are looked up from the Koin
     * container as field initializers. They therefore exist when the activity object is
     * constructed, before onCreate. couponManager holds the current coupon code read by the
     * summary, coupon and payment flows.
     */
    private TaxiTripRepository tripManager = org.koin.java.KoinJavaComponent.get(TaxiTripRepository.class);
    private RlpPaymentManager rlpPaymentManager = org.koin.java.KoinJavaComponent.get(RlpPaymentManager.class);
    private PaymentRegistrationManager paymentRegistrationManager = org.koin.java.KoinJavaComponent.get(PaymentRegistrationManager.class);
    private DeepLinkPaymentManager deepLinkPaymentManager = org.koin.java.KoinJavaComponent.get(DeepLinkPaymentManager.class);
    private QuoteFetcher quoteFetcher = org.koin.java.KoinJavaComponent.get(QuoteFetcher.class);
    private PaymentMethodUpdater paymentMethodUpdater = org.koin.java.KoinJavaComponent.get(PaymentMethodUpdater.class);
    private AnalyticsTracker analyticsTracker = org.koin.java.KoinJavaComponent.get(AnalyticsTracker.class);
    private TsScreenTracker screenTracker = org.koin.java.KoinJavaComponent.get(TsScreenTracker.class);
    private ClickTracker clickTracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);

    // State 1 refreshes the list, states 2-4 request an updated quote
    private StateChangeContract.Listener<TxSummaryPresenter> presenterListener =
            new StateChangeContract.Listener<TxSummaryPresenter>() {
                @Override
                public void onStateChanged(TxSummaryPresenter summaryPresenter, int state) {
                    // Any state outside 1 to 4 is ignored. State 2 is also posted by
                    // loadCouponSubview after a coupon applies, which leads to a fresh quote.
                    if (state == 1) {
                        presenter.getAdapter().notifyDataSetChanged();
                    } else if (state == 2 || state == 3 || state == 4) {
                        // An empty coupon code on the quote clears couponManager before
                        // re-quoting. Later hasCoupon checks in loadCouponSubview and
                        // startRlpRegistration then stop seeing a code the quote no longer
                        // carries.
                        if (TextUtils.isEmpty(presenter.getQuoteData().getCouponCode())) {
                            couponManager.clearCoupon();
                        }
                        // Does nothing when the quote has no quotation id yet.
                        updateQuote();
                    }
                }
            };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Deep-link data is inspected only for intents delivered here to the running activity;
        // onCreate does not pass its launching intent to handleDeepLinkIntent.
        handleDeepLinkIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the @BindView fields resolve to
        // views.
        setContentView(R.layout.tx_sm_activity);
        // View Injection
        ButterKnife.bind(this);
        // Event Bus
        EventBus.getDefault().register(this);
        // Init presenter
        this.presenter = (TxSummaryPresenter) TxSummaryPresenter.restore(this);
        // A restored presenter is reused as is; otherwise a new one is built with the payment
        // managers, the fragment manager and this activity in several callback positions.
        if (this.presenter == null) {
            this.presenter = new TxSummaryPresenter(rlpPaymentManager, paymentRegistrationManager, getSupportFragmentManager(), this, this, this, analyticsTracker);
        }
        // Check if show tooltip
        boolean value = PrefsStore.getBoolean(getApplicationContext(), "taxi_payment_tooltip_shown", false);
        // The tooltip shows only on the first summary ever opened. The first time, the stored flag
        // reads false, so it is written as true and setShowPaymentTooltip(true) is passed; every
        // later launch reads true and passes false.
        if (!value) {
            PrefsStore.putBoolean(getApplicationContext(), "taxi_payment_tooltip_shown", true);
        }
        this.presenter.setShowPaymentTooltip(!value);
        // Attaching and setting the state listener before loadIntentExtras means the loaders it
        // starts find a ready presenter, and any state notifications reach presenterListener.
        this.presenter.attach(this);
        this.presenter.setStateListener(presenterListener);
        // Load extras
        loadIntentExtras();
        // Create map
        setupMap(null, false);
        // Registered after the presenter exists because paymentTypeReceiver reads the presenter's
        // quotation id; unregistered in onDestroy.
        registerPaymentReceiver();
        // Track screen
        analyticsTracker.track(AnalyticsTracker.Action.TAXI_CREATE_TRIP);
        trackScreenView();
    }

    @Override
    public void openPaymentMethod(PaymentDomainModel.PaymentInfo.Rlp rlpTransferData) {
        // Start payment activity
        Intent intent = new Intent(this, TaxiPaymentMethodActivity.class);
        // Sends the current quotation id and the payment type resolved from the quote's method and
        // detail, followed by the card and wallet details taken from rlpTransferData.
        intent.putExtra("extra.TAXI.TRIP.QUOTATION.ID", presenter.getQuoteData().getQuotationId());
        intent.putExtra("extra.TAXI.PAYMENT_TYPE.METHOD", PaymentRepositories.PaymentMethodMapper.resolvePaymentType(presenter.getQuoteData().getPaymentMethod(), presenter.getQuoteData().getPaymentDetail()));
        intent.putExtra("extra.TAXI.RLP.PAYMENT_TYPE.METHOD", rlpTransferData.getRlpPaymentType());
        intent.putExtra("extra.TAXI.RLP.CREDIT.CARD.NICKNAME", rlpTransferData.getNickName());
        intent.putExtra("extra.TAXI.RLP.CREDIT.CARD.BRAND", rlpTransferData.getCardBrand());
        intent.putExtra("extra.TAXI.RLP.CREDIT.CARD.DISPLAY", rlpTransferData.getCardBrandDisplay());
        startActivity(intent);
    }

    @Override
    public void onPaymentDetailError(String message) {
        // Both payment error callbacks lead to the same dialog, which can switch the quote to
        // cash.
        showErrorWithCashFallback(message);
    }

    @Override
    public void onPaymentDetailScrollTop() {
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onPaymentMethodError(String message) {
        showErrorWithCashFallback(message);
    }

    @Override
    public void onPaymentMethodScrollTop() {
        nestedScrollView.smoothScrollTo(0, 0);
    }

    public void showErrorWithCashFallback(final String message) {
        // The dialog has a single OK action. On OK it shows loading and switches the current quote
        // to CASH with no coupon code; loading is hidden in the updatePaymentMethod callbacks. The
        // negative callback does nothing.
        TaxiDialog.Companion.show(getSupportFragmentManager(), message, getString(R.string.dialog_action_ok), false,
                new TaxiDialog.TaxiDialogListener() {
                    @Override
                    public void onPositiveClick(TaxiDialog dialog) {
                        dialog.dismiss();
                        showLoading();
                        updatePaymentMethod(presenter.getQuoteData().getQuotationId(), PaymentDomainModel.PaymentType.CASH, null);
                    }

                    @Override
                    public void onNegativeClick(TaxiDialog dialog) {

                    }
                });
    }

    @Override
    protected void onDestroy() {

        // Event Bus
        EventBus.getDefault().post(new TxResetPickupBus());
        // The reset event is posted before this activity unregisters, for any other subscriber.
        // Unregistering undoes the registration in onCreate so no onEventMainThread handler runs
        // on a destroyed activity.
        EventBus.getDefault().unregister(this);

        // Pairs with registerPaymentReceiver in onCreate and runs before super.onDestroy.
        unregisterPaymentReceiver();

        super.onDestroy();
    }

    @Override
    public void onTaskInForeground() {
        TxQuoteData quoteData = presenter.getQuoteData();
        // Only a quote whose payment method equals the RLP type string is refetched on return to
        // the foreground; a null quote or any other method leaves the local quote untouched.
        if (quoteData != null && TextUtils.equals(quoteData.getPaymentMethod(),
                PaymentMethodType.RLP.getType())) {
            showLoading();
            // fetchQuote replaces the presenter's whole quote and hides the loading indicator in
            // both outcomes.
            fetchQuote(quoteData.getQuotationId());
        }
    }

    @Override
    public void onTaskInBackground() {

    }

    private void registerPaymentReceiver() {
        // The action string must match the one the sender broadcasts. Through
        // LocalBroadcastManager only in-process broadcasts arrive, delivered on the main thread.
        IntentFilter linkFilter = new IntentFilter(
                "action.TAXI.PAYMENT_TYPE.METHOD_CHANGED");
        LocalBroadcastManager.getInstance(this).registerReceiver(paymentTypeReceiver, linkFilter);
    }

    private void unregisterPaymentReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paymentTypeReceiver);
    }

    private BroadcastReceiver paymentTypeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or null extra is ignored. Otherwise the selected type is applied to the
            // current quotation and no coupon code is passed.
            PaymentDomainModel.PaymentType paymentType = (PaymentDomainModel.PaymentType) intent.getSerializableExtra("extra.TAXI.PAYMENT_TYPE.METHOD");
            if (paymentType != null) {
                // Update payment method
                showLoading();
                updatePaymentMethod(presenter.getQuoteData().getQuotationId(), paymentType, null);
            }
        }
    };

    private void loadIntentExtras() {

        // Defaults to 0 when absent. The id is used to look up a MakeOrderHolder, and the result
        // is null-checked before each use.
        long intentRefId = getIntent().getLongExtra("intent_ref_id", 0);
        sendAppsFlyer = getIntent().getBooleanExtra("intent_send_appsflyer", false);
        boolean openPopupDialog = getIntent().getBooleanExtra("extra_popup", false);

        MakeOrderHolder makeOrderHolder = (MakeOrderHolder) MakeOrderHolder.get(intentRefId);

        if (StringUtils.isNotNull(makeOrderHolder)) {
            // Marks on the holder that the summary has been shown; resetTripState sets this back
            // to false.
            makeOrderHolder.setSummaryShown(true);
        }

        if (openPopupDialog) {
            // Cancel reasons load independently of the trip or summary load below, and their
            // dialog opens when that request succeeds.
            loadCancelReasons();
        }

        // A non-empty trip_id reloads an existing trip from the server. Otherwise a new summary is
        // built from the holder's quote, or from the presenter's own quote if the holder has none.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("trip_id"))) {

            loadTripById(getIntent().getStringExtra("trip_id"));

        } else {

            if (StringUtils.isNotNull(makeOrderHolder)) {
                if (StringUtils.isNotNull(makeOrderHolder.getQuoteData())) {
                    presenter.setQuoteData(makeOrderHolder.getQuoteData());
                }
            }

            // Whatever the holder's quote carried, a new summary always starts with STANDARD
            // service and CASH payment before the summary request runs.
            presenter.getQuoteData().setServiceType(TaxiDialogs.TxServiceType.STANDARD.name());
            presenter.getQuoteData().setPaymentMethod(PaymentDomainModel.PaymentType.CASH.name());
            loadTripSummary();
        }

    }

    private void setupRecyclerView() {
        // Nested scrolling is turned off so the list scrolls as part of the outer
        // NestedScrollView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(presenter.getAdapter());
    }

    @Override
    protected void onMapInitialized() {
        setupRecyclerView();
        // Uses a Handler bound to the current thread's looper, here the main thread. After 300 ms
        // the scroll view jumps to the top and markers are drawn, by which time the adapter set
        // just above is attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(0, 0);
                refreshMap();
            }
        }, 300);
        // Google Map
        if (googleMapView != null) {
            // Zoom controls and all gestures are turned off for whichever map view exists,
            // checking the Google view first. Only the marker click listeners set in addMarker
            // react to touch.
            googleMapView.getMap().getUiSettings().setZoomControlsEnabled(false);
            googleMapView.getMap().getUiSettings().setAllGesturesEnabled(false);

        } else {
            // Huawei Map
            if (huaweiMapView != null) {
                huaweiMapView.getMap().getUiSettings().setZoomControlsEnabled(false);
                huaweiMapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            }
        }
    }

    @Override
    protected void onCameraIdle() {
        // no supported
    }

    @Override
    protected int getMapContainerId() {
        return R.id.tx_summary_map;
    }

    @Override
    protected void onCameraMoveStarted() {
        // no supported
    }

    @Override
    protected void onGoogleLocationChanged(LatLng latLng) {
    }

    @Override
    public void onHuaweiLocationChanged(com.huawei.hms.maps.model.LatLng latLng) {
    }

    @Override
    public void onPaymentFlowFinished() {
    }

    private void refreshMap() {
        // Google services are checked first and Huawei second. If the chosen map view or its map
        // is not ready yet, the method returns without drawing, and the delayed call from
        // onMapInitialized draws later. If neither service is available, nothing is cleared and
        // drawing continues, where addMarker checks both views for null.
        if (MobileServicesChecker.Companion.isGmsAvailable((Context) this)) { //Google
            if (!StringUtils.isNull(googleMapView)) {
                if (!StringUtils.isNull(googleMapView.getMap())) {
                    googleMapView.getMap().clear();
                } else {
                    return;
                }
            } else {
                return;
            }
        } else if (MobileServicesChecker.Companion.isHmsAvailable(this)) { //Huawei
            if (!StringUtils.isNull(huaweiMapView)) {
                if (!StringUtils.isNull(huaweiMapView.getMap())) {
                    huaweiMapView.getMap().clear();
                } else {
                    return;
                }
            } else {
                return;
            }
        }

        // Markers are drawn only when both pickup and destination are set; with either one
        // missing, the cleared map stays empty.
        if (!StringUtils.isNull(presenter.getQuoteData().getPickupLocation()) &&
                !StringUtils.isNull(presenter.getQuoteData().getDestinationLocation())) {

            addMarker(presenter.getQuoteData().getPickupLocation(), TxLocationMode.TAXI_FROM, R.drawable.tx_pickup_pin);
            addMarker(presenter.getQuoteData().getDestinationLocation(), TxLocationMode.TAXI_TO, R.drawable.tx_destination_pin);

            // The marker data list holds destination first, then pickup, and is handed to the map
            // view's showMarkers.
            TxMapMarkerData pickupMakerData = createMarkerData(presenter.getQuoteData().getPickupLocation(),
                    TxLocationMode.TAXI_FROM);

            TxMapMarkerData destinationMakerData = createMarkerData(presenter.getQuoteData().getDestinationLocation(),
                    TxLocationMode.TAXI_TO);
            List<TxMapMarkerData> listMarkers = new ArrayList<>();
            listMarkers.add(destinationMakerData);
            listMarkers.add(pickupMakerData);

            if (googleMapView != null) {
                googleMapView.showMarkers(listMarkers);
            } else if (huaweiMapView != null) {
                huaweiMapView.showMarkers(listMarkers);
            }

            // Sent on every full redraw while the flag is set, so redraws after a location change
            // repeat both events.
            if (sendAppsFlyer) {
                trackLocationEvent(TxLocationMode.TAXI_FROM);
                trackLocationEvent(TxLocationMode.TAXI_TO);
            }
        }
    }

    /**
     * Builds the event properties for one end of the trip, with latitude and longitude formatted
     * by StringUtils.formatNumber. A mode other than TAXI_FROM or TAXI_TO would send an empty
     * event name with only the content type; here it is only ever called with those two modes.
     */
    private void trackLocationEvent(TxLocationMode locationMode) {
        Map<String, Object> props = new HashMap<>();
        props.put("af_content_type", "Taxi");
        String eventName = "";
        switch (locationMode) {
            case TAXI_FROM:
                props.put("af_lat", StringUtils.formatNumber(presenter.getQuoteData().getPickupLocation().getLocation().getLatitude()));
                props.put("af_long", StringUtils.formatNumber(presenter.getQuoteData().getPickupLocation().getLocation().getLongitude()));
                eventName = "af_taxi_set_pickup_location";
                break;
            case TAXI_TO:
                props.put("af_lat", StringUtils.formatNumber(presenter.getQuoteData().getDestinationLocation().getLocation().getLatitude()));
                props.put("af_long", StringUtils.formatNumber(presenter.getQuoteData().getDestinationLocation().getLocation().getLongitude()));
                eventName = "af_taxi_set_destination_location";
                break;

        }

        AppsFlyerTracker.INSTANCE.trackEvent(eventName, props);
    }

    /**
     * Stores the mode's value as the location type, so openLocationMap can turn it back into a
     * TxLocationMode with getType. Coordinates are kept as formatted numbers.
     */
    private TxMapMarkerData createMarkerData(TxLocationData locationData, TxLocationMode mode) {
        TxMapMarkerData txMapMarkerData = new TxMapMarkerData();

        txMapMarkerData.setLocationType(mode.getValue());
        txMapMarkerData.setName(locationData.getName());
        txMapMarkerData.setPlaceId(locationData.getPlaceId());
        txMapMarkerData.setLatitude(StringUtils.formatNumber(locationData.getLocation().getLatitude()));
        txMapMarkerData.setLongitude(StringUtils.formatNumber(locationData.getLocation().getLongitude()));

        return txMapMarkerData;
    }

    /**
     * Inflates a marker layout with a from or to label, a title and the pin icon, then renders it
     * to a bitmap to use as the marker icon. The Google view is used when present, and the Huawei
     * view only when it is not.
     */
    private void addMarker(TxLocationData data, TxLocationMode mode, int iconId) {
        //Create Custom Marker View
        View markerView = View.inflate(this, R.layout.tx_sm_marker_layout, null);
        TextView txMarketDirection = markerView.findViewById(R.id.tx_marker_direction);
        TextView txMarketTitle = markerView.findViewById(R.id.tx_marker_title);
        ImageView imgIcon = markerView.findViewById(R.id.tx_marker_icon);

        switch (mode) {
            case TAXI_FROM:
                txMarketDirection.setText(getString(R.string.tx_summary_map_from));
                break;
            case TAXI_TO:
                txMarketDirection.setText(getString(R.string.tx_summary_map_to));
                break;
        }

        LatLng latLng = new LatLng(data.getLocation().getLatitude(), data.getLocation().getLongitude());
        // StringUtils.orEmpty keeps a null formatted title from reaching setText.
        txMarketTitle.setText(StringUtils.orEmpty(TaxiDialogs.formatLocationTitle(data.getName(), data.getAddress())));
        imgIcon.setImageResource(iconId);

        if (googleMapView != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);

            markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.
                    fromBitmap(captureViewBitmap(markerView)));

            googleMapView.addMarker(createMarkerData(data, mode), markerOptions);
            // The click listener is set again for each marker added; it is the same handler each
            // time, so the last assignment behaves like the first.
            googleMapView.getMap().setOnMarkerClickListener(marker -> onGoogleMarkerClick(marker));
        } else {
            if (huaweiMapView != null) {
                com.huawei.hms.maps.model.LatLng mLatLng =
                        new com.huawei.hms.maps.model.LatLng(data.getLocation().getLatitude(), data.getLocation().getLongitude());

                com.huawei.hms.maps.model.MarkerOptions options =
                        new com.huawei.hms.maps.model.MarkerOptions();
                options.position(mLatLng);

                // The Huawei descriptor factory is given the application context before fromBitmap
                // is called.
                BitmapDescriptorFactory.setContext(getApplicationContext());
                options.icon(BitmapDescriptorFactory
                        .fromBitmap(captureViewBitmap(markerView)));

                huaweiMapView.addMarker(createMarkerData(data, mode), options);

                huaweiMapView.getMap().setOnMarkerClickListener(marker -> onHuaweiMarkerClick(marker));
            }
        }
    }

    private boolean onGoogleMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // Returning true marks the click as consumed, so the map's default marker behaviour does
        // not run.
        openLocationMap(marker.getId());
        return true;
    }

    private boolean onHuaweiMarkerClick(Marker marker) {
        openLocationMap(marker.getId());
        return true;
    }

    /**
     * Looks up the marker's data by marker id in the active map view. An unknown id, no map view
     * or missing location type does nothing. Otherwise it opens the location map in PIN mode with
     * the mode and the current location for that end. A changed location is applied on this screen
     * by the TxGeoBus handler.
     */
    private void openLocationMap(String markerId) {
        TxMapMarkerData txMapMarkerData;
        if (googleMapView != null) {
            txMapMarkerData = (TxMapMarkerData) googleMapView.getMarkerDataMap().get(markerId);
        } else if (huaweiMapView != null) {
            txMapMarkerData = (TxMapMarkerData) huaweiMapView.getMarkerDataMap().get(markerId);
        } else {
            txMapMarkerData = null;
        }
        if (txMapMarkerData != null && txMapMarkerData.getLocationType() != null) {
            TxLocationMode locationMode = TxLocationMode.getType(txMapMarkerData.getLocationType());
            // Start location map
            Intent intent = new Intent(this, TxLocationMapActivity.class);
            intent.putExtra(TxLocationMapActivity.MAP_TYPE_EXTRA, TxLocationMapActivity.MapType.PIN);
            intent.putExtra(TxLocationMapActivity.LOCATION_TYPE_EXTRA, locationMode);
            switch (locationMode) {
                case TAXI_FROM:
                    if (StringUtils.isNotNull(presenter.getQuoteData().getPickupLocation())) {
                        intent.putExtra(TxLocationMapActivity.LOCATION_EXTRA, presenter.getQuoteData().getPickupLocation());
                    }
                    break;
                case TAXI_TO:
                    if (StringUtils.isNotNull(presenter.getQuoteData().getDestinationLocation())) {
                        intent.putExtra(TxLocationMapActivity.LOCATION_EXTRA, presenter.getQuoteData().getDestinationLocation());
                    }
                    break;
            }
            startActivity(intent);
        }
    }

    private Bitmap captureViewBitmap(View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The pixel counts are passed directly as measure specs. Their mode bits are zero, which
        // is UNSPECIFIED, so the view measures to its wrap-content size rather than the screen
        // size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels,
                displayMetrics.heightPixels);
        view.buildDrawingCache();
        // The bitmap takes the measured size, not the layout bounds. For example, a marker
        // measuring 240 by 120 px gives a 240 by 120 ARGB_8888 bitmap of 240 × 120 × 4 = 115,200
        // bytes, with transparency kept around the pin.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Runs SummaryLoader through ApiRequests: createLoader, then onPrepare loads into the
     * presenter, then onSuccess or onError. Errors become a LoaderResult carrying the loader's
     * message, and what ApiRequests does with it is decided there.
     */
    private void loadTripSummary() {

        ApiRequests.Callback<SummaryLoader> callback = new ApiRequests.Callback<SummaryLoader>() {

            @Override
            public SummaryLoader createLoader() {
                return new SummaryLoader();
            }

            @Override
            public void onPrepare(SummaryLoader loader) {
                loader.load(presenter);
            }

            @Override
            public void onSuccess(SummaryLoader loader) {
                presenter.refreshItems();
                presenter.getAdapter().notifyDataSetChanged();

                // Check if payment is ready
                if (PaymentRepositories.PaymentMethodMapper.getPaymentState(presenter.getQuoteData().getPaymentDetail()) != PaymentDomainModel.PaymentState.ERROR) {
                    loadCouponSubview();
                }
            }

            @Override
            public LoaderResult onError(SummaryLoader loader, int loaderId) {
                return new LoaderResult(-1, null,
                        loader.getErrorMessage(),
                        false);
            }

            @Override
            public void onCancelled(SummaryLoader loader, int loaderId) {

            }
        };

        // request to get taxi summary
        ApiRequests.execute(this, callback);
    }

    private void updateQuote() {
        // Without a quotation id no request is made. Location edits and state changes before the
        // first summary or trip load therefore only change local data.
        if (presenter.getQuoteData() != null && !TextUtils.isEmpty(presenter.getQuoteData().getQuotationId())) {
            ApiRequests.Callback<TxSummaryUpdateQuoteLoader> callback = new ApiRequests.Callback<TxSummaryUpdateQuoteLoader>() {

                @Override
                public TxSummaryUpdateQuoteLoader createLoader() {
                    return new TxSummaryUpdateQuoteLoader();
                }

                @Override
                public void onPrepare(TxSummaryUpdateQuoteLoader loader) {
                    // The loader sends the presenter's current quote, including any newly set
                    // locations or coupon, to be re-priced.
                    loader.updateQuote(presenter);
                }

                @Override
                public void onSuccess(TxSummaryUpdateQuoteLoader loader) {
                    presenter.refreshItems();
                    presenter.getAdapter().notifyDataSetChanged();
                }

                @Override
                public LoaderResult onError(TxSummaryUpdateQuoteLoader loader, int loaderId) {
                    return new LoaderResult(-1, null,
                            loader.getErrorMessage(),
                            false);
                }

                @Override
                public void onCancelled(TxSummaryUpdateQuoteLoader loader, int loaderId) {

                }
            };

            // request to update quote information
            ApiRequests.execute(this, callback);
        }
    }

    private void loadTripById(String tripId) {

        ApiRequests.Callback<TripByIdLoader> callback = new ApiRequests.Callback<TripByIdLoader>() {

            @Override
            public TripByIdLoader createLoader() {
                return new TripByIdLoader();
            }

            @Override
            public void onPrepare(TripByIdLoader loader) {
                loader.load(presenter, tripId);
            }

            @Override
            public void onSuccess(TripByIdLoader loader) {

                // updateQuote refreshes the list on its own success, and refreshMap redraws
                // markers from the loaded quote.
                updateQuote();
                refreshMap();
            }

            @Override
            public LoaderResult onError(TripByIdLoader loader, int loaderId) {

                // A failed trip load clears the stored trip state and closes the screen before the
                // error result is returned.
                resetTripState();

                finish();
                return new LoaderResult(-1, null,
                        loader.getErrorMessage(),
                        false);
            }

            @Override
            public void onCancelled(TripByIdLoader loader, int loaderId) {

            }
        };

        // request to server
        ApiRequests.execute(this, callback);
    }

    private void loadCancelReasons() {

        // The ActionRunner callback has no error hook here. A failure just never opens the reason
        // dialog.
        ActionRunner.ActionCallback<CancelReasonLoader> callback = new ActionRunner.ActionCallback<CancelReasonLoader>() {

            @Override
            public CancelReasonLoader createLoader() {
                return new CancelReasonLoader();
            }

            @Override
            public void onPrepare(CancelReasonLoader loader) {
                loader.loadReasons();
            }

            @Override
            public void onSuccess(CancelReasonLoader loader) {
                showCancelReasonDialog(loader.getReasons());
            }

            @Override
            public void onCancelled(CancelReasonLoader loader, int loaderId) {

            }
        };

        ActionRunner.execute(this, callback);
    }

    private void onCancelReasonSelected(TxCancelReasonList.TxCancelReason cancelReason) {

        ActionRunner.ActionCallback<CancelTripLoader> callback = new ActionRunner.ActionCallback<CancelTripLoader>() {

            @Override
            public CancelTripLoader createLoader() {
                return new CancelTripLoader();
            }

            @Override
            public void onPrepare(CancelTripLoader loader) {
                // Sends the cancellation with the chosen reason; the reason dialog is dismissed
                // right after this request starts, without waiting for it.
                loader.cancelTrip(cancelReason);
            }

            @Override
            public void onSuccess(CancelTripLoader loader) {

            }

            @Override
            public void onCancelled(CancelTripLoader loader, int loaderId) {

            }
        };

        ActionRunner.execute(this, callback);
    }

    private void showCancelReasonDialog(TxCancelReasonList reasonList) {

        TxDlgCancelReason.showDialog(getSupportFragmentManager(), reasonList, new TxDlgCancelReason.CancelReasonListener() {
            @Override
            public void onReasonSelected(TxDlgCancelReason dialog, TxCancelReasonList.TxCancelReason cancelReason) {
                onCancelReasonSelected(cancelReason);
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.toolbar_back_image)
    public void onClick(View view) {
        // The toolbar back arrow goes through onBackPressed, so it shows the same leave
        // confirmation as the system back key.
        switch (view.getId()) {
            case R.id.toolbar_back_image:
                onBackPressed();
                break;
        }
    }

    /**
     * EventBus
     */
    public void onEventMainThread(TxGeoBus data) {

        // Called on the main thread by EventBus through the onEventMainThread naming convention.
        // The pickup or destination on the quote is replaced, then the map is redrawn and the
        // price re-quoted.
        switch (data.locationType) {
            case TAXI_FROM:
                presenter.getQuoteData().setPickupLocation(data.placeData);
                break;
            case TAXI_TO:
                presenter.getQuoteData().setDestinationLocation(data.placeData);
                break;
        }
        refreshMap();
        updateQuote();
    }

    public void onEventMainThread(TxContactInfoBus data) {
        // A quote with no contact object gets an empty one first, so the two setters below always
        // have a target. Only the list is refreshed; no new quote is requested.
        if (StringUtils.isNull(presenter.getQuoteData().getContactInfo())) {
            presenter.getQuoteData().setContactInfo(new TxContactInfoData());
        }
        presenter.getQuoteData().getContactInfo().setPhoneNumber(data.getPhoneNumber());
        presenter.getQuoteData().getContactInfo().setUserName(data.getUserName());
        presenter.getAdapter().notifyDataSetChanged();
    }

    public void onEventMainThread(FinishEvent event) {
        // Any FinishEvent posted on the bus closes this screen without the leave popup or
        // resetTripState.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called, so back alone never finishes the activity;
        // only the leave popup's submit does.
        trackBackClick();
        showLeavePopup();
    }

    private void resetTripState() {

        // Reads the same extras as loadIntentExtras, which also resets sendAppsFlyer to its launch
        // value.
        long intentRefId = getIntent().getLongExtra("intent_ref_id", 0);
        sendAppsFlyer = getIntent().getBooleanExtra("intent_send_appsflyer", false);

        MakeOrderHolder makeOrderHolder = (MakeOrderHolder) MakeOrderHolder.get(intentRefId);
        if (StringUtils.isNotNull(makeOrderHolder)) {
            // The holder is marked as not shown and loses its destination, so the order screen it
            // belongs to no longer holds the abandoned destination.
            makeOrderHolder.setSummaryShown(false);
            makeOrderHolder.getQuoteData().setDestinationLocation((TxLocationData) null);
        }

        // Both the local taxi storage and the trip repository are cleared. This is the shared
        // cleanup for leaving the screen and for a failed trip load.
        TaxiLocalStorage.clear();

        tripManager.clear();
    }

    private void showLeavePopup() {
        TxDlgWithoutSave.showMessage(getSupportFragmentManager(), getString(R.string.tx_leavesummary_popup_message),
                new TxDlgWithoutSave.WithoutSaveListener() {
                    @Override
                    public void onSubmit(TxDlgWithoutSave dialog) {
                        // The trip state is reset before finish, so any screen that resumes sees
                        // the cleared data.
                        resetTripState();

                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(TxDlgWithoutSave dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private void showErrorDialog(String errorMsg) {
        // OK clears the stored coupon so loadCouponSubview will not retry it. The cancel callback
        // does nothing.
        TxDlgWithoutSave.showWithPositiveButton(getSupportFragmentManager(), errorMsg, getString(R.string.common_okay), false, new TxDlgWithoutSave.WithoutSaveListener() {
            @Override
            public void onSubmit(TxDlgWithoutSave dialog) {
                couponManager.clearCoupon();
                dialog.dismiss();
            }

            @Override
            public void onCancel(TxDlgWithoutSave dialog) {

            }
        });
    }

    private void showCouponDialog(CouponResponse2 response2) {
        TxDlgWithoutSave.showWithButtons(getSupportFragmentManager(), response2.getConfirmMessage(), getString(R.string.btn_proceed_capital),
                getString(R.string.btn_cancel_capital), false,
                new TxDlgWithoutSave.WithoutSaveListener() {
                    @Override
                    public void onSubmit(TxDlgWithoutSave dialog) {
                        // Proceeding switches payment to the method the coupon requires. CASH
                        // updates the quote at once with the coupon. RLP_CARD and RLP_WALLET first
                        // fetch the RLP info and then go through startRlpRegistration. The dialog
                        // is dismissed as soon as one of these has started.
                        PaymentDomainModel.PaymentType paymentType = PaymentRepositories.PaymentMethodMapper.toPaymentType(response2.getPaymentMethod());
                        showLoading();
                        if (paymentType == PaymentDomainModel.PaymentType.CASH) {
                            updatePaymentMethod(presenter.getQuoteData().getQuotationId(), paymentType, couponManager.getCouponCode());
                        } else if (paymentType == PaymentDomainModel.PaymentType.RLP_CARD ||
                                paymentType == PaymentDomainModel.PaymentType.RLP_WALLET) {
                            rlpPaymentManager.getRlpInfo(new RlpPaymentManager.RlpCallback() {
                                @Override
                                public void onSuccess(PaymentDomainModel.PaymentInfo.Rlp rlpTransferData) {
                                    startRlpRegistration(rlpTransferData, paymentType);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    hideLoading();
                                    showError(throwable, getString(R.string.error_popup_session_unexpected));
                                }
                            });
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(TxDlgWithoutSave dialog) {
                        // Declining the payment switch drops the coupon.
                        couponManager.clearCoupon();
                        dialog.dismiss();
                    }
                });
    }

    private void startRlpRegistration(PaymentDomainModel.PaymentInfo.Rlp rlp, final PaymentDomainModel.PaymentType paymentType) {
        String rlpCallbackUrl = getString(R.string.taxi_scheme) + "://" + getString(R.string.taxi_summary_host);
        paymentRegistrationManager.register(rlpCallbackUrl, rlp, new PaymentRegistrationManager.RegistrationCallback() {
            @Override
            public void onSuccess(PaymentDomainModel.RlpPaymentRegistration data) {
                // When registration is required, loading is hidden and the redirect URI is opened,
                // or an error is shown if it is empty. When no registration is needed and a coupon
                // is held, the payment is updated with that coupon.
                if (data.getRequireRegister()) {
                    hideLoading();
                    if (TextUtils.isEmpty(data.getRedirectUri())) {
                        showError(new Exception(), getString(R.string.error_popup_session_unexpected));
                    } else {
                        openUrl(data.getRedirectUri());
                    }
                } else if (couponManager.hasCoupon()) {
                    updatePaymentMethod(presenter.getQuoteData().getQuotationId(), paymentType, couponManager.getCouponCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                showError(throwable, getString(R.string.error_popup_session_unexpected));
            }
        });
    }

    /**
     * Opens the URL with ACTION_VIEW. If no app can handle it, a dialog offers to install the app
     * that handles it; any other failure shows the generic error.
     */
    private void openUrl(String url) {
        try {
            Intent openURL = new Intent(Intent.ACTION_VIEW);
            openURL.setData(Uri.parse(url));
            startActivity(openURL);

        } catch (ActivityNotFoundException e) {
            showLineNotInstalledDialog();

        } catch (Exception e) {
            // Any other exception
            showError(e, getString(R.string.error_popup_session_unexpected));
        }
    }

    private void showLineNotInstalledDialog() {
        TaxiDialog.Companion.showWithHeader(getSupportFragmentManager(), getString(R.string.dialog_action_ok),
                getString(R.string.dialog_action_cancel),
                getString(R.string.tx_payment_no_line_install),
                getString(R.string.tx_payment_no_line_install_header),
                false, new TaxiDialog.TaxiDialogListener() {

                    @Override
                    public void onPositiveClick(TaxiDialog taxiDialog) {

                        // install line
                        try {
                            // The store is opened for the package name passed here, with the call
                            // run through ActivityTaskRunner; any exception from scheduling it
                            // shows the generic error. The negative button only dismisses.
                            ActivityTaskRunner.Companion.run(TxSummaryActivity.this,
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            AppStoreUtils.openStore(TxSummaryActivity.this, "jp.naver.line.android");
                                        }

                                    });
                        } catch (Exception e) {
                            showError(new Exception(),
                                    getString(R.string.error_popup_session_unexpected));
                        }
                    }

                    @Override
                    public void onNegativeClick(TaxiDialog taxiDialog) {
                        taxiDialog.dismiss();
                    }
                });
    }

    /**
     * Coupon
     */
    private void loadCouponSubview() {
        // Only a coupon code already held by couponManager is applied; with none, the summary is
        // left as loaded.
        if (!couponManager.hasCoupon()) {
            return;
        }

        ActionRunner.ActionCallback<CouponApplyLoader> callback = new ActionRunner.ActionCallback<CouponApplyLoader>() {

            @Override
            public CouponApplyLoader createLoader() {
                return new CouponApplyLoader();
            }

            @Override
            public void onPrepare(CouponApplyLoader loader) {
                loader.applyCoupon(couponManager.getCouponCode(), presenter, new CouponApplyLoader.CouponApplyListener() {
                    @Override
                    public void onError(CouponResponse2 response2) {
                        // A null response, or one that needs no payment change, shows an error
                        // with the server's message, or a default one if that is empty. A response
                        // that requires a payment change opens the dialog offering to switch
                        // payment method instead.
                        if (response2 == null || !couponManager.requiresPaymentChange(response2)) {
                            showErrorDialog(response2 != null && !TextUtils.isEmpty(response2.getErrorMessage()) ?
                                    response2.getErrorMessage() : getString(R.string.popup_coupon_error));
                        } else {
                            showCouponDialog(response2);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(CouponApplyLoader loader) {
                presenter.getAdapter().notifyDataSetChanged();
                // State 2 makes presenterListener clear an empty coupon code and request an
                // updated quote.
                presenter.notifyState(2);
            }

            @Override
            public void onCancelled(CouponApplyLoader loader, int loaderId) {

            }
        };

        ActionRunner.execute(this, callback);
    }

    /**
     * Handle Deep Link
     */
    private void handleDeepLinkIntent(Intent intent) {
        try {
            if (intent != null && intent.getData() != null) {
                // Check for a payment transaction id
                String trxId = intent.getData().getQueryParameter("transactionId");
                if (!TextUtils.isEmpty(trxId)) {
                    showLoading();
                    deepLinkPaymentManager.confirm(new DeepLinkPaymentManager.DeepLinkCallback() {
                        @Override
                        public void onSuccess() {
                            // After confirmation the quote's payment is set to RLP_CARD, carrying
                            // the current coupon code, which may be null.
                            updatePaymentMethod(presenter.getQuoteData().getQuotationId(), PaymentDomainModel.PaymentType.RLP_CARD,
                                    couponManager.getCouponCode());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            hideLoading();
                            showError(throwable, getString(R.string.error_popup_session_unexpected));
                        }
                    });
                }
            }
        } catch(Exception e) {
            // Any exception while reading the intent or starting confirmation is shown as the
            // generic error instead of propagating.
            showError(e, getString(R.string.error_popup_session_unexpected));
        }
    }

    private void fetchQuote(String quoteId) {
        quoteFetcher.fetch(quoteId, new QuoteFetcher.QuoteCallback() {
            @Override
            public void onSuccess(TxQuoteData data) {
                hideLoading();

                // Update state
                presenter.setQuoteData(data);
                presenter.refreshItems();
                presenter.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                showError(throwable, getString(R.string.error_popup_session_unexpected));
            }
        });
    }

    /**
     * Every caller shows loading first, and both outcomes hide it. couponId may be null. On
     * success the returned payment type, detail and coupon fields are applied to the presenter in
     * one call.
     */
    private void updatePaymentMethod(String quoteId, PaymentDomainModel.PaymentType paymentType,
                                     String couponId) {
        paymentMethodUpdater.update(quoteId, paymentType, couponId, new PaymentMethodUpdater.UpdateCallback() {
            @Override
            public void onSuccess(PaymentDomainModel.UpdatePaymentMethod domainModel) {
                hideLoading();

                presenter.applyPaymentMethod(domainModel.getPaymentType(),
                        domainModel.getPaymentTypeDetailResponse(),
                        domainModel.getCouponCode(),
                        domainModel.getCouponDescription(),
                        domainModel.getCouponPaymentMethod());
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                showError(throwable, getString(R.string.error_popup_session_unexpected));
            }
        });
    }

    /**
     * Track Screen
     */
    private void trackScreenView() {
        // Records the screen view once per onCreate.
        screenTracker.track(new TsScreenTracker.ScreenEvent(TSScreen.TAXI_TRIP_SUM));
    }

    private void trackBackClick() {
        // Logged on every back press, including ones where the leave popup is then cancelled.
        clickTracker.track(new ClickTracker.ClickEvent(TSClickTarget.BACK, TSScreen.TAXI_TRIP_SUM));
    }

}
