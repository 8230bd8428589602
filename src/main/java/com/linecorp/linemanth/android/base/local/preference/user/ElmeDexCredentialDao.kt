/*
 * Persists one credential's fields as separate entries of a private preferences file, each
 * property reading and writing its own entry through a Kotpref delegate. save overwrites every
 * field in a single bulk edit, so a null credential resets the strings to null and both numbers to
 * zero.
 */
package com.linecorp.linemanth.android.base.local.preference.user

import android.content.Context

import com.linecorp.linemanth.android.base.data.model.auth.LineManCredential
import com.linecorp.linemanth.android.base.local.preference.EncryptionKotPrefs

internal class ElmeDexCredentialDao(context: Context) : EncryptionKotPrefs(
    context,
    EncryptionKotPrefs.CONTAINER_NAME
), ElmeDexCredentialDataSource {

    override val kotprefName: String = "com.linecorp.linemanth.user.elmedex.credential"

    override val kotprefMode: Int
        get() = Context.MODE_PRIVATE

    override var userId: String? by nullableStringPref()
    override var status: String? by nullableStringPref()
    override var accessToken: String? by nullableStringPref()
    override var refreshToken: String? by nullableStringPref()
    override var expiresIn: Int by intPref(0)
    override var expireTimeInMillis: Long by longPref(0L)
    override var tokenType: String? by nullableStringPref()

    override fun save(credential: LineManCredential?) {
        // All fields are written in one bulk edit; it is dropped if any write fails
        beginBulkEdit()
        try {
            userId = credential?.userId
            status = credential?.status
            accessToken = credential?.accessToken
            refreshToken = credential?.refreshToken
            // Falls back to 0 only when the credential itself is null, which matches the
            // delegate's default of 0.
            expiresIn = credential?.expiresIn ?: 0
            expireTimeInMillis = credential?.expireTimeInMillis ?: 0L
            tokenType = credential?.tokenType
        } catch (e: Exception) {
            cancelBulkEdit()
            // Rethrown after cancelling, so the caller learns of the failure and the commit below
            // is skipped.
            throw e
        }
        commitBulkEdit()
    }

}
