/*
 * Gson-mapped feature-flag response giving whether transportation is enabled, whether this app
 * version may access it, and a deep link, all nullable.
 */
package com.elmedex.linemanshared.data.model.api.feauteflag

import com.google.gson.annotations.SerializedName
data class TransportationKillSwitchResponse(
    @SerializedName("isTransportationEnabled")
    var isTransportationEnabled: Boolean? = null,
    @SerializedName("isAppVersionAllowToAccess")
    var isAppVersionAllowToAccess: Boolean? = null,
    @SerializedName("deepLink")
    var deepLink: String? = null
)
