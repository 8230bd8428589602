/*
 * Sends a new payment method for a quote, with the coupon to keep, to the taxi API. The applied
 * method comes back through UpdateCallback on the main thread, by way of enqueueResult. If the API
 * returns no data, the requested type is reported as applied.
 */
package com.elmedex.taxi.payment.usecase

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.taxi.payment.repository.PaymentMethodMapper
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater

/** Changes how a quote is paid (with the coupon to keep, if any); the taxi API answers with what it applied. */
class PaymentMethodUpdater {

    class UpdatePaymentRequest(
        @SerializedName("quotationId") val quotationId: String?,
        @SerializedName("paymentType") val paymentType: String,
        @SerializedName("rlpPaymentType") val rlpPaymentType: String,
        @SerializedName("couponCode") val couponCode: String?,
    )

    interface UpdateCallback {
        fun onSuccess(domainModel: PaymentDomainModel.UpdatePaymentMethod)
        fun onError(throwable: Throwable)
    }

    fun update(quoteId: String?, paymentType: PaymentDomainModel.PaymentType, couponId: String?, callback: UpdateCallback) {
        // paymentType is sent twice: once mapped to the API's type by PaymentMethodMapper, and
        // once as the enum's own name for rlpPaymentType.
        val request = UpdatePaymentRequest(quoteId, PaymentMethodMapper.toApiType(paymentType), paymentType.name, couponId)
        // A null result is not an error here; the fallback builds the success model from the
        // requested type.
        TaxiEndpointUpdater.dataSource.updateTxQuotePayment(TaxiEndpointUpdater.url("quotes/payment"), request).enqueueResult({ result ->
            callback.onSuccess(result ?: PaymentDomainModel.UpdatePaymentMethod(paymentType))
        }, callback::onError)
    }
}
