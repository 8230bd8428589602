package com.elmedex.linemanshared

import android.graphics.Bitmap

/** Blurs a picture (a map snapshot laid behind an overlay) by shrinking it and stretching it back. */
class BlurHelper private constructor() {

    /** A new blurred bitmap of the same size; the source is left as it is. */
    fun blur(source: Bitmap): Bitmap {
        val small = Bitmap.createScaledBitmap(source, maxOf(1, source.width / SCALE), maxOf(1, source.height / SCALE), true)
        val blurred = Bitmap.createScaledBitmap(small, source.width, source.height, true)
        if (small !== blurred) small.recycle()
        return blurred
    }

    companion object {
        private const val SCALE = 8
        private val instance = BlurHelper()

        @JvmStatic
        fun getInstance(): BlurHelper = instance
    }
}
