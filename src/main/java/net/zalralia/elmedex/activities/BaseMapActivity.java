package net.zalralia.elmedex.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.common.common.map.data.model.MapLocationType;
import com.elmedex.linemanshared.common.common.map.search.type.MapSearchType;
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus;
import com.elmedex.linemanshared.data.model.api.geolocation.ClosestBranchIdResponse;
import com.elmedex.linemanshared.data.repository.api.ApiClient;
import com.elmedex.linemanshared.data.repository.api.geolocation.FranchiseBranchRemoteDataSource;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.linecorp.linemanth.R;

import java.io.IOException;

import net.zalralia.elmedex.fragments.MapFragment;

import retrofit2.Response;

/**
 * Base of the legacy map screens: puts a MapFragment into getContainerId() and tells the screen
 * when the map can show its address and when the camera moves.
 */
public abstract class BaseMapActivity extends BaseActivity implements MapFragment.MapFragmentListener {

    protected MapFragment mapFragment;
    protected MapSearchType mapSearchType;
    protected MapLocationType mapLocationType;
    protected final MapController mapController = new MapController();

    /** Moves this screen's map; a franchise screen names the franchise whose branches it picks from. */
    protected class MapController {
        private String franchiseId;

        public void moveTo(LatLng latLng) {
            if (mapFragment != null) mapFragment.moveCameraTo(latLng);
        }

        public void setFranchiseId(String franchiseId) {
            this.franchiseId = franchiseId;
        }

        public String getFranchiseId() {
            return franchiseId;
        }

        /** On a franchise's map, the franchise's branch closest to the found address (none delivering there: a 404 failure). */
        void findClosestBranch(GeoBus bus) {
            if (franchiseId == null || bus.latLng == null || bus.message != null) return;
            try {
                Response<ClosestBranchIdResponse> response = ApiClient.getInstance().retrofit().create(FranchiseBranchRemoteDataSource.class)
                        .getClosestBranchIdByCoordinate(franchiseId, bus.latLng.latitude, bus.latLng.longitude).execute();
                if (response.isSuccessful() && response.body() != null) {
                    bus.closestBranchId = response.body().getBranch();
                    bus.closestBranchOpened = response.body().getBranchOpened();
                } else {
                    bus.errorCode = response.code();
                    bus.message = getString(R.string.popup_restaurant_unavailable);
                    bus.isNeedMoreDesc = true;
                }
            } catch (IOException e) {
                bus.message = String.valueOf(e.getMessage());
                bus.isNeedMoreDesc = false;
            }
        }
    }

    @Override
    public void onGeocoded(GeoBus bus) {
        mapController.findClosestBranch(bus);
    }

    /**
     * Moves the map to latLng; the first call puts the map (into getMapLayoutId(), else getContainerId()),
     * whose centre's address follows the camera when geocode. type tells what the point is for.
     */
    protected void moveCamera(LatLng latLng, MapLocationType type, boolean geocode) {
        mapLocationType = type;
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance(latLng, geocode);
            int container = getMapLayoutId() != 0 ? getMapLayoutId() : getContainerId();
            getSupportFragmentManager().beginTransaction().replace(container, mapFragment).commitNow();
        } else {
            mapFragment.moveCameraTo(latLng);
        }
    }

    /** Called once the map is ready: the screen shows the address it started with. */
    protected void applyInitialAddress() {
    }

    /** Shows the map at camera (or where it stands when null); with geocode the centre's address follows the camera. */
    protected void setupMap(LatLng camera, MapSearchType type, boolean geocode) {
        mapSearchType = type;
        mapFragment = MapFragment.newInstance(camera, geocode);
        getSupportFragmentManager().beginTransaction().replace(getContainerId() != 0 ? getContainerId() : getMapLayoutId(), mapFragment).commitNow();
    }

    /** Moves the map to the device's last known position, when it has one and the user allowed it. */
    @SuppressLint("MissingPermission")
    protected void focusCurrentLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException ignored) {
            return;
        }
        if (best != null && mapFragment != null) {
            mapFragment.moveCameraTo(new LatLng(best.getLatitude(), best.getLongitude()));
        }
    }

    /** The map is ready: show the address the screen already has. */
    /** The container a screen that lays out its own map names for it; 0 = the screen calls setupMap. */
    public int getMapLayoutId() {
        return 0;
    }

    /** Loads what the screen shows; called each time the screen starts. */
    protected void loadData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getMapLayoutId() != 0 && mapFragment == null) {
            mapFragment = MapFragment.newInstance(null, false);
            getSupportFragmentManager().beginTransaction().replace(getMapLayoutId(), mapFragment).commitNow();
        }
    }

    /** Called once the map is ready: the screen draws what it shows on it. */
    protected void clearIconDrawable() {
    }

    /** Called when the map's camera starts to move. */
    protected void onCameraMoved(CameraPosition position) {
    }

    protected void refreshAddress() {
    }

    protected void onCameraPositionChanged(CameraPosition cameraPosition) {
    }

    @Override
    public void onMapReady(GoogleMap map) {
        applyInitialAddress();
        refreshAddress();
        clearIconDrawable();
    }

    @Override
    public void onCameraMoveStarted(CameraPosition position) {
        onCameraPositionChanged(position);
        onCameraMoved(position);
    }
}
