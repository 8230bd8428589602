/*
 * Stands in for a Huawei map with a plain text view. Each call that places the camera, a marker or
 * the driver updates this fragment's fields and redraws the text: a "camera <centre>" line, one
 * line per marker, then a "driver" line last. Changes made before the view exists are kept and
 * appear at the first render in onCreateView. Address lookups go through GeoCoder and positions
 * through TxCurrentLocation, as in the Google fragment.
 */
package net.zalralia.elmedex.view.taxi.common.map;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.common.service.location.LocationProvider;
import com.elmedex.linemanshared.common.common.service.map.geo.GeoCoder;
import com.elmedex.taxi.common.model.TxMapMarkerData;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalralia.elmedex.view.taxi.common.listener.TxMapListener;

/**
 * The trip screens' map on devices with Huawei services instead of Google's: lists the trip's
 * markers (pin or driver, and where) and the point the map is centred on.
 */
public class TxHuaweiMapFragment extends Fragment {

    private TextView view;
    private final List<String> markers = new ArrayList<>();
    private String driver;
    /**
     * Empty until newInstance, moveCamera or showMarkers sets it, so the first line reads just
     * "camera ".
     */
    private String centre = "";
    /**
     * The callback handed to the map empties the listed markers and the driver and redraws.
     * clearMarkers leaves the clearing to this map.
     */
    private final HuaweiMap huaweiMap = new HuaweiMap(() -> {
        markers.clear();
        driver = null;
        render();
        return kotlin.Unit.INSTANCE;
    });

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        render();
        return view;
    }

    private TxMapListener listener;
    private LatLng start;

    /** The location screen's map, starting on the given point. */
    public static TxHuaweiMapFragment newInstance(@Nullable LatLng latLng) {
        TxHuaweiMapFragment fragment = new TxHuaweiMapFragment();
        fragment.start = latLng;
        if (latLng != null) fragment.centre = latLng.latitude + ", " + latLng.longitude;
        return fragment;
    }

    public void setMapListener(TxMapListener listener) {
        this.listener = listener;
    }

    /** Once shown, the map has settled on its point: the listener looks up its address. */
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Without a listener set before the view is created, neither the load nor the start
        // address is reported.
        if (listener == null) return;
        listener.onMapLoaded();
        if (start != null) {
            listener.showAddressLoading();
            listener.updateHuaweiAddress(start);
        }
    }

    public void requestAddress(LatLng latLng, String mode, GeoCoder.Callback callback) {
        // GeoCoder takes Google's LatLng, so the Huawei point is copied field by field.
        new GeoCoder(requireContext()).requestAddress(new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude), mode, callback);
    }

    public HuaweiMap getMap() {
        return huaweiMap;
    }

    public HuaweiMap getHuaweiMap() {
        return huaweiMap;
    }

    private final Map<String, TxMapMarkerData> markerDataMap = new HashMap<>();

    /** The data of each marker added with addMarker, by the marker's id. */
    public Map<String, TxMapMarkerData> getMarkerDataMap() {
        return markerDataMap;
    }

    /** Lists a marker at the options' position and keeps its data under its id. */
    public void addMarker(TxMapMarkerData data, com.huawei.hms.maps.model.MarkerOptions options) {
        // Ids follow the map's size at the time: the first marker gets "m0", the next "m1".
        String id = "m" + markerDataMap.size();
        markerDataMap.put(id, data);
        markers.add(data.getLocationType() + " " + options.getPosition().latitude + ", " + options.getPosition().longitude);
        render();
    }

    public void showMarkers(List<TxMapMarkerData> list) {
        showMarkers(list, false);
    }

    public void addMarkers(List<TxMapMarkerData> list) {
        // Adds to the markers already listed; setMarkers empties them first.
        for (TxMapMarkerData m : list) {
            String at = m.getLatitude() + ", " + m.getLongitude();
            // A marker with icons is the driver's; with several, the last one wins. Others are
            // named by their icon's resource entry name, or by their location type when the icon
            // is 0.
            if (m.getIcons() != null) driver = at;
            else markers.add((m.getIcon() != 0 ? getResources().getResourceEntryName(m.getIcon()) : m.getLocationType()) + " " + at);
        }
        render();
    }

    public void showMarkers(List<TxMapMarkerData> list, boolean animate) {
        // An empty list leaves the centre as it was, which also keeps the mean below from dividing
        // by zero.
        if (list.isEmpty()) return;
        // The centre is the plain mean of the parsed coordinates: (10, 100) and (12, 102) give
        // "11.0, 101.0". A coordinate that is not a number makes Double.parseDouble throw.
        double lat = 0, lng = 0;
        for (TxMapMarkerData m : list) {
            lat += Double.parseDouble(m.getLatitude());
            lng += Double.parseDouble(m.getLongitude());
        }
        centre = (lat / list.size()) + ", " + (lng / list.size());
        render();
    }

    public void moveDriverMarker(LatLng latLng) {
        driver = latLng.latitude + ", " + latLng.longitude;
        render();
    }

    private final TxCurrentLocation currentLocation = new TxCurrentLocation();

    public void updateCurrentLocation() {
        currentLocation.update(requireContext());
    }

    @Nullable
    public LatLng getCurrentLatLng() {
        Location location = currentLocation.get();
        // Null until updateCurrentLocation found a last known position or a request answered.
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
        centre = latLng.latitude + ", " + latLng.longitude;
        render();
    }

    /** Looks up the address at latLng for the given location mode. */
    public void reverseGeocode(LatLng latLng, String mode, GeoCoder.Callback callback) {
        requestAddress(latLng, mode, callback);
    }

    /** Shows these markers in place of the ones it showed. */
    public void setMarkers(List<TxMapMarkerData> list) {
        markers.clear();
        driver = null;
        addMarkers(list);
    }

    public void zoomToMarkers(List<TxMapMarkerData> list, boolean animate) {
        showMarkers(list, animate);
    }

    public void clearMarkers() {
        huaweiMap.clear();
    }

    private void render() {
        // Before onCreateView there is no view, so only the fields change.
        if (view == null) return;
        StringBuilder text = new StringBuilder("camera " + centre);
        for (String m : markers) text.append('\n').append(m);
        if (driver != null) text.append("\ndriver ").append(driver);
        view.setText(text);
    }
}
