package com.elmedex.linemanshared.data.repository.api.useragent

import android.os.Build

/** The app's part of the user agent that its web views send after the WebView's own. */
object UserAgentProvider {

    val userAgent: String
        get() = "LINEMAN (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
