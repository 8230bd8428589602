/* Stand-in for Google Maps SDK's BitmapDescriptorFactory and BitmapDescriptor (not served): a marker's picture. */
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap) {
    /** The drawable the picture was asked from (0 when given as a bitmap). */
    var resourceId = 0
        internal set
}

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap)

    /** The stand-in draws no icons: it keeps the drawable's id on a blank picture. */
    @JvmStatic
    fun fromResource(resId: Int): BitmapDescriptor =
        BitmapDescriptor(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).also { it.resourceId = resId }
}
