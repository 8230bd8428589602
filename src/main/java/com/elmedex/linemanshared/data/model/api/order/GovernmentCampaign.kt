/*
 * Gson-mapped record of a campaign entry with a reference id, campaign text, numeric timestamp and
 * changeable enabled flag, all nullable.
 */
package com.elmedex.linemanshared.data.model.api.order

import com.google.gson.annotations.SerializedName

data class GovernmentCampaign(

    @SerializedName("refId")
    val refId: String? = null,
    @SerializedName("campaign")
    val campaign: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = null
)
