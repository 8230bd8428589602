/*
 * Shows the order's stops in a RecyclerView using the price line row layout: the stop's label goes
 * in its label text, and the name and address go in its value text. attachTo sets the adapter and
 * addAddressList feeds it.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.R
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.AddressModel

/** The order's stops, one row each: pick-up or drop-off, then who and where. */
class AddressCycler {
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = mutableListOf<AddressModel>()
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_messenger_price_line, parent, false)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.textview_messenger_price_line_label).text = item.label
            // Name and address go on separate lines with nulls dropped; when both are null, the
            // value is empty.
            holder.itemView.findViewById<TextView>(R.id.textview_messenger_price_line_value).text =
                listOfNotNull(item.name, item.addressName).joinToString("\n")
        }
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
    }

    fun addAddressList(list: List<AddressModel>) {
        // Appends: a second call adds its rows after the first ones, and the whole list is
        // redrawn.
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
