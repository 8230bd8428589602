/*
 * Wraps PriceLineAdapter for the detail screen's price lines and for the breakdown sheet; both
 * append the lines they are given and redraw all rows.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.messenger.common.domain.model.MessengerSummaryItems.PriceItem
import com.elmedex.fmc.messenger.feature.summary.presentation.adapter.PriceLineAdapter

/** The order's price lines; tapping a line with info asks [listener] for the breakdown. */
class PriceDetailCycler(private val listener: Listener) {
    interface Listener {
        fun onPriceInfoClick()
    }

    /**
     * Only a tapped line with non-null info reaches the listener; a null item or a line without
     * info is ignored.
     */
    private val adapter = PriceLineAdapter { item -> if (item?.info != null) listener.onPriceInfoClick() }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
    }

    fun addPriceDetailList(list: List<PriceItem>) {
        // The new items list keeps earlier lines before the new ones.
        adapter.items = adapter.items + list
        adapter.notifyDataSetChanged()
    }
}

/** The lines of the price breakdown sheet. */
class PriceBreakdownCycler {
    /**
     * Taps do nothing here.
     */
    private val adapter = PriceLineAdapter {}

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
    }

    fun addPriceDetailList(list: List<PriceItem>) {
        adapter.items = adapter.items + list
        adapter.notifyDataSetChanged()
    }
}

