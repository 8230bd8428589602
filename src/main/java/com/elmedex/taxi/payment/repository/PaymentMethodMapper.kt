package com.elmedex.taxi.payment.repository

import com.elmedex.linemanshared.feature.payment.data.PaymentTypeDetailResponse
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel

/** Reads a taxi trip's payment: its type, and for a card its brand and nickname. */
object PaymentMethodMapper {

    /** "CASH" is cash; "RLP" is the wallet unless the detail names a card. */
    @JvmStatic
    fun getPaymentType(paymentType: String?, detail: PaymentTypeDetailResponse?): PaymentDomainModel.PaymentType = when (paymentType) {
        "CASH" -> PaymentDomainModel.PaymentType.CASH
        "RLP" -> if (detail?.info?.brand.isNullOrEmpty()) PaymentDomainModel.PaymentType.RLP_WALLET else PaymentDomainModel.PaymentType.RLP_CARD
        else -> PaymentDomainModel.PaymentType.UNKNOWN
    }

    @JvmStatic
    fun getCardBrand(detail: PaymentTypeDetailResponse?): PaymentDomainModel.CardBrand =
        PaymentDomainModel.CardBrand.values().firstOrNull { it.name.equals(detail?.info?.brand, ignoreCase = true) } ?: PaymentDomainModel.CardBrand.UNKNOWN

    @JvmStatic
    fun getCardNickname(detail: PaymentTypeDetailResponse?): String? = detail?.info?.name
}
