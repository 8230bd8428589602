package com.elmedex.base.presentation.util

import android.content.res.Resources

/** Sizes in dp turned into the screen's pixels. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
