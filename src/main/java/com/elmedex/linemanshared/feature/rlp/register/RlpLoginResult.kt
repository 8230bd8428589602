package com.elmedex.linemanshared.feature.rlp.register

import android.net.Uri

/** Posted on the EventBus when the RLP login answers through the app's deeplink ([uri]; null when it gave none). */
class RlpLoginResultEvent(val uri: Uri?)

/** Analytics parameters of the RLP registration: where an RLP login was started from. */
object RlpRegisterAnalytics {
    object Params {
        enum class Source { PAYMENT_SELECTION, ORDER_SUMMARY }
    }
}
