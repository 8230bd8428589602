/*
 * Suspending repository contract that mirrors the QR PromptPay remote calls, each keyed by order
 * id, so callers depend on it rather than on the Retrofit interface. The change-to-cash calls are
 * named for QR PromptPay here.
 */
package com.elmedex.fmc.food.feature.food.promptpay.common.data

import promptpayintroduction.QRPromptPayIntroduction
import promptpaymodel.ChangeToCashResult
import promptpaymodel.PaymentVerifyStatus
import promptpaymodel.QRPromptPayHelpCenter
import promptpaymodel.ValidateChangeToCashResult
import promptpayslip.SlipUploadToken
import qrpromptpaymodel.QRPromptPayInfo
import qrpromptpaymodel.QRPromptPayStatus

interface QRPromptPayRepository {

    suspend fun getQRPromptPayStatus(orderId: String): QRPromptPayStatus

    suspend fun getQRPromptPayInfo(
        orderId: String,
        appInstalls: String,
        recentApp: String,
    ): QRPromptPayInfo

    suspend fun getQRPromptPayIntroduction(): QRPromptPayIntroduction

    suspend fun getQRPromptPaySlipUploadToken(orderId: String): SlipUploadToken

    suspend fun generateQRCode(orderId: String): QRPromptPayInfo.QRCode

    /**
     * Takes an objectId where the data source takes a SubmitSlipRequest, so an implementation has
     * to build that request from it.
     */
    suspend fun submitQRPromptPaySlip(
        orderId: String,
        objectId: String,
    )

    suspend fun verifyPaymentStatus(orderId: String): PaymentVerifyStatus

    suspend fun validateChangeQRPromptPayToCash(orderId: String): ValidateChangeToCashResult

    suspend fun confirmChangeQRPromptPayToCash(orderId: String): ChangeToCashResult

    suspend fun getQRPromptPayHelpCenter(orderId: String): QRPromptPayHelpCenter
}
