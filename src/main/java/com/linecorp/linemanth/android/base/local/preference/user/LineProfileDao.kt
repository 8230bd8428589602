/*
 * Stores the user id, display name and picture URL of a LineProfile as strings. They go in a
 * private preferences file whose name differs from the ElmeDex profile's. save overwrites all
 * three in one bulk edit, so a null profile resets each of them to null.
 */
package com.linecorp.linemanth.android.base.local.preference.user

import android.content.Context

import com.linecorp.linemanth.android.base.data.model.auth.LineProfile
import com.linecorp.linemanth.android.base.local.preference.EncryptionKotPrefs

internal class LineProfileDao(context: Context) : EncryptionKotPrefs(
        context,
        EncryptionKotPrefs.CONTAINER_NAME
), LineProfileDataSource {

    override val kotprefName: String = "com.linecorp.linemanth.user.line.profile"

    override val kotprefMode: Int
        get() = Context.MODE_PRIVATE

    override var userId: String? by nullableStringPref()
    override var displayName: String? by nullableStringPref()
    override var pictureUrl: String? by nullableStringPref()

    override fun save(profile: LineProfile?) {
        // All fields are written in one bulk edit; it is dropped if any write fails
        beginBulkEdit()
        try {
            userId = profile?.userId
            displayName = profile?.displayName
            pictureUrl = profile?.pictureUrl
        } catch (e: Exception) {
            cancelBulkEdit()
            // Rethrown after cancelling, so the failure reaches the caller and nothing is
            // committed.
            throw e
        }
        commitBulkEdit()
    }

}
