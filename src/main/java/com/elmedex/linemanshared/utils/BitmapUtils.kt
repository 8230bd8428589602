package com.elmedex.linemanshared.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Pictures of views. */
class BitmapUtils private constructor() {
    /** What [view] shows now, at its size (1×1 when it is not laid out yet). */
    fun generateBitmap(view: View): Bitmap =
        Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }

    companion object {
        private val shared by lazy { BitmapUtils() }

        @JvmStatic
        fun getInstance(): BitmapUtils = shared
    }
}
