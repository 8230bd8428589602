/*
 * Joins the given adapter and a one-row progress-bar footer in a ConcatAdapter, so the list sees
 * both as one adapter. setVisible switches the footer's count between 0 and 1 and tells only the
 * footer adapter, which ConcatAdapter passes on at the footer's place after the content.
 */
package com.elmedex.linemanshared.common.view.loadmore

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list's adapter followed by a "loading more" footer row that is shown while setVisible(true). */
class LoadMoreFooterAdapterHelper private constructor(content: RecyclerView.Adapter<RecyclerView.ViewHolder>) {

    private val footer = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Read by getItemCount; change it only through setVisible so that a notify follows each
        // change.
        var visible = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount() = if (visible) 1 else 0
    }

    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =
        ConcatAdapter(content, footer) as RecyclerView.Adapter<RecyclerView.ViewHolder>

    fun setVisible(visible: Boolean) {
        // Skipping an unchanged value keeps notifications matched to the count.
        if (footer.visible == visible) return
        footer.visible = visible
        // Position 0 is the footer's own; ConcatAdapter shifts it past the content, so after 5
        // content rows it is row 5.
        if (visible) footer.notifyItemInserted(0) else footer.notifyItemRemoved(0)
    }

    class Builder {
        private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

        fun adapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) = apply { this.adapter = adapter }

        /**
         * Throws IllegalArgumentException when adapter() was never called.
         */
        fun build() = LoadMoreFooterAdapterHelper(requireNotNull(adapter) { "adapter is required" })
    }
}
