package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The checkout graph's arguments (see SummaryNavigation.toBundle): the restaurant, and the empty-menu page's texts. */
data class CartSummaryArgs(
    val restaurantId: String? = null,
    val branchId: String? = null,
    val title: String? = null,
    val message: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CartSummaryArgs(
            bundle.getString("restaurantId"), bundle.getString("branchId"), bundle.getString("title"), bundle.getString("message"),
        )
    }
}
