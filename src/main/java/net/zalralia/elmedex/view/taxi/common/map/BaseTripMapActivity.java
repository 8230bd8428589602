package net.zalralia.elmedex.view.taxi.common.map;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.elmedex.linemanshared.utils.ViewCallbacks;
import com.elmedex.taxi.common.widget.BaseTaxiActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;

/**
 * Base of the taxi screens that show a trip on a map: puts the map into getMapViewId() (Google's,
 * or Huawei's on a device with Huawei services only), a progress overlay and error messages. The
 * screen hears of the map through the onMap... hooks.
 */
public abstract class BaseTripMapActivity extends BaseTaxiActivity {

    protected TxMapFragment mMapFragment;
    protected TxHuaweiMapFragment mHuaweiMapFragment;
    /** The same two maps under the names the summary screen uses. */
    protected TxMapFragment googleMapView;
    protected TxHuaweiMapFragment huaweiMapView;

    /** Where the map goes: the screen gives it by one of these two names. */
    protected int getMapViewId() {
        return getMapContainerId();
    }

    protected int getMapContainerId() {
        throw new IllegalStateException("The screen names no map container");
    }

    /**
     * Puts the map in place (centred on latLng when there is one) and, once it is ready, tells the
     * screen through onMapInitialized; the camera's moves reach onCameraMoveStarted / onCameraIdle.
     */
    protected void setupMap(LatLng latLng, boolean animate) {
        updateMapLocation(latLng, animate);
        googleMapView = mMapFragment;
        huaweiMapView = mHuaweiMapFragment;
        if (googleMapView != null) {
            googleMapView.getMapAsync(() -> {
                googleMapView.getMap().setOnCameraMoveStartedListener(reason -> onCameraMoveStarted());
                googleMapView.getMap().setOnCameraIdleListener(this::onCameraIdle);
                onMapInitialized();
            });
        } else if (huaweiMapView != null) {
            onMapInitialized();
        }
    }

    protected void onMapInitialized() {}

    protected void onCameraIdle() {}

    protected void onCameraMoveStarted() {}

    protected void onGoogleLocationChanged(LatLng latLng) {}

    public void onHuaweiLocationChanged(com.huawei.hms.maps.model.LatLng latLng) {}

    /** Coming back to a screen that was hidden: the app's task is in front again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (this instanceof ViewCallbacks.ViewCallback) ((ViewCallbacks.ViewCallback) this).onTaskInForeground();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this instanceof ViewCallbacks.ViewCallback) ((ViewCallbacks.ViewCallback) this).onTaskInBackground();
    }

    /** Shows the map (the first call puts it in place) and centres it on latLng when there is one. */
    protected void updateMapLocation(LatLng latLng, boolean animate) {
        if (mMapFragment == null && mHuaweiMapFragment == null) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS || !hasHuaweiServices()) {
                mMapFragment = new TxMapFragment();
                getSupportFragmentManager().beginTransaction().replace(getMapViewId(), mMapFragment).commitNow();
            } else {
                mHuaweiMapFragment = new TxHuaweiMapFragment();
                getSupportFragmentManager().beginTransaction().replace(getMapViewId(), mHuaweiMapFragment).commitNow();
            }
            onMapStarted();
            onMapLoaded();
        }
        if (latLng == null || mMapFragment == null) return;
        mMapFragment.moveCamera(latLng, animate);
        onMapCenterChanged(latLng);
    }

    private boolean hasHuaweiServices() {
        try {
            getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        if (mMapFragment != null || mHuaweiMapFragment != null) onMapDestroyed();
        super.onDestroy();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showError(Throwable error, String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void onMapLoaded() {}

    protected void onMapStarted() {}

    protected void onMapDestroyed() {}

    protected void onMapRefreshed() {}

    protected void onMapCenterChanged(LatLng latLng) {}

    protected void onHuaweiMapCenterChanged(com.huawei.hms.maps.model.LatLng latLng) {}
}
