/*
 * Stores in preferences named "consent_info" whether device consent was granted, defaulting to
 * false.
 */
package com.elmedex.linemanshared.feature.consent.data.source

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class ConsentsDao(context: Context) : KotprefModel(context) {

    var isDeviceConsentGranted: Boolean by booleanPref(false)

    override val kotprefName: String
        get() = "consent_info"
}
