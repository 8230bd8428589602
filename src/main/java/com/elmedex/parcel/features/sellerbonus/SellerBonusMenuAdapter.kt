/*
 * Shows a mixed list of seller-bonus progress items and menus in one title-and-value layout,
 * branching on each row's type when binding. setItems swaps the whole list and redraws it, and
 * taps go to the listener set by setListener.
 */
package com.elmedex.parcel.features.sellerbonus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.parcel.R
import com.elmedex.parcel.features.sellerbonus.model.Item
import com.elmedex.parcel.features.sellerbonus.model.Menu

/** Rows of the seller-bonus screen: progress items (title and value) and menus (title). */
class SellerBonusMenuAdapter(private val context: Context) : RecyclerView.Adapter<SellerBonusMenuAdapter.Holder>() {

    interface MenuListener {
        fun onMenuClick(menu: Menu)
        fun onItemClick(item: Item)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_title)
        val value: TextView = view.findViewById(R.id.text_value)
    }

    private var listener: MenuListener? = null
    private var items: List<Any> = emptyList()

    fun setListener(listener: MenuListener) {
        this.listener = listener
    }

    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The view type is ignored, so both kinds of row share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_title_value, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val row = items[position]) {
            is Item -> {
                holder.title.text = row.title
                holder.value.text = row.value
                // The listener field is read at tap time. A listener set after binding still gets
                // the tap, and with none set the tap is dropped.
                holder.itemView.setOnClickListener { listener?.onItemClick(row) }
            }
            is Menu -> {
                holder.title.text = row.title
                // Cleared because holders are reused, and one that showed an item's value would
                // otherwise keep it.
                holder.value.text = ""
                holder.itemView.setOnClickListener { listener?.onMenuClick(row) }
            }
        }
    }
}
