package com.linecorp.linemanth.android.base.data.model.bff.component

import com.google.gson.annotations.SerializedName

/** A text of a server-driven screen: what it says, its colour (#RRGGBB) and weight. */
data class TextComponent(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("fontWeight") val fontWeight: FontWeight? = null
) {
    enum class FontWeight { REGULAR, MEDIUM, BOLD }

    fun toCharSequence(): CharSequence? = text
}
