package com.elmedex.linemanshared.common.view.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Placeholder rows over a list while it loads: show() puts `threshold` rows of the loading layout
 * in the list's place, hide() gives the list its own adapter back. Disabled, it does nothing.
 */
class GuideLine internal constructor(
    private val recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>,
    private val enabled: Boolean,
    private val threshold: Int,
    private val layoutId: Int,
) {
    private val placeholders = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount() = threshold
    }

    private val isShown: Boolean get() = recyclerView.adapter === placeholders

    fun show() {
        if (enabled && layoutId != 0) recyclerView.adapter = placeholders
    }

    fun hide() {
        if (isShown) recyclerView.adapter = adapter
    }
}
