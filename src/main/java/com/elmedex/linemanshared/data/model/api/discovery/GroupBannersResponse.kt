package com.elmedex.linemanshared.data.model.api.discovery

import json.SerializedNameAnnotation

data class GroupBannersResponse(
    @SerializedNameAnnotation("banners") val banners: List<BannerResponse> = mutableListOf()
) {
    data class BannerResponse(
        @SerializedNameAnnotation("id") val id: String? = null,
        @SerializedNameAnnotation("link") val link: String? = null,
        @SerializedNameAnnotation("name") val name: String? = null,
        @SerializedNameAnnotation("imageUrl") val imageUrl: String? = null
    )
}
