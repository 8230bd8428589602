package com.elmedex.linemanshared.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.elmedex.base.presentation.view.PresentationUtils

/** Hands the user over to the phone's dialer and settings screens. */
object PhoneUtils {

    /** Opens the dialer with the number filled in; nothing happens for an empty number. */
    @JvmStatic
    fun dial(context: Context, phone: String?) {
        if (phone.isNullOrBlank()) return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone.trim()}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        PresentationUtils.showToast(context, message.orEmpty())
    }

    @JvmStatic
    fun openLocationSetting(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    @JvmStatic
    fun openAppSetting(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
