/*
 * Stores one boolean Kotpref preference that reads true until something assigns it otherwise.
 */
package com.elmedex.linemanshared.feature.order.rating.data

import android.content.Context

import com.chibatching.kotpref.KotprefModel

class ShowRiderTipSelectPaymentTooltipDao(context: Context) : KotprefModel(context) {

    var isNeededToShowRiderTipSelectPaymentTooltipDao
            by booleanPref(true)
}
