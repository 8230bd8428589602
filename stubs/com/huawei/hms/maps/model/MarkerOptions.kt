/* Stand-in for Huawei Map Kit's MarkerOptions, Marker, BitmapDescriptor and BitmapDescriptorFactory (not served): a pictured point on the map. */
package com.huawei.hms.maps.model

import android.content.Context
import android.graphics.Bitmap

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun icon(descriptor: BitmapDescriptor?): MarkerOptions = apply { icon = descriptor }
}

class Marker(val id: String, val position: LatLng?)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    private var context: Context? = null

    /** The SDK needs a context before it makes pictures; the stand-in keeps it. */
    @JvmStatic
    fun setContext(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap)
}
