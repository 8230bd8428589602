package com.elmedex.linemanshared.feature.order.rating.data

import android.content.Context

import prefs.BaseDao
import prefs.DefaultPreferenceProvider

class ShowRiderTipSelectPaymentTooltipDao(context: Context) : BaseDao(context, DefaultPreferenceProvider) {

    /**
     * Defaults to true, so the tooltip counts as needed until false is stored.
     */
    var isNeededToShowRiderTipSelectPaymentTooltipDao
            by preferences(defaultValue = true)
}
