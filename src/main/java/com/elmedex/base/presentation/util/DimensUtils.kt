package com.elmedex.base.presentation.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Sizes in dp on this device's screen. */
object DimensUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
