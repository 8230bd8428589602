package com.elmedex.linemanshared.data.repository.api.header

import android.os.Build

/** Facts about the device the app runs on. */
object PlatformInfo {
    @JvmStatic
    fun deviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
