/*
 * Sends a TS VIEW event carrying the screen, the trip id and the driver id taken from
 * TripReportParams.
 */
package com.elmedex.taxi.trip.analytics

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Reports that a trip screen showed the driver's latest status: the trip, its driver and the screen. */
class TripReporter(private val sender: TsEventSender) {

    class TripReportParams(val tripId: String, val driverId: String, val screen: TSScreen)

    /**
     * Wraps a raw id as a TS value with the same string in all six channels, since an id has no
     * per-channel names.
     */
    private fun plain(value: String) = TsEventSender.value(value, value, value, value, value, value)

    fun report(params: TripReportParams) {
        val screen = params.screen
        /**
         * All three params are always sent; unlike the click tracker, none of them is optional
         * here.
         */
        sender.send(
            TSEvent.VIEW,
            mapOf(
                TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
                TSParamKey.TAXI_TRIPID to plain(params.tripId),
                TSParamKey.TAXI_DRIVERID to plain(params.driverId),
            ),
        )
    }
}
