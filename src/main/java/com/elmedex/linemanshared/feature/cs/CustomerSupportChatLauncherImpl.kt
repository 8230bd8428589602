package com.elmedex.linemanshared.feature.cs

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncher.Destination
import com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.CSChatCancelReasonActivity
import com.elmedex.linemanshared.feature.cs.data.CustomerSupportRepository

/**
 * Opens the support chat: asks the backend for the pre-chat page of the service and order, then shows it. A cancel that
 * support must take over first asks the user why (the cancel-reason screen), which then offers the chat.
 */
class CustomerSupportChatLauncherImpl(private val repository: CustomerSupportRepository) : CustomerSupportChatLauncher {

    override suspend fun launch(activity: FragmentActivity, source: Destination) {
        val (cancelledOrderId, chatTag) = when (source) {
            is Destination.FoodOrderDetailCancelWithContinueToChat -> source.orderId to source.chatTag
            is Destination.MartOrderDetailCancelWithContinueToChat -> source.orderId to source.chatTag
            is Destination.MessengerOrderDetailCancelWithContinueToChat -> source.orderId to source.chatTag
            else -> null to null
        }
        if (cancelledOrderId != null) {
            return activity.startActivity(CSChatCancelReasonActivity.newIntent(activity, source.service, cancelledOrderId, chatTag.orEmpty()))
        }
        val data = repository.getCustomerSupportPreChatData(source.service.value, source.orderId.orEmpty())
        val url = data.prechatUrl ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
