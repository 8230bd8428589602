package com.elmedex.linemanshared.common.utils

import android.content.Context
import android.location.Location
import com.elmedex.linemanshared.common.common.service.location.LocationProvider

/** The device's last known position. */
class LocationHelper {

    /** Null without location permission or a known fix. */
    fun getLocation(context: Context): Location? = LocationProvider.getInstance(context).getLastLocation()
}
