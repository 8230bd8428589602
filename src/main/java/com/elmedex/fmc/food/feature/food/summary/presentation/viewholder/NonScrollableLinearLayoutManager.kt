package com.elmedex.fmc.food.feature.food.summary.presentation.viewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The orientation goes straight to LinearLayoutManager; only canScrollVertically is overridden.
 */
internal class NonScrollableLinearLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    // Scrolling is disabled
    override fun canScrollVertically() = false
}
