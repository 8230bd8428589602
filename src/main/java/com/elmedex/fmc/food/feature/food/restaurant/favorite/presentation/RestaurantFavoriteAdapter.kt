/*
 * Shows the favourite restaurant rows held in a RestaurantsContentItemStore, drawing each one with
 * the view binder and presenter. setItems and addItems change the store first and then tell
 * RecyclerView what changed, so the count and the rows it asks for stay in step.
 */
package com.elmedex.fmc.food.feature.food.restaurant.favorite.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemPresenter
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemStore
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder.RestaurantsContentItemViewBinder

/** The favourite restaurants, one row each; a tap reports the row's view, item and position. */
class RestaurantFavoriteAdapter(
    private val binder: RestaurantsContentItemViewBinder,
    private val presenter: RestaurantsContentItemPresenter,
    private val store: RestaurantsContentItemStore,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until set; taps are ignored while it is null.
     */
    private var onItemClick: ((View, RestaurantItem, Int) -> Unit)? = null

    fun setItems(items: List<RestaurantItem>) {
        store.replace(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<RestaurantItem>) {
        // Read before append: with 20 rows shown and 20 more added, the insert is reported at
        // position 20 for 20 rows.
        val start = store.items.size
        store.append(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun setOnItemClickListener(listener: (View, RestaurantItem, Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = store.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(binder.create(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = store.items[position]
        binder.bind(holder.itemView, item, presenter)
        // The item is the one bound here, while the position is read at tap time and is
        // RecyclerView.NO_POSITION if the row is leaving the list.
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, item, holder.adapterPosition) }
    }
}
