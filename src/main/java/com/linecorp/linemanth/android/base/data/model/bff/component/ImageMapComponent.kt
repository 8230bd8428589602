package com.linecorp.linemanth.android.base.data.model.bff.component

import com.google.gson.annotations.SerializedName

/** An image map of a server-driven screen: an image with tappable areas on it. */
class ImageMapComponent {

    /** The map's image: its URL and its width-to-height ratio. */
    class Image(
        @SerializedName("url") val url: String? = null,
        @SerializedName("ratio") val ratio: Float? = null,
    )
}
