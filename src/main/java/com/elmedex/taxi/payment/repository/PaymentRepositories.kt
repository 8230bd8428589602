/*
 * Exposes the taxi payment mapper under other names. Every method forwards unchanged to the
 * top-level PaymentMethodMapper, so resolvePaymentType and the two-argument toPaymentType give the
 * same result, and so do getPaymentState and toPaymentState.
 */
package com.elmedex.taxi.payment.repository

import com.elmedex.linemanshared.feature.payment.data.PaymentTypeDetailResponse
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.taxi.payment.repository.PaymentMethodMapper as Mapper

/** The taxi payment mapper under the names the summary screen calls it by. */
class PaymentRepositories {
    object PaymentMethodMapper {
        @JvmStatic
        fun resolvePaymentType(paymentType: String?, detail: PaymentTypeDetailResponse?) = Mapper.getPaymentType(paymentType, detail)

        @JvmStatic
        fun toPaymentType(paymentType: String?, detail: PaymentTypeDetailResponse?) = Mapper.getPaymentType(paymentType, detail)

        /**
         * This overload takes a coupon's payment code instead and goes through
         * getPaymentTypeFromCode; for example, "CASH" gives CASH.
         */
        @JvmStatic
        fun toPaymentType(paymentCode: String?): PaymentDomainModel.PaymentType = Mapper.getPaymentTypeFromCode(paymentCode)

        @JvmStatic
        fun getPaymentState(detail: PaymentTypeDetailResponse?) = Mapper.getPaymentState(detail)

        @JvmStatic
        fun toPaymentState(detail: PaymentTypeDetailResponse?) = Mapper.getPaymentState(detail)
    }
}
