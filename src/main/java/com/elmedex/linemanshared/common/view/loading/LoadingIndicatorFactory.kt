package com.elmedex.linemanshared.common.view.loading

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Builds the placeholder rows (GuideLine) shown over a list while it loads. */
object LoadingIndicatorFactory {

    @JvmStatic
    fun attach(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) = Builder(recyclerView, adapter)

    /** A loading cover over a whole content container. */
    @JvmStatic
    fun buildForGuideLine(container: ViewGroup) = ContainerBuilder(container)

    class ContainerBuilder internal constructor(private val container: ViewGroup) {
        private var cancelable = false
        private var excludeId = 0

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** The view (e.g. the back button's bar) that stays usable while loading. */
        fun setExcludeId(id: Int) = apply { excludeId = id }

        fun build() = GuideLine(null, null, true, 0, 0, container, cancelable, excludeId)
    }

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
