package com.linecorp.linemanth.android.base.data.model.bff.component

import com.google.gson.annotations.SerializedName

/** An image of a server-driven screen, by URL. */
data class ImageComponent(@SerializedName("url") val url: String? = null)
