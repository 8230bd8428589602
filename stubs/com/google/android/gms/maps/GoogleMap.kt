/*
 * Stand-in for Google Maps SDK's GoogleMap (not served): keeps the camera and the markers and
 * redraws its MapView; camera moves call the move-started and idle listeners as the SDK does (an
 * animation with a duration ends after it).
 */
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val view: MapView) {

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    class UiSettings {
        var isZoomControlsEnabled = true
        var isMyLocationButtonEnabled = true
        var isCompassEnabled = true
        var isScrollGesturesEnabled = true
        var isZoomGesturesEnabled = true
        var isMapToolbarEnabled = true

        fun setAllGesturesEnabled(enabled: Boolean) {
            isScrollGesturesEnabled = enabled
            isZoomGesturesEnabled = enabled
        }
    }

    /** Told of a tap on a marker; true when the tap was handled. */
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    var markerClickListener: OnMarkerClickListener? = null
        private set

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    /** Told when a camera animation has ended or was cut short. */
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(snapshot: android.graphics.Bitmap?)
    }

    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    /** The stand-in has no tiles to load: the callback runs at once. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        callback?.onMapLoaded()
    }

    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 15f)
        private set
    internal val markers = mutableListOf<Marker>()
    private var moveStartedListener: OnCameraMoveStartedListener? = null
    private var idleListener: OnCameraIdleListener? = null

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        moveStartedListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun moveCamera(update: CameraUpdate) = move(update, REASON_DEVELOPER_ANIMATION)

    fun animateCamera(update: CameraUpdate) = move(update, REASON_DEVELOPER_ANIMATION)

    /** The stand-in moves at once, so the animation has ended when this returns. */
    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) {
        move(update, REASON_DEVELOPER_ANIMATION)
        callback?.onFinish()
    }

    /** As the SDK: the move starts now and ends [durationMs] later on the main thread; another move before then cuts it short. */
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        cancelAnimation()
        moveStartedListener?.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION)
        val end = Runnable { animation = null; settle(update); callback?.onFinish() }
        animation = end to callback
        handler.postDelayed(end, durationMs.toLong())
    }

    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /** The animation under way (its end and its callback), if any. */
    private var animation: Pair<Runnable, CancelableCallback?>? = null

    private fun cancelAnimation() {
        val (end, callback) = animation ?: return
        animation = null
        handler.removeCallbacks(end)
        callback?.onCancel()
    }

    var isMyLocationEnabled = false

    /** A picture of the map view as it is drawn now. */
    fun snapshot(callback: SnapshotReadyCallback) {
        val bitmap = android.graphics.Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        callback.onSnapshotReady(bitmap)
    }

    /** A drag by the user (what the SDK reports as a gesture). */
    fun moveByGesture(update: CameraUpdate) = move(update, REASON_GESTURE)

    private fun move(update: CameraUpdate, reason: Int) {
        cancelAnimation()
        moveStartedListener?.onCameraMoveStarted(reason)
        settle(update)
    }

    private fun settle(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition)
        view.invalidate()
        changeListener?.onCameraChange(cameraPosition)
        idleListener?.onCameraIdle()
    }

    /** Told of every camera move (the SDK's older camera listener). */
    fun interface OnCameraChangeListener {
        fun onCameraChange(position: CameraPosition)
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    /** Gives the view shown above a marker whose info window is open. */
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): android.view.View?
        fun getInfoContents(marker: Marker): android.view.View?
    }

    private var changeListener: OnCameraChangeListener? = null
    var mapClickListener: OnMapClickListener? = null
        private set
    var infoWindowClickListener: OnInfoWindowClickListener? = null
        private set
    var infoWindowAdapter: InfoWindowAdapter? = null
        private set

    fun setOnCameraChangeListener(listener: OnCameraChangeListener?) {
        changeListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position ?: cameraPosition.target, options.title) { markers.remove(it); view.invalidate() }
        marker.id = "m${markerIds++}"
        markers += marker
        view.invalidate()
        return marker
    }

    fun clear() {
        markers.clear()
        view.invalidate()
    }

    private var markerIds = 0

    companion object {
        const val REASON_GESTURE = 1
        const val REASON_API_ANIMATION = 2
        const val REASON_DEVELOPER_ANIMATION = 3
    }
}
