/*
 * Contract to launch a chat from an Activity, read its order ID and check session end.
 */
package com.elmedex.linemanshared.feature.helpdesk

import android.app.Activity

internal interface SalesforceSdkClient {
    fun launch(
        activity: Activity,
        orderId: String?,
        prechatSource: String?,
    )

    fun currentChatOrderId(): String?

    suspend fun isChatSessionEnded(): Boolean
}
