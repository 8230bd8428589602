/*
 * Request body for a token refresh, serialized by Gson; the grant type is sent as its snake_case
 * name, and clientId is null unless given.
 */
package com.elmedex.linemanshared.data.model.api.register

import com.google.gson.annotations.SerializedName

data class AuthBodyRequestData(
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("grantType")
    val grantType: GrantType?,
    @SerializedName("clientId")
    val clientId: Long? = null
) {
    enum class GrantType {
        @SerializedName("refresh_token") REFRESH_TOKEN,
        @SerializedName("partner_refresh_token") PARTNER_REFRESH_TOKEN
    }
}
