/*
 * Keeps one persisted boolean in the Kotpref store named OnboardStateDao.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.model

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class OnboardStateDao(ctx: Context) : KotprefModel(ctx) {

    override val kotprefName: String
        get() = "OnboardStateDao"

    /**
     * Reads false until a value is assigned and stored.
     */
    var didShowMobilePaymentFoodCartSummaryTooltip by booleanPref(false)

}
