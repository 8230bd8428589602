package u90

import androidx.lifecycle.viewModelScope
import com.elmedex.linemanshared.common.common.service.location.LocationProvider
import com.elmedex.linemanshared.common.view.map.TouchableWrapperView
import com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.addressmap.AddressBookMapV2Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/** A camera move starts; only a drag by the user moves the pin to a new place. */
internal class CameraMoveStartedHandler(private val fragment: AddressBookMapV2Fragment) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        fragment.isCameraMoving = true
        if (reason == GoogleMap.REASON_GESTURE) fragment.isLocationChanged = true
    }
}

/** The camera stopped: after a drag, the place under the pin is looked up. */
internal class CameraIdleHandler(private val googleMap: GoogleMap, private val fragment: AddressBookMapV2Fragment) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        fragment.isCameraMoving = false
        if (!fragment.isLocationChanged) return
        fragment.isLocationChanged = false
        val target = googleMap.cameraPosition.target
        fragment.getPresenter().viewModelScope.launch { fragment.getPresenter().onPinMoved(target) }
    }
}

/** Gestures on the wrapper over the map: a pinch turns off scrolling while it lasts and zooms; a double tap zooms in. */
internal class MapTouchHandler(private val googleMap: GoogleMap, private val fragment: AddressBookMapV2Fragment) : TouchableWrapperView.MapListener {
    override fun onTouchDown() = Unit
    override fun onTouchUp() = Unit
    override fun onMove() = Unit
    override fun isScrollGesturesEnabled() = googleMap.uiSettings.isScrollGesturesEnabled
    override fun onEnableScrolling() {
        googleMap.uiSettings.isScrollGesturesEnabled = true
    }
    override fun onDisableScrolling() {
        googleMap.uiSettings.isScrollGesturesEnabled = false
    }
    override fun onAnimateZoomIn(duration: Int) = onAnimateZoomBy(1f, duration)
    override fun onAnimateZoomBy(zoom: Float, duration: Int) {
        val camera = googleMap.cameraPosition
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(camera.target, camera.zoom + zoom), duration, null)
    }
}

/** Moves the pin to the device's last known location (nothing without location permission or a fix). */
internal suspend fun AddressBookMapV2Fragment.loadCurrentLocation(isEdit: Boolean) {
    val location = LocationProvider.getInstance(requireContext()).getLastLocation() ?: return
    getPresenter().onDeviceLocation(LatLng(location.latitude, location.longitude))
}
