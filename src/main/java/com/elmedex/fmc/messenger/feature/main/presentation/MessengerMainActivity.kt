/*
 * Hosts the messenger navigation graph. createIntent stores an optional flow and order id as
 * extras. onCreate reads them back under the same keys and passes them to the graph's start
 * destination. The activity also listens on the default EventBus from onCreate to onDestroy and
 * finishes itself on any CartResetEvent.
 */
package com.elmedex.fmc.messenger.feature.main.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.common.event.CartResetEvent
import com.elmedex.linemanshared.common.base.BaseActivity
import de.greenrobot.event.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessengerMainActivity : BaseActivity() {
    private val messengerMainViewModel: MessengerMainViewModel by viewModel()
    lateinit var navController: NavController

    private var flow: String? = null
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_messenger_main)
        // Extras must be read before the graph is set, otherwise the navigation arguments would be
        // built from nulls.
        readIntentExtras()
        setupNavController()
    }

    private fun readIntentExtras() {
        // A missing extra leaves the field null; these keys must match the ones written in
        // createIntent.
        flow = intent?.extras?.getString("EXTRAS_FLOW")
        orderId = intent?.extras?.getString("EXTRAS_ORDER_ID")
    }

    private fun setupNavController() {
        // This only works after setContentView, because the nav host fragment is looked up in the
        // inflated layout.
        navController = findNavController(R.id.nav_host_fragment)
        val navArgs = MessengerMainNavArgs(flow, orderId)
        // The start destination receives the flow and order id from the intent
        navController.setGraph(R.navigation.nav_graph_messenger, navArgs.toBundle())
    }


    /**
     * EventBus 2 finds this handler by its name and delivers it on the main thread.
     */
    fun onEventMainThread(event: CartResetEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Both arguments default to null, and null values are still put into the intent as extras.
         */
        fun createIntent(context: Context, flow: String? = null, orderId: String? = null): Intent {
            val intent = Intent(context, MessengerMainActivity::class.java)
            intent.putExtra("EXTRAS_FLOW", flow)
            intent.putExtra("EXTRAS_ORDER_ID", orderId)
            return intent
        }
    }
}
