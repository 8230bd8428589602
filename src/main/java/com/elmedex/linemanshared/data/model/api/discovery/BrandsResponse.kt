/*
 * Gson maps the "brands" array into Brand entries. Each entry has a link, id, name and image URL,
 * all nullable, plus an ad flag read from the "isAD" key.
 */
package com.elmedex.linemanshared.data.model.api.discovery

import com.google.gson.annotations.SerializedName

data class BrandsResponse(
    @SerializedName("brands")
    val brands: MutableList<Brand?>?
) {
    data class Brand(
        @SerializedName("link")
        val link: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("isAD")
        val isAd: Boolean = false
    )
}
