package com.linecorp.linemanth.android.base.data.model.auth

import com.google.gson.annotations.SerializedName

/** The signed-in user's tokens, as the login call answers them and the credential store keeps them. */
data class LineManCredential(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
    @SerializedName("expiresIn") val expiresIn: Int = 0,
    @SerializedName("expireTimeInMillis") val expireTimeInMillis: Long = 0L,
    @SerializedName("tokenType") val tokenType: String? = null,
)
