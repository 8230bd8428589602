/* Stand-in for Google Maps SDK's BitmapDescriptorFactory and BitmapDescriptor (not served): a marker's picture. */
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap)
}
