/*
 * RecyclerView adapter with two row kinds, chosen per item: an RLP item gets the RLP layout and
 * every other type gets the credit card layout. Rows carry no per-position data, because their
 * text and click target are fixed when the holder is created. As a result onBindViewHolder does
 * nothing, and setItems must replace the whole list.
 */
package com.elmedex.linemanshared.feature.payment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.databinding.ItemSelectPaymentOtherCreditCardBinding
import com.elmedex.linemanshared.databinding.ItemSelectPaymentOtherRlpBinding

/** The payment method types the user can still add: a credit card row opens the method list, an RLP row the RLP login. */
class OtherPaymentAdapter(private val listener: OtherPaymentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the host screen. Neither call takes an argument, because a row's kind alone
     * decides what it does.
     */
    interface OtherPaymentListener {
        fun onPaymentMethodListClick()
        fun onEditRlpClick()
    }

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    private var items: List<PaymentMethodType> = emptyList()

    fun setupRecycleView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    fun setItems(items: List<PaymentMethodType>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * 1 marks an RLP row and 0 any other type; onCreateViewHolder branches on these same two
     * values.
     */
    override fun getItemViewType(position: Int) = if (items[position] == PaymentMethodType.RLP) 1 else 0

    /**
     * Text and click listener are set here, not in bind. A recycled holder keeps them, which works
     * only because the view type fixes both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            // Inflated without a parent, so the layout root's XML layout params are not applied
            // against the list.
            val binding = ItemSelectPaymentOtherRlpBinding.inflate(inflater)
            binding.otherRlpText.setText(R.string.select_payment_other_rlp)
            Holder(binding.root).apply { itemView.setOnClickListener { listener.onEditRlpClick() } }
        } else {
            val binding = ItemSelectPaymentOtherCreditCardBinding.inflate(inflater)
            binding.root.findViewById<TextView>(R.id.textview_select_payment_other_credit_card).setText(R.string.select_payment_other_credit_card)
            Holder(binding.root).apply { itemView.setOnClickListener { listener.onPaymentMethodListClick() } }
        }
    }

    /**
     * Nothing differs between positions of one type, so binding is a no-op.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
