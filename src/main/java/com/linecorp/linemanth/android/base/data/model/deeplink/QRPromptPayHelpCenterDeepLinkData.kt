package com.linecorp.linemanth.android.base.data.model.deeplink

import android.net.Uri
import kotlinx.parcelize.Parcelize

/** Opens the QR PromptPay help centre of an order. */
@Parcelize
data class QRPromptPayHelpCenterDeepLinkData(
    override val uri: Uri? = null,
    val orderId: String,
) : DeepLinkData(uri)
