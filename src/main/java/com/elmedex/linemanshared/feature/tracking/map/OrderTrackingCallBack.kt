package com.elmedex.linemanshared.feature.tracking.map

/** The tracking map tells its screen where its camera is (lat, lng, zoom) and how big its markers are. */
interface OrderTrackingCallBack {
    fun updateTempLocation(tempLocation: Triple<Double, Double, Float>)
    fun updateTempMarkerSize(tempMarkerSize: Int)
}
