/*
 * Inflates a restaurant row and fills its name and its detail line.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.linecorp.linemanth.R

/** Makes and fills a restaurant row: its name and the presenter's detail line. */
class RestaurantsContentItemViewBinder {
    /**
     * The row isn't attached to parent, since RecyclerView attaches it; parent only supplies the
     * context and layout params.
     */
    fun create(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_restaurants_result, parent, false)

    fun bind(view: View, item: RestaurantItem, presenter: RestaurantsContentItemPresenter) {
        view.findViewById<TextView>(R.id.restaurant_item_name).text = item.name
        // The presenter gives the closed message, or else the category, distance and rating.
        view.findViewById<TextView>(R.id.restaurant_item_detail).text = presenter.detail(view.context, item)
    }
}
