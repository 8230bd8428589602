/*
 * Shows rating reasons as toggle buttons in a RecyclerView. submitItems replaces the whole list
 * and redraws every row. Each button's checked state comes from its item's isSelected, and a tap
 * is reported to the owner through onToggle.
 */
package com.elmedex.fmc.food.feature.food.order.rating.presentation.adapter

import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.order.rating.presentation.model.ReasonItem

/** The reasons of a rating as toggle buttons; a tap hands the reason to [onToggle]. */
class ReasonToggleAdapter(private val onToggle: (ReasonItem?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<ReasonItem> = emptyList()

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    fun submitItems(list: List<ReasonItem>) {
        // Each item is copied, so later changes to the caller's objects do not reach the rows
        // until the next submit. The item given to onToggle is this copy.
        items = list.map { it.copy() }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ToggleButton(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as ToggleButton).apply {
            text = item.reasonThai
            // Using the same text for on and off keeps the label from changing when the button is
            // toggled.
            textOn = item.reasonThai
            textOff = item.reasonThai
            // Every bind resets the checked state from the item, whatever the button showed
            // before.
            isChecked = item.isSelected
            setOnClickListener { onToggle(item) }
        }
    }
}
