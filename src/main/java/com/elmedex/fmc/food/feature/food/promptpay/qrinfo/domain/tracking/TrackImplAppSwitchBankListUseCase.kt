/*
 * Sends one tracking event about the PromptPay QR screen's bank app list through TrackingGateway;
 * the dispatcher is only passed on to the base invoker. Params carries the order, QR and bank
 * details, and BankParam is marked @Keep so code shrinking keeps its class and fields.
 */
package com.elmedex.fmc.food.feature.food.promptpay.qrinfo.domain.tracking

import androidx.annotation.Keep
import ih.TrackingGateway
import lj.TransportationKillSwitchInvoker
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider as DispatcherProvider

class TrackImplAppSwitchBankListUseCase(
    private val gateway: TrackingGateway,
    backgroundDispatcher: DispatcherProvider,
) : TransportationKillSwitchInvoker<TrackImplAppSwitchBankListUseCase.Params, Unit>(
    backgroundDispatcher,
) {
    override suspend fun execute(parameters: Params) {
        // Event name and screen also travel inside the payload, since the whole Params object is
        // sent.
        gateway.track(parameters.eventName, parameters.screen, parameters)
    }

    data class Params(
        val screen: String,
        val service: String,
        val eventName: String,
        val restaurantId: String,
        val bankList: List<BankParam>,
        val qrExpiryAt: String,
        val qrCode: String,
        val orderId: String,
        val orderStatus: String,
        val mostRecentBankApp: String,
        val tsView: Long
    )

    @Keep
    data class BankParam(
        val bankId: String,
        val bankName: String,
        val itemIndex: String
    )
}
