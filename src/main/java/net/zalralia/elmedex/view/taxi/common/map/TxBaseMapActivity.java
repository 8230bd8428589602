package net.zalralia.elmedex.view.taxi.common.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elmedex.linemanshared.common.common.service.location.LocationProvider;
import com.elmedex.linemanshared.common.common.service.location.availability.MobileServicesChecker;
import com.elmedex.taxi.common.widget.BaseTaxiActivity;
import com.google.android.gms.maps.model.LatLng;

import timber.log.Timber;

/**
 * Base of the taxi screens that pick places on a map with the user's own position: puts the map
 * into getMapViewId() (Google's, or Huawei's on a device with Huawei services only), asks for the
 * location permission and, when location is switched off, for the location settings (request code
 * 101), and tells the screen through onCurrentLocationReady / onLocationSettingsEnabled.
 */
public abstract class TxBaseMapActivity extends BaseTaxiActivity {

    private static final int LOCATION_PERMISSION_REQUEST = 100;
    private static final int LOCATION_SETTINGS_REQUEST = 101;

    protected TxMapFragment googleMapFragment;
    protected TxHuaweiMapFragment huaweiMapFragment;
    /** Set once the permission has been asked for. */
    protected boolean locationPermissionRequested;
    private boolean waitingForLocationSettings;

    protected abstract int getMapViewId();

    protected abstract void onMapCenterChanged(LatLng latLng);

    public abstract void onHuaweiMapCenterChanged(com.huawei.hms.maps.model.LatLng latLng);

    public abstract void onMapInteraction();

    /** The device position is known (the permission was just given). */
    protected void onCurrentLocationReady() {}

    /** Location was switched on from the settings screen this activity opened. */
    protected void onLocationSettingsEnabled() {}

    /**
     * Puts the map in place, centred on latLng when there is one. With showCurrentLocation the
     * user's position is asked for (the permission first, when it is missing).
     */
    protected void setupMap(@Nullable LatLng latLng, boolean showCurrentLocation) {
        if (googleMapFragment == null && huaweiMapFragment == null) {
            if (MobileServicesChecker.Companion.isGmsAvailable(this) || !MobileServicesChecker.Companion.isHmsAvailable(this)) {
                googleMapFragment = new TxMapFragment();
                getSupportFragmentManager().beginTransaction().replace(getMapViewId(), googleMapFragment).commitNow();
            } else {
                huaweiMapFragment = TxHuaweiMapFragment.newInstance(null);
                getSupportFragmentManager().beginTransaction().replace(getMapViewId(), huaweiMapFragment).commitNow();
            }
        }
        if (latLng != null) {
            if (googleMapFragment != null) googleMapFragment.moveCamera(latLng);
            else huaweiMapFragment.moveCamera(new com.huawei.hms.maps.model.LatLng(latLng.latitude, latLng.longitude));
        }
        if (showCurrentLocation && !hasLocationPermission() && !locationPermissionRequested) {
            requestLocationPermission();
        }
    }

    protected boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestLocationPermission() {
        locationPermissionRequested = true;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
    }

    /** True from opening the location settings until coming back from them. */
    protected boolean isWaitingForLocationSettings() {
        return waitingForLocationSettings;
    }

    private boolean isLocationOn() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST || !hasLocationPermission()) return;
        if (isLocationOn()) {
            onCurrentLocationReady();
        } else {
            waitingForLocationSettings = true;
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTINGS_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_SETTINGS_REQUEST) {
            waitingForLocationSettings = false;
            if (isLocationOn()) onLocationSettingsEnabled();
        }
    }

    /** Moves the map to the user's position. */
    protected void focusCurrentLocation() {
        if (!hasLocationPermission()) {
            requestLocationPermission();
            return;
        }
        LocationProvider.LocationCallback callback = new LocationProvider.LocationCallback() {
            @Override
            public void onLocation(@NonNull android.location.Location location) {
                if (googleMapFragment != null) {
                    googleMapFragment.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
                } else if (huaweiMapFragment != null) {
                    huaweiMapFragment.moveCamera(new com.huawei.hms.maps.model.LatLng(location.getLatitude(), location.getLongitude()));
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                Timber.e(throwable);
            }
        };
        if (googleMapFragment != null) googleMapFragment.requestCurrentLocation(callback, null);
        else if (huaweiMapFragment != null) huaweiMapFragment.requestCurrentLocation(callback, null);
    }

    public void showError(Throwable error, String message) {
        hideLoading();
        Timber.e(error);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
