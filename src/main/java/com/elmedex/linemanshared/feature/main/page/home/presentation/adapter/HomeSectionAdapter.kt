/*
 * Shows one home feed section as plain TextView rows. An optional title row comes first, followed
 * by one row per item. Positions shift by one when there is a title, and only item rows take taps.
 */
package com.elmedex.linemanshared.feature.main.page.home.presentation.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One section of the home feed: its title row, then one row per item, each handed to
 * [onItemClick] when tapped.
 */
class HomeSectionAdapter(
    private val title: String?,
    private val items: List<Item>,
    private val onItemClick: (Item) -> Unit,
) : RecyclerView.Adapter<HomeSectionAdapter.ViewHolder>() {

    data class Item(val title: String, val subtitle: String?, val deeplink: String?)

    /**
     * A null or empty title gives no title row.
     */
    private val hasTitle get() = !title.isNullOrEmpty()

    /**
     * Three items with a title give 4 rows; with no title they give 3.
     */
    override fun getItemCount(): Int = items.size + if (hasTitle) 1 else 0

    override fun getItemViewType(position: Int): Int = if (hasTitle && position == 0) TYPE_TITLE else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 16dp converted to pixels, with half that above and below.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            if (viewType == TYPE_TITLE) setTypeface(typeface, Typeface.BOLD)
        }
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TITLE) {
            holder.text.text = title
            // Rows are recycled, so a title row drops any listener it carried before.
            holder.text.setOnClickListener(null)
            return
        }
        // With a title, position 1 maps to items[0]; without one, position 0 does.
        val item = items[position - if (hasTitle) 1 else 0]
        // A null subtitle leaves just the title, with no trailing newline.
        holder.text.text = listOfNotNull(item.title, item.subtitle).joinToString("\n")
        holder.text.setOnClickListener { onItemClick(item) }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ITEM = 1
    }
}
