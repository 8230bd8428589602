/*
 * Maps a Gson discovery response holding search placeholders, each with a nullable id, name and
 * deeplink.
 */
package com.elmedex.linemanshared.data.model.api.discovery

import com.google.gson.annotations.SerializedName
/**
 * The JSON key "placeholders" maps to placeHolders; when built in Kotlin without arguments, the
 * list is empty.
 */
data class GroupSearchPlaceHolderResponse(
    @SerializedName("placeholders") val placeHolders: List<SearchPlaceHolderResponse> = mutableListOf()
) {
    data class SearchPlaceHolderResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("deeplink") val deeplink: String? = null
    )
}
