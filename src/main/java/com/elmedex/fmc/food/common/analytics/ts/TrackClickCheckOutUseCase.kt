/*
 * Builds one CLICK event per call from a fixed target, a fixed screen and the caller's restaurant
 * id, and hands it to the injected sender.
 */
package com.elmedex.fmc.food.common.analytics.ts

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks the cart's check-out tap: a TS click on the cart screen with the restaurant's id. */
class TrackClickCheckOutUseCase(private val sender: TsEventSender) {

    class Param(val restaurantId: String)

    fun track(param: Param) {
        /**
         * The named argument sets only the firebase variant to "chkOut"; the other variants are
         * left to the constructor's defaults for "check_out".
         */
        val target = TSClickTarget("check_out", firebase = "chkOut")
        val screen = TSScreen.CART_ADDCART
        /**
         * The restaurant id is non-null and goes unchanged to all six destinations.
         */
        sender.send(TSEvent.CLICK, mapOf(
            TSParamKey.CLICK_TARGET to TsEventSender.value(target.default, target.ts, target.leanplum, target.firebase, target.wongnai, target.facebook),
            TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
            TSParamKey.RESTAURANT_ID to param.restaurantId.let { TsEventSender.value(it, it, it, it, it, it) },
        ))
    }
}
