package com.elmedex.linemanshared.feature.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.linecorp.linemanth.R

/**
 * The map under a tracking sheet: opens on [address] (marked with [label]), shows the route's
 * origin, destination and waypoint (the driver) as markers, and tells its listener where the
 * camera moves. The place and its name are kept in the arguments, and a sheet the system
 * recreates tells the screen that holds it, so both outlive a rotation or a process restart.
 */
open class BottomSheetFragment : Fragment() {

    private var listener: MapFragmentListener? = null
        get() = field ?: parentFragment as? MapFragmentListener
    private val address: RouteModel? get() = arguments?.getSerializable(ARG_ADDRESS) as RouteModel?
    private val label: String? get() = arguments?.getString(ARG_LABEL)
    private var map: GoogleMap? = null
    private var mapView: MapView? = null

    /** Origin, destination and waypoint, kept until the map is ready. */
    private val points = arrayOfNulls<RouteModel>(3)
    private val markers = arrayOfNulls<Marker>(3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also { view ->
            mapView = view
            view.onCreate(savedInstanceState)
            view.getMapAsync { onMapReady(it) }
        }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        map = null
        markers.fill(null)
        super.onDestroyView()
    }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnCameraMoveStartedListener { reason -> listener?.onMapStateChanged(reason) }
        googleMap.setOnCameraIdleListener {
            val position = googleMap.cameraPosition
            listener?.onLocationChanged(Triple(position.target.latitude, position.target.longitude, position.zoom))
        }
        address?.let { place ->
            googleMap.addMarker(MarkerOptions().position(LatLng(place.lat, place.lng)).title(label))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.lat, place.lng), ZOOM))
        }
        points.indices.forEach(::showPoint)
    }

    fun setOriginRoute(route: RouteModel?) = setPoint(ORIGIN, route)

    fun setDestinationRoute(route: RouteModel?) = setPoint(DESTINATION, route)

    fun setWaypoint(route: RouteModel?) = setPoint(WAYPOINT, route)

    /** Moves the camera to the driver, else to the origin, else to the place the map opened on. */
    fun onLocationClicked() {
        val target = points[WAYPOINT] ?: points[ORIGIN] ?: address ?: return
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(target.lat, target.lng), ZOOM))
    }

    private fun setPoint(index: Int, route: RouteModel?) {
        points[index] = route
        showPoint(index)
    }

    private fun showPoint(index: Int) {
        val googleMap = map ?: return
        markers[index]?.remove()
        markers[index] = points[index]?.let {
            googleMap.addMarker(MarkerOptions().position(LatLng(it.lat, it.lng)).title(getString(TITLES[index])))
        }
    }

    companion object {
        private const val ORIGIN = 0
        private const val DESTINATION = 1
        private const val WAYPOINT = 2
        private const val ZOOM = 15f
        private const val ARG_ADDRESS = "address"
        private const val ARG_LABEL = "label"
        private val TITLES = intArrayOf(R.string.map_route_origin, R.string.map_route_destination, R.string.map_route_waypoint)

        fun newInstance(listener: MapFragmentListener, address: RouteModel?, label: String?) =
            BottomSheetFragment().init(listener, address, label)

        /** Hands a new sheet its listener and the place it opens on. */
        internal fun <T : BottomSheetFragment> T.init(listener: MapFragmentListener, address: RouteModel?, label: String?): T = apply {
            this.listener = listener
            arguments = bundleOf(ARG_ADDRESS to address, ARG_LABEL to label)
        }
    }
}
