package com.elmedex.taxi.payment.usecase

import android.net.Uri
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import viewmodel.RlpCardRepository

/**
 * Registers RLP for taxi payments: a registered account needs nothing more; otherwise the taxi API
 * gives the registration page, which comes back to callbackUrl with its transaction.
 */
class PaymentRegistrationManager {

    interface RegistrationCallback {
        fun onSuccess(data: PaymentDomainModel.RlpPaymentRegistration)
        fun onError(throwable: Throwable)
    }

    fun register(callbackUrl: String, rlp: PaymentDomainModel.PaymentInfo.Rlp, callback: RegistrationCallback) {
        if (rlp.registered) {
            callback.onSuccess(PaymentDomainModel.RlpPaymentRegistration(requireRegister = false))
            return
        }
        val url = Uri.parse(TaxiEndpointUpdater.url("payment/rlp/register")).buildUpon().appendQueryParameter("redirectUri", callbackUrl).build().toString()
        TaxiEndpointUpdater.dataSource.registerRlpCard(url).enqueueResult({ card ->
            RlpCardRepository.pendingTransactionId = card?.transactionId
            callback.onSuccess(PaymentDomainModel.RlpPaymentRegistration(true, card?.registrationUrl, card?.transactionId))
        }, callback::onError)
    }
}
