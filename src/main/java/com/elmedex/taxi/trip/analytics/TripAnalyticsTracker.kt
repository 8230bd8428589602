/*
 * Sends one TS CLICK event for each RecentAddressEvent. The click target is always included; the
 * screen and the selected location are added only when they are non-null.
 */
package com.elmedex.taxi.trip.analytics

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks the taxi screens' address clicks: a TS click event with the chosen address. */
class TripAnalyticsTracker(private val sender: TsEventSender) {

    class RecentAddressEvent(val address: String?, val target: TSClickTarget, val screen: TSScreen?)

    fun track(event: RecentAddressEvent) {
        val target = event.target
        /**
         * A TS value holds one string per channel. The target's own per-channel names are passed
         * in the order default, ts, leanplum, firebase, wongnai, facebook.
         */
        val params = mutableMapOf(
            TSParamKey.CLICK_TARGET to TsEventSender.value(target.default, target.ts, target.leanplum, target.firebase, target.wongnai, target.facebook),
        )
        event.screen?.let { params[TSParamKey.SCREEN] = TsEventSender.value(it.default, it.ts, it.leanplum, it.firebase, it.wongnai, it.facebook) }
        /**
         * A free-text address has no per-channel names, so the same string goes to all six
         * channels.
         */
        event.address?.let { params[TSParamKey.SELECTED_LOCATION] = TsEventSender.value(it, it, it, it, it, it) }
        sender.send(TSEvent.CLICK, params)
    }
}
