package net.zalralia.elmedex.view.taxi.common.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import android.location.Location;

import com.elmedex.linemanshared.common.common.service.location.LocationProvider;
import com.elmedex.linemanshared.common.common.service.map.geo.GeoCoder;

import com.elmedex.taxi.common.model.TxMapMarkerData;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The trip screens' Google map: puts the trip's markers (pickup, destination, the driver's car) on
 * the map, moves the driver's marker as the driver moves and brings the markers into view. Calls
 * made before the map is ready wait for it.
 */
public class TxMapFragment extends Fragment {

    private MapView mapView;
    private GoogleMap map;
    private Marker driverMarker;
    private final List<Runnable> pending = new ArrayList<>();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            for (Runnable r : pending) r.run();
            pending.clear();
        });
        return mapView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getView() != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (getView() != null) mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    /** The map itself, null until it is ready. */
    public GoogleMap getMapController() {
        return map;
    }

    private void whenReady(Runnable r) {
        if (map != null) r.run();
        else pending.add(r);
    }

    /** Puts the markers on the map; the one drawn with animation frames is the driver's. */
    public void addMarkers(List<TxMapMarkerData> markers) {
        whenReady(() -> {
            for (TxMapMarkerData m : markers) {
                Marker marker = map.addMarker(new MarkerOptions().position(position(m)).title(title(m)));
                if (m.getIcons() != null) driverMarker = marker;
            }
        });
    }

    /** Brings the markers into view: the camera goes to their middle. */
    public void showMarkers(List<TxMapMarkerData> markers, boolean animate) {
        if (markers.isEmpty()) return;
        whenReady(() -> {
            double lat = 0, lng = 0;
            for (TxMapMarkerData m : markers) {
                lat += position(m).latitude;
                lng += position(m).longitude;
            }
            moveCamera(new LatLng(lat / markers.size(), lng / markers.size()), animate);
        });
    }

    public void moveDriverMarker(LatLng latLng) {
        whenReady(() -> {
            if (driverMarker == null) return;
            driverMarker.setPosition(latLng);
            mapView.invalidate();
        });
    }

    public void moveCamera(LatLng latLng, boolean animate) {
        whenReady(() -> {
            CameraUpdate update = CameraUpdateFactory.newLatLng(latLng);
            if (animate) map.animateCamera(update);
            else map.moveCamera(update);
        });
    }

    /** The map itself, null until it is ready. */
    public GoogleMap getGoogleMap() {
        return map;
    }

    public GoogleMap getMap() {
        return map;
    }

    /** Runs r once the map is ready (at once when it is). */
    public void getMapAsync(Runnable r) {
        whenReady(r);
    }

    private final Map<String, TxMapMarkerData> markerDataMap = new HashMap<>();

    /** The data of each marker added with addMarker, by the marker's id. */
    public Map<String, TxMapMarkerData> getMarkerDataMap() {
        return markerDataMap;
    }

    /** Puts a marker drawn as the options say on the map and keeps its data under its id. */
    public void addMarker(TxMapMarkerData data, MarkerOptions options) {
        whenReady(() -> markerDataMap.put(map.addMarker(options.title(title(data))).getId(), data));
    }

    public void showMarkers(List<TxMapMarkerData> markers) {
        showMarkers(markers, false);
    }

    private final TxCurrentLocation currentLocation = new TxCurrentLocation();

    public void updateCurrentLocation() {
        currentLocation.update(requireContext());
    }

    @Nullable
    public LatLng getCurrentLatLng() {
        Location location = currentLocation.get();
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Nullable
    public String getLocationProvider() {
        return currentLocation.provider();
    }

    public void requestCurrentLocation(LocationProvider.LocationCallback callback, @Nullable Long timeout) {
        currentLocation.request(requireContext(), timeout, callback);
    }

    public void moveCamera(LatLng latLng) {
        moveCamera(latLng, true);
    }

    /** Looks up the address at latLng for the given location mode. */
    public void reverseGeocode(LatLng latLng, String mode, GeoCoder.Callback callback) {
        new GeoCoder(requireContext()).requestAddress(latLng, mode, callback);
    }

    /** Puts these markers on the map in place of the ones it showed. */
    public void setMarkers(List<TxMapMarkerData> markers) {
        clearMarkers();
        addMarkers(markers);
    }

    public void zoomToMarkers(List<TxMapMarkerData> markers, boolean animate) {
        showMarkers(markers, animate);
    }

    public void clearMarkers() {
        whenReady(() -> {
            map.clear();
            driverMarker = null;
        });
    }

    private static LatLng position(TxMapMarkerData m) {
        return new LatLng(Double.parseDouble(m.getLatitude()), Double.parseDouble(m.getLongitude()));
    }

    /** What the map writes beside a marker: its title, else its pin's name, else "driver". */
    private String title(TxMapMarkerData m) {
        if (m.getTitle() != null) return m.getTitle();
        if (m.getLocationType() != null) return m.getLocationType();
        if (m.getIcon() != 0) return getResources().getResourceEntryName(m.getIcon());
        return "driver";
    }
}
