/*
 * Puts a gap, given in dp, above every row but the first.
 */
package com.elmedex.linemanshared.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between the rows of a vertical list. */
class ListItemDecoration private constructor(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no space, so the first row sits flush. The dp value becomes pixels by
        // density and is truncated: 3 dp at density 2.625 gives 7 px.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = (spaceDp * parent.resources.displayMetrics.density).toInt()
    }

    companion object {
        /** Rows [spaceDp] dp apart. */
        fun create(spaceDp: Int) = ListItemDecoration(spaceDp)
    }
}
