/*
 * RecyclerView adapter whose rows are plain TextViews built in code. setItems swaps the whole list
 * and redraws it. Each bind rebuilds the row's text from a PaymentItem and routes taps to
 * UserPaymentListener with that item's paymentId.
 */
package com.elmedex.linemanshared.feature.payment.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.feature.payment.presentation.select.SelectPaymentUiModel.PaymentItem

/** The user's payment methods, one row each: its name, whether it is the default, why it can't be used. */
class UserPaymentAdapter(private val listener: UserPaymentListener) : RecyclerView.Adapter<UserPaymentAdapter.Holder>() {

    interface UserPaymentListener {
        fun onPaymentMethodClick(paymentId: String)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<PaymentItem> = emptyList()

    fun setupRecycleView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    fun setItems(items: List<PaymentItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts 16dp to pixels; for example, a density of 2.0 gives 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.text.context
        // Absent lines are skipped and the rest are joined with newlines. For example, a default
        // method with no error shows two lines: its title, then the default label.
        holder.text.text = listOfNotNull(
            item.title,
            context.getString(R.string.select_payment_default_label).takeIf { item.isPrimary },
            item.errorReason,
        ).joinToString("\n")
        // isActivated carries the selection, and isEnabled carries usability, into the view's
        // drawable states.
        holder.text.isActivated = item.isSelected
        holder.text.isEnabled = item.errorReason == null
        // The listener is reset on every bind, so a recycled row reports its current item. A row
        // with an error reason ignores taps even though its listener is set.
        holder.text.setOnClickListener { if (item.errorReason == null) listener.onPaymentMethodClick(item.paymentId) }
    }
}
