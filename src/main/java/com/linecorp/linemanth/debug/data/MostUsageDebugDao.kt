package com.linecorp.linemanth.debug.data

import androidx.annotation.Keep
import com.chibatching.kotpref.KotprefModel

/**
 * Mutating History.count changes its equals and hashCode, so don't change entries held in hash
 * sets.
 */
class MostUsageDebugDao: KotprefModel() {

    /**
     * One history entry.
     *
     * @param title The entry's title.
     * @param count How many times the entry was counted.
     */
    @Keep
    data class History(
        val title: String,
        var count: Int,
    )
}
