/*
 * Passes each QR PromptPay repository call straight to the remote data source, so its results and
 * exceptions are whatever the remote returns or throws. Two places reshape the call: slip
 * submission wraps the object id in a request body, and the two cash-switch calls map onto the
 * remote's generic change-payment-to-cash methods.
 */
package com.elmedex.fmc.food.feature.food.promptpay.common.data

import promptpayslip.SubmitSlipRequest

/** QR PromptPay on the backend. */
class QRPromptPayRepositoryImpl(private val remote: QRPromptPayRemoteDataSource) : QRPromptPayRepository {

    override suspend fun getQRPromptPayStatus(orderId: String) = remote.getQRPromptPayStatus(orderId)

    override suspend fun getQRPromptPayInfo(orderId: String, appInstalls: String, recentApp: String) =
        remote.getQRPromptPayInfo(orderId, appInstalls, recentApp)

    override suspend fun getQRPromptPayIntroduction() = remote.getQRPromptPayIntroduction()

    override suspend fun getQRPromptPaySlipUploadToken(orderId: String) = remote.getQRPromptPaySlipUploadToken(orderId)

    override suspend fun generateQRCode(orderId: String) = remote.generateQRCode(orderId)

    /**
     * The uploaded slip's object id travels inside a SubmitSlipRequest body rather than as a plain
     * argument.
     */
    override suspend fun submitQRPromptPaySlip(orderId: String, objectId: String) =
        remote.submitQRPromptPaySlip(orderId, SubmitSlipRequest(objectId))

    override suspend fun verifyPaymentStatus(orderId: String) = remote.verifyPaymentStatus(orderId)

    /**
     * Validate and confirm both use the remote's change-payment-to-cash endpoints, keyed by the
     * order id alone.
     */
    override suspend fun validateChangeQRPromptPayToCash(orderId: String) = remote.validateChangePaymentToCash(orderId)

    override suspend fun confirmChangeQRPromptPayToCash(orderId: String) = remote.confirmChangePaymentToCash(orderId)

    override suspend fun getQRPromptPayHelpCenter(orderId: String) = remote.getQRPromptPayHelpCenter(orderId)
}
