/*
 * Draws a fixed-height divider below every visible row of a list.
 */
package com.elmedex.linemanshared.common.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A light grey line of heightPx under each item. */
class DividerDecoration private constructor(private val heightPx: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adding to the bottom offset leaves a heightPx gap below each item, which onDraw then
        // fills; with 0 nothing shows.
        outRect.bottom += heightPx
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The rectangle spans the child's width and exactly the gap from its bottom edge down
            // by heightPx, e.g. a child ending at y 200 with heightPx 2 is filled from 200 to 202.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + heightPx).toFloat(), paint)
        }
    }

    companion object {
        @JvmStatic
        fun create(heightPx: Int) = DividerDecoration(heightPx)
    }
}
