package com.elmedex.linemanshared.feature.payment.presentation.select

import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType

/** What the payment picker shows: the user's payment methods, the ones that can still be added, and the RLP section. */
data class SelectPaymentUiModel(
    val toolbar: Toolbar,
    val isRlpEditable: Boolean,
    val isRlpDisabled: Boolean,
    val userPayments: List<PaymentItem>?,
    val otherPaymentSection: OtherPaymentSection,
    val otherPaymentTitle: String,
    val otherRlpText: String,
) {
    data class Toolbar(val title: String)

    /** One of the user's methods; one with an [errorReason] can't be chosen for this order. */
    data class PaymentItem(
        val paymentId: String,
        val title: String,
        val isSelected: Boolean,
        val isPrimary: Boolean,
        val errorReason: String?,
    )

    /** The method types the user has not added yet. */
    data class OtherPaymentSection(val isVisible: Boolean, val items: List<PaymentMethodType>?)
}
