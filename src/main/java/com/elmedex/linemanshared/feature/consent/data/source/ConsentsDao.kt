package com.elmedex.linemanshared.feature.consent.data.source

import android.content.Context
import com.a.a.d_2

class ConsentsDao(context: Context) : d_2(context) {

    var isDeviceConsentGranted: Boolean by a(false)

    override fun e(): String {
        return "consent_info"
    }
}
