/*
 * Each requestAddress call starts its own thread for the blocking reverse lookup and posts the
 * outcome to a main-looper handler. A found address fills a GeoBus with the position as both a
 * Google and a Huawei map point, plus the address text, a place name and an id built from the
 * coordinates. No address, or any failure, reaches onFailure with a null text.
 */
package com.elmedex.linemanshared.common.common.service.map.geo

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/** Turns a map position into an address with the platform geocoder, off the main thread. */
class GeoCoder(private val context: Context) {

    interface Callback {
        fun onSuccess(returnData: GeoBus)
        fun onFailure(e: Exception, formatted: String?)
    }

    fun requestAddress(latLng: LatLng, mode: String, callback: Callback) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                @Suppress("DEPRECATION")
                val found = Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1)
                // A missing result is turned into an exception so that it reaches onFailure; mode
                // only labels that message.
                val address = found?.firstOrNull() ?: throw IllegalStateException("no address at $latLng for $mode")
                val bus = GeoBus().apply {
                    this.latLng = latLng
                    huaweiLatLng = com.huawei.hms.maps.model.LatLng(latLng.latitude, latLng.longitude)
                    this.address = address.getAddressLine(0) ?: ""
                    // The fallback is the address line, which is at worst an empty string.
                    placeName = address.featureName ?: this.address
                    // At 13.75, 100.5 the id is "13.75,100.5".
                    placeId = "${latLng.latitude},${latLng.longitude}"
                }
                main.post { callback.onSuccess(bus) }
            } catch (e: Exception) {
                main.post { callback.onFailure(e, null) }
            }
        }.start()
    }
}
