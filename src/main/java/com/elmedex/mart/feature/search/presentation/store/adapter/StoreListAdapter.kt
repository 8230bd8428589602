/*
 * Builds each store row in code: the store's name on top, then one line per item. Rows arrive
 * through ListAdapter, whose Diff matches rows by store id and redraws a row when its store or
 * items differ. The click listeners are set after construction; until then, taps do nothing.
 */
package com.elmedex.mart.feature.search.presentation.store.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.mart.feature.search.presentation.store.model.StoreUiModel

/** Store rows: the store's name, then its items; a tap on the name or on an item is handed on. */
class StoreListAdapter : ListAdapter<StoreUiModel, StoreListAdapter.ViewHolder>(Diff) {

    private var onStoreClick: ((StoreUiModel, Int) -> Unit)? = null
    private var onItemClick: ((StoreUiModel, StoreUiModel.Item, Int) -> Unit)? = null

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root)

    fun setOnStoreClick(listener: (StoreUiModel, Int) -> Unit) {
        onStoreClick = listener
    }

    fun setOnItemClick(listener: (StoreUiModel, StoreUiModel.Item, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding is in pixels, not dp, so its size on screen varies with display density.
        setPadding(32, 24, 32, 24)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val store = getItem(position)
        // Holders are reused across rows, so the previous store's views are removed before this
        // store's are added.
        holder.root.removeAllViews()
        holder.root.addView(TextView(holder.root.context).apply {
            text = store.store.name
            textSize = 16f
            // The position is read when the tap happens, so it follows moves made after binding. A
            // row that is being removed reports RecyclerView.NO_POSITION.
            setOnClickListener { onStoreClick?.invoke(store, holder.bindingAdapterPosition) }
        })
        store.items.forEachIndexed { index, item ->
            holder.root.addView(TextView(holder.root.context).apply {
                text = item.name
                // index is the item's place within this store's items, not an adapter position.
                setOnClickListener { onItemClick?.invoke(store, item, index) }
            })
        }
    }

    private object Diff : DiffUtil.ItemCallback<StoreUiModel>() {
        override fun areItemsTheSame(oldItem: StoreUiModel, newItem: StoreUiModel) = oldItem.store.id == newItem.store.id
        override fun areContentsTheSame(oldItem: StoreUiModel, newItem: StoreUiModel) = oldItem == newItem
    }
}
