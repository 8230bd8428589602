/*
 * Holds the data a price-detail dialog shows: a title, two lines of text and an ordered list of
 * content rows. Each row is a styled key/value pair, a divider or a blank space. Gson names bind
 * each JSON field, and Parcelable lets the model be passed between Android components.
 */
package com.linecorp.linemanth.android.service.messenger.common.ui.dialog.price_detail.data

import android.os.Parcelable
import com.linecorp.linemanth.android.coreui.element.Typography
import com.google.gson.annotations.SerializedName
@kotlinx.parcelize.Parcelize
data class MessengerPriceDetailContentDialogUiModel(
    @field:SerializedName("title")
    val title: String,

    @field:SerializedName("primaryText")
    val primaryText: String,

    @field:SerializedName("secondaryText")
    val secondaryText: String,

    @field:SerializedName("contents")
    val contents: List<Content>
) : Parcelable {

    /**
     * Every entry in contents is exactly one of these three subclasses, so a when over them can
     * cover all cases.
     */
    @kotlinx.parcelize.Parcelize
    sealed class Content : Parcelable {
        data class KeyValue(
            @field:SerializedName("key")
            val key: TextStyle,

            @field:SerializedName("value")
            val value: TextStyle,
        ) : Content() {
            /**
             * Pairs a label with how it is drawn: color as an Int, a weight and a size.
             */
            @kotlinx.parcelize.Parcelize
            data class TextStyle(
                @field:SerializedName("label")
                val label: String,

                @field:SerializedName("color")
                val color: Int,

                @field:SerializedName("textWeight")
                val textWeight: Typography.TextWeight,

                @field:SerializedName("textSize")
                val textSize: Int
            ) : Parcelable {
                companion object {
                    /**
                     * Returns a copy with only the label replaced, so one style can be reused
                     * across rows while the given style stays unchanged.
                     */
                    fun withLabel(
                        style: TextStyle,
                        label: String
                    ): TextStyle {
                        return style.copy(label = label)
                    }
                }
            }
        }

        object Divider : Content()

        /**
         * The gap size is 12 unless a size is given.
         */
        data class Space(
            val size: Int = 12
        ) : Content()
    }
}
