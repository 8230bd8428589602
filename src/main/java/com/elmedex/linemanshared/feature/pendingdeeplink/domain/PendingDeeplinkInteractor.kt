package com.elmedex.linemanshared.feature.pendingdeeplink.domain

import android.content.Context
import android.net.Uri

/** Keeps a deep link that can't be opened yet, to be opened once the app may. */
class PendingDeeplinkInteractor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun savePendingDeepLink(uri: Uri) {
        preferences.edit().putString(KEY_PENDING_DEEP_LINK, uri.toString()).apply()
    }

    private companion object {
        const val PREFERENCES = "pending_deeplink"
        const val KEY_PENDING_DEEP_LINK = "pending_deep_link"
    }
}
