/*
 * Sends the pending RLP transaction id to the taxi API's payment/rlp/confirm endpoint and reports
 * the outcome to the callback.
 */
package com.elmedex.taxi.payment.usecase

import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import viewmodel.RlpCard
import viewmodel.RlpCardRepository

/** The RLP registration page came back: the taxi API confirms the registration it opened. */
class DeepLinkPaymentManager {

    interface DeepLinkCallback {
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    fun confirm(callback: DeepLinkCallback) {
        TaxiEndpointUpdater.dataSource.confirmRlpCard(TaxiEndpointUpdater.url("payment/rlp/confirm"), RlpCard(transactionId = RlpCardRepository.pendingTransactionId))
            .enqueueResult({
                // The id is cleared in the success branch only. An error leaves it set, so confirm
                // can be called again with the same id.
                RlpCardRepository.pendingTransactionId = null
                callback.onSuccess()
            }, callback::onError)
    }
}
