package com.elmedex.fmc.food.common.analytics.ts.main

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks a view of a food home screen; no screen given means the food home itself. */
class TrackingFoodScreenViewUseCase(private val sender: TsEventSender) {
    fun track(screen: TSScreen?) {
        val s = screen ?: TSScreen.FOOD_PORTAL_EXPLORATION
        sender.send(TSEvent.VIEW, mapOf(
            TSParamKey.SCREEN to TsEventSender.value(s.default, s.ts, s.leanplum, s.firebase, s.wongnai, s.facebook),
        ))
    }
}
