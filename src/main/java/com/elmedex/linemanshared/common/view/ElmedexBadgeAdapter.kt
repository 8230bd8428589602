/*
 * Shows a list of badge models, each bound to its own ElmedexBadge view with its text, colours and
 * an optional image.
 */
package com.elmedex.linemanshared.common.view

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import colors.ColorParser
import com.elmedex.linemanshared.common.view.linemandls.ElmedexBadge
import com.elmedex.linemanshared.common.view.linemandls.ElmedexBadgeUiModel

/** A row of badges, one ElmedexBadge each, in the colours the server gave. */
class ElmedexBadgeAdapter : RecyclerView.Adapter<ElmedexBadgeAdapter.ViewHolder>() {

    class ViewHolder(val badge: ElmedexBadge) : RecyclerView.ViewHolder(badge)

    private val items = mutableListOf<ElmedexBadgeUiModel>()

    fun setItems(badges: List<ElmedexBadgeUiModel>) {
        items.clear()
        /**
         * The badges are copied into the adapter's own list, so later changes to the caller's list
         * don't reach the adapter until setItems is called again.
         */
        items.addAll(badges)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ElmedexBadge(parent.context, null))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.badge.setText(item.text)
        // Black and white are passed as the defaults for the text and background colour strings.
        holder.badge.setTextColor(ColorParser.parseOrDefault(Color.BLACK, item.textColor))
        holder.badge.setBadgeBackgroundColor(ColorParser.parseOrDefault(Color.WHITE, item.backgroundColor))
        // The image URL is passed only when isShowImage is set; otherwise the badge gets null.
        holder.badge.setImageView(if (item.isShowImage) item.imageUrl else null)
    }

    override fun getItemCount() = items.size
}
