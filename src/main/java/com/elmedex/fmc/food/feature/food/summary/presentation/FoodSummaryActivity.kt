package com.elmedex.fmc.food.feature.food.summary.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import org.koin.android.ext.android.inject

/**
 * The food order summary (NavigationBuilder.FOOD_SUMMARY): the summary of the cart (or of a held
 * order), or its empty-menu page when the cart holds nothing to order. The intent's extras are the pages' arguments.
 */
class FoodSummaryActivity : BaseActivity() {

    private val cartRepository: FoodCartRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_summary)
        if (savedInstanceState != null) return
        val controller = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // A held order's summary puts the order's items in the cart itself.
        val held = intent.getStringExtra(NavigationBuilder.EXTRA_ORDER_ID) != null
        val graph = controller.navInflater.inflate(R.navigation.cart_summary_graph).apply {
            setStartDestination(if (cartRepository.getCartMenus().isEmpty() && !held) R.id.foodSummaryEmptyMenuFragment else R.id.foodSummaryFragment)
        }
        val args = (intent.extras ?: Bundle()).apply {
            // A held order's restaurant is the order's, not that of the cart it replaces.
            if (!held) putAll(bundleOf("restaurantId" to cartRepository.cartRestaurantId))
        }
        controller.setGraph(graph, args)
    }
}
