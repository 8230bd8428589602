package com.elmedex.linemanshared.common.view.loading

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Placeholder rows over a list while it loads: show() puts `threshold` rows of the loading layout
 * in the list's place, hide() gives the list its own adapter back. Disabled, it does nothing.
 * Built for a content container instead, showLoading() covers it with a spinner that takes the
 * touches (all but the excluded view's, kept above it; a cancelable one goes on a tap) and
 * hideLoading() takes it away.
 */
class GuideLine internal constructor(
    private val recyclerView: RecyclerView?,
    private val adapter: RecyclerView.Adapter<*>?,
    private val enabled: Boolean,
    private val threshold: Int,
    private val layoutId: Int,
    private val container: ViewGroup? = null,
    private val cancelable: Boolean = false,
    private val excludeId: Int = 0,
) {
    private val placeholders = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount() = threshold
    }

    private val isShown: Boolean get() = recyclerView?.adapter === placeholders

    fun show() {
        if (enabled && layoutId != 0) recyclerView?.adapter = placeholders
    }

    fun hide() {
        if (isShown) recyclerView?.adapter = adapter
    }

    private val overlay by lazy {
        FrameLayout(container!!.context).apply {
            isClickable = true
            addView(ProgressBar(context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            setOnClickListener { if (cancelable) hideLoading() }
        }
    }

    fun showLoading() {
        val container = container ?: return
        if (overlay.parent == null) container.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (excludeId != 0) container.findViewById<android.view.View>(excludeId)?.bringToFront()
    }

    fun hideLoading() {
        container?.removeView(overlay)
    }
}
