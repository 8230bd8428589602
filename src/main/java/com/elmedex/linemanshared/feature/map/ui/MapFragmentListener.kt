package com.elmedex.linemanshared.feature.map.ui

/** What a map sheet tells its screen: why its camera started moving, and where it settled (lat, lng, zoom). */
interface MapFragmentListener {
    fun onMapStateChanged(state: Int)
    fun onLocationChanged(tempLocation: Triple<Double, Double, Float>)
}
