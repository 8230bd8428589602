package com.linecorp.linemanth.android.base.data.model.auth

import com.google.gson.annotations.SerializedName

/** The user's LINE account profile. */
data class LineProfile(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("pictureUrl") val pictureUrl: String? = null,
)
