/*
 * Keeps a user profile in its own private preferences file. Plain strings use string delegates.
 * Addresses, consent and PDPA versions, language settings and dialog state use Gson-backed
 * delegates, which hold each value as JSON text. save copies every field from one profile inside a
 * single bulk edit, and a null profile writes null to every field.
 */
package com.linecorp.linemanth.android.base.local.preference.user

import android.content.Context

import com.chibatching.kotpref.gsonpref.gsonNullablePref

import com.elmedex.linemanshared.data.model.api.user.UserAddress
import com.linecorp.linemanth.android.base.data.model.auth.LineManProfile
import com.elmedex.linemanshared.data.model.api.pdpa.PdpaData
import com.linecorp.linemanth.android.base.local.preference.EncryptionKotPrefs

internal class ElmeDexProfileDao(context: Context) : EncryptionKotPrefs(
        context,
        EncryptionKotPrefs.CONTAINER_NAME
), ElmeDexProfileDataSource {

    override val kotprefName: String = "com.linecorp.linemanth.user.elmedex.profile"

    override val kotprefMode: Int
        get() = Context.MODE_PRIVATE

    override var userId: String? by nullableStringPref()
    override var displayName: String? by nullableStringPref()
    override var pictureUrl: String? by nullableStringPref()
    /**
     * Held as a single JSON value for the whole list, not as one entry per address.
     */
    override var addresses: List<UserAddress>? by gsonNullablePref()
    override var referenceId: String? by nullableStringPref()
    override var consentVersion: LineManProfile.ConsentVersion? by gsonNullablePref()
    override var pdpaVersion: Map<String, PdpaData>? by gsonNullablePref()
    override var menuLanguageSettings: LineManProfile.LanguageSettings? by gsonNullablePref()
    override var manualPreferredDialogState: LineManProfile.DialogState? by gsonNullablePref()

    override fun save(profile: LineManProfile?) {
        // All fields are written in one bulk edit; it is dropped if any write fails
        beginBulkEdit()
        try {
            userId = profile?.userId
            displayName = profile?.displayName
            pictureUrl = profile?.pictureUrl
            addresses = profile?.addresses
            referenceId = profile?.referenceId
            consentVersion = profile?.consentVersion
            pdpaVersion = profile?.pdpaVersion
            // The names differ here: the profile's languageSettings is kept in the
            // menuLanguageSettings property.
            menuLanguageSettings = profile?.languageSettings
            manualPreferredDialogState = profile?.manualPreferredDialogState
        } catch (e: Exception) {
            cancelBulkEdit()
            // Rethrown after the edit is cancelled, so callers see the error and the commit below
            // never runs.
            throw e
        }
        commitBulkEdit()
    }

}
