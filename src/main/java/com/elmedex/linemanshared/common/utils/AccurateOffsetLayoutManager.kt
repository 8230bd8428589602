/*
 * Computes three scroll values in h, c and e on a scale of 100 units per step of H(), so the
 * result follows the index and partial offset of the first item rather than pixel sizes. c stores
 * scrollRange, and the i() path of e subtracts from it. c must therefore run first for that path
 * to see a current range. Both offset helpers use the same percent math: one counts up from 0 and
 * the other counts down from scrollRange.
 */
package com.elmedex.linemanshared.common.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AccurateOffsetLayoutManager protected constructor() :
    LinearLayoutManager(
        null
    ) {
    /**
     * Last value returned by c. It stays 0 until c runs.
     */
    private var scrollRange = 0
    override fun h(state: RecyclerView.State): Int {
        // Returns 300 only while B() lies strictly between 0 and H() - 1, for example B() = 1 with
        // H() = 5.
        return if (B() > 0 && B() < H() - 1) 300 else 0
    }

    override fun c(state: RecyclerView.State): Int {
        // For example, H() = 10 gives 900, and H() = 0 is clamped from -100 to 0.
        scrollRange = Math.max((H() - 1) * 100, 0)
        return scrollRange
    }

    override fun e(state: RecyclerView.State): Int {
        return if (i()) computeLastItemOffset() else computeFirstItemOffset()
    }

    private fun computeLastItemOffset(): Int {
        if (B() <= 0) {
            return 0
        }
        // When q() is 0, the offset is the whole stored range.
        if (q() == 0) {
            return scrollRange
        }
        val firstVisibleItem = r()
        if (firstVisibleItem == -1) {
            return 0
        }
        val firstViewHolder: View? = c(firstVisibleItem)
        // A null view falls back to H() - 1, which is not scaled by 100.
        return if (firstViewHolder != null) {
            val yOffset = n(firstViewHolder)
            val firstVisibleItemHeight = l(firstViewHolder)
            // Truncated integer percent of the item height that yOffset covers, made positive. A
            // height of zero or less gives 0 instead of dividing by zero.
            val itemOffsetPercent =
                if (firstVisibleItemHeight <= 0) 0 else Math.abs(yOffset * 100 / firstVisibleItemHeight)
            // With scrollRange 900 and index 3, a 25 percent offset gives 900 - 275 = 625. A 0
            // percent offset past index 0 takes one extra unit off, giving 599.
            if (itemOffsetPercent == 0 && firstVisibleItem > 0) {
                scrollRange - (firstVisibleItem * 100 + 1)
            } else {
                scrollRange - (firstVisibleItem * 100 - itemOffsetPercent)
            }
        } else H() - 1
    }

    private fun computeFirstItemOffset(): Int {
        if (B() <= 0) {
            return 0
        }
        // When s() is 0, this returns 0 without reading any view.
        if (s() == 0) return 0
        val firstVisibleItem = p()
        if (firstVisibleItem == -1) {
            return 0
        }
        val firstViewHolder: View? = c(firstVisibleItem)
        if (firstViewHolder != null) {
            val yOffset = n(firstViewHolder)
            val firstVisibleItemHeight = l(firstViewHolder)
            var itemOffsetPercent = 0
            if (firstVisibleItemHeight > 0) {
                itemOffsetPercent = Math.abs(yOffset * 100 / firstVisibleItemHeight)
            }
            // Index 3 with 25 percent gives 325. Index 3 with 0 percent gives 299, just below that
            // index's own base.
            return if (itemOffsetPercent == 0 && firstVisibleItem > 0) {
                firstVisibleItem * 100 - 1
            } else {
                firstVisibleItem * 100 + itemOffsetPercent
            }
        }
        return 0
    }

    companion object
}
