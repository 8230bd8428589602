/*
 * Screen that hosts the messenger summary navigation graph and passes it an optional flow string.
 * createIntent puts the flow into the Intent extras; onCreate reads it back and hands it to the
 * graph's start destination as MessengerSummaryArgs. onCreate must call setContentView, then
 * loadFlow, then setupNavigation in that order.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.elmedex.fmc.R as AppResourceIds
import com.elmedex.linemanshared.common.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessengerSummaryActivity : BaseActivity() {
    private val viewModel: MessengerSummaryViewModel by viewModel()
    /**
     * Assigned only in setupNavigation; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    private var flow: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because findNavController looks up nav_host_fragment
        // inside it.
        setContentView(AppResourceIds.layout.activity_messenger_summary)
        // Runs before setupNavigation; otherwise flow would still be null when the graph's
        // arguments are built.
        loadFlow()
        setupNavigation()
    }

    private fun loadFlow() {
        flow = intent?.extras?.getString(EXTRAS_FLOW)
    }

    private fun setupNavigation() {
        navController = findNavController(AppResourceIds.id.nav_host_fragment)
        val arg = MessengerSummaryArgs(flow)
        // The bundle becomes the start destination's arguments; with no extra, or no flow given,
        // the argument is null.
        navController.setGraph(AppResourceIds.navigation.messenger_summary_navigation, arg.toBundle())
    }

    companion object {
        private const val EXTRAS_FLOW = "EXTRAS_FLOW"

        fun createIntent(context: Context, flow: String?): Intent {
            val intent = Intent(context, MessengerSummaryActivity::class.java)
            intent.putExtra(EXTRAS_FLOW, flow)
            return intent
        }
    }

}
