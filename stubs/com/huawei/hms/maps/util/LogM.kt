/* Stand-in for Huawei Maps' LogM logger (not served): writes to the Android log. */
package com.huawei.hms.maps.util

import android.util.Log

object LogM {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
