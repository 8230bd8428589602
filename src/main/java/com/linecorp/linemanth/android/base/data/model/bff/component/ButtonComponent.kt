package com.linecorp.linemanth.android.base.data.model.bff.component

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.google.gson.annotations.SerializedName

/** A button of a server-driven screen: its label and look; its action comes with the component. */
class ButtonComponent(
    @SerializedName("text") val text: String? = null,
    @SerializedName("textStyle") var textStyle: TextStyle? = null,
) : BaseUiComponent() {

    data class TextStyle(
        @SerializedName("textColor") val textColor: String? = null,
        @SerializedName("textSize") val textSize: Int? = null,
        @SerializedName("fontWeight") val fontWeight: TextComponent.FontWeight? = null,
    )

    /** The label as a text component, in the button's colour and weight. */
    fun toTextComponent() = TextComponent(text, textStyle?.textColor, textStyle?.fontWeight)
}
