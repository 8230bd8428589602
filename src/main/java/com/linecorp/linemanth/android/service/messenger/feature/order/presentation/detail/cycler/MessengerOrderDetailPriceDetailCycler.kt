/*
 * Lets the price-detail part of the order detail screen report a tap on its total row to the
 * fragment. The fragment is assigned to OnClickListener, so it must implement that interface.
 */
package com.linecorp.linemanth.android.service.messenger.feature.order.presentation.detail.cycler

import android.view.View
import com.linecorp.linemanth.android.service.messenger.feature.order.presentation.detail.MessengerOrderDetailFragment
import com.linecorp.linemanth.android.service.messenger.feature.order.presentation.detail.MessengerOrderDetailUiState
import qb0.BaseCycler

class MessengerOrderDetailPriceDetailCycler(fragment: MessengerOrderDetailFragment) :
    BaseCycler<MessengerOrderDetailUiState.Item>() {

    private val listener: OnClickListener = fragment

    interface OnClickListener {
        fun onClickPriceDetailItemTotal()
    }

    /**
     * Adapts a Kotlin lambda to View.OnClickListener and hands the lambda the clicked view.
     */
    class ClickListenerAdapter(private val listener: (View) -> Unit) : View.OnClickListener {
        override fun onClick(view: View) = listener.invoke(view)
    }
}
