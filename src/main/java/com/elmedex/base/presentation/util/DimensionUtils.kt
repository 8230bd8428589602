package com.elmedex.base.presentation.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels to screen pixels, on the device's display. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
