package com.elmedex.base.presentation.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls onLoadMore when a scroll brings the list within a few rows of its end. */
object PaginationHelper {
    private const val ROWS_BEFORE_END = 3

    @JvmStatic
    fun attach(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, onLoadMore: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - ROWS_BEFORE_END) onLoadMore()
            }
        })
    }
}
