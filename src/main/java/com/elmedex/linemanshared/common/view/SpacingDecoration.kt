/*
 * Gives every list item the same spacing on all four sides.
 */
package com.elmedex.linemanshared.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves spacePx around each item. */
class SpacingDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbours add up: with spacePx 8, two items end up 16 px apart.
        outRect.set(spacePx, spacePx, spacePx, spacePx)
    }
}
