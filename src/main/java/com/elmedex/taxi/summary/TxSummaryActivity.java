/*
 * Runs the taxi trip summary screen: a map with pickup and destination markers above a list driven
 * by the adapter inside summaryData, plus the quote and payment flows behind it. All state centres
 * on summaryData, which onCreate either looks up through ActivityData or builds fresh, so onCreate
 * must run before any other method that dereferences it. Changes arrive through bus events, a
 * local broadcast, the data listener and new intents, and flow back out through refreshQuote and
 * adapter.updateQuoteView. Payment is handled three ways: a broadcast triggers
 * submitPaymentMethod, a deep link carrying a transactionId triggers RLP confirmation, and
 * returning to the foreground with RLP selected re-fetches the quotation. The bus and receiver
 * registrations made in onCreate are undone in onDestroy.
 */
package com.elmedex.taxi.summary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.s_2;
import androidx.appcompat.widget.j1_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ClickTracker;
import analytics.ScreenTracker;

import appevent.FinishActivityEvent;

import attribution.AttributionLogger;

import broadcast.LocalBroadcaster;

import clicks.SharedClickListener;

import collection.ArrayHelper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.ads.dy1;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.crypto.tink.shaded.protobuf.l1_2;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType;
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget;
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen;
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel;
import com.linecorp.linemanth.android.base.network.auth.UnauthorizedHandler;
import com.elmedex.linemanshared.common.utils.pc.ActivityData;
import com.elmedex.linemanshared.common.utils.pc.DataLoader;
import com.elmedex.linemanshared.utils.AppLifeCycleObserver;
import com.elmedex.taxi.common.bus.ContactInfoEvent;
import com.elmedex.taxi.common.bus.LocationSelectedEvent;
import com.elmedex.taxi.common.bus.SummaryClosedEvent;
import com.elmedex.taxi.common.dialog.TxDlgWithoutSave;
import com.elmedex.taxi.common.model.TxContactInfoData;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxMapMarkerData;
import com.elmedex.taxi.common.model.TxQuoteData;
import com.elmedex.taxi.common.widget.TxSimpleDialog;
import com.elmedex.taxi.payment.domain.ConfirmRlpError;
import com.elmedex.taxi.payment.domain.ConfirmRlpSuccess;
import com.elmedex.taxi.payment.domain.GetPaymentRegistrationStatusUseCase;
import com.elmedex.taxi.payment.domain.GetQuotationUseCase;
import com.elmedex.taxi.payment.domain.QuotationError;
import com.elmedex.taxi.payment.domain.QuotationSuccess;
import com.elmedex.taxi.payment.domain.RegisterConfirmRlpUseCase;
import com.elmedex.taxi.payment.domain.RegisterRlpUseCase;
import com.elmedex.taxi.payment.domain.UpdatePaymentError;
import com.elmedex.taxi.payment.domain.UpdatePaymentMethodUseCase;
import com.elmedex.taxi.payment.domain.UpdatePaymentSuccess;
import com.elmedex.taxi.payment.presentation.OnLaunchTaxiPaymentListener;
import com.elmedex.taxi.payment.presentation.OnTaxiConfirmListener;
import com.elmedex.taxi.payment.presentation.TaxiPaymentMethodActivity;
import com.elmedex.taxi.summary.dialog.action.DlgAction1_1;
import com.elmedex.taxi.summary.dialog.action.DlgAction2;
import com.elmedex.taxi.summary.loader.TxSummaryUpdateQuoteLoader;

import coupon.TaxiCouponStore;

import destination.TaxiDestinationStore;

import error.ErrorMessage;

import format.ValueUtils;

import icons.MarkerIcons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import locator.ServiceLocator;

import mapmarker.TxMarkerType;

import mapmodel.MapMarker;

import maps.MapUiSettings;

import messaging.MessageBus;

import paymentmap.PaymentTypeMapper;

import prefs.PrefUtils;

import taximap.TxBaseMapActivity;
import taximap.TxMapFragment;

import taxisummary.ConfirmRlpCallback;
import taxisummary.CreateQuoteListener;
import taxisummary.ForceCashClickListener;
import taxisummary.LeaveSummaryListener;
import taxisummary.PopupListener;
import taxisummary.QuotationCallback;
import taxisummary.SummaryMarkerClickListener;
import taxisummary.TripQuoteListener;
import taxisummary.TxSummaryData;
import taxisummary.UpdatePaymentCallback;

import taxiutil.TxAddressFormatter;
import taxiutil.TxSessionCache;

import text.StringHelper;

import tracking.TrackingService;

import tripdraft.TxTripDraft;

import tuple.Duo;
import tuple.Trio;

import util.NullUtils;

public class TxSummaryActivity extends TxBaseMapActivity implements OnLaunchTaxiPaymentListener, OnTaxiConfirmListener, AppLifeCycleObserver.TaskBackForeListener {
    public static final int DEFAULT_REQUEST_ID = 0;
    /**
     * Shared screen state holding the quote and the list adapter; replaced in onCreate and assumed
     * non-null by nearly every handler below.
     */
    public TxSummaryData summaryData;
    public RecyclerView recyclerView;
    public NestedScrollView nestedScrollView;
    /**
     * When true, each updateMapBounds run also logs pickup and destination attribution events; it
     * is read from the launch intent.
     */
    public boolean sendAppsFlyer = false;
    /**
     * Collaborators are fetched from ServiceLocator in field initializers, so they exist before
     * onCreate runs.
     */
    public final TaxiCouponStore binding = (TaxiCouponStore) ServiceLocator.get(TaxiCouponStore.class);
    public final TaxiDestinationStore tripManager = (TaxiDestinationStore) ServiceLocator.get(TaxiDestinationStore.class);
    public final GetPaymentRegistrationStatusUseCase paymentRegistrationStatusUseCase = (GetPaymentRegistrationStatusUseCase) ServiceLocator.get(GetPaymentRegistrationStatusUseCase.class);
    public final RegisterRlpUseCase registerRlpUseCase = (RegisterRlpUseCase) ServiceLocator.get(RegisterRlpUseCase.class);
    public final RegisterConfirmRlpUseCase registerConfirmRlpUseCase = (RegisterConfirmRlpUseCase) ServiceLocator.get(RegisterConfirmRlpUseCase.class);
    public final GetQuotationUseCase quotationUseCase = (GetQuotationUseCase) ServiceLocator.get(GetQuotationUseCase.class);
    public final UpdatePaymentMethodUseCase updatePaymentMethodUseCase = (UpdatePaymentMethodUseCase) ServiceLocator.get(UpdatePaymentMethodUseCase.class);
    public final TrackingService trackingService = (TrackingService) ServiceLocator.get(TrackingService.class);
    public final ScreenTracker screenTracker = (ScreenTracker) ServiceLocator.get(ScreenTracker.class);
    public final ClickTracker clickTracker = (ClickTracker) ServiceLocator.get(ClickTracker.class);
    public final UnauthorizedHandler unauthorizedHandler = (UnauthorizedHandler) ServiceLocator.get(UnauthorizedHandler.class);

    /**
     * Reacts to the local broadcast registered in onCreate and pushes the newly chosen payment
     * type to the server for the current quotation.
     */
    private class PaymentTypeReceiver extends BroadcastReceiver {
        private PaymentTypeReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            PaymentDomainModel.PaymentType paymentType = (PaymentDomainModel.PaymentType) intent.getSerializableExtra("extra.TAXI.PAYMENT_TYPE.METHOD");
            // A broadcast without the payment type extra is ignored, with no loading state and no
            // request; the detail argument is passed as null.
            if (paymentType != null) {
                TxSummaryActivity.this.showLoading();
                TxSummaryActivity activity = TxSummaryActivity.this;
                TxSummaryActivity.submitPaymentMethod(activity, activity.summaryData.quote.getQuotationId(), paymentType, null);
            }
        }
    }

    public final PaymentTypeReceiver paymentTypeReceiver = new PaymentTypeReceiver();

    /**
     * Routes change notifications from summaryData by type: 1 only redraws the quote view, 2 to 4
     * re-request the quote, and any other value is ignored.
     */
    private class QuoteDataListener implements ActivityData.Listener<TxSummaryData> {
        private QuoteDataListener() {
        }

        @Override
        public final void onDataChanged(TxSummaryData data, int changeType) {
            TxSummaryActivity activity = TxSummaryActivity.this;
            if (changeType != 1) {
                if (changeType == 2 || changeType == 3 || changeType == 4) {
                    // With no coupon code on the quote, the coupon held in the coupon store is
                    // cleared before requesting, so the store does not keep a coupon the quote
                    // dropped.
                    if (TextUtils.isEmpty(activity.summaryData.quote.getCouponCode())) {
                        activity.binding.state.current.setCoupon(null);
                    }
                    activity.refreshQuote();
                    return;
                }
                return;
            }
            activity.summaryData.adapter.updateQuoteView();
        }
    }

    public final QuoteDataListener quoteDataListener = new QuoteDataListener();

    /**
     * Reads the same extras as onCreate but deactivates the referenced draft and empties its saved
     * data, then clears the session cache and the destination store.
     */
    public static void handleIntentExtras(TxSummaryActivity activity) {
        long longExtra = activity.getIntent().getLongExtra("intent_ref_id", 0L);
        activity.sendAppsFlyer = activity.getIntent().getBooleanExtra("intent_send_appsflyer", false);
        TxTripDraft tripDraft = (TxTripDraft) ActivityData.findById(longExtra);
        if (NullUtils.isNotNull(tripDraft)) {
            tripDraft.active = false;
            tripDraft.savedData.setValue(null);
        }
        TxSessionCache.clear();
        activity.tripManager.clear();
    }

    /**
     * Success and error wrappers share one callback bound to this activity; the Trio carries
     * quotation id, payment type and the optional detail in that order.
     */
    public static void submitPaymentMethod(TxSummaryActivity activity, String quotationId, PaymentDomainModel.PaymentType paymentType, String detail) {
        UpdatePaymentCallback callback = new UpdatePaymentCallback(activity);
        activity.updatePaymentMethodUseCase.execute(new UpdatePaymentSuccess(callback), new UpdatePaymentError(callback), new Trio<>(quotationId, paymentType, detail));
    }

    /**
     * Coordinates are stored as strings; updateMapBounds parses them back with
     * ValueUtils.parseDouble to build the camera bounds.
     */
    public static TxMapMarkerData buildMarkerData(TxLocationData location, TxMarkerType markerType) {
        TxMapMarkerData txMapMarkerData = new TxMapMarkerData();
        txMapMarkerData.type = markerType.value;
        txMapMarkerData.address = location.getLocationTitle();
        txMapMarkerData.placeId = location.getPlaceId();
        txMapMarkerData.latitude = ValueUtils.doubleToString(location.getLatLng().getLatitude());
        txMapMarkerData.longitude = ValueUtils.doubleToString(location.getLatLng().getLongitude());
        return txMapMarkerData;
    }

    @Override
    public final int getMapViewId() {
        return R.id.tx_summary_map;
    }

    /**
     * Ordinal 0 is treated as the destination and ordinal 1 as the pickup, matching addMapMarker;
     * any other ordinal logs an empty event name with only the content type.
     */
    public final void logMapLocationEvent(TxMarkerType markerType) {
        String eventName;
        HashMap params = s_2.e("af_content_type", "Taxi");
        int ordinal = markerType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                eventName = "";
            } else {
                params.put("af_lat", ValueUtils.formatCoordinate(this.summaryData.quote.getOrigin().getLatLng().getLatitude()));
                params.put("af_long", ValueUtils.formatCoordinate(this.summaryData.quote.getOrigin().getLatLng().getLongitude()));
                eventName = "af_taxi_set_pickup_location";
            }
        } else {
            params.put("af_lat", ValueUtils.formatCoordinate(this.summaryData.quote.getDestination().getLatLng().getLatitude()));
            params.put("af_long", ValueUtils.formatCoordinate(this.summaryData.quote.getDestination().getLatLng().getLongitude()));
            eventName = "af_taxi_set_destination_location";
        }
        AttributionLogger.logEvent(eventName, params);
    }

    @Override
    public final void onMapClick(LatLng latLng) {
    }

    /**
     * Builds a marker icon by inflating a layout, filling its direction label, title and pin, then
     * rendering the view into a bitmap, because the map takes bitmaps rather than views.
     */
    public final void addMapMarker(TxLocationData location, TxMarkerType markerType, int iconRes) {
        View inflate = View.inflate(this, R.layout.tx_sm_marker_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tx_marker_direction);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tx_marker_title);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.tx_marker_icon);
        int ordinal = markerType.ordinal();
        // As in logMapLocationEvent, ordinal 0 gets the "to" label and ordinal 1 the "from" label;
        // other ordinals leave the label unset.
        if (ordinal != 0) {
            if (ordinal == 1) {
                textView.setText(getString(R.string.tx_summary_map_from));
            }
        } else {
            textView.setText(getString(R.string.tx_summary_map_to));
        }
        LatLng latLng = new LatLng(location.getLatLng().getLatitude(), location.getLatLng().getLongitude());
        String locationTitle = location.getLocationTitle();
        String locationAddress = location.getLocationAddress();
        String title = TxAddressFormatter.format(locationTitle, locationAddress);
        if (!ValueUtils.isBlank(title)) {
            // Non-breaking spaces keep the marker title from wrapping
            title = title.replace(" ", "\u00a0");
        }
        textView2.setText(title);
        imageView.setImageResource(iconRes);
        // Without a map fragment the view is built but nothing is added.
        if (this.mapFragment != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The view is never attached to a window, so it is measured and laid out by hand
            // against the screen size; with wrap-content params, the measured size then sets the
            // bitmap size.
            inflate.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            inflate.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            inflate.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            inflate.buildDrawingCache();
            Bitmap createBitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            inflate.draw(canvas);
            markerOptions.e0 = MarkerIcons.fromBitmap(createBitmap);
            TxMapFragment fragment = this.mapFragment;
            TxMapMarkerData markerData = buildMarkerData(location, markerType);
            Hashtable hashtable = fragment.markerDataMap;
            // An empty table is replaced as well as a missing one; either way the entry below goes
            // into a table that exists.
            if (hashtable == null || hashtable.isEmpty()) {
                fragment.markerDataMap = new Hashtable();
            }
            MapMarker marker = fragment.map.addMarker(markerOptions);
            // Marker data is keyed by the marker's id so the click listener can map a tapped
            // marker back to its location.
            fragment.markerDataMap.put(marker.getId(), markerData);
            this.mapFragment.map.setOnMarkerClickListener(new SummaryMarkerClickListener(this));
        }
    }

    @Override
    public final void onMapLoaded() {
    }

    /**
     * Attaches the adapter only once the map is ready, then turns off the map toolbar and compass.
     */
    @Override
    public final void onMapReady() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setAdapter(this.summaryData.adapter);
        new Handler().postDelayed(new j1_2(this, 3), 300L);
        TxMapFragment fragment = this.mapFragment;
        if (fragment != null) {
            MapUiSettings uiSettings = fragment.map.getUiSettings();
            try {
                // A RemoteException from the map delegate is rethrown instead of swallowed, so the
                // rest of the setup does not run.
                uiSettings.delegate.setMapToolbarEnabled(false);
            } catch (RemoteException e) {
                throw new dy1(e);
            }
            MapUiSettings uiSettings2 = this.mapFragment.map.getUiSettings();
            try {
                uiSettings2.delegate.setCompassEnabled(false);
            } catch (RemoteException e) {
                throw new dy1(e);
            }
        }
    }

    @Override
    public final void onCameraIdle() {
    }

    /**
     * Redraws both markers and fits the camera around them; called again whenever the pickup or
     * destination changes.
     */
    public final void updateMapBounds() {
        // The map is cleared only when Play Services reports success (0); if the map is missing in
        // that case the method stops before drawing or logging anything.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            if (NullUtils.isNull(this.mapFragment) || NullUtils.isNull(this.mapFragment.map)) {
                return;
            }
            this.mapFragment.map.clear();
        }
        // Both ends of the trip are needed; if either is null, no markers, bounds or attribution
        // events follow.
        if (NullUtils.isNull(this.summaryData.quote.getOrigin()) || NullUtils.isNull(this.summaryData.quote.getDestination())) {
            return;
        }
        addMapMarker(this.summaryData.quote.getOrigin(), TxMarkerType.TAXI_FROM, R.drawable.tx_pickup_pin);
        addMapMarker(this.summaryData.quote.getDestination(), TxMarkerType.TAXI_TO, R.drawable.tx_destination_pin);
        TxQuoteData txQuoteData = this.summaryData.quote;
        TxMarkerType fromType = TxMarkerType.TAXI_FROM;
        TxMapMarkerData originMarkerData = buildMarkerData(txQuoteData.getOrigin(), fromType);
        TxMapMarkerData destinationMarkerData = buildMarkerData(this.summaryData.quote.getDestination(), TxMarkerType.TAXI_TO);
        ArrayList<TxMapMarkerData> arrayList = new ArrayList<>();
        arrayList.add(destinationMarkerData);
        arrayList.add(originMarkerData);
        TxMapFragment fragment = this.mapFragment;
        if (fragment != null && arrayList.size() >= 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            Iterator<TxMapMarkerData> it = arrayList.iterator();
            while (it.hasNext()) {
                TxMapMarkerData next = it.next();
                if (next != null) {
                    // A point whose stored coordinate fails to parse is skipped, and the bounds
                    // are built from whatever points remain.
                    try {
                        builder.include(new LatLng(ValueUtils.parseDouble(next.latitude), ValueUtils.parseDouble(next.longitude)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            LatLngBounds bounds = builder.build();
            Point point = new Point();
            ((WindowManager) fragment.getActivity().getApplicationContext().getSystemService("window")).getDefaultDisplay().getSize(point);
            // The focus point sits horizontally centred and one third down the screen; on a
            // 1080x1920 display that is (540, 640).
            Point center = new Point(point.x / 2, point.y / 3);
            // Padding scales with density relative to 3.0: at density 3 it is 50, 320, 50, 100
            // pixels, and at density 2 the scale is about 0.667, giving 33, 213, 33, 66 after
            // truncation.
            float scale = fragment.getResources().getDisplayMetrics().density / 3.0f;
            fragment.map.setPadding((int) (50.0f * scale), (int) (320.0f * scale), (int) (50.0f * scale), (int) (scale * 100.0f));
            fragment.map.moveCamera(l1_2.t(bounds, center.x, center.y, 0));
        }
        // These events fire on every redraw, so each location change logs them again while the
        // flag is set.
        if (this.sendAppsFlyer) {
            logMapLocationEvent(fromType);
            logMapLocationEvent(TxMarkerType.TAXI_TO);
        }
    }

    public final void refreshQuote() {
        // Nothing is requested until a quote with a non-empty quotation id exists, for example
        // while the initial quote creation is still pending.
        if (this.summaryData.quote == null || TextUtils.isEmpty(this.summaryData.quote.getQuotationId())) {
            return;
        }
        DlgAction1_1.start(this, new DlgAction1_1.Listener() {
            @Override
            public final ErrorMessage onCustomErrorMessage(DataLoader dataLoader, int code) {
                TxSummaryUpdateQuoteLoader txSummaryUpdateQuoteLoader = (TxSummaryUpdateQuoteLoader) dataLoader;
                // The loader's own error text is shown, with code -1 passed in place of the
                // original error code.
                return new ErrorMessage(-1, null, txSummaryUpdateQuoteLoader.errorMessage, false);
            }

            @Override
            public final void onFailed(DataLoader dataLoader, int code) {
            }

            @Override
            public final DataLoader onCreate() {
                return new TxSummaryUpdateQuoteLoader();
            }

            @Override
            public final void onRequest(DataLoader dataLoader) {
                ((TxSummaryUpdateQuoteLoader) dataLoader).requestQuote(TxSummaryActivity.this.summaryData);
            }

            @Override
            public final void onSucceed(DataLoader dataLoader) {
                // The updated quote has to be applied to summaryData before the view redraws, or
                // the list would show the old values.
                TxSummaryActivity.this.summaryData.applyUpdatedQuote();
                TxSummaryActivity.this.summaryData.adapter.updateQuoteView();
            }
        });
    }

    @Override
    public final void confirmRequestScrollToTop() {
        NestedScrollView nestedScrollView = this.nestedScrollView;
        // The offsets passed are the negatives of the current scroll position; for example, a
        // scrollY of 800 passes -800, the distance back to the top.
        nestedScrollView.u(0 - nestedScrollView.getScrollX(), 0 - this.nestedScrollView.getScrollY(), false);
    }

    @Override
    public final void confirmShowForceToCashDialog(String message) {
        TxSimpleDialog.Factory.show(getSupportFragmentManager(), message, getString(R.string.dialog_action_ok), new ForceCashClickListener(this));
    }

    @Override
    public final void launchTaxiPayment(PaymentDomainModel.PaymentInfo.Rlp rlp) {
        Intent intent = new Intent(this, (Class<?>) TaxiPaymentMethodActivity.class);
        intent.putExtra("extra.TAXI.TRIP.QUOTATION.ID", this.summaryData.quote.getQuotationId());
        // The current payment selection is derived from the quote's type and detail, while the RLP
        // card fields come from the argument.
        intent.putExtra("extra.TAXI.PAYMENT_TYPE.METHOD", PaymentTypeMapper.Companion.fromQuote(this.summaryData.quote.getPaymentType(), this.summaryData.quote.getPaymentDetail()));
        intent.putExtra("extra.TAXI.RLP.PAYMENT_TYPE.METHOD", rlp.getPaymentMethod());
        intent.putExtra("extra.TAXI.RLP.CREDIT.CARD.NICKNAME", rlp.getCardNickname());
        intent.putExtra("extra.TAXI.RLP.CREDIT.CARD.BRAND", rlp.getCardBrand());
        intent.putExtra("extra.TAXI.RLP.CREDIT.CARD.DISPLAY", rlp.getCardDisplay());
        startActivity(intent);
    }

    /**
     * super is not called, so pressing back never closes the screen directly; it records the click
     * and asks for confirmation, and leaving is up to LeaveSummaryListener.
     */
    @Override
    public final void onBackPressed() {
        ClickTracker.ClickEvent clickEvent = new ClickTracker.ClickEvent(TSClickTarget.BACK, TSScreen.TAXI_TRIP_SUM);
        this.clickTracker.track(clickEvent);
        TxDlgWithoutSave.showMessage(getSupportFragmentManager(), getString(R.string.tx_leavesummary_popup_message), new LeaveSummaryListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tx_sm_activity);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.nestedScrollView = (NestedScrollView) findViewById(R.id.tx_sm_nestedScrollView);
        ((ImageView) findViewById(R.id.toolbar_back_image)).setOnClickListener(new SharedClickListener(this, 9));
        MessageBus.getDefault().register(this, false);
        Intent intent = getIntent();
        // The existing summary data is looked up by the id in the launch intent; when none is
        // found, a new instance is built with this activity as its listeners.
        TxSummaryData restoredData = (TxSummaryData) (intent != null ? ActivityData.findById(intent.getLongExtra("__asdlnqdqjdqww__", 0L)) : null);
        this.summaryData = restoredData;
        if (restoredData == null) {
            this.summaryData = new TxSummaryData(this.paymentRegistrationStatusUseCase, this.registerRlpUseCase, getSupportFragmentManager(), this, this, this, this.trackingService);
        }
        // The payment tooltip is shown only on the first launch, because the flag is saved as true
        // at once, before the tooltip is displayed.
        boolean tooltipShown = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("taxi_payment_tooltip_shown", false);
        if (!tooltipShown) {
            PrefUtils.putBoolean(getApplicationContext(), "taxi_payment_tooltip_shown", true);
        }
        this.summaryData.showPaymentTooltip = !tooltipShown;
        this.summaryData.lifeCycleObserver.addListener(this);
        this.summaryData.listeners.add(this.quoteDataListener);
        long longExtra = getIntent().getLongExtra("intent_ref_id", 0L);
        this.sendAppsFlyer = getIntent().getBooleanExtra("intent_send_appsflyer", false);
        // Marks the referenced draft active; handleIntentExtras later resets it to inactive and
        // empties it.
        TxTripDraft tripDraft = (TxTripDraft) ActivityData.findById(longExtra);
        if (NullUtils.isNotNull(tripDraft)) {
            tripDraft.active = true;
        }
        if (getIntent().getBooleanExtra("extra_popup", false)) {
            DlgAction2.start(this, new PopupListener(this));
        }
        // A trip id means an existing trip is loaded through TripQuoteListener; otherwise the
        // draft, if any, is restored and a new quote is created with the taxi type forced to
        // STANDARD and payment forced to CASH.
        if (ValueUtils.isNotBlank(getIntent().getStringExtra("trip_id"))) {
            String stringExtra = getIntent().getStringExtra("trip_id");
            DlgAction1_1.start(this, new TripQuoteListener(this, stringExtra));
        } else {
            if (NullUtils.isNotNull(tripDraft) && NullUtils.isNotNull(tripDraft.savedData)) {
                this.summaryData.restoreDraft(tripDraft.savedData);
            }
            this.summaryData.quote.setTaxiType("STANDARD");
            this.summaryData.quote.setPaymentType("CASH");
            DlgAction1_1.start(this, new CreateQuoteListener(this));
        }
        setLoading(false);
        // This receiver feeds PaymentTypeReceiver; it must be unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("action.TAXI.PAYMENT_TYPE.METHOD_CHANGED");
        LocalBroadcaster.getInstance(this).registerReceiver(this.paymentTypeReceiver, intentFilter);
        TrackingService service = this.trackingService;
        // The parameter array is empty, so the loop adds nothing and the event is logged with an
        // empty bundle; any value would be cut to 100 characters.
        Duo[] eventParams = new Duo[0];
        Bundle eventBundle = new Bundle();
        for (Duo eventParam : (ArrayList<Duo>) ArrayHelper.toList(eventParams)) {
            eventBundle.putString(((TrackingService.Param) eventParam.first).key, StringHelper.take(100, ((TrackingService.Value) eventParam.second).value));
        }
        service.logEvent(eventBundle, "taxi_create_trip");
        this.screenTracker.track(new ScreenTracker.ScreenEvent(TSScreen.TAXI_TRIP_SUM));
    }

    @Override
    public final void onDestroy() {
        // SummaryClosedEvent is posted before unregistering, while the activity is still on the
        // bus.
        MessageBus.getDefault().post(new SummaryClosedEvent());
        MessageBus.getDefault().unregister(this);
        LocalBroadcaster.getInstance(this).unregisterReceiver(this.paymentTypeReceiver);
        super.onDestroy();
    }

    public void onEventMainThread(ContactInfoEvent event) {
        // Contact info is created on demand, so the event can fill a quote that had none.
        if (NullUtils.isNull(this.summaryData.quote.getContactInfo())) {
            this.summaryData.quote.setContactInfo(new TxContactInfoData());
        }
        this.summaryData.quote.getContactInfo().setPhoneNumber(event.getPhoneNumber());
        this.summaryData.quote.getContactInfo().setUserName(event.getUserName());
        this.summaryData.adapter.updateQuoteView();
    }

    @Override
    public final void onMapMove() {
    }

    /**
     * Only an intent whose data carries a non-empty transactionId query parameter starts RLP
     * confirmation; any exception while doing so is shown as an unexpected-session error.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                if (intent.getData() == null || TextUtils.isEmpty(intent.getData().getQueryParameter("transactionId"))) {
                    return;
                }
                showLoading();
                ConfirmRlpCallback callback = new ConfirmRlpCallback(this);
                this.registerConfirmRlpUseCase.execute(new ConfirmRlpSuccess(callback), new ConfirmRlpError(callback), null);
            } catch (Exception e) {
                showError(getString(R.string.error_popup_session_unexpected), e);
            }
        }
    }

    /**
     * Ordinal 0 sets the origin and 1 the destination; for any other value neither changes, but
     * the markers and quote are still refreshed.
     */
    public void onEventMainThread(LocationSelectedEvent event) {
        int ordinal = event.type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.summaryData.quote.setDestination(event.location);
            }
        } else {
            this.summaryData.quote.setOrigin(event.location);
        }
        // Markers are redrawn before the quote request so the map reflects the new location even
        // if the request fails.
        updateMapBounds();
        refreshQuote();
    }

    public void onEventMainThread(FinishActivityEvent event) {
        finish();
    }

    @Override
    public final void onTaskInBackground() {
    }

    /**
     * Coming back to the foreground re-fetches the quotation only when RLP is the quote's payment
     * type; with no quote or any other type, nothing happens.
     */
    @Override
    public final void onTaskInForeground() {
        TxQuoteData txQuoteData = this.summaryData.quote;
        if (txQuoteData == null || !TextUtils.equals(txQuoteData.getPaymentType(), PaymentMethodType.RLP.getType())) {
            return;
        }
        showLoading();
        String quotationId = txQuoteData.getQuotationId();
        QuotationCallback callback = new QuotationCallback(this);
        this.quotationUseCase.execute(new QuotationSuccess(callback), new QuotationError(callback), quotationId);
    }

    @Override
    public final void paymentRequestScrollToTop() {
        NestedScrollView nestedScrollView = this.nestedScrollView;
        nestedScrollView.u(0 - nestedScrollView.getScrollX(), 0 - this.nestedScrollView.getScrollY(), false);
    }

    @Override
    public final void paymentShowForceToCashDialog(String message) {
        TxSimpleDialog.Factory.show(getSupportFragmentManager(), message, getString(R.string.dialog_action_ok), new ForceCashClickListener(this));
    }
}
