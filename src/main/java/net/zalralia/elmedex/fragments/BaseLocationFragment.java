package net.zalralia.elmedex.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.elmedex.linemanshared.common.utils.LocationHelper;

/**
 * Base of the map screens that follow the device: asks for the location permission (and tells the
 * screen the answer) and moves the screen's map to the device's position when it is known.
 */
public abstract class BaseLocationFragment extends BaseFragment {
    private static final int REQUEST_LOCATION = 2102;
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The map to move; null while it is not ready. */
    public abstract GoogleMap getMap();

    protected abstract void onLocationPermissionGranted();

    protected abstract void onLocationPermissionDenied();

    protected boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Moves the map to the device's position; false when there is no permission, map or known position. */
    protected boolean moveToCurrentLocationIfAvailable() {
        if (!isLocationPermissionGranted() || getMap() == null) {
            return false;
        }
        Location location = new LocationHelper().getLocation(requireContext());
        if (location == null) {
            return false;
        }
        getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16), 500, null);
        return true;
    }

    /** Asks for the permission when it is not held; true when it asked. */
    protected boolean requestLocationPermission() {
        if (isLocationPermissionGranted()) {
            return false;
        }
        requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION);
        return true;
    }

    /** True when the user refused once and may still be asked again. */
    protected boolean shouldRetryLocationPermission() {
        return shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected void retryLocationPermission() {
        requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
        } else {
            onLocationPermissionDenied();
        }
    }
}
