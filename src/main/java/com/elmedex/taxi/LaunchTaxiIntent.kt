/*
 * An Intent subclass that holds a Context, with a helper that parses coordinate text.
 */
package com.elmedex.taxi

import android.content.Context
import android.content.Intent

import com.google.android.gms.maps.model.LatLng

class LaunchTaxiIntent(val context: Context) : Intent() {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * "13.7,100.5" gives LatLng(13.7, 100.5), and parts after the second are ignored. Null,
         * text with no comma, or non-numeric text throws, and the catch returns null.
         */
        fun parseLatLng(strLatLng: String?): LatLng? {
            return try {
                val (lat, lng) = strLatLng!!.split(',')
                LatLng(
                    lat.toDouble(),
                    lng.toDouble(),
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
