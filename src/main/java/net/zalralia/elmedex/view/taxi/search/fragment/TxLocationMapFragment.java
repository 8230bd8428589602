/*
 * Shows a map on which the user picks a taxi pickup or destination point. On view creation it
 * reads the mode and any saved point from the presenter, then adds a Google or a Huawei map
 * fragment centred on that point or on a fresh location fix. Through TxMapListener, the map
 * fragment calls showAddressLoading and the address-update methods. Those methods reverse-geocode
 * the point, write the result into the presenter's location data and set addressResolved. A tap on
 * the address card, allowed only once an address is resolved, logs analytics, posts a TxGeoBus
 * event carrying the location and finishes the activity.
 */
package net.zalralia.elmedex.view.taxi.search.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.common.library.analytics.appsflyer.AppsFlyerTracker;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget;
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen;
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker.TsScreenTracker;
import com.elmedex.linemanshared.common.common.service.location.LocationProvider;
import com.elmedex.linemanshared.common.common.service.location.availability.MobileServicesChecker;
import com.elmedex.linemanshared.common.common.service.map.geo.GeoCoder;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;
import com.elmedex.linemanshared.utils.NetworkUtils;
import com.elmedex.taxi.common.model.TxLocationData;
import com.elmedex.taxi.common.model.TxLocationMode;
import com.elmedex.taxi.trip.analytics.TripAnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

import net.zalralia.elmedex.utils.DialogHelper;
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs;
import net.zalralia.elmedex.view.taxi.common.map.TxHuaweiMapFragment;
import net.zalralia.elmedex.view.taxi.common.bus.TxGeoBus;
import net.zalralia.elmedex.view.taxi.common.listener.TxMapListener;
import net.zalralia.elmedex.view.taxi.search.TxLocationPresenter;

import org.koin.java.KoinJavaComponent;

public class TxLocationMapFragment extends Fragment implements TxMapListener {

	/**
	 * Argument key under which newInstance stores the location key string.
	 */
	public static String bundleKey = "net.zalralia.elmedex.view.taxi.search.fragment.TxLocationMapFragment";

	/**
	 * Looked up in onCreateView; when it is null, initLocation is skipped and no map is added.
	 */
	private TxLocationPresenter searchController;
	/**
	 * showGoogleMap sets at most one of these two fields, choosing Google when both services
	 * exist. The getters and moveCameraTo use whichever field is set.
	 */
	private TxGoogleMapFragment googleMapFragment;
	private TxHuaweiMapFragment huaweiMapFragment;
	private LocationProvider locationProvider;
	private boolean showRationale;
	private Unbinder unbinder;
	/**
	 * Set by initLocation from the mode. It chooses the screen tracked on resume and the click
	 * target in trackClick.
	 */
	private TSScreen screen;

	@BindView(R.id.map_addressDetail_tv) LmTextView addressDetail;
	@BindView(R.id.tx_location_address) FrameLayout addressLayout;
	@BindView(R.id.map_selectLocation_tv) LmTextView selectText;
	@BindView(R.id.tx_location_pin) ImageView pinImage;
	@BindView(R.id.map_addressDetail_layout) LinearLayout addrDetailLayout;
	@BindView(R.id.map_networkWarning_layout) LinearLayout addrNetworkWarnLayout;
	@BindView(R.id.map_addressWarning_layout) LinearLayout addrWarnLayout;
	@BindView(R.id.map_progressBar) ProgressBar progressBar;

	/**
	 * True only after a successful geocode, until the next loading call or failure. Taps on the
	 * address card are ignored while it is false.
	 */
	private boolean addressResolved = false;

	private TsScreenTracker analyticsTracker = KoinJavaComponent.get(TsScreenTracker.class);
	private TripAnalyticsTracker clickTracker = KoinJavaComponent.get(TripAnalyticsTracker.class);

	/**
	 * Besides storing the key, this attaches the fragment to the presenter before onCreateView
	 * looks the presenter up with TxLocationPresenter.from.
	 */
	public static Fragment newInstance(TxLocationPresenter presenter, String locationKey) {
		TxLocationMapFragment fragment = new TxLocationMapFragment();
		Bundle extras = new Bundle();
		extras.putString(bundleKey, locationKey);
		fragment.setArguments(extras);
		presenter.attachFragment(fragment);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.tx_lc_map_fragment, container, false);
		// Views must be bound before initLocation and setPinPadding, which write to selectText and
		// pinImage.
		unbinder = ButterKnife.bind(this, rootView);
		searchController = (TxLocationPresenter) TxLocationPresenter.from(this);
		locationProvider = LocationProvider.getInstance(getContext());
		if (searchController != null) {
			initLocation();
		}
		setPinPadding();
		return rootView;
	}

	@Override
	public void onResume(){
		super.onResume();
		trackDestinationScreen();
	}

	@Override
	public void onDestroyView(){
		// Releases the views bound in onCreateView; unbinding twice throws.
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	private void initLocation(){
		// Sets the tracked screen, button text and pin image for the mode. Any other mode leaves
		// screen null and the defaults from the layout in place.
		switch(searchController.getLocationType()){
			case TAXI_FROM:
				screen = TSScreen.TAXI_SET_PICKUP;
				selectText.setText(getString(R.string.tx_search_selectpickup_btn));
				pinImage.setImageResource(R.drawable.tx_pickup_pin);
				break;
			case TAXI_TO:
				screen = TSScreen.TAXI_SET_DESTINATION;
				selectText.setText(getString(R.string.tx_search_selectdest_btn));
				pinImage.setImageResource(R.drawable.tx_destination_pin);
				break;
		}

		// The saved point is used only when both coordinates are non-zero; for example, (13.7,
		// 0.0) falls back to a fresh location request.
		if (StringUtils.isNotNull(searchController.getLocationData()) &&
				searchController.getLocationData().getLatLng().getLatitude() != 0.0 &&
						searchController.getLocationData().getLatLng().getLongitude() != 0.0
				) {
			showGoogleMap(new LatLng(searchController.getLocationData().getLatLng().getLatitude(), searchController.getLocationData().getLatLng().getLongitude()));
		} else {
			locationProvider.requestLocation(new LocationProvider.LocationCallback() {
								   @Override
								   public void onLocation(Location location) {
									   // The fix can arrive after the fragment has left its
									   // activity, and showGoogleMap needs getActivity() and
									   // requireContext().
									   if(!isAdded())return;
									   showGoogleMap(new LatLng(location.getLatitude(), location.getLongitude()));
								   }

								   @Override
								   public void onError(Throwable throwable) {
									   // On error the failure is only logged and no map fragment
									   // is added.
									   timber.log.Timber.e(throwable);
								   }
							   }

					, null);
		}

	}

	/**
	 * Despite the name, this adds a Huawei map when Google services are absent but Huawei services
	 * exist; with neither, no map is added. Using replace keeps a single map fragment in
	 * tx_map_view.
	 */
	private void showGoogleMap(@Nullable LatLng latLng) {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		if (MobileServicesChecker.Companion.isGmsAvailable(requireContext())) {
			googleMapFragment = TxGoogleMapFragment.newInstance(latLng);
			googleMapFragment.setMapListener(this);
			fm.beginTransaction().replace(R.id.tx_map_view, googleMapFragment).commit();
		} else if (MobileServicesChecker.Companion.isHmsAvailable(requireContext())) {
			huaweiMapFragment = TxHuaweiMapFragment.newInstance(
					latLng != null ? new com.huawei.hms.maps.model.LatLng(latLng.latitude, latLng.longitude) : null
			);
			huaweiMapFragment.setMapListener(this);
			fm.beginTransaction().replace(R.id.tx_map_view, huaweiMapFragment).commit();
		}
	}

	private void setPinPadding(){
		// Bottom padding equal to the bitmap's height shifts the drawn pin up by that amount
		// inside its view; for example, a 96 px bitmap gives 96 px of padding.
		BitmapDrawable draw = ((BitmapDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.com_ic_point_from_01));
		if (draw != null) {
			int pinHeight = draw.getBitmap().getHeight();
			pinImage.setPadding(0, 0, 0, pinHeight);
		}
	}

	@Override
	public void updateGoogleAddress(final LatLng latLng){
		String mode = searchController.getLocationType().getValue();
		// An empty mode value falls back to the pickup mode's value for the geocode request.
		if(StringUtils.isNullOrEmpty(mode)) mode = TxLocationMode.TAXI_FROM.getValue();

		// Reverse-geocodes through the Google map fragment, so it relies on showGoogleMap having
		// created that fragment.
		googleMapFragment.requestAddress(latLng, mode, new GeoCoder.Callback() {
			@Override
			public void onSuccess(GeoBus returnData) {
				if(!isAdded())return;
				addrDetailLayout.setVisibility(View.VISIBLE);
				addrNetworkWarnLayout.setVisibility(View.GONE);
				addrWarnLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);

				addressDetail.setText(TaxiDialogs.formatAddress(returnData.placeName, returnData.address));

				// Copies the geocoded point, address, place id and name into the presenter's
				// location data, then stores it back, so that the address tap later returns this
				// point.
				TxLocationData data = searchController.getLocationData();
				data.setLatLng(new TxLocationData.TxLatLngData(returnData.latLng.latitude, returnData.latLng.longitude));
				data.setAddress(returnData.address);
				data.setPlaceId(returnData.placeId);
				data.setPlaceName(returnData.placeName);

				searchController.setLocationData(data);
				addressResolved = true;
			}

			@Override
			public void onFailure(Exception e, String formatted) {
				if(!isAdded())return;
				// With a network connection the failure shows the out-of-service warning, which a
				// tap turns into a dialog; without one, only the network warning is shown.
				if (NetworkUtils.isNetworkConnected(getActivity())) {
					addrNetworkWarnLayout.setVisibility(View.GONE);
					addrWarnLayout.setVisibility(View.VISIBLE);
				} else {
					addrNetworkWarnLayout.setVisibility(View.VISIBLE);
					addrWarnLayout.setVisibility(View.GONE);
				}
				progressBar.setVisibility(View.GONE);
				addrDetailLayout.setVisibility(View.GONE);
				addressResolved = false;
			}
		});
	}

	@Override
	public void updateHuaweiAddress(com.huawei.hms.maps.model.LatLng huaweiLatLng) {
		String mode = searchController.getLocationType().getValue();
		if (StringUtils.isNullOrEmpty(mode)) {
			mode = TxLocationMode.TAXI_FROM.getValue();
		}

		huaweiMapFragment.requestAddress(huaweiLatLng, mode, new GeoCoder.Callback() {
			@Override
			public void onSuccess(GeoBus returnData) {
				if(!isAdded())return;
				addrDetailLayout.setVisibility(View.VISIBLE);
				addrNetworkWarnLayout.setVisibility(View.GONE);
				addrWarnLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);

				addressDetail.setText(TaxiDialogs.formatAddress(returnData.placeName, returnData.address));

				TxLocationData data = searchController.getLocationData();
				data.setLatLng(new TxLocationData.TxLatLngData(returnData.huaweiLatLng.latitude, returnData.huaweiLatLng.longitude));
				data.setAddress(returnData.address);
				data.setPlaceId(returnData.placeId);
				data.setPlaceName(returnData.placeName);

				searchController.setLocationData(data);
				addressResolved = true;
			}

			@Override
			public void onFailure(Exception e, String formatted) {
				if(!isAdded())return;
				if (NetworkUtils.isNetworkConnected(getActivity())) {
					addrNetworkWarnLayout.setVisibility(View.GONE);
					addrWarnLayout.setVisibility(View.VISIBLE);
				} else {
					addrNetworkWarnLayout.setVisibility(View.VISIBLE);
					addrWarnLayout.setVisibility(View.GONE);
				}
				progressBar.setVisibility(View.GONE);
				addrDetailLayout.setVisibility(View.GONE);
				addressResolved = false;
			}
		});
	}

	@Override
	public void showAddressLoading() {
		if(!isAdded())return;
		// Clearing the flag blocks the address tap until the next geocode succeeds; only the
		// spinner stays visible.
		addressResolved = false;
		addrNetworkWarnLayout.setVisibility(View.GONE);
		addrWarnLayout.setVisibility(View.GONE);
		addrDetailLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	private void logAppsFlyerEvent(TxLocationMode locationType) {
		String eventType = "";
		switch (locationType) {
			case TAXI_FROM:
				eventType = "af_taxi_set_pickup_location";
				break;
			case TAXI_TO:
				eventType = "af_taxi_set_destination_location";
				break;
		}
		Map<String, Object> appsFlyerEventValues = new HashMap<>();
		// The coordinates are sent as strings, read from the presenter's current location data.
		appsFlyerEventValues.put("af_lat", StringUtils.valueOf(Double.valueOf(searchController.getLocationData().getLatLng().getLatitude())));
		appsFlyerEventValues.put("af_long", StringUtils.valueOf(Double.valueOf(searchController.getLocationData().getLatLng().getLongitude())));
		appsFlyerEventValues.put("af_content_type", "Taxi");
		AppsFlyerTracker.INSTANCE.trackEvent(eventType, appsFlyerEventValues);
	}

	//	### Handle Click Event ###
	@OnClick({R.id.tx_location_current_img, R.id.tx_location_address, R.id.map_addressWarning_layout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tx_location_current_img:
				locateCurrentPosition();
				break;
			case R.id.tx_location_address:
				// Ignores taps while loading or after a failed geocode.
				if(!addressResolved) break;
				logAppsFlyerEvent(searchController.getLocationType());
				trackClick(searchController.getLocationData().getAddress());
				TxGeoBus returnEvent = new TxGeoBus();
				returnEvent.locationType = searchController.getLocationType();
				returnEvent.placeData = searchController.getLocationData();
				// Posts the chosen mode and location on the default EventBus, then closes the
				// whole activity.
				de.greenrobot.event.EventBus.getDefault().post(returnEvent);
				getActivity().finish();
				break;
			case R.id.map_addressWarning_layout:
				// This layout is shown only after a geocode failure while the network is up; the
				// dialog message depends on the mode.
				switch(searchController.getLocationType()){
					case TAXI_FROM:
						DialogHelper.showMessageDialog(getActivity(), getResources().getString(R.string.tx_pickup_outofservice_popup_message));
						break;
					case TAXI_TO:
						DialogHelper.showMessageDialog(getActivity(), getResources().getString(R.string.tx_destination_outofservice_popup_message));
						break;
				}
				break;
		}
	}

	private void locateCurrentPosition() {

		// First we need to check availability of play services
		if(!isAdded() || !(isLocationEnabled() || MobileServicesChecker.Companion.isHmsAvailable(requireActivity()))){
			return;
		} else {
			// Check for permissions
			if (requestLocationPermission()) {
				return;
			}
		}

		locationProvider.requestLocation(new LocationProvider.LocationCallback() {

							   @Override
							   public void onLocation(Location location) {
								   if(!isAdded())return;
								   moveCameraTo(new LatLng(location.getLatitude(), location.getLongitude()));
							   }

							   @Override
							   public void onError(Throwable throwable) {
								   timber.log.Timber.e(throwable);
							   }
						   }

				, null);
	}

	protected boolean isLocationEnabled() {
		return isAdded() ? MobileServicesChecker.Companion.isGmsAvailable(requireActivity()) : false;
	}

	protected boolean shouldShowPermissionRationale() {
		return ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
	}


	/**
	 * Returns true if the fine location permission has already been granted.
	 */
	protected boolean isFineLocationGranted() {
		return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
				PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Requests the fine location permission if it has not been granted yet.
	 * Returns true if a request was made, false if the permission is already granted.
	 */
	protected boolean requestLocationPermission() {
		// Remember whether a rationale should be shown for FINE_LOCATION permission
		showRationale = shouldShowPermissionRationale();

		// If permission has not been granted, request it now
		if (!isFineLocationGranted()) {
			// Permission has not been granted yet. Prompt a dialog to request the user for their consent
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					100);
			// Location permission (fine) has not been granted, so returning true
			return true;
		}
		// Fine location permission has already been granted
		return false;
	}

	private void moveCameraTo(LatLng latLng) {
		if(getGoogleMap() != null){
			// Zooms to level 16 over 500 ms, using the Google map when present. With neither map
			// available, the camera stays where it is but enableMyLocation still runs.
			getGoogleMap().animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 16.0F), 500, null);
		} else if (getHuaweiMap() != null) {
			getHuaweiMap().animateCamera(
					CameraUpdateFactory.newLatLngZoom(
							latLng != null ? new com.huawei.hms.maps.model.LatLng(latLng.latitude, latLng.longitude) : null,
							16.0F
					),
					500,
					null
			);
		}
		enableMyLocation();
	}

	@SuppressLint("MissingPermission")
	private void enableMyLocation() {
		// Requires both fine and coarse permission, then turns on the my-location layer of
		// whichever map exists.
		if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			if (getGoogleMap() != null) {
				getGoogleMap().setMyLocationEnabled(true);
			} else if (getHuaweiMap() != null) {
				getHuaweiMap().setMyLocationEnabled(true);
			}
		}
	}

	public GoogleMap getGoogleMap() {
		return (googleMapFragment != null) ? googleMapFragment.getMap() : null;
	}

	public HuaweiMap getHuaweiMap() {
		return (huaweiMapFragment != null) ? huaweiMapFragment.getMap() :null;
	}

	private void trackDestinationScreen(){
		// Only the destination screen is reported, once on each resume.
		if(screen == TSScreen.TAXI_SET_DESTINATION) analyticsTracker.track(new TsScreenTracker.ScreenEvent(TSScreen.TAXI_SET_DESTINATION));
	}

	private void trackClick(String address){
		// The pickup screen reports PICKUP_ADDRESS; every other screen value, including null,
		// reports DEST_ADDRESS.
		TSClickTarget target = TSClickTarget.DEST_ADDRESS;
		if(screen == TSScreen.TAXI_SET_PICKUP) target = TSClickTarget.PICKUP_ADDRESS;
		clickTracker.track(new TripAnalyticsTracker.RecentAddressEvent(address, target, screen));
	}

	@Override
	public void onMapLoaded() {}
}
