package com.elmedex.linemanshared.common.utils

import android.content.res.Resources

/** What kind of screen the device has. */
object DeviceUtils {
    /** 1 for a large screen (600 dp or more on its shorter side), 0 for a phone's. */
    @JvmStatic
    fun screenType(): Int = with(Resources.getSystem().displayMetrics) { if (minOf(widthPixels, heightPixels) / density >= 600) 1 else 0 }
}
