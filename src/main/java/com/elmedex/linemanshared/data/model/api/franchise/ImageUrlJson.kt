/*
 * Gson-mapped wrapper holding one nullable image URL string.
 */
package com.elmedex.linemanshared.data.model.api.franchise

import com.google.gson.annotations.SerializedName
data class ImageUrlJson(
    @SerializedName("imageUrl")
    var imageUrl: String?
)
