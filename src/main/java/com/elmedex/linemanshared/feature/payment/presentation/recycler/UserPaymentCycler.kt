/*
 * Holds the item source and an optional Context for a list of selectable payments. It also
 * declares the three callbacks its listener must handle: a payment chosen by id and name, the QR
 * PromptPay suggestion, and a credit notice.
 */
package com.elmedex.linemanshared.feature.payment.presentation.recycler

import android.content.Context
import com.elmedex.linemanshared.feature.payment.presentation.select.SelectPaymentModel
import cycler.BaseCycler
import itemsource.ItemSource
import org.koin.core.component.KoinComponent

class UserPaymentCycler(private val listener: OnClickListener): BaseCycler(), KoinComponent {

    var paymentItems: ItemSource<SelectPaymentModel.PaymentItemModel>? = null
    var context: Context? = null

    interface OnClickListener {
        fun onClickPaymentItem(paymentId: String, paymentName: String)
        fun onClickQRPromptPaySuggestion()
        fun onClickMobileBankingElmedexCreditNotice(notice: SelectPaymentModel.PaymentItemModel.CreditNoticeModel)
    }
}
