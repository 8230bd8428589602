/*
 * Drives a taxi ordering screen where the rider sets a pickup point on a map and then goes on to
 * the order summary. Coordinates from the map camera or from a device location fix go through
 * requestTaxiFrom into the map fragment's resolver. Pickup updates arrive as bus events in the
 * onEventMainThread handlers, which either pin the pickup on the map or open the summary screen.
 * onResume re-checks Play services, permission and location providers before installing a
 * map-loaded callback. viewState and a few flags such as isLoadingLocation hold the state that
 * these paths share.
 */
package com.elmedex.taxi.makeorder;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.emoji2.text.o_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.q_2;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.crypto.tink.shaded.protobuf.l1_2;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget;
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen;
import com.linecorp.linemanth.android.base.utility.image.ImageLoader;
import com.linecorp.linemanth.android.base.utility.image.ImageRequest;
import com.linecorp.linemanth.android.functional.navigation.NavigationController;
import com.elmedex.linemanshared.common.common.nonlibrary.location.LocationInteractor;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.taxi.common.bus.PickupClearedEvent;
import com.elmedex.taxi.common.bus.PickupLocationEvent;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxMapMarkerData;
import com.elmedex.taxi.databinding.TxMoActivityBinding;
import com.elmedex.taxi.summary.TxSummaryActivity;
import com.elmedex.taxi.summary.dialog.action.DlgAction1_1;

import appbar.BackClickListener;

import banner.DismissClickListener;

import clicks.HintClickListener;
import clicks.PickupClickListener;

import destination.TaxiDestinationStore;

import events.EventDispatcher;

import geocode.GeocodeAddress;

import java.util.ArrayList;
import java.util.Objects;

import json.JsonUtil;

import location.LocationDisabledEvent;

import locator.ServiceLocator;

import logging.ErrorLogger;

import map.MapController;

import marker.PinType;

import menu.MenuClickListener;

import navigation.CloseScreenEvent;

import orderstate.DialogActionHandler;
import orderstate.MapLoadedCallback;
import orderstate.OrderViewState;
import orderstate.PickupResolvedCallback;
import orderstate.TripDialogActionHandler;

import permission.PermissionUtil;

import taximap.TaxiMapActivity;
import taximap.TaxiMapFragment;

import text.TextUtil;

import tracking.ClickTracker;
import tracking.ScreenViewTracker;

import trip.AddressFormatter;
import trip.TripCache;

import validation.ObjectUtil;

public class TxMakeOrderActivity extends TaxiMapActivity {

    public static final int DEFAULT_INDEX = 0;
    public final ScreenViewTracker screenViewTracker;
    public final ClickTracker clickTracker;
    public final TaxiDestinationStore backPressHandler;
    public final NavigationController navigationController;
    public LmTextView pickupLocationText;
    public LmTextView locationHintText;
    public FrameLayout mapBottomContainer;
    public ImageView noticeActionIcon;
    public ImageView noticeImage;
    public LmTextView noticeTitle;
    public View noticeContainer;
    public RecyclerView optionsList;
    public OrderViewState viewState;
    public ImageView backButton;
    public ImageView menuButton;
    /**
     * Counts the 700 ms retries in checkLocationProviders, which stop after five attempts. It goes
     * back to zero once the map and Play services are ready.
     */
    public int locationRetryCount = 0;
    public boolean isResumed;
    /**
     * When this is non-null, onResume opens the summary with it and then clears it, so each stored
     * location is used only once.
     */
    public GeocodeAddress pendingLocation;
    /**
     * Set by a PickupLocationEvent and cleared by a PickupClearedEvent. While it is true,
     * checkLocationProviders does not install a new map-loaded callback.
     */
    public boolean isLoadingLocation = false;
    /**
     * Set only for request code 101. Nothing in this class sets it back to false.
     */
    public boolean hasActivityResult = false;
    /**
     * Keeps onStart from registering a second TripDialogActionHandler when the activity is started
     * again.
     */
    private boolean tripObserverAdded = false;
    public View infoPanel;

    /**
     * Dependencies are fetched from ServiceLocator when the object is constructed, so they are
     * already set before onCreate or any lifecycle callback runs.
     */
    public TxMakeOrderActivity() {
        this.screenViewTracker = ServiceLocator.get(ScreenViewTracker.class);
        this.clickTracker = ServiceLocator.get(ClickTracker.class);
        this.navigationController = ServiceLocator.get(NavigationController.class);
        this.backPressHandler = ServiceLocator.get(TaxiDestinationStore.class);
    }

    @Override
    public final void onMyLocationClicked() {
        // Passing true shows the locating state and bounds the location request to 2500 ms.
        requestLocation(true);
    }

    @Override
    public final void onMapLoaded() {
        // If currentLatLng is null, both coordinates stay null and requestTaxiFrom does nothing.
        // The camera is still reset in that case.
        if(Objects.nonNull(mapFragment)) {
            mapFragment.resetCamera();
            LatLng latLng = mapFragment.currentLatLng;
            Double latitude;
            Double longitude;
            if(Objects.nonNull(latLng)) {
                latitude = latLng.latitude;
                longitude = mapFragment.currentLatLng.longitude;
            } else {
                latitude = null;
                longitude = null;
            }
            requestTaxiFrom(mapFragment.currentProvider, latitude, longitude);
        }
    }

    @Override
    public final void onMapClicked(LatLng latLng) { }

    /**
     * With hasTimeout false, no locating UI is shown, no delayed runnable is posted, and
     * getLocation gets a null timeout.
     */
    public final void requestLocation(boolean hasTimeout) {
        if(hasTimeout) {
            showLocating();
            // The 2500 ms delay matches the timeout passed to getLocation below, so this runnable
            // fires around the time the request may give up.
            new Handler().postDelayed(new q_2(this, 2), 2500L);
        }
        if(Objects.nonNull(mapFragment)) {
            LocationInteractor.Callback locationCallback = new LocationInteractor.Callback() {
                @Override
                public final void onError(Throwable th) {
                    ErrorLogger.log(th);
                }

                @Override
                public final void onSuccess(Location location) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    TaxiMapFragment fragment = mapFragment;
                    // The camera moves only when the map is ready, and it zooms to level 16 on the
                    // fix. requestTaxiFrom runs either way, using the provider name reported with
                    // the fix.
                    if(Objects.nonNull(fragment.map)) {
                        fragment.resetCamera();
                        fragment.map.animateCamera(l1_2.u(latLng, 16.0f));
                    }
                    requestTaxiFrom(location.getProvider(), latLng.latitude, latLng.longitude);
                }
            };
            Long timeoutMs = hasTimeout ? Long.valueOf(2500L) : null;
            mapFragment.locationInteractor.getLocation(locationCallback, timeoutMs);
        }
    }

    public final void checkLocationProviders() {
        // A Play services result of 0 is ConnectionResult.SUCCESS. The fragment must also be
        // attached and have its map before any permission or provider check runs.
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0
                && (Objects.nonNull(mapFragment) && mapFragment.isAdded() && Objects.nonNull(mapFragment.map))) {
            locationRetryCount = 0;
            // Permission is requested only once, guarded by permissionRequested. After that, the
            // method falls through to the provider check even if the permission is still missing.
            if(!permissionRequested && PermissionUtil.check(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                requestLocationPermission();
            } else {
                LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
                boolean gpsEnabled = false;
                boolean networkEnabled = false;
                if(Objects.nonNull(manager)) {
                    // Each provider check is wrapped separately, so an exception from one provider
                    // leaves its flag false without blocking the other check.
                    try { gpsEnabled = manager.isProviderEnabled("gps"); } catch (Exception ignored) {}
                }
                if(Objects.nonNull(manager)) {
                    try { networkEnabled = manager.isProviderEnabled("network"); } catch (Exception ignored) {}
                }
                // A single enabled provider, GPS or network, is enough. If both are off, nothing
                // is scheduled.
                if(gpsEnabled || networkEnabled) {
                    if(PermissionUtil.check(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                            && !isLoadingLocation && Objects.nonNull(mapFragment)) {
                        // The map-loaded callback needs a granted permission and no pickup load
                        // already in progress. Without these, a second load could overwrite a
                        // pickup still being resolved.
                        MapLoadedCallback callback = new MapLoadedCallback(this);
                        mapFragment.map.setOnMapLoadedCallback(callback);
                    }
                }
            }
        } else if(locationRetryCount < 5) {
            // Retry until the map fragment is ready
            new Handler().postDelayed(new o_2(this, 3), 700L);
            // The counter goes up after each post, so at most five retries are scheduled, 700 ms
            // apart, which is about 3.5 seconds in all.
            locationRetryCount++;
        }
    }

    public final void requestTaxiFrom(String provider, Double latitude, Double longitude) {
        // If either coordinate is null, the call does nothing, so viewState.hasPickup is left
        // unchanged.
        if(Objects.nonNull(latitude) && Objects.nonNull(longitude)) {
            // A fix reported under the "default" provider clears hasPickup. It is still sent to
            // the resolver like any other fix.
            if("default".equals(provider)) {
                viewState.hasPickup = false;
            }
            if(Objects.nonNull(mapFragment)) {
                LatLng latLng = new LatLng(latitude, longitude);
                mapFragment.resolveLocation(latLng, PinType.TAXI_FROM, new PickupResolvedCallback(this));
            }
        }
    }

    /**
     * Copies placeId, title and address into a new TxLocationData, and the coordinates too if
     * present. It stores this as the order's pickup and opens the summary with the AppsFlyer flag
     * set to true.
     */
    public final void openSummaryWithLocation(GeocodeAddress geocodeAddress) {
        TxLocationData locationData = new TxLocationData();
        locationData.setPlaceId(geocodeAddress.placeId);
        locationData.setLocationTitle(geocodeAddress.title);
        locationData.setLocationAddress(geocodeAddress.address);
        LatLng latLng = geocodeAddress.latLng;
        if(Objects.nonNull(latLng)) {
            locationData.setLatLng(new TxLocationData.TxLatLngData(latLng.latitude, latLng.longitude));
        }
        viewState.orderData.setPickupLocation(locationData);
        Intent intent = new Intent(this, TxSummaryActivity.class);
        intent.putExtra("intent_send_appsflyer", true);
        intent.putExtra("intent_ref_id", viewState.refId);
        startActivity(intent);
    }

    public final void trackClick(TSClickTarget target) {
        ClickTracker.Event clickEvent = new ClickTracker.Event(target, TSScreen.TAXI_HOME);
        clickTracker.track(clickEvent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is passed to the superclass only.
        if(requestCode == 101) {
            hasActivityResult = true;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The store is reset after the superclass has handled the back press.
        backPressHandler.reset();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TxMoActivityBinding binding = TxMoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Registers with the event bus so the onEventMainThread handlers receive events. onDestroy
        // unregisters it.
        EventDispatcher.getDefault().register(this, false);
        viewState = new OrderViewState();
        pickupLocationText = binding.content.location.pickupText;
        locationHintText = binding.content.location.hintText;
        noticeContainer = binding.content.noticeSpace;
        optionsList = binding.content.optionsList;
        mapBottomContainer = binding.content.mapBottom.bannerContainer;
        noticeTitle = binding.content.mapBottom.bannerTitle;
        noticeImage = binding.content.mapBottom.bannerImage;
        noticeActionIcon = binding.content.mapBottom.bannerActionIcon;
        infoPanel = binding.content.mapBottom.bannerRoot;
        backButton = binding.appbar.backButton;
        menuButton = binding.appbar.menuButton;
        binding.content.mapBottom.bannerClose.setOnClickListener(new DismissClickListener(this, 5));
        pickupLocationText.setOnClickListener(new PickupClickListener(this, 9));
        locationHintText.setOnClickListener(new HintClickListener(this, 12));
        backButton.setOnClickListener(new BackClickListener(this, 9));
        mapBottomContainer.setOnClickListener(new com.google.android.material.search.a_2(this, 10));
        menuButton.setOnClickListener(new MenuClickListener(this, 9));
        // The notice is read from the launch intent before setupMap runs, and the visibility block
        // below depends on it.
        if(getIntent().getParcelableExtra("TxNotice") != null) {
            viewState.notice = getIntent().getParcelableExtra("TxNotice");
        }
        setupMap(true);
        // With no notice, all three banner views are hidden. With a notice, the icon appears only
        // if it has a URL, and the action arrow only if it has a deep link.
        if(ObjectUtil.isEmpty(viewState.notice)) {
            infoPanel.setVisibility(View.GONE);
            noticeContainer.setVisibility(View.GONE);
            mapBottomContainer.setVisibility(View.GONE);
        } else {
            infoPanel.setVisibility(View.VISIBLE);
            noticeContainer.setVisibility(View.VISIBLE);
            mapBottomContainer.setVisibility(View.VISIBLE);
            if(TextUtil.isEmpty(viewState.notice.getIconUrl())) {
                noticeImage.setVisibility(View.GONE);
            } else {
                noticeImage.setVisibility(View.VISIBLE);
                String iconUrl = viewState.notice.getIconUrl();
                ImageRequest.Builder imageRequest = new ImageRequest.Builder(this, iconUrl);
                imageRequest.useDefaults();
                imageRequest.mode = ImageLoader.Mode.Default.INSTANCE;
                imageRequest.into(noticeImage);
            }
            noticeTitle.setText(viewState.notice.getTitle());
            noticeActionIcon.setVisibility(TextUtil.isNotEmpty(viewState.notice.getDeepLink()) ? View.VISIBLE : View.GONE);
        }
        DlgAction1_1.observe(this, new DialogActionHandler(this));
        // When launched with a trip id, the summary opens at once. It gets the AppsFlyer flag set
        // to false and the trip id and popup flag from the launch intent.
        if(TextUtil.isNotEmpty(getIntent().getStringExtra("trip_id"))) {
            Intent summaryIntent = new Intent(this, TxSummaryActivity.class);
            summaryIntent.putExtra("intent_ref_id", viewState.refId);
            summaryIntent.putExtra("intent_send_appsflyer", false);
            summaryIntent.putExtra("extra_popup", getIntent().getBooleanExtra("extra_popup", false));
            summaryIntent.putExtra("trip_id", getIntent().getStringExtra("trip_id"));
            startActivity(summaryIntent);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters before calling the superclass, so the bus stops sending events to this
        // activity before it is torn down.
        EventDispatcher.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(PickupClearedEvent event) {
        // Lets checkLocationProviders install a map-loaded callback again the next time it runs.
        isLoadingLocation = false;
    }

    @Override
    public final void onMapMove() { }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a permission or provider change made in another screen is
        // checked again when the rider comes back.
        checkLocationProviders();
        ScreenViewTracker.Event screenViewEvent = new ScreenViewTracker.Event(TSScreen.TAXI_HOME);
        screenViewTracker.track(screenViewEvent);
        isResumed = true;
        // A pending location waits until the activity is resumed before the summary is opened.
        if(Objects.nonNull(pendingLocation)) {
            openSummaryWithLocation(pendingLocation);
            pendingLocation = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers the trip dialog handler only when the launch intent has no trip id and
        // TripCache holds a trip. The trip is turned into JSON once, when the handler is
        // registered.
        if(!tripObserverAdded && TextUtil.isEmpty(getIntent().getStringExtra("trip_id")) && TripCache.hasTrip()) {
            tripObserverAdded = true;
            String tripJson = JsonUtil.toJson(TripCache.trip);
            DlgAction1_1.observe(this, new TripDialogActionHandler(this, tripJson));
        }
    }

    @Override
    public final int getMapViewId() {
        return R.id.tx_new_order_map;
    }

    public void onEventMainThread(LocationDisabledEvent event) {
        // Clears the pickup and removes everything drawn on the map, so no stale pin stays on
        // screen after location is turned off.
        viewState.hasPickup = false;
        pickupLocationText.setText(getString(R.string.tx_main_pickup_locationoff));
        if(Objects.nonNull(mapFragment)) {
            MapController controller = mapFragment.map;
            if(Objects.nonNull(controller)) {
                controller.clear();
            }
        }
    }

    public void onEventMainThread(PickupLocationEvent event) {
        // A locked view state drops the event completely: neither isLoadingLocation nor hasPickup
        // changes.
        if(viewState.isLocked) {
            return;
        }
        isLoadingLocation = true;
        // Ordinal 0 stores the pickup and opens the summary with the event's AppsFlyer flag.
        // Ordinal 1 pins the location, frames the camera on it and shows its formatted title and
        // address. Any other ordinal changes only the two flags.
        switch(event.type.ordinal()) {
            case 0:
                viewState.orderData.setPickupLocation(event.location);
                Intent summaryIntent = new Intent(this, TxSummaryActivity.class);
                summaryIntent.putExtra("intent_send_appsflyer", event.sendAppsflyer);
                summaryIntent.putExtra("intent_ref_id", viewState.refId);
                startActivity(summaryIntent);
                break;
            case 1:
                TxMapMarkerData marker = new TxMapMarkerData();
                marker.icon = R.drawable.tx_pickup_pin;
                marker.latitude = TextUtil.toDouble(event.location.getLatLng().getLatitude());
                marker.longitude = TextUtil.toDouble(event.location.getLatLng().getLongitude());
                ArrayList<TxMapMarkerData> markers = new ArrayList<>();
                markers.add(marker);
                if(Objects.nonNull(mapFragment)) {
                    mapFragment.setMarkers(markers);
                    mapFragment.fitMarkers(markers, false);
                }
                String address = AddressFormatter.format(event.location.getLocationTitle(), event.location.getLocationAddress());
                pickupLocationText.setText(address);
                viewState.orderData.setCurrentLocation(event.location);
                break;
        }
        // Set for every event that reaches the switch, whichever branch ran.
        viewState.hasPickup = true;
    }

    public void onEventMainThread(CloseScreenEvent closeEvent) {
        // Closes this screen whenever a CloseScreenEvent arrives, whatever screen or flow posted
        // it.
        finish();
    }
}
