/*
 * Runs the taxi home screen: a map, a pickup bar, a destination bar, an optional banner and a
 * horizontal list of frequent places, and sends the user on to the order summary once a pickup and
 * a destination are known. onCreate builds a MakeOrderHolder whose order data, banner, lock and
 * location-enabled flags are read and written by every handler below. Each resume polls until a
 * map is usable; when it loads, the current location is reverse geocoded into the pickup, and any
 * destination saved in TaxiTripRepository is then resolved and opens the summary. EventBus events
 * from the location screens replace the pickup or set the destination, and others close the screen
 * or switch location off. Each map step uses the Google map fragment when present and the Huawei
 * one otherwise.
 */
package net.zalralia.elmedex.view.taxi.makeorder;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker;
import com.elmedex.linemanshared.common.common.location.event.LocationDisabledEvent;
import com.elmedex.linemanshared.common.common.service.map.geo.GeoCoder;
import com.elmedex.linemanshared.common.common.service.location.LocationProvider;
import com.elmedex.linemanshared.common.common.service.location.availability.MobileServicesChecker;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;
import com.elmedex.linemanshared.utils.FinishEvent;
import com.elmedex.linemanshared.utils.ImageLoader2;
import com.elmedex.taxi.common.TaxiLocalStorage;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxLocationMode;
import com.elmedex.taxi.common.model.TxMapMarkerData;
import com.elmedex.taxi.common.model.TxStatusData;
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity;
import com.elmedex.taxi.trip.TaxiTripRepository;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.zalralia.elmedex.api.request.ApiRequests;
import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.view.main.banners.BannerWebViewActivity;
import net.zalralia.elmedex.view.taxi.common.LoaderResult;
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs;
import net.zalralia.elmedex.view.taxi.common.bus.TxGeoBus;
import net.zalralia.elmedex.view.taxi.common.bus.TxResetPickupBus;
import net.zalralia.elmedex.view.taxi.common.data.OutOfServiceException;
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader;
import net.zalralia.elmedex.view.taxi.common.map.TxBaseMapActivity;
import net.zalralia.elmedex.view.taxi.makeorder.loader.TxFrequentLocationLoader;
import net.zalralia.elmedex.view.taxi.menu.TxMenuActivity;
import net.zalralia.elmedex.view.taxi.search.TxLocationMapActivity;
import net.zalralia.elmedex.view.taxi.summary.TxSummaryActivity;

import timber.log.Timber;

/**
 * The map fragments, loading and error helpers, permission checks and the location-settings hook
 * used below are inherited, not declared here.
 */
public class TxMakeOrderActivity extends TxBaseMapActivity implements com.elmedex.transportation.common.base.BaseTransportationService {

    /**
     * Matches this class's own package and name.
     */
    public static String CLASS_NAME = "net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity";

    @BindView(R.id.tx_pickup_text)
    LmTextView pickupText;
    @BindView(R.id.tx_new_order_frequent_recycler_view)
    RecyclerView frequentRecyclerView;
    @BindView(R.id.tx_new_order_banner_layout)
    FrameLayout bannerLayout;
    @BindView(R.id.taxi_banner_icon_image_view)
    ImageView bannerIconImageView;
    @BindView(R.id.tx_banner_text)
    LmTextView bannerText;
    @BindView(R.id.tx_banner_arrow)
    ImageView bannerArrowIcon;
    /**
     * This spacer and the one below are shown and hidden together with the banner, so the map and
     * the locate button make room for it.
     */
    @BindView(R.id.map_focus_location_bottom)
    View currentLocationBottomMargin;
    @BindView(R.id.tx_new_order_map_bottom)
    View mapViewBottomMargin;

    /**
     * Created in onCreate before any other step reads it; holds the pickup and destination data,
     * banner, lock flag, location-enabled flag, reference id and frequent-place adapter shared by
     * all handlers.
     */
    private MakeOrderHolder orderHolder;
    /**
     * Both trackers are resolved from Koin when the activity object is constructed, before
     * onCreate.
     */
    private TsScreenTracker screenTracker = org.koin.java.KoinJavaComponent.get(TsScreenTracker.class);
    private ClickTracker clickTracker = org.koin.java.KoinJavaComponent.get(ClickTracker.class);
    /**
     * Counts delayed map-ready checks; capped at 5 and set back to 0 once a map is found.
     */
    int retryCount = 0;
    /**
     * Set when the user picks a place through a TxGeoBus event, so checkMapReady stops overwriting
     * the pickup with the current location; cleared by TxResetPickupBus.
     */
    boolean pickupSet = false;
    /**
     * Becomes true when a result with request code 101 arrives, which makes the next map-loaded
     * location request wait with the loader shown.
     */
    boolean locationSettingsResult = false;
    private TaxiTripRepository tripRepository = org.koin.java.KoinJavaComponent.get(TaxiTripRepository.class);
    /**
     * A destination resolved while the screen was paused; onResume opens it and clears it.
     */
    private GeoBus pendingBus;
    /**
     * True only between onResume and onPause; decides whether a resolved destination opens at once
     * or waits.
     */
    private boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_mo_activity);
        ButterKnife.bind(this);
        // Registered after the views are bound, because the event handlers write to pickupText and
        // the map.
        EventBus.getDefault().register(this);

        // Every later step in onCreate reads this holder, so it must be built first.
        orderHolder = new MakeOrderHolder();
        readNoticeExtra();
        initPickupLocation();
        // Reads the banner from the holder just created; it is not redrawn when the frequent
        // places finish loading.
        updateBanner();
        bindOrderHolder();
        // A trip id in the launch intent skips straight to the summary screen on top of this one.
        openTripFromIntent();
        showLinkCouponResult();
    }

    /** A coupon that a link brought is confirmed, or its refusal explained, once the backend has checked it. */
    private void showLinkCouponResult() {
        com.elmedex.taxi.coupon.CouponManager couponManager = org.koin.java.KoinJavaComponent.get(com.elmedex.taxi.coupon.CouponManager.class);
        // Observed with this activity as lifecycle owner, so results are delivered only while the
        // screen is started and the observer goes away with it.
        couponManager.getApplyResultStatus().observe(this, status -> {
            // Null means nothing to report; it is also the value written back below, so each
            // result produces one toast.
            if (status == null) return;
            // An Error status shows its own message; any other status shows the applied text with
            // the current coupon code.
            String message = status instanceof transportationcoupon.CouponApplyResultStatus.Error
                    ? ((transportationcoupon.CouponApplyResultStatus.Error) status).getMessage()
                    : getString(R.string.tx_link_coupon_applied, couponManager.getCouponCode());
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            couponManager.setApplyResultStatus(null);
        });
    }

    /**
     * Only the text and markers are reset; the pickup stored in the holder is left as it was.
     */
    private void resetPickupText() {
        pickupText.setText(getString(R.string.tx_main_pickup_locationoff));
        if (googleMapFragment != null) {
            googleMapFragment.clearMarkers();
        } else if (huaweiMapFragment != null) {
            huaweiMapFragment.clearMarkers();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a stored trip is checked whenever the screen becomes visible
        // again.
        checkPendingTrip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume; once pickupSet is true it returns before touching the map.
        checkMapReady();
        trackScreen();
        // Set before the pending destination is opened, matching the state later callbacks test.
        resumed = true;
        // A destination resolved while paused is opened once the screen is back
        if (pendingBus != null) {
            openSummary(pendingBus);
            // Cleared after opening so the same destination is not opened again on the next
            // resume.
            pendingBus = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here until the next resume, a destination that finishes resolving is parked in
        // pendingBus instead of opening the summary.
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no event handler runs against a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCurrentLocationReady() {
        if (googleMapFragment != null) {
            googleMapFragment.updateCurrentLocation();
            setPickupLocation(googleMapFragment.getCurrentLatLng() != null ? googleMapFragment.getCurrentLatLng().latitude : null,
                    googleMapFragment.getCurrentLatLng() != null ? googleMapFragment.getCurrentLatLng().longitude : null,
                    googleMapFragment.getLocationProvider());
        } else if (huaweiMapFragment != null) {
            huaweiMapFragment.updateCurrentLocation();
            setPickupLocation(huaweiMapFragment.getCurrentLatLng() != null ? huaweiMapFragment.getCurrentLatLng().latitude : null,
                    huaweiMapFragment.getCurrentLatLng() != null ? huaweiMapFragment.getCurrentLatLng().longitude : null,
                    huaweiMapFragment.getLocationProvider());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving this way drops the saved destination so it is not resolved the next time the
        // screen opens.
        tripRepository.clearPendingDestination();
    }

    private void checkMapReady() {
        // A map counts as usable only when its mobile service is available, its fragment exists
        // and is added, and its map object is set.
        boolean hasGooglePlayService = MobileServicesChecker.Companion.isGmsAvailable((Context) this);
        boolean hasHmsCore = MobileServicesChecker.Companion.isHmsAvailable(this);
        // This branch is taken only when neither the Google nor the Huawei map is usable.
        if ((!hasGooglePlayService || googleMapFragment == null || !googleMapFragment.isAdded() || googleMapFragment.getGoogleMap() == null)
                && (!hasHmsCore || huaweiMapFragment == null || !huaweiMapFragment.isAdded() || huaweiMapFragment.getHuaweiMap() == null)) {
            // The map is not ready yet: retry a few times
            if (retryCount < 5) {
                // Polls every 700 ms for at most 5 tries, roughly 3.5 seconds, before giving up
                // for this resume.
                new Handler().postDelayed(()-> checkMapReady(), 700);
                retryCount++;
            }
        } else {
            retryCount = 0;
            // Continues if permission was already asked for or is granted; otherwise asks for it
            // and does nothing more now.
            if (locationPermissionRequested || hasLocationPermission()) {
                // Skipped while the location settings prompt is pending or permission is still
                // missing; the settings path comes back through onLocationSettingsEnabled instead.
                if(!isWaitingForLocationSettings() && hasLocationPermission()) {
                    // A place the user picked is kept; the current location is not requested over
                    // it.
                    if (pickupSet) {
                        return;
                    }
                    // The location is requested from the map-loaded callback, so the camera move
                    // and marker happen only after the map has finished loading.
                    if (googleMapFragment != null) {
                        googleMapFragment.getGoogleMap()
                                .setOnMapLoadedCallback(() -> onGoogleMapLoaded());
                    } else if (huaweiMapFragment != null) {
                        huaweiMapFragment.getHuaweiMap().setOnMapLoadedCallback(()->onHuaweiMapLoaded());
                    }
                }
            } else {
                requestLocationPermission();
            }
        }
    }

    /**
     * Marks location as enabled before asking for it; a later "default" provider in
     * setPickupLocation switches it back off.
     */
    private void onGoogleMapLoaded() {
        orderHolder.setLocationEnabled(true);
        requestLocation(locationSettingsResult);
    }

    private void onHuaweiMapLoaded() {
        orderHolder.setLocationEnabled(true);
        requestLocation(locationSettingsResult);
    }

    /**
     * With waitForLocation the loader is shown and hidden after 2500 ms, and the same value is
     * passed as the timeout; without it the timeout is null and the fragment's own default
     * applies.
     */
    private void requestLocation(boolean waitForLocation) {
        int time = 2500;
        if (waitForLocation) {
            showLoading();
            // The loader hides after 2.5 seconds whether or not a location arrived.
            new Handler().postDelayed(this::hideLoading, time);
        }
        Long timeout = waitForLocation ? (long) time : null;
        if (googleMapFragment != null) {
            googleMapFragment.requestCurrentLocation(new LocationProvider.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    // The camera moves to the fix before geocoding, so the map is centred even if
                    // the address lookup fails.
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    googleMapFragment.moveCamera(latLng);
                    setPickupLocation(latLng.latitude, latLng.longitude, location.getProvider());
                }

                @Override
                public void onError(Throwable throwable) {
                    // Failures are only logged; the pickup bar keeps whatever text it had.
                    Timber.e(throwable);
                }
            }, timeout);
        } else if (huaweiMapFragment != null) {
            huaweiMapFragment.requestCurrentLocation(new LocationProvider.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    com.huawei.hms.maps.model.LatLng latLng = new com.huawei.hms.maps.model.LatLng(location.getLatitude(),
                            location.getLongitude());
                    huaweiMapFragment.moveCamera(latLng);
                    setPickupLocation(latLng.latitude, latLng.longitude, location.getProvider());
                }

                @Override
                public void onError(Throwable throwable) {
                    Timber.e(throwable);
                }
            }, timeout);
        }
    }

    @Override
    protected void onLocationSettingsEnabled() {
        requestLocation(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked; the flag is set whatever the result code was.
        if (requestCode == 101) {
            locationSettingsResult = true;
        }
    }

    /**
     * Reverse geocodes the coordinates into an address, places a pickup pin, stores the pickup and
     * then tries any saved destination. Example: a fix from the "default" provider turns location
     * off, so after a successful lookup the pickup is still stored but resetPickupText puts back
     * the location-off text and removes the pin.
     */
    private void setPickupLocation(Double latitude, Double longitude, String provider) {
        // Either coordinate missing means there is nothing to geocode.
        if (latitude == null || longitude == null) {
            return;
        }
        if ("default".equals(provider)) {
            orderHolder.setLocationEnabled(false);
        }
        if (googleMapFragment != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            googleMapFragment.reverseGeocode(latLng, TxLocationMode.TAXI_FROM.getValue(), new GeoCoder.Callback() {
                @Override
                public void onSuccess(GeoBus bus) {
                    // The callback can arrive after the screen is gone, so it stops if the map,
                    // pickup bar or holder is null.
                    if (StringUtils.isNull(googleMapFragment) || StringUtils.isNull(pickupText) || StringUtils.isNull(orderHolder)) {
                        return;
                    }
                    TxMapMarkerData marker = new TxMapMarkerData();
                    marker.setLatitude(StringUtils.valueOf(bus.latLng.latitude));
                    marker.setLongitude(StringUtils.valueOf(bus.latLng.longitude));
                    marker.setIcon(R.drawable.tx_pickup_pin);
                    List<TxMapMarkerData> markers = new ArrayList<>();
                    markers.add(marker);
                    pickupText.setText(TaxiDialogs.formatAddress(bus.placeName, bus.address));
                    googleMapFragment.setMarkers(markers);
                    TxLocationData.TxLatLngData latLngData = new TxLocationData.TxLatLngData(bus.latLng.latitude, bus.latLng.longitude);
                    TxLocationData locationData = new TxLocationData();
                    locationData.setPlaceId(bus.placeId);
                    locationData.setPlaceName(bus.placeName);
                    locationData.setAddress(bus.address);
                    locationData.setLatLng(latLngData);
                    // The pickup is stored even when location is disabled; only the displayed text
                    // and pin are reset below.
                    orderHolder.getOrderData().setPickup(locationData);
                    if (!orderHolder.isLocationEnabled()) {
                        resetPickupText();
                    }

                    // Each successful pickup lookup is followed by an attempt to resolve a saved
                    // destination.
                    requestDestination();
                }

                @Override
                public void onFailure(Exception e, String errorMessage) {
                    // Without a usable message a generic error dialog is shown; with one, the
                    // message appears in the pickup bar.
                    if (StringUtils.isNull(pickupText) || StringUtils.isEmpty(errorMessage)) {
                        showError(e, getString(R.string.error_popup_session_unexpected));
                    } else {
                        pickupText.setText(errorMessage);
                    }
                }
            });
        } else if (huaweiMapFragment != null) {
            com.huawei.hms.maps.model.LatLng latLng = new com.huawei.hms.maps.model.LatLng(latitude, longitude);
            huaweiMapFragment.reverseGeocode(latLng, TxLocationMode.TAXI_FROM.getValue(), new GeoCoder.Callback() {
                @Override
                public void onSuccess(GeoBus bus) {
                    if (StringUtils.isNull(huaweiMapFragment) || StringUtils.isNull(pickupText) || StringUtils.isNull(orderHolder)) {
                        return;
                    }
                    TxMapMarkerData marker = new TxMapMarkerData();
                    // The Huawei lookup fills huaweiLatLng, not latLng, so the pin and stored
                    // coordinates come from that field.
                    marker.setLatitude(StringUtils.valueOf(bus.huaweiLatLng.latitude));
                    marker.setLongitude(StringUtils.valueOf(bus.huaweiLatLng.longitude));
                    marker.setIcon(R.drawable.tx_pickup_pin);
                    List<TxMapMarkerData> markers = new ArrayList<>();
                    markers.add(marker);
                    pickupText.setText(TaxiDialogs.formatAddress(bus.placeName, bus.address));
                    huaweiMapFragment.setMarkers(markers);
                    TxLocationData locationData = new TxLocationData();
                    locationData.setPlaceId(bus.placeId);
                    locationData.setPlaceName(bus.placeName);
                    locationData.setAddress(bus.address);
                    locationData.setLatLng(new TxLocationData.TxLatLngData(bus.huaweiLatLng.latitude, bus.huaweiLatLng.longitude));
                    orderHolder.getOrderData().setPickup(locationData);
                    if (!orderHolder.isLocationEnabled()) {
                        resetPickupText();
                    }

                    requestDestination();
                }

                @Override
                public void onFailure(Exception e, String errorMessage) {
                    if (StringUtils.isNull(pickupText) || StringUtils.isEmpty(errorMessage)) {
                        showError(e, getString(R.string.error_popup_session_unexpected));
                    } else {
                        pickupText.setText(errorMessage);
                    }
                }
            });
        }
    }

    private void requestDestination() {
        // Stops unless the repository holds a destination for the current location-enabled state.
        if (!tripRepository.hasPendingDestination(orderHolder.isLocationEnabled())) {
            return;
        }

        showLoading();
        if (googleMapFragment != null) {
            googleMapFragment.reverseGeocode(tripRepository.getPendingDestination(), TxLocationMode.TAXI_TO.getValue(), new GeoCoder.Callback() {
                @Override
                public void onSuccess(GeoBus bus) {
                    hideLoading();
                    // The saved destination is cleared on success and on failure alike, so it is
                    // tried only once.
                    tripRepository.clearPendingDestination();
                    // Opens the summary at once when visible; otherwise parks the result for
                    // onResume.
                    if (resumed) {
                        openSummary(bus);
                    } else {
                        pendingBus = bus;
                    }
                }

                @Override
                public void onFailure(Exception e, String errorMessage) {
                    hideLoading();
                    tripRepository.clearPendingDestination();
                    // Out-of-service failures get their own dialog; every other failure gets the
                    // generic error.
                    if (e instanceof OutOfServiceException) {
                        showOutOfService();
                    } else {
                        showError(e, getString(R.string.error_popup_session_unexpected));
                    }
                }
            });
        } else if (huaweiMapFragment != null) {
            // The saved destination is converted to the Huawei LatLng type; a null stays null.
            LatLng pickup = tripRepository.getPendingDestination();
            com.huawei.hms.maps.model.LatLng hLatLng = pickup == null ? null
                    : new com.huawei.hms.maps.model.LatLng(pickup.latitude, pickup.longitude);
            huaweiMapFragment.reverseGeocode(hLatLng, TxLocationMode.TAXI_TO.getValue(), new GeoCoder.Callback() {
                @Override
                public void onSuccess(GeoBus bus) {
                    hideLoading();
                    tripRepository.clearPendingDestination();
                    if (resumed) {
                        openSummary(bus);
                    } else {
                        pendingBus = bus;
                    }
                }

                @Override
                public void onFailure(Exception e, String errorMessage) {
                    hideLoading();
                    tripRepository.clearPendingDestination();
                    if (e instanceof OutOfServiceException) {
                        showOutOfService();
                    } else {
                        showError(e, getString(R.string.error_popup_session_unexpected));
                    }
                }
            });
        }
    }

    /**
     * Copies the geocoded place into the holder as the destination, then opens the summary with
     * the send flag on and the order's reference id.
     */
    private void openSummary(GeoBus bus) {
        TxLocationData locationData = new TxLocationData();
        locationData.setPlaceId(bus.placeId);
        locationData.setPlaceName(bus.placeName);
        locationData.setAddress(bus.address);
        // Coordinates come from latLng when set and from huaweiLatLng otherwise; with neither, the
        // destination has no coordinates.
        if (bus.latLng != null) {
            locationData.setLatLng(new TxLocationData.TxLatLngData(bus.latLng.latitude, bus.latLng.longitude));
        } else if (bus.huaweiLatLng!= null) {
            locationData.setLatLng(new TxLocationData.TxLatLngData(bus.huaweiLatLng.latitude, bus.huaweiLatLng.longitude));
        }
        orderHolder.getOrderData().setDestination(locationData);
        Intent intent = new Intent(this, TxSummaryActivity.class);
        intent.putExtra("intent_send_appsflyer", true);
        intent.putExtra("intent_ref_id", orderHolder.getRefId());
        startActivity(intent);
    }

    private void showOutOfService() {
        DialogHelper.showMessageDialog(this, getResources().getString(R.string.tx_destination_outofservice_popup_message));
    }

    private void readNoticeExtra() {
        // The extra key comes from the TxNotice companion; the notice is stored only when the
        // extra is present.
        if (StringUtils.isNotNull(getIntent().getParcelableExtra(TxStatusData.TxNotice.companion.getContent()))) {
            orderHolder.setNotice((TxStatusData.TxNotice) getIntent().getParcelableExtra(TxStatusData.TxNotice.companion.getContent()));
        }
    }
    
    private void openTripFromIntent() {
        String tripId = getIntent().getStringExtra("trip_id");
        // An empty or absent trip id leaves the user on this screen.
        if (StringUtils.isNotEmpty(tripId)) {
            Intent intent = new Intent(this, TxSummaryActivity.class);
            intent.putExtra("intent_ref_id", orderHolder.getRefId());
            // Unlike a freshly chosen destination, an opened trip starts the summary with the send
            // flag off and copies the popup flag, defaulting to false.
            intent.putExtra("intent_send_appsflyer", false);
            intent.putExtra("extra_popup", getIntent().getBooleanExtra("extra_popup", false));
            intent.putExtra("trip_id", getIntent().getStringExtra("trip_id"));
            startActivity(intent);
        }
    }

    private void updateBanner() {
        // No banner hides the banner and both spacers; otherwise all three are shown.
        if (StringUtils.isNull(orderHolder.getBanner())) {
            currentLocationBottomMargin.setVisibility(View.GONE);
            mapViewBottomMargin.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
        } else {
            currentLocationBottomMargin.setVisibility(View.VISIBLE);
            mapViewBottomMargin.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            // The icon is shown only when the banner has an icon URL, and the arrow only when it
            // has a link.
            if (StringUtils.isEmpty(orderHolder.getBanner().getIconUrl())) {
                bannerIconImageView.setVisibility(View.GONE);
            } else {
                bannerIconImageView.setVisibility(View.VISIBLE);
                ImageLoader2.Companion.load(this, orderHolder.getBanner().getIconUrl())
                        .centerCrop()
                        .dontAnimate()
                        .into(bannerIconImageView);
            }
            bannerText.setText(orderHolder.getBanner().getText());
            bannerArrowIcon.setVisibility(StringUtils.isNotEmpty(orderHolder.getBanner().getLinkUrl()) ? View.VISIBLE : View.GONE);
        }
    }

    private void initPickupLocation() {
        // Map setup is handed to the base class; the pickup is filled in later by the location
        // callbacks.
        setupMap(null, true);
    }

    @OnClick({R.id.map_focus_location_img, R.id.toolbar_back_image, R.id.tx_pickup_text, R.id.tx_destination_text
            , R.id.toolbar_user_info, R.id.tx_new_order_banner_layout})
    public void onClick(View v) {
        Intent intent;
        switch(v.getId()) {
            case R.id.map_focus_location_img:
                focusCurrentLocation();
                break;

            case R.id.toolbar_back_image:
                trackClick(TSClickTarget.BACK);
                // Like onBackPressed, leaving from the toolbar drops the saved destination.
                tripRepository.clearPendingDestination();
                finish();
                break;

            case R.id.tx_pickup_text:
                trackClick(TSClickTarget.PICKUP_BAR);
                intent = new Intent(this, TxLocationMapActivity.class);
                intent.putExtra(TxLocationMapActivity.LOCATION_TYPE_EXTRA, TxLocationMode.TAXI_FROM);
                intent.putExtra(TxLocationMapActivity.MAP_TYPE_EXTRA, TxLocationMapActivity.MapType.PIN);
                // The pickup screen opens in pin mode, starting from the current pickup when one
                // is set.
                if (StringUtils.isNotNull(orderHolder.getOrderData().getPickup())) {
                    intent.putExtra(TxLocationMapActivity.LOCATION_EXTRA, orderHolder.getOrderData().getPickup());
                }
                startActivity(intent);
                break;

            case R.id.tx_destination_text:
                trackClick(TSClickTarget.ADDRESS_BAR);
                // The destination bar needs location enabled and then a pickup; each missing
                // condition shows its own toast and nothing opens.
                if (!orderHolder.isLocationEnabled()) {
                    Toast.makeText(this, getString(R.string.tx_locationoff_toast), Toast.LENGTH_SHORT).show();
                } else if (!orderHolder.hasPickup()) {
                    Toast.makeText(this, getString(R.string.tx_selectpickup_toast), Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this, TxLocationMapActivity.class);
                    intent.putExtra(TxLocationMapActivity.LOCATION_TYPE_EXTRA, TxLocationMode.TAXI_TO);
                    intent.putExtra(TxLocationMapActivity.MAP_TYPE_EXTRA, TxLocationMapActivity.MapType.SEARCH);
                    if (StringUtils.isNotNull(orderHolder.getOrderData().getDestination())) {
                        intent.putExtra(TxLocationMapActivity.LOCATION_EXTRA, orderHolder.getOrderData().getDestination());
                    }
                    startActivity(intent);
                }
                break;

            case R.id.toolbar_user_info:
                trackClick(TSClickTarget.USER_MENU);
                startActivity(new Intent(this, TxMenuActivity.class));
                break;

            case R.id.tx_new_order_banner_layout:
                // A tap on a banner without a link URL does nothing; the arrow is hidden in that
                // case.
                if (StringUtils.isEmpty(orderHolder.getBanner().getLinkUrl())) {
                    return;
                }
                BannerWebViewActivity.start(this, orderHolder.getBanner().getLinkUrl(), null);
                break;
        }
    }

    private void setupFrequentList() {
        // Called only after the frequent-place loader finishes, using the adapter the loader left
        // in the holder.
        frequentRecyclerView.setVisibility(View.VISIBLE);
        frequentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frequentRecyclerView.setAdapter(orderHolder.getFrequentLocationAdapter());
    }

    /**
     * EventBus calls this on the main thread for each TxGeoBus posted, usually from the location
     * screens. While the holder is locked, events are ignored.
     */
    public void onEventMainThread(TxGeoBus txGeoBus) {
        if (orderHolder.locked) {
            return;
        }
        // Marks the pickup as user-chosen, so later resumes do not replace it with the current
        // location.
        pickupSet = true;
        switch (txGeoBus.locationType) {
            // A new pickup gets a single pin, the camera zooms to it, and the bar and holder are
            // updated.
            case TAXI_FROM:
                TxMapMarkerData marker = new TxMapMarkerData();
                marker.setIcon(R.drawable.tx_pickup_pin);
                marker.setLatitude(StringUtils.valueOf(txGeoBus.placeData.getLatLng().getLatitude()));
                marker.setLongitude(StringUtils.valueOf(txGeoBus.placeData.getLatLng().getLongitude()));
                List<TxMapMarkerData> markers = new ArrayList<>();
                markers.add(marker);

                if (googleMapFragment != null) {
                    googleMapFragment.setMarkers(markers);
                    googleMapFragment.zoomToMarkers(markers, false);
                } else if (huaweiMapFragment != null) {
                    huaweiMapFragment.setMarkers(markers);
                    huaweiMapFragment.zoomToMarkers(markers, false);
                }

                pickupText.setText(TaxiDialogs.formatAddress(txGeoBus.placeData.getPlaceName(), txGeoBus.placeData.getAddress()));
                orderHolder.getOrderData().setPickup(txGeoBus.placeData);
                break;
            // A chosen destination opens the summary; the send flag follows whether the place came
            // from the frequent list.
            case TAXI_TO:
                orderHolder.getOrderData().setDestination(txGeoBus.placeData);
                Intent intent = new Intent(this, TxSummaryActivity.class);
                intent.putExtra("intent_send_appsflyer", txGeoBus.fromFrequentLocation);
                intent.putExtra("intent_ref_id", orderHolder.getRefId());
                startActivity(intent);
                break;
        }
        // Any accepted event switches location back on, even after a "default" provider or a
        // LocationDisabledEvent.
        orderHolder.setLocationEnabled(true);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(FinishEvent finishEvent) {
        finish();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LocationDisabledEvent bgLocationChangeEvent) {
        orderHolder.setLocationEnabled(false);
        resetPickupText();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TxResetPickupBus txResetPickupBus) {
        pickupSet = false;
    }

    private void bindOrderHolder() {
        // The loader is given the holder to fill with frequent places; on success the horizontal
        // list is set up, and on error nothing is shown.
        ApiRequests.execute(this, new ApiRequests.Callback<TxFrequentLocationLoader>() {
            @Override
            public TxFrequentLocationLoader createLoader() {
                return new TxFrequentLocationLoader();
            }

            @Override
            public void setupLoader(TxFrequentLocationLoader loader) {
                loader.setOrderHolder(orderHolder);
            }

            @Override
            public void onLoadFinished(TxFrequentLocationLoader loader) {
                setupFrequentList();
            }

            @Override
            public LoaderResult createConfig(TxFrequentLocationLoader loader, int loaderId) {
                return new LoaderResult(-1, null, loader.getErrorMessage(), false);
            }

            @Override
            public void onLoaderError(TxFrequentLocationLoader loader, int loaderId) {}
        });
    }

    /**
     * Loads a stored trip by id. Example: ARRIVED or COMPLETED opens the trip-complete screen with
     * that trip's id, any other known status clears the stored trip, and an unrecognised status
     * returns and leaves storage untouched.
     */
    private void loadTrip(final String tripId) {
        ApiRequests.execute(this, new ApiRequests.Callback<TripDataLoader>() {
            @Override
            public TripDataLoader createLoader() {
                return new TripDataLoader();
            }

            @Override
            public void setupLoader(TripDataLoader loader) {
                // Only the trip id is given; the other two parameters are null.
                loader.setParameters(tripId,  null, null);
            }

            @Override
            public void onLoadFinished(TripDataLoader loader) {
                TaxiDialogs.TripStatus status = TaxiDialogs.TripStatus.getStatus(loader.getTripData().getStatus());
                if (status == null) {
                    return;
                }
                switch (status) {
                    case ARRIVED:
                    case COMPLETED:
                        Intent intent = new Intent(TxMakeOrderActivity.this, TaxiCompleteTripActivity.class);
                        intent.putExtra("extra.TRIP.ID", loader.getTripData().getTripId());
                        startActivity(intent);
                        break;
                    default:
                        TaxiLocalStorage.clearTrip();
                        break;
                }
            }

            @Override
            public LoaderResult createConfig(TripDataLoader loader, int loaderId) {
                return new LoaderResult(-1, null, loader.getErrorMessage(), false);
            }

            @Override
            public void onLoaderError(TripDataLoader loader, int loaderId) {}
        });
    }

    private void checkPendingTrip() {
        // Runs only when the intent has no trip id, since openTripFromIntent already handles that
        // case, and only when a trip is stored locally.
        if (StringUtils.isEmpty(getIntent().getStringExtra("trip_id"))) {
            if (!TaxiLocalStorage.hasTrip()) {
                return;
            }
            loadTrip(TaxiLocalStorage.getTripId());
        }
    }

    private void trackScreen() {
        // Every event from this screen is tagged as the taxi home screen.
        screenTracker.track(new TsScreenTracker.ScreenEvent(TSScreen.TAXI_HOME));
    }

    private void trackClick(TSClickTarget target) {
        clickTracker.track(new ClickTracker.ClickEvent(target, TSScreen.TAXI_HOME));
    }

    /**
     * Map centre moves and touches are ignored on this screen; the pickup changes only through
     * location callbacks and events.
     */
    @Override
    protected void onMapCenterChanged(LatLng latLng) {}

    @Override
    public void onHuaweiMapCenterChanged(com.huawei.hms.maps.model.LatLng latLng) {}

    @Override
    protected int getMapViewId() {
        // Tells the base class which view in this layout holds the map.
        return R.id.tx_new_order_map;
    }

    @Override
    public void onMapInteraction() {}
}
