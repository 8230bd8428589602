package com.elmedex.linemanshared.common.common.service.location.availability

import android.content.Context
import android.content.pm.PackageManager

/** Which mobile services (Google's or Huawei's) the device has, judged by their installed packages. */
class MobileServicesChecker {
    companion object {
        private fun installed(context: Context, pkg: String) = try {
            context.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        fun isGmsAvailable(context: Context) = installed(context, "com.google.android.gms")

        fun isHmsAvailable(context: Context) = installed(context, "com.huawei.hwid")
    }
}
