/*
 * Registration payload whose fields are all nullable, mutable and null by default, so it can be
 * built empty and filled in before Gson serializes it.
 */
package com.elmedex.linemanshared.data.model.api.register

import com.google.gson.annotations.SerializedName

data class RegisterData(
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("pictureUrl")
    var pictureUrl: String? = null,
    @SerializedName("lineAccessToken")
    var lineAccessToken: String? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
)
