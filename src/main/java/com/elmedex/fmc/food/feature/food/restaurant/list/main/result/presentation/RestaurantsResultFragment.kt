/*
 * Shows one restaurant list from RestaurantsResultViewModel, whose Param is read from the fragment
 * arguments under ARG_PARAM. refresh sets loaded and loads at once if the view exists; otherwise
 * onViewCreated does the load when the view is made, because loaded is set. The view model's two
 * LiveData drive the list and the empty or error text, and row taps go to listener.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.linecorp.linemanth.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** A restaurant list: loads once when first shown ([loadIfNeeded]) and again on [refresh]. */
open class RestaurantsResultFragment : Fragment() {

    interface Listener {
        fun onItemClick(view: View, position: Int, data: RestaurantItem?, imgRes: String?)
        fun onActionClick(view: View, position: Int, data: RestaurantItem?, msg: String?)
        fun onSortChanged(sortType: SortOption)
    }

    /**
     * Set by the host on the instance; while it is null, row taps are ignored.
     */
    var listener: Listener? = null
    private var loaded = false
    /**
     * Made lazily; the arguments must hold a Param under ARG_PARAM, or this throws.
     */
    private val viewModel: RestaurantsResultViewModel by viewModel {
        parametersOf(requireArguments().getSerializable(ARG_PARAM) as RestaurantsResultViewModel.Param)
    }
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_restaurants_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.restaurants_result_list)
        val empty = view.findViewById<TextView>(R.id.restaurants_result_empty)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        viewModel.restaurants.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
            // The text is reset here because the error observer may have switched it to the error
            // message.
            empty.setText(R.string.restaurants_result_empty)
            empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // A successful load writes null, so null is skipped; a failure shows the error text
            // over whatever list is still shown.
            if (it == null) return@observe
            empty.setText(R.string.restaurants_result_error)
            empty.visibility = View.VISIBLE
        }
        // This also runs when the view is made again after loaded was set, so each new view
        // reloads.
        if (loaded) viewModel.load(getString(R.string.restaurants_result_closed))
    }

    fun loadIfNeeded() {
        if (loaded) return
        refresh()
    }

    /** Before the view exists the load waits for it. */
    fun refresh() {
        loaded = true
        // The closed message is read from resources here, and the view model puts it on closed
        // rows.
        if (view != null) viewModel.load(getString(R.string.restaurants_result_closed))
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<RestaurantItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_restaurants_result, parent, false)) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.restaurant_item_name).text = item.name
            // With no closed message, the detail is formatted from the category (empty if null),
            // the distance and the rating.
            view.findViewById<TextView>(R.id.restaurant_item_detail).text = item.message
                ?: view.context.getString(R.string.restaurants_result_detail, item.category ?: "", item.distance, item.rating)
            view.setOnClickListener {
                // Open rows go to onItemClick with no image; closed rows go to onActionClick with
                // their message. The position is read at tap time.
                if (item.isOpen) listener?.onItemClick(it, holder.adapterPosition, item, null)
                else listener?.onActionClick(it, holder.adapterPosition, item, item.message)
            }
        }
    }

    companion object {
        const val ARG_PARAM = "param"
    }
}
