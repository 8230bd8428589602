package com.elmedex.linemanshared.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the first of the links in [url] (split by the delimiter) in the app or the device's browser. */
class EventTracker : LinkHandler {
    override fun handleLink(context: Context?, url: String?, delimiter: String) {
        val link = url?.split(delimiter)?.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() } ?: return
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
