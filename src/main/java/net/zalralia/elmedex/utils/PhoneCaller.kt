package net.zalralia.elmedex.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Places phone calls from a screen. */
class PhoneCaller {
    companion object {
        /** Runs [placeCall] when the device can place calls at all. */
        fun call(activity: Activity, placeCall: () -> Unit) {
            if (Intent(Intent.ACTION_DIAL).resolveActivity(activity.packageManager) != null) placeCall()
        }

        /** Opens the dialer with [number]. */
        fun dial(activity: Activity, number: String) {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }
    }
}
