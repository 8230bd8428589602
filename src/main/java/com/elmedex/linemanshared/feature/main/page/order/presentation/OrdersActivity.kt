/*
 * Loads the order navigation graph into the activity's NavHostFragment container, passing the
 * intent's extras as arguments to the start destination. Each time the screen resumes, it asks
 * OrdersViewModel for quick-reorder data.
 */
package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.OrdersViewModel

class OrdersActivity : BaseActivity() {

    /**
     * Lazy, because the NavHostFragment is found only after setContentView has inflated the
     * container. The cast throws if that container holds another fragment type.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerOrders) as NavHostFragment).navController
    }

    private val viewModel: OrdersViewModel by viewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders)

        val orderHistoryNavGraph = navController.navInflater
            .inflate(R.navigation.navgraph_order)

        navController.setGraph(
            orderHistoryNavGraph, intent.extras,
        )
    }

    /**
     * Runs on every return to the foreground, not only the first, so quick-reorder data is
     * requested again each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getQuickReorder()
    }
}
