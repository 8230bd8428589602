package net.zalralia.elmedex.view.taxi.common.map;

import android.content.pm.PackageManager;
import android.widget.Toast;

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

    protected abstract int getMapViewId();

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
