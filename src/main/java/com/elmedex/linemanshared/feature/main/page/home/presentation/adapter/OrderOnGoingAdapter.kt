/*
 * Shows at most one on-going order as a row with the title above the status. updateOrder swaps the
 * held order and tells RecyclerView the narrowest change, so the card animates in, out or in
 * place. A tap hands the bound order to onClick.
 */
package com.elmedex.linemanshared.feature.main.page.home.presentation.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.feature.main.page.home.model.HomeOrderState

/**
 * The home feed's on-going order card: one row while an order is on its way, none otherwise.
 */
class OrderOnGoingAdapter(
    private val onClick: (HomeOrderState) -> Unit,
) : RecyclerView.Adapter<OrderOnGoingAdapter.ViewHolder>() {

    private var order: HomeOrderState? = null

    fun updateOrder(order: HomeOrderState?) {
        // The previous state picks the notification. From null to an order inserts row 0, from an
        // order to null removes it, and from an order to an order changes it. From null to null
        // notifies nothing, since there is no row either way.
        val hadOrder = this.order != null
        this.order = order
        when {
            hadOrder && order == null -> notifyItemRemoved(0)
            !hadOrder && order != null -> notifyItemInserted(0)
            order != null -> notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int = if (order == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        // The first TextView added becomes title and the second becomes status, so they stack in
        // that order.
        return ViewHolder(layout, TextView(parent.context).also(layout::addView), TextView(parent.context).also(layout::addView))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Guards a bind that arrives after the order was cleared.
        val order = order ?: return
        holder.title.text = order.title
        holder.status.text = order.status
        holder.itemView.setOnClickListener { onClick(order) }
    }

    class ViewHolder(view: ViewGroup, val title: TextView, val status: TextView) : RecyclerView.ViewHolder(view)
}
