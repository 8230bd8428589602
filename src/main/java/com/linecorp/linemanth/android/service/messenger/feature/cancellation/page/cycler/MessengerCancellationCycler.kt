/*
 * Declares the cycler for the cancellation-page reasons list, which routes reason taps to the
 * page's dependencies.
 */
package com.linecorp.linemanth.android.service.messenger.feature.cancellation.page.cycler

import cancellation.CancellationFormData
import cancellationpage.CancellationCyclerDeps
import recycler.ItemList
import cycler.BaseCycler

class MessengerCancellationCycler(
    deps: CancellationCyclerDeps
) : BaseCycler<CancellationFormData>() {

    private val listener: Listener = deps

    /**
     * This is lateinit, so reading it before assignment throws.
     */
    lateinit var reasonsAdapter: ItemList<CancellationFormData>

    interface Listener {
        fun onClickReason(reason: CancellationFormData.CancellationReason)
    }
}
