/*
 * A MapView is built in code and each fragment lifecycle callback is forwarded to it. The map
 * arrives asynchronously: only then are the camera-idle listener and the start position applied,
 * and the listener told the map is loaded. The start point is held only in a field set by
 * newInstance.
 */
package net.zalralia.elmedex.view.taxi.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elmedex.linemanshared.common.common.service.map.geo.GeoCoder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import net.zalralia.elmedex.view.taxi.common.listener.TxMapListener;

/**
 * The location screen's Google map: starts on the given point and, each time the camera settles,
 * asks its listener to look up the address under the pin.
 */
public class TxGoogleMapFragment extends Fragment {
    private LatLng start;
    private GoogleMap map;
    @Nullable
    private MapView mapView;
    private TxMapListener listener;

    public static TxGoogleMapFragment newInstance(@Nullable LatLng latLng) {
        TxGoogleMapFragment fragment = new TxGoogleMapFragment();
        fragment.start = latLng;
        return fragment;
    }

    public void setMapListener(TxMapListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            // With no listener set when the camera settles, the idle event is dropped.
            map.setOnCameraIdleListener(() -> {
                if (listener == null) return;
                listener.showAddressLoading();
                listener.updateGoogleAddress(map.getCameraPosition().target);
            });
            // Moves at once, without animation, to the start point at zoom 16; with no start the
            // map keeps its own default view.
            if (start != null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16.0F));
            // Runs after the camera move, so the listener sees the map already on the start point.
            if (listener != null) listener.onMapLoaded();
        });
        return mapView;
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
        // Pause, stop and destroy reach the map before super, the reverse of start and resume.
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
        if (mapView != null) mapView.onDestroy();
        // Cleared so the callbacks that follow skip the map once the view is gone.
        mapView = null;
        super.onDestroyView();
    }

    /**
     * Null until getMapAsync has delivered the map.
     */
    public GoogleMap getMap() {
        return map;
    }

    public void requestAddress(LatLng latLng, String mode, GeoCoder.Callback callback) {
        // requireContext throws when the fragment is not attached.
        new GeoCoder(requireContext()).requestAddress(latLng, mode, callback);
    }
}
