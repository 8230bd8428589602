package com.elmedex.linemanshared.feature.cs

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.feature.cs.data.CustomerSupportRepository

/** Opens the support chat: asks the backend for the pre-chat page of the service and order, then shows it. */
class CustomerSupportChatLauncherImpl(private val repository: CustomerSupportRepository) : CustomerSupportChatLauncher {

    override suspend fun launch(activity: FragmentActivity, source: CustomerSupportChatLauncher.Destination) {
        val data = repository.getCustomerSupportPreChatData(source.service.value, source.orderId.orEmpty())
        val url = data.prechatUrl ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
