/*
 * Holds the order id a deep link opens, plus optional status, click source and back-when-complete
 * flag; uri is passed to DeepLinkData.
 */
package com.linecorp.linemanth.android.base.data.model.deeplink

import android.net.Uri
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodQRPromptPayInfoDeepLinkData(
    override val uri: Uri? = null,
    val orderId: String,
    val orderStatus: String? = null,
    val clickSourceDeeplinkData: ClickSourceDeeplinkData? = null,
    val shouldBackWhenOrderComplete: Boolean? = null,
) : DeepLinkData(uri)
