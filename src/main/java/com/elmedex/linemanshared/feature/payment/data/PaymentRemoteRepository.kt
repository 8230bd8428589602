/*
 * Suspend-only contract over the payment endpoints, so callers use this instead of the Retrofit
 * service. It adds a cache: getPaymentUserInfo takes fromCache, and clearCache sits alongside it.
 * How the cache is filled is left to the implementation.
 */
package com.elmedex.linemanshared.feature.payment.data

import com.elmedex.linemanshared.feature.payment.data.PaymentStatusResponse
import paymentmodel.ConfirmRegisterRlpRequest
import paymentmodel.DeregisterRequest
import paymentmodel.PaymentTopUpRedirectUrlRequest
import paymentmodel.PaymentTopUpRedirectUrlResponse
import paymentmodel.RegisterPaymentRequest
import paymentmodel.RegisterPaymentResponse
import paymentmodel.SetPrimaryPaymentRequest

interface PaymentRemoteRepository {
  suspend fun getPaymentUserInfo(fromCache: Boolean): PaymentStatusResponse

  suspend fun register(registerPaymentRequest: RegisterPaymentRequest): RegisterPaymentResponse

  suspend fun deregister(deregisterRequest: DeregisterRequest)

  suspend fun confirmRegister(confirmRegisterRlpRequest: ConfirmRegisterRlpRequest)

  /**
   * Unlike the service method, this result is nullable, so callers must handle a missing response.
   */
  suspend fun getPaymentTopUpRedirectUrl(
    paymentTopUpRedirectUrlRequest: PaymentTopUpRedirectUrlRequest,
  ): PaymentTopUpRedirectUrlResponse?

  suspend fun setPrimaryPayment(setPrimaryPaymentRequest: SetPrimaryPaymentRequest): PaymentStatusResponse

  suspend fun deletePayment(paymentId: String): PaymentStatusResponse

  fun clearCache()
}
