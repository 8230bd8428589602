/*
 * Reads the user's RLP payment status from the taxi API and turns it into a PaymentInfo.Rlp,
 * delivered through RlpCallback on the main thread.
 */
package com.elmedex.taxi.payment.usecase

import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater

/** The user's RLP account as the taxi API tells it: registered or not, wallet or card and which card. */
class RlpPaymentManager {

    interface RlpCallback {
        fun onSuccess(rlpTransferData: PaymentDomainModel.PaymentInfo.Rlp)
        fun onError(throwable: Throwable)
    }

    fun getRlpInfo(callback: RlpCallback) {
        TaxiEndpointUpdater.dataSource.getRlpCard(TaxiEndpointUpdater.url("payment/status")).enqueueResult({ card ->
            val type = card?.rlpType ?: PaymentDomainModel.RlpPaymentType.UNKNOWN
            // Registration is judged by the type alone: a missing card or an UNKNOWN type counts
            // as not registered. A missing brand becomes CardBrand.UNKNOWN, and a missing nickname
            // or display stays null.
            callback.onSuccess(PaymentDomainModel.PaymentInfo.Rlp(
                registered = type != PaymentDomainModel.RlpPaymentType.UNKNOWN,
                rlpPaymentType = type,
                nickName = card?.cardNickname,
                cardBrand = card?.cardBrand ?: PaymentDomainModel.CardBrand.UNKNOWN,
                cardBrandDisplay = card?.cardDisplay,
            ))
        }, callback::onError)
    }
}
