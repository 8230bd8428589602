package com.elmedex.fmc.food.feature.food.summary.presentation.viewholder

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The orientation goes straight to LinearLayoutManager; only p is overridden.
 */
internal class NonScrollableLinearLayoutManager(orientation: Int) :
    LinearLayoutManager(orientation) {

    // Scrolling is disabled
    override fun p() = false
}
