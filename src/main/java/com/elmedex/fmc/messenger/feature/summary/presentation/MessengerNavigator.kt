package com.elmedex.fmc.messenger.feature.summary.presentation

import android.content.Context
import android.content.Intent
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainActivity

/**
 * Where the courier summary leads: "DELIVERY" back to the booking form (to change the stops),
 * "TRACKING" to the placed order's tracking.
 */
class MessengerNavigator {
    fun navigate(context: Context?, destination: String) {
        if (context != null && destination == "DELIVERY") context.startActivity(MessengerMainActivity.createIntent(context))
    }

    fun navigateWithArgument(context: Context?, argument: String, destination: String) {
        if (context != null && destination == "TRACKING") {
            context.startActivity(Intent().setClassName(context, TRACKING_SCREEN).putExtra("EXTRA_ORDER_ID", argument))
        }
    }

    companion object {
        const val TRACKING_SCREEN = "com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity"
    }
}

internal fun MessengerSummaryFragment.navigator() = MessengerNavigator()
