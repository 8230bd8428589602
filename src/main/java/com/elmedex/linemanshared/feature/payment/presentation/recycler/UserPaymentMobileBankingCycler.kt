/*
 * A narrower counterpart for mobile banking payments: it holds a nullable item source and reports
 * only a payment chosen by its id and name to the listener.
 */
package com.elmedex.linemanshared.feature.payment.presentation.recycler

import com.elmedex.linemanshared.feature.payment.presentation.select.SelectPaymentModel
import cycler.BaseCycler
import itemsource.ItemSource
import org.koin.core.component.KoinComponent

class UserPaymentMobileBankingCycler(private val listener: OnClickListener): BaseCycler(), KoinComponent {

    interface OnClickListener {
        fun onClickPaymentItem(paymentId: String, paymentName: String)
    }

    var paymentItems: ItemSource<SelectPaymentModel.PaymentItemModel>? = null
}
