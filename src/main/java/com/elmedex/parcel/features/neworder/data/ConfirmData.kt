package com.elmedex.parcel.features.neworder.data

import com.google.gson.annotations.SerializedName

/** The order summary as rows of cells (POST orders/quote-summary/v2). */
class ConfirmData(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("rows") val rows: List<ConfirmRow>? = null,
) {
    class ConfirmRow(
        @SerializedName("type") val type: String? = null,
        @SerializedName("size") val size: String? = null,
        @SerializedName("cells") val cells: List<ConfirmCell>? = null,
    )

    class ConfirmCell(
        @SerializedName("text") val text: String? = null,
        @SerializedName("text_align") var textAlign: String? = null,
        @SerializedName("text_color") var textColor: String? = null,
        @SerializedName("text_size") val textSize: String? = null,
        @SerializedName("font_weight") val fontWeight: String? = null,
        @SerializedName("background_color") val backgroundColor: String? = null,
        @SerializedName("link") val link: String? = null,
    )

    /** Listens to the order a summary was made for; while none listens the summary is out of date. */
    fun interface PsOrderListener {
        fun onOrderChanged()
    }
}
