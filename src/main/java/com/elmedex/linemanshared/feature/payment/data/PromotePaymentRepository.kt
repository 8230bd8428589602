/*
 * Contract for promoting a payment method: looking one up per screen, recording impressions, and
 * tracking orders placed with it.
 */
package com.elmedex.linemanshared.feature.payment.data

import promotepayment.PromotePayment
import promotepayment.PromotePaymentScreen

interface PromotePaymentRepository {

  fun getPromotePayment(screen: PromotePaymentScreen): PromotePayment?

  fun impressPromotedPayment()

  fun isAlreadyCreateOrderWithPromotePayment(): Boolean

  fun onPlaceOrder(ordersId: String)

}
