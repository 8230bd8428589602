package com.elmedex.linemanshared.feature.cs.data

import androidx.annotation.Keep

import jg.c_2

/**
 * The data class for support pre-chat data response.
 */
@Keep
data class CustomerSupportPreChatDataResponse(
    @c_2("prechatUrl") val prechatUrl: String? = null,
    @c_2("postchatUrl") val postchatUrl: String? = null,
    @c_2("prechatData") val preChatData: Map<String,Any?>? = null,
)
