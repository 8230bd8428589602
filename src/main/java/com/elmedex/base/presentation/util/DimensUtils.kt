package com.elmedex.base.presentation.util

/** Sizes in dp on this device's screen. */
object DimensUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp.toFloat())
}
