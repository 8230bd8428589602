/*
 * Declares a suspend call that retries confirming payment for an order.
 */
package com.elmedex.linemanshared.feature.order.updatestatus.retrypayment.data

import retrypayment.RetryPaymentRequest

interface OrderRetryConfirmPaymentRepository {
  suspend fun retryConfirmPayment(
    orderId: String,
    request: RetryPaymentRequest,
  ): Any
}
