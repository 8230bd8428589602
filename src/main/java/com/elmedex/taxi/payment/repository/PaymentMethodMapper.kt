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

    @JvmStatic
    fun getCardOwner(detail: PaymentTypeDetailResponse?): String? = getCardNickname(detail)

    /** The state the detail's status names; UNKNOWN without one. */
    @JvmStatic
    fun getPaymentState(detail: PaymentTypeDetailResponse?): PaymentDomainModel.PaymentState =
        PaymentDomainModel.PaymentState.values().firstOrNull { it.name.equals(detail?.status, ignoreCase = true) } ?: PaymentDomainModel.PaymentState.UNKNOWN

    @JvmStatic
    fun getPaymentErrorMessage(detail: PaymentTypeDetailResponse?): String? = detail?.message

    /** A coupon's payment code allows any payment when it names none. */
    @JvmStatic
    fun isPaymentAllowed(paymentCode: String?): Boolean = paymentCode.isNullOrEmpty()

    /** The payment a coupon's code is for: a payment type's name, or "CASH" / "RLP". */
    @JvmStatic
    fun getPaymentTypeFromCode(paymentCode: String?): PaymentDomainModel.PaymentType =
        PaymentDomainModel.PaymentType.values().firstOrNull { it.name == paymentCode } ?: getPaymentType(paymentCode, null)

    /** The taxi API's payment type for a payment: "CASH", else "RLP". */
    @JvmStatic
    fun toApiType(type: PaymentDomainModel.PaymentType): String = if (type == PaymentDomainModel.PaymentType.CASH) "CASH" else "RLP"
}
