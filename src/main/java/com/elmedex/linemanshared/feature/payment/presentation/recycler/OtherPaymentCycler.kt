/*
 * Holds a nullable source of other-payment items for a cycler and declares the two callbacks,
 * credit card and Rlp, sent to the listener given at construction.
 */
package com.elmedex.linemanshared.feature.payment.presentation.recycler

import com.linecorp.linemanth.android.base.domain.payment.OtherPaymentModel
import cycler.BaseCycler
import itemsource.ItemSource
import org.koin.core.component.KoinComponent

class OtherPaymentCycler(private val listener: OnClickListener) : BaseCycler(), KoinComponent {

    var paymentItems: ItemSource<OtherPaymentModel.Item>? = null

    interface OnClickListener {
        fun onClickCreditCard()
        fun onClickRlp()
    }
}
