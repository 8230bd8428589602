/*
 * Lists recent restaurants by name, one card each, inflated from the given context. A tap calls
 * the listener from setPositionClickListener with the card's position and its item.
 */
package net.zalralia.elmedex.fragments.restaurants.recent.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.R

/** The recent restaurants, one card each; a tap reports its position and item. */
class RecentAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<RecentItemModel> = emptyList()
    private var clickListener: ((Int, RecentItemModel) -> Unit)? = null

    /**
     * Replaces the list without notifying RecyclerView, so rows change only after the caller
     * triggers a notify or a new layout pass.
     */
    fun setItems(items: List<RecentItemModel>) {
        this.items = items
    }

    fun setPositionClickListener(listener: (Int, RecentItemModel) -> Unit) {
        clickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recent_restaurant, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.recent_restaurant_name).text = item.name
        // adapterPosition is read at tap time, so it can be NO_POSITION (-1) while the row is
        // being removed; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener { clickListener?.invoke(holder.adapterPosition, item) }
    }
}
