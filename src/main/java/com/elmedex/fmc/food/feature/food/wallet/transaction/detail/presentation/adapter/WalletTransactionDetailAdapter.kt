/*
 * Shows a list of strings as plain text rows in a vertical RecyclerView. bind installs a
 * LinearLayoutManager and this adapter. update swaps in the whole list and redraws every row, so
 * the list given to update is the one shown until the next call.
 */
package com.elmedex.fmc.food.feature.food.wallet.transaction.detail.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseAction

/** The rows of one wallet transaction (title, amount, date), one text line each. */
class WalletTransactionDetailAdapter(private val listener: ActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Gets the actions of the rows' buttons. */
    interface ActionListener {
        fun onAction(action: BaseAction)
    }

    private var rows: List<String> = emptyList()

    fun bind(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    fun update(uiModel: List<String>) {
        rows = uiModel
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * Each row is a bare TextView with 16 pixels of padding above and below, and there is a single
     * view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
    }
}
