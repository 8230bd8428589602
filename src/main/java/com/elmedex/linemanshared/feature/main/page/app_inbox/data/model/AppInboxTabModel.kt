/*
 * Describes one inbox tab as parsed by Gson; @Keep keeps field names through shrinking, and each
 * field defaults to null.
 */
package com.elmedex.linemanshared.feature.main.page.app_inbox.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AppInboxTabModel(
    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("filterValue")
    val filterValue: String? = null,

    @SerializedName("trackingValue")
    val trackingValue: String? = null
)
