/*
 * Gson-serialized request body for a friends query, carrying an access token, a start offset, a
 * display count and a sort key.
 */
package com.elmedex.linemanshared.data.model.api.friend

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class LineFriendsRequestData(
  @SerializedName("accessToken") val accessToken: String?,
  @SerializedName("start") val start: Int,
  @SerializedName("display") val display: Int,
  @SerializedName("sortBy") val sortBy: String?,
)
