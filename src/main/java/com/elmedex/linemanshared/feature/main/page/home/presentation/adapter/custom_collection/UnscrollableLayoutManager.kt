/*
 * Lays items out in a single row or column like a linear list but reports that it cannot scroll
 * either way, so a RecyclerView using it never scrolls its items.
 */
package com.elmedex.linemanshared.feature.main.page.home.presentation.adapter.custom_collection

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class UnscrollableLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context, HORIZONTAL, false)

    constructor(orientation: Int) : super(null, orientation, false)

    override fun canScrollVertically() = false

    override fun canScrollHorizontally() = false
}
