/*
 * Declares the profile fields that a store exposes for single reads and writes, plus save, which
 * replaces them all from one LineManProfile, and clear. Several fields hold structured objects,
 * such as addresses and the string-keyed PDPA map.
 */
package com.linecorp.linemanth.android.base.local.preference.user

import com.elmedex.linemanshared.data.model.api.user.UserAddress
import com.linecorp.linemanth.android.base.data.model.auth.LineManProfile
import com.elmedex.linemanshared.data.model.api.pdpa.PdpaData

internal interface ElmeDexProfileDataSource {

    var userId: String?

    var displayName: String?

    var pictureUrl: String?

    var addresses: List<UserAddress>?

    var referenceId: String?

    var consentVersion: LineManProfile.ConsentVersion?

    var pdpaVersion: Map<String, PdpaData>?

    var menuLanguageSettings: LineManProfile.LanguageSettings?

    var manualPreferredDialogState: LineManProfile.DialogState?

    fun save(profile: LineManProfile?)

    fun clear()

}
