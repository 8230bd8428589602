package com.elmedex.linemanshared.feature.messenger.model

import com.elmedex.linemanshared.feature.messenger.main.MessengerMainDomainModel
import com.google.gson.annotations.SerializedName
import quote.QuoteStatus

/**
 * A courier quote as the backend gives it: its id and state, the two stops, what is sent, round
 * trip, who pays, the coupon, the trip distance, its price lines and the price to pay.
 */
data class MessengerQuote(
    @SerializedName("quoteId") val quoteId: String?,
    @SerializedName("status") val status: QuoteStatus?,
    @SerializedName("distanceKm") val distanceKm: Double?,
    @SerializedName("total") val total: Double?,
    @SerializedName("sender") val sender: MessengerMainDomainModel.Contact? = null,
    @SerializedName("recipient") val recipient: MessengerMainDomainModel.Contact? = null,
    @SerializedName("memo") val memo: String? = null,
    @SerializedName("roundTrip") val roundTrip: Boolean? = null,
    @SerializedName("payBy") val payBy: PayByOption? = null,
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("paymentId") val paymentId: String? = null,
    @SerializedName("priceDetails") val priceDetails: List<PriceLine>? = null
) {
    enum class PayByOption { SENDER, RECIPIENT }

    /** One line of the price: a label and its amount (negative for a discount). */
    data class PriceLine(@SerializedName("label") val label: String?, @SerializedName("amount") val amount: Double?)
}
