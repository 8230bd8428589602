package com.elmedex.linemanshared.common.base

import android.content.Context
import com.chibatching.kotpref.KotprefModel

/**
 * Prefs model with data-versioning support
 */
abstract class VersionedKotPrefModel(
    context: Context,
) : KotprefModel(context) {

    private var dataVersion by intPref(0)

    open fun getLatestVersion(): Int = 0

    /**
     * Runs during construction, so getLatestVersion overrides must not read subclass fields.
     */
    init {
        migrateIfNeeded()
    }

    // Clears the stored prefs when they were written by an older data version
    fun migrateIfNeeded() {
        // A stored version at or above the latest means nothing to do; with the default latest of
        // 0 nothing is cleared.
        if (dataVersion >= getLatestVersion()) return
        clear()
        dataVersion = getLatestVersion()
    }
}
