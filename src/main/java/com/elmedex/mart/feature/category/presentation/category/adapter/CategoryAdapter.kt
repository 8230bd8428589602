/*
 * Shows category tiles as TextViews. submitItems copies a new list into the adapter's own list and
 * redraws every row. Each bound row's tap passes that row's CategoryItem to the callback given at
 * construction.
 */
package com.elmedex.mart.feature.category.presentation.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.mart.R
import com.elmedex.mart.feature.category.presentation.category.model.CategoryItem

/** The category tiles; a tap hands the tile's item to onClick. */
class CategoryAdapter(private val onClick: (CategoryItem) -> Unit) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    private val items = mutableListOf<CategoryItem>()

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun submitItems(data: List<CategoryItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mart_category, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.name.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
