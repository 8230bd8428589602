/*
 * Maps a Gson discovery response holding a list of banners; each banner has an id, a link, a name
 * and an image URL, and all four may be null.
 */
package com.elmedex.linemanshared.data.model.api.discovery

import com.google.gson.annotations.SerializedName
data class GroupBannersResponse(
    @SerializedName("banners") val banners: List<BannerResponse> = mutableListOf()
) {
    data class BannerResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null
    )
}
