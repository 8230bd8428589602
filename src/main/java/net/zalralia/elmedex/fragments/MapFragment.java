package net.zalralia.elmedex.fragments;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.data.model.api.buses.MapTouchBus;
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;
import com.elmedex.linemanshared.data.model.api.buses.location.PlaceBus;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elmedex.linemanshared.data.model.api.MarkerData;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;

/**
 * The map of the legacy screens. When asked to, it turns the place under the map's centre into an
 * address each time the camera stops and posts it as a GeoBus; a drag by the user posts a
 * MapTouchBus(MOVE) first.
 */
public class MapFragment extends Fragment {

    /** The host screen: told when the map is ready and when the camera starts to move. */
    public interface MapFragmentListener {
        void onMapReady(GoogleMap map);

        void onCameraMoveStarted(CameraPosition position);

        /** The screen may show its notice now. */
        default void onToastRequested() {
        }

        /** The map stopped moving. */
        default void onIdle() {
        }

        /** Off the main thread, before the centre's address is posted: the screen may add what it looks up for the point. */
        default void onGeocoded(GeoBus bus) {
        }
    }

    /** Told which markers a showMarkers call put on the map. */
    public interface MarkerCallback {
        void onMarkersShown(List<MarkerData> markers);
    }

    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    private GoogleMap map;
    @Nullable
    private MapView mapView;
    private LatLng pendingCamera;
    private boolean geocodeCentre;
    /** A place picked in the place search that the camera is going to; its address stands for the centre's. */
    @Nullable
    private PlaceBus pickedPlace;

    public static MapFragment newInstance(@Nullable LatLng camera, boolean geocodeCentre) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putParcelable("camera", camera);
        args.putBoolean("geocode", geocodeCentre);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    public GoogleMap getMap() {
        return map;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pendingCamera = requireArguments().getParcelable("camera");
        geocodeCentre = requireArguments().getBoolean("geocode");
        // Registered for the whole view, so a place picked while the search screen covers this one arrives.
        EventBus.getDefault().register(this);
        mapView = new MapView(inflater.getContext());
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this::onMapReady);
        return mapView;
    }

    private void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnCameraMoveStartedListener(reason -> {
            if (reason == GoogleMap.REASON_GESTURE) EventBus.getDefault().post(new MapTouchBus(MapTouchBus.MOVE));
            if (getActivity() instanceof MapFragmentListener) {
                ((MapFragmentListener) getActivity()).onCameraMoveStarted(map.getCameraPosition());
            }
        });
        map.setOnCameraIdleListener(() -> {
            if (pickedPlace != null) {
                GeoBus bus = new GeoBus();
                bus.latLng = map.getCameraPosition().target;
                bus.address = pickedPlace.address;
                bus.placeId = pickedPlace.placeId;
                bus.addressMemo = pickedPlace.addressMemo;
                pickedPlace = null;
                publish(bus);
            } else if (geocodeCentre) geocode(map.getCameraPosition().target);
        });
        if (getActivity() instanceof MapFragmentListener) {
            ((MapFragmentListener) getActivity()).onMapReady(map);
        }
        if (pendingCamera != null) moveCameraTo(pendingCamera);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mapView != null) mapView.onDestroy();
        mapView = null;
        super.onDestroyView();
    }

    /** A place picked in the place search: the camera goes there. */
    public void onEvent(PlaceBus bus) {
        if (bus.latLng == null) return;
        pickedPlace = bus;
        moveCameraTo(bus.latLng);
    }

    public void moveCameraTo(LatLng latLng) {
        if (map == null) {
            pendingCamera = latLng;
            return;
        }
        map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /** Puts one marker per entry (titled with its title) in place of the markers shown before. */
    public void showMarkers(List<MarkerData> markers, @Nullable MarkerCallback callback) {
        if (map == null) return;
        map.clear();
        for (MarkerData marker : markers) {
            LatLng position = positionOf(marker);
            if (position != null) map.addMarker(new MarkerOptions().position(position).title(marker.getTitle()));
        }
        if (callback != null) callback.onMarkersShown(markers);
    }

    /** Centres the camera between the markers; [callback] hears when it got there. */
    public void zoomToMarkers(List<MarkerData> markers, @Nullable GoogleMap.CancelableCallback callback) {
        if (map == null) return;
        double lat = 0, lng = 0;
        int n = 0;
        for (MarkerData marker : markers) {
            LatLng position = positionOf(marker);
            if (position == null) continue;
            lat += position.latitude;
            lng += position.longitude;
            n++;
        }
        if (n == 0) return;
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lat / n, lng / n)), callback);
    }

    @Nullable
    private static LatLng positionOf(MarkerData marker) {
        try {
            return new LatLng(Double.parseDouble(marker.getLatitude()), Double.parseDouble(marker.getLongitude()));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Lets the screen add to bus off the main thread, then posts it on the main thread. */
    private void publish(GeoBus bus) {
        MapFragmentListener listener = getActivity() instanceof MapFragmentListener ? (MapFragmentListener) getActivity() : null;
        Handler main = new Handler(Looper.getMainLooper());
        GEOCODER.execute(() -> {
            if (listener != null) listener.onGeocoded(bus);
            main.post(() -> EventBus.getDefault().post(bus));
        });
    }

    private void geocode(LatLng centre) {
        Geocoder geocoder = new Geocoder(requireContext().getApplicationContext(), Locale.getDefault());
        Handler main = new Handler(Looper.getMainLooper());
        MapFragmentListener listener = getActivity() instanceof MapFragmentListener ? (MapFragmentListener) getActivity() : null;
        GEOCODER.execute(() -> {
            GeoBus bus = new GeoBus();
            bus.latLng = centre;
            try {
                List<Address> found = geocoder.getFromLocation(centre.latitude, centre.longitude, 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    bus.address = found.get(0).getAddressLine(0);
                    bus.region = found.get(0).getAdminArea();
                } else {
                    bus.message = "No address here";
                    bus.isNeedMoreDesc = true;
                }
            } catch (Exception e) {
                bus.message = e.getMessage() != null ? e.getMessage() : "No address here";
                bus.isNeedMoreDesc = false;
            }
            if (listener != null) listener.onGeocoded(bus);
            main.post(() -> EventBus.getDefault().post(bus));
        });
    }
}
