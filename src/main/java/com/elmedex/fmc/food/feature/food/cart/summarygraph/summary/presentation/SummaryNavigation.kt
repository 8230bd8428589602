package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.os.Bundle
import androidx.core.os.bundleOf

/** Where the checkout graph starts: the summary of the cart, or the empty-menu page. */
sealed class SummaryNavigation {
    abstract fun toBundle(): Bundle

    data class Summary(val restaurantId: String?) : SummaryNavigation() {
        override fun toBundle() = bundleOf("restaurantId" to restaurantId, "isEmptyMenu" to false)
    }

    data class EmptyMenu(val restaurantId: String?, val title: String? = null, val message: String? = null) : SummaryNavigation() {
        override fun toBundle() = bundleOf("restaurantId" to restaurantId, "title" to title, "message" to message, "isEmptyMenu" to true)
    }
}
