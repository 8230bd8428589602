/*
 * Sends a VIEW event, not a click, whose screen comes from the caller. The point and the address
 * are each sent as one string, the same for all six destinations.
 */
package com.elmedex.fmc.food.common.analytics.ts.main

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.data.model.api.place.LatLngResponse

/** Tracks where the food home delivers to: the point ("lat,lng") and its address on the given screen. */
class TrackFoodUserLocationUseCase(private val sender: TsEventSender) {

    class Params(val location: LatLngResponse, val address: String, val screen: TSScreen)

    fun track(params: Params) {
        val s = params.screen
        /**
         * Each coordinate is written with its own string form and joined by a comma, with no
         * rounding or fixed precision.
         */
        val point = "${params.location.lat},${params.location.lng}"
        /**
         * DELIVERY_LOCATION takes the address as given, even when it is empty.
         */
        sender.send(TSEvent.VIEW, mapOf(
            TSParamKey.SCREEN to TsEventSender.value(s.default, s.ts, s.leanplum, s.firebase, s.wongnai, s.facebook),
            TSParamKey.LOCATION to TsEventSender.value(point, point, point, point, point, point),
            TSParamKey.DELIVERY_LOCATION to params.address.let { TsEventSender.value(it, it, it, it, it, it) },
        ))
    }
}
