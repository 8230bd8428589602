package com.elmedex.fmc.messenger.feature.summary.data

import android.content.Context

import com.chibatching.kotpref.KotprefModel

class MessengerEPaymentTooltipDao(
        context: Context
) : KotprefModel(context) {

    var isNeededToShowEPaymentTooltip: Boolean by booleanPref(true)

    /**
     * Sets the tooltip flag back to true before handing on to super.clear().
     */
    override fun clear() {
        this.isNeededToShowEPaymentTooltip = true
        super.clear()
    }
}
