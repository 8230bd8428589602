/*
 * Holds the AppsFlyer and advertising IDs for JSON, both defaulting to empty strings rather than
 * null.
 */
package com.elmedex.linemanshared.data.model.api.user

import com.google.gson.annotations.SerializedName

data class UserAppsFlyerInfo(
    @SerializedName("appsflyerId") var appsFlyerId: String = "",
    @SerializedName("advertisingId") var advertisingId: String = ""
)
