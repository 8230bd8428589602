/*
 * Starts the order navigation graph at the screen the intent's mode asks for and gives the graph
 * the order's arguments. newIntent writes the order id and the mode's name as extras. onCreate
 * reads them back, picks the start destination and sets the graph with a bundle of start
 * arguments.
 */
package com.elmedex.fmc.food.feature.food.order.tracking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.elmedex.fmc.R
import com.elmedex.linemanshared.common.base.BaseActivity

/** Host of a food order's tracking and detail screens (food_order_tracking_graph). */
class FoodOrderTrackingGraphActivity : BaseActivity() {

    /**
     * The mode's name, not the enum value, is stored in the intent, and onCreate compares it as a
     * string.
     */
    enum class TrackingMode { TRACKING, DETAIL, RATING }

    enum class TrackingType { TRACKING, DETAIL }

    enum class Screen { TRACKING, DETAIL }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_order_tracking_graph)
        // On recreation the nav host restores its own graph and back stack, so setting the graph
        // again is skipped.
        if (savedInstanceState != null) return
        // With no mode extra the tracking mode is used. An unknown mode string matches neither
        // check below, so the graph keeps its own start destination.
        val mode = intent.getStringExtra(EXTRA_TRACKING_MODE) ?: TrackingMode.TRACKING.name
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_food_order_tracking) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.food_order_tracking_graph)
        // The detail mode opens the order's detail list instead of its tracking page.
        if (mode == TrackingMode.DETAIL.name) graph.setStartDestination(R.id.foodOrderDetailFragment)
        // The rating mode opens the order's rating, as its detail's rate button does (back closes it).
        if (mode == TrackingMode.RATING.name) graph.setStartDestination(R.id.orderRatingFragment)
        // The bundle becomes the start destination's arguments. The payment and restaurant extras
        // are read under keys that newIntent does not write, so they are null unless the caller
        // adds them. The last three values are fixed.
        navController.setGraph(
            graph,
            bundleOf(
                "orderId" to intent.getStringExtra(EXTRA_ORDER_ID),
                "trackingMode" to mode,
                "paymentUrl" to intent.getStringExtra("EXTRA_REDIRECT_PAYMENT_URL"),
                "paymentProvider" to intent.getStringExtra("EXTRA_REDIRECT_PAYMENT_PROVIDER"),
                "restaurantId" to intent.getStringExtra("EXTRA_RESTAURANT_ID"),
                "type" to "FOOD_ORDER_DETAIL",
                "serviceType" to "FOOD",
                "isTipEnabled" to true,
            ),
        )
    }

    companion object {
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val EXTRA_TRACKING_MODE = "EXTRA_TRACKING_MODE"

        fun newIntent(context: Context, orderId: String?, mode: TrackingMode): Intent =
            Intent(context, FoodOrderTrackingGraphActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_TRACKING_MODE, mode.name)
    }
}
