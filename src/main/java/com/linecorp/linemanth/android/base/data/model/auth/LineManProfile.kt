/*
 * Every field has a default, so Kotlin adds a no-argument constructor; LineManProfileProvider
 * builds one with only the id, name and picture, leaving the rest null.
 */
package com.linecorp.linemanth.android.base.data.model.auth

import com.elmedex.linemanshared.data.model.api.pdpa.PdpaData
import com.elmedex.linemanshared.data.model.api.user.UserAddress
import com.google.gson.annotations.SerializedName

/** The user's profile on this service, as the profile store keeps it. */
data class LineManProfile(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("pictureUrl") val pictureUrl: String? = null,
    @SerializedName("addresses") val addresses: List<UserAddress>? = null,
    @SerializedName("referenceId") val referenceId: String? = null,
    @SerializedName("consentVersion") val consentVersion: ConsentVersion? = null,
    @SerializedName("pdpaVersion") val pdpaVersion: Map<String, PdpaData>? = null,
    @SerializedName("languageSettings") val languageSettings: LanguageSettings? = null,
    @SerializedName("manualPreferredDialogState") val manualPreferredDialogState: DialogState? = null,
) {
    /**
     * The versions of the terms and conditions and of the privacy policy, as strings.
     */
    data class ConsentVersion(
        @SerializedName("termsAndConditions") val termsAndConditions: String? = null,
        @SerializedName("privacyPolicy") val privacyPolicy: String? = null,
    )

    /**
     * Only the menu language is kept; it is null when absent.
     */
    data class LanguageSettings(
        @SerializedName("menuLanguage") val menuLanguage: String? = null,
    )

    /**
     * A DialogState without the shown key reads false; without the whole object, the profile holds
     * null instead.
     */
    data class DialogState(
        @SerializedName("shown") val shown: Boolean = false,
    )
}
