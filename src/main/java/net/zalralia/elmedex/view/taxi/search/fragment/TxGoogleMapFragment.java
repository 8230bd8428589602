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
        MapView mapView = new MapView(inflater.getContext());
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            map.setOnCameraIdleListener(() -> {
                if (listener == null) return;
                listener.showAddressLoading();
                listener.updateGoogleAddress(map.getCameraPosition().target);
            });
            if (start != null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16.0F));
            if (listener != null) listener.onMapLoaded();
        });
        return mapView;
    }

    public GoogleMap getMap() {
        return map;
    }

    public void requestAddress(LatLng latLng, String mode, GeoCoder.Callback callback) {
        new GeoCoder(requireContext()).requestAddress(latLng, mode, callback);
    }
}
