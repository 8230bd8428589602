package com.elmedex.linemanshared.data.model.api.discovery

import json.SerializedNameAnnotation

data class GroupSearchPlaceHolderResponse(
    @SerializedNameAnnotation("placeholders") val placeHolders: List<SearchPlaceHolderResponse> = mutableListOf()
) {
    data class SearchPlaceHolderResponse(
        @SerializedNameAnnotation("id") val id: String? = null,
        @SerializedNameAnnotation("name") val name: String? = null,
        @SerializedNameAnnotation("deeplink") val deeplink: String? = null
    )
}
