package com.elmedex.parcel.features.neworder.data

import com.google.gson.annotations.SerializedName

/** The order summary as rows of cells (POST orders/quote-summary/v2). */
class ConfirmData(@SerializedName("rows") val rows: List<ConfirmRow>? = null) {
    class ConfirmRow(@SerializedName("cells") val cells: List<ConfirmCell>? = null)

    class ConfirmCell(@SerializedName("text") val text: String? = null)
}
