/*
 * Singleton factory that builds a fresh PaymentPresenter on every invoke, so callers never share
 * an instance.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import com.elmedex.linemanshared.feature.payment.presentation.selection.method.PaymentPresenter

internal object PaymentPresenterFactory : () -> PaymentPresenter {
    override fun invoke(): PaymentPresenter = PaymentPresenter()
}
