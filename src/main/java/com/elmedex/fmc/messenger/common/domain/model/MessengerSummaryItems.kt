package com.elmedex.fmc.messenger.common.domain.model

/** What the courier summary shows: the stops, the shared-message cards and the price lines. */
object MessengerSummaryItems {
    data class Address(
        val deliverTo: String?,
        val address: String?,
        val additionalNote: String?,
        val name: String?,
        val phone: String?
    )

    /** The LINE friends a stop's tracking link is shared with (the first is shown). */
    data class Card(val items: List<CardItem>?)

    data class CardItem(val imageUrl: String?, val text: String?)

    /** One price line; [info] is the note shown when the line is tapped. */
    data class PriceItem(val label: String, val value: String, val info: String? = null)
}
