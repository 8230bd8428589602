package com.elmedex.linemanshared.data.model.api.friend

import androidx.annotation.Keep
import json.SerializedNameAnnotation

/**
 * Kept so code shrinking does not remove or rename this serialized class.
 */
@Keep
data class LineFriendsRequestData(
  @SerializedNameAnnotation("accessToken") val accessToken: String?,
  @SerializedNameAnnotation("start") val start: Int,
  @SerializedNameAnnotation("display") val display: Int,
  @SerializedNameAnnotation("sortBy") val sortBy: String?,
)
