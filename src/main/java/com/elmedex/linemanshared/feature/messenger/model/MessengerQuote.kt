package com.elmedex.linemanshared.feature.messenger.model

import com.google.gson.annotations.SerializedName
import quote.QuoteStatus

/** A courier quote as the backend gives it: its id, state, trip distance and price to pay. */
data class MessengerQuote(
    @SerializedName("quoteId") val quoteId: String?,
    @SerializedName("status") val status: QuoteStatus?,
    @SerializedName("distanceKm") val distanceKm: Double?,
    @SerializedName("total") val total: Double?
)
