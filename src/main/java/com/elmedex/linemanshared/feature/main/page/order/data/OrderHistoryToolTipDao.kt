package com.elmedex.linemanshared.feature.main.page.order.data

import android.content.Context
import preference.DefaultPreferenceProvider
import preference.PreferenceModel

/**
 * Persists two one-time flags through DefaultPreferenceProvider. Both read false until set.
 */
class OrderHistoryToolTipDao(context: Context) : PreferenceModel(context, DefaultPreferenceProvider) {

    var isEverShowOrderHistory: Boolean by bool(false)

    var isEverShowMessengerOrderHistory: Boolean by bool(false)
}
