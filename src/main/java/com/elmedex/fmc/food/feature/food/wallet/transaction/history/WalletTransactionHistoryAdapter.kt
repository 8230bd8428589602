package com.elmedex.fmc.food.feature.food.wallet.transaction.history

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.wallet.transaction.detail.model.TransactionDetail

/** Rows of wallet transactions (title and date, amount at the end); nearing the end asks for more. */
class WalletTransactionHistoryAdapter(
    private val callbacks: WalletTransactionHistoryAdapterCallbacks,
) : RecyclerView.Adapter<WalletTransactionHistoryAdapter.Holder>() {

    interface WalletTransactionHistoryAdapterCallbacks {
        fun onTransactionClick(transactionId: String)
        fun onLoadMore()
    }

    private var transactions: List<TransactionDetail> = emptyList()

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    fun setTransactions(list: List<TransactionDetail>) {
        transactions = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = transactions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
        }
        val title = TextView(parent.context)
        val amount = TextView(parent.context).apply { gravity = Gravity.END }
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(amount, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return Holder(row, title, amount)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val transaction = transactions[position]
        holder.title.text = listOfNotNull(transaction.title, transaction.date).joinToString("\n")
        holder.amount.text = transaction.amount
        holder.itemView.setOnClickListener { callbacks.onTransactionClick(transaction.id) }
        if (position == transactions.lastIndex) callbacks.onLoadMore()
    }

    class Holder(view: LinearLayout, val title: TextView, val amount: TextView) : RecyclerView.ViewHolder(view)
}
