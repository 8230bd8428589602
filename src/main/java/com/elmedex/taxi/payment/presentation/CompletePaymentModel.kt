package com.elmedex.taxi.payment.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import com.linecorp.linemanth.R

/** The head of the payment result: its picture, whether the trip is paid, and the backend's words. */
class CompletePaymentModel(val headerImage: Drawable?, val paid: Boolean, val mainDescription: String?) {
    fun mainTitle(context: Context): String =
        context.getString(if (paid) R.string.tx_complete_payment_paid_title else R.string.tx_complete_payment_failed_title)
}

/** Where the receipt of the payment goes: by e-mail for a card payment, from the driver for cash. */
enum class ReceiptGuide(private val text: Int) {
    EMAIL(R.string.tx_complete_payment_receipt_email), DRIVER(R.string.tx_complete_payment_receipt_driver);

    fun getDescription(context: Context): String = context.getString(text)
}

/** Whether the fare rows are shown: the section's title, and a line that says which (the detail button says what a tap does). */
enum class ExpandDetail(private val title: Int, private val compact: Int) {
    COLLAPSED(R.string.tx_complete_payment_detail_title, R.string.tx_complete_payment_detail_hidden),
    EXPANDED(R.string.tx_complete_payment_detail_title, R.string.tx_complete_payment_detail_shown);

    fun getDescription(context: Context): String = context.getString(title)
    fun getCompactDescription(context: Context): String = context.getString(compact)
}

/** The trip's fare as paid: the short (collapsed) rows, the full (expanded) rows; null hides a row. */
class CompletePaymentDetailModel(
    val collapsePrimaryTotal: String?,
    val collapseShowService: String?,
    val collapseBookingId: String?,
    val expandPrimaryTotal: String?,
    val expandBookingId: String?,
    val expandPickUpLocation: String?,
    val expandDropOffLocation: String?,
    val expandPreProcessedFare: String?,
    val expandBaseFare: String?,
    val expandServiceFee: String?,
    val expandDistanceCharge: String?,
    val expandWaitCharge: String?,
    val expandTollFee: String?,
    val expandBookingOnline: String?,
    val expandTravelInsurance: String?,
    val expandVat: String?,
    val expandWalletDeduction: String?,
    val expandReturnFundAmount: String?,
    val showReceiptGuide: ReceiptGuide,
    val showExpandDetail: ExpandDetail,
)
