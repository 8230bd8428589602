package com.linecorp.linemanth.android.base.data.model.bff.component

import com.google.gson.annotations.SerializedName

/** One piece of a text the server composes from several (e.g. a cashback notice), with its colour. */
data class TextTemplateConfig(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null,
)
