/*
 * Persists when the update dialog was last shown, in epoch milliseconds.
 */
package com.elmedex.linemanshared.feature.preference

import android.content.Context

import com.chibatching.kotpref.KotprefModel

import java.util.Date

class InAppUpdateDao(context: Context) : KotprefModel(context) {
    fun recordLastUpdateDialogShownTime() {
        lastUpdateDialogShownTime = Date().time
    }

    var lastUpdateDialogShownTime by longPref()
        /**
         * Only recordLastUpdateDialogShownTime writes it; other callers can only read.
         */
        private set

}
