package com.elmedex.fmc.messenger.feature.summary.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.R
import com.elmedex.fmc.messenger.common.domain.model.MessengerSummaryItems

/**
 * The summary's price lines. A line with a note hands it to [Callback.showMessage] when tapped;
 * with no lines at all, one "tap to retry" line asks [Callback.onRetry].
 */
class PriceDetailCycler(private val callback: Callback) {
    interface Callback {
        fun showMessage(message: String?)
        fun onRetry()
    }

    private val adapter = PriceLineAdapter { item ->
        if (item == null) callback.onRetry() else item.info?.let { callback.showMessage(it) }
    }

    fun bind(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
    }

    fun setItems(items: List<MessengerSummaryItems.PriceItem>) {
        adapter.items = items
        adapter.showRetry = items.isEmpty()
        adapter.notifyDataSetChanged()
    }
}

/** The price lines of the summary breakdown dialog. */
class PriceBreakdownCycler {
    private val adapter = PriceLineAdapter {}

    fun bind(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
    }

    fun setItems(items: List<MessengerSummaryItems.PriceItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}

/** Rows of label and amount; the retry row (when shown) is handed on as null. */
internal class PriceLineAdapter(private val onClick: (MessengerSummaryItems.PriceItem?) -> Unit) :
    RecyclerView.Adapter<PriceLineAdapter.Holder>() {
    var items: List<MessengerSummaryItems.PriceItem> = emptyList()
    var showRetry = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.textview_messenger_price_line_label)
        val value: TextView = view.findViewById(R.id.textview_messenger_price_line_value)
    }

    override fun getItemCount() = if (showRetry) 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_messenger_price_line, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = if (showRetry) null else items[position]
        holder.label.text = item?.label ?: holder.itemView.context.getString(R.string.messenger_summary_price_retry)
        holder.value.text = item?.value.orEmpty()
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
