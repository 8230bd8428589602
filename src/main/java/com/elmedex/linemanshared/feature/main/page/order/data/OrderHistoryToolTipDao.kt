package com.elmedex.linemanshared.feature.main.page.order.data

import android.content.Context
import com.chibatching.kotpref.KotprefModel

/**
 * Persists two one-time flags through the default preference provider. Both read false until set.
 */
class OrderHistoryToolTipDao(context: Context) : KotprefModel(context) {

    var isEverShowOrderHistory: Boolean by booleanPref(false)

    var isEverShowMessengerOrderHistory: Boolean by booleanPref(false)
}
