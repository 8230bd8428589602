/*
 * Holds the proof-of-delivery list state and forwards preview taps to the order detail fragment.
 * The fragment must implement OnPreviewClickListener to be assigned as the listener.
 */
package com.linecorp.linemanth.android.service.messenger.feature.order.presentation.detail.cycler

import com.linecorp.linemanth.android.service.messenger.feature.order.presentation.detail.MessengerOrderDetailFragment
import g71.ItemList
import qb0.BaseCycler
import z70.ProofOfDeliveryUiState

class MessengerProofOfDeliveryCycler(fragment: MessengerOrderDetailFragment) :
    BaseCycler<ProofOfDeliveryUiState.Item>() {
    private val listener: OnPreviewClickListener = fragment

    /**
     * Null until a caller assigns a list.
     */
    var uiState: ItemList<ProofOfDeliveryUiState.Item>? = null

    interface OnPreviewClickListener {
        fun onPreviewClick(position: Int)
    }
}
