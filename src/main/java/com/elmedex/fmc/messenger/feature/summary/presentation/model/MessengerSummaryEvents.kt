/*
 * Plain value holders the summary presenter emits for the screen: the price breakdown dialog's
 * contents, the sender or recipient payer toggle, and a two-button error dialog.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation.model

import com.elmedex.fmc.messenger.common.domain.model.MessengerSummaryItems

/** The courier summary's dialogs and pay-by choice. */
object MessengerSummaryEvents {
    data class PriceBreakdownState(
        val title: String,
        val items: List<MessengerSummaryItems.PriceItem>?,
        val positiveText: String,
        val negativeText: String
    )

    /**
     * The icons are drawable resource ids; show picks the on or off icon for each side.
     */
    data class PayByState(
        val isPayByRecipient: Boolean,
        val senderIcon: Int,
        val recipientIcon: Int,
        val senderLabel: String,
        val recipientLabel: String,
        val isDisabled: Boolean
    )

    data class ErrorDialog(val title: String, val message: String, val negative: String, val positive: String)
}
