package com.elmedex.base.presentation.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls [onLoadMore] when a scroll down brings the list's last item into view. */
fun RecyclerView.addLoadMoreListener(layoutManager: LinearLayoutManager, onLoadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) onLoadMore()
        }
    })
}
