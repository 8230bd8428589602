package com.elmedex.linemanshared.common.view.loading

import androidx.recyclerview.widget.RecyclerView

/** Builds the placeholder rows (GuideLine) shown over a list while it loads. */
object LoadingIndicatorFactory {

    @JvmStatic
    fun attach(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) = Builder(recyclerView, adapter)

    class Builder internal constructor(private val recyclerView: RecyclerView, private val adapter: RecyclerView.Adapter<*>) {
        private var enabled = true
        private var threshold = 1
        private var layoutId = 0

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun setThreshold(rows: Int) = apply { threshold = rows }

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

        fun build() = GuideLine(recyclerView, adapter, enabled, threshold, layoutId)
    }
}
