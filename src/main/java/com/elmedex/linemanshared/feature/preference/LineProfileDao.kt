/*
 * Stores a profile's user id, display name, status and image URL as Kotpref string preferences,
 * each defaulting to an empty string.
 */
package com.elmedex.linemanshared.feature.preference

import android.content.Context

import com.chibatching.kotpref.KotprefModel

class LineProfileDao(context: Context) : KotprefModel(context) {

    /**
     * Status is not written here and keeps whatever value it already holds.
     */
    fun updateProfile(
        userId: String,
        displayName: String,
        imageUrl: String
    ) {
        this.userId = userId
        this.displayName = displayName
        this.imageUrl = imageUrl
    }

    /**
     * Each property is set to empty first, then super.clear() runs.
     */
    override fun clear() {
        userId = ""
        displayName = ""
        status = ""
        imageUrl = ""
        super.clear()
    }

    var userId by stringPref(default = "")

    var displayName by stringPref(default = "")

    var status by stringPref(default = "")

    var imageUrl by stringPref(default = "")
}
