/* Stand-in for Google Maps SDK's MapsInitializer (not served): the stand-in needs no set-up. */
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context?): Int = 0
}
