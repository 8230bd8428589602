package com.elmedex.linemanshared.common.view

import android.content.Context
import android.os.Build
import android.view.WindowManager

/** The device's display cutout (notch) at the top of the screen, which views keep their content below. */
class CutoutInsets(private val context: Context) {

    /** The cutout's height in pixels, or null when the screen has none (or the system can't tell). */
    fun getCutoutInset(): Int? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        @Suppress("DEPRECATION")
        val display = context.getSystemService(WindowManager::class.java)?.defaultDisplay ?: return null
        return display.cutout?.safeInsetTop?.takeIf { it > 0 }
    }
}
