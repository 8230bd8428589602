package com.elmedex.linemanshared.common.utils

import android.content.Context
import android.location.Location
import com.elmedex.linemanshared.common.common.service.location.LocationProvider

/** The device's last known position. */
class LocationHelper {

    /** Null without location permission or a known fix. */
    fun getLocation(context: Context): Location? = LocationProvider.getInstance(context).getLastLocation()

    /** The same position as a map point; null when unknown. */
    fun getLastKnownLatLng(context: Context): com.google.android.gms.maps.model.LatLng? =
        getLocation(context)?.let { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) }
}
