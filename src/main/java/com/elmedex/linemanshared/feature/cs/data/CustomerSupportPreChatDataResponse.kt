package com.elmedex.linemanshared.feature.cs.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
/**
 * The data class for support pre-chat data response.
 */
@Keep
data class CustomerSupportPreChatDataResponse(
    @SerializedName("prechatUrl") val prechatUrl: String? = null,
    @SerializedName("postchatUrl") val postchatUrl: String? = null,
    @SerializedName("prechatData") val preChatData: Map<String,Any?>? = null,
)
