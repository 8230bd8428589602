/*
 * Binds the custom view of an order summary dialog. It lists the state's price summary items in a
 * vertical RecyclerView and hides the caution message and the separator.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.adapter.PriceSummaryAdapter
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.CartSummaryUiModel
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class SummaryOrderBinder(private val state: CartSummaryUiModel.OrderSummary) : (ElmedexDialog, View) -> Unit {
    override fun invoke(dialog: ElmedexDialog, itemView: View) {
        // If an id is missing from itemView's layout, findViewById returns null, and assigning
        // that to these non-null types throws.
        val orderRecyclerView: RecyclerView = itemView.findViewById(R.id.cart_summary_order_price_summary)
        val cautionMessageContainer: FrameLayout = itemView.findViewById(R.id.cart_summary_order_caution_message)
        val separatorView: View = itemView.findViewById(R.id.cart_summary_order_separator)
        orderRecyclerView.apply {
            // With nested scrolling off, the list moves with the dialog's content instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            // If priceSummary or its items is null, no adapter is set and the list stays empty.
            state.priceSummary?.items?.let { adapter = PriceSummaryAdapter(it) }
        }
        // Both views are hidden unconditionally for this summary, whatever the state holds.
        cautionMessageContainer.visibility = View.GONE
        separatorView.visibility = View.GONE
    }
}
