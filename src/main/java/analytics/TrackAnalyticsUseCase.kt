/*
 * Sends one VIEW event each time a restaurant's info is viewed. The event carries the screen and
 * click target with their per-channel values, the restaurant id, and the click source id when
 * there is one.
 */
package analytics

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** Sends the food screens' analytics events. */
class TrackAnalyticsUseCase(private val sender: TsEventSender) {
    /** The restaurant's info page was shown, reached from [clickTarget] on [screenName]. */
    class ViewRestaurantInfo(
        val restaurantId: String,
        val restaurantName: String,
        val clickTarget: TSClickTarget,
        val screenName: TSScreen,
        val clickSourceId: String?,
    )

    fun send(event: ViewRestaurantInfo) {
        /**
         * For ids, which have no per-channel names, the same text fills all six slots.
         */
        fun plain(v: String) = TsEventSender.value(v, v, v, v, v, v)
        val target = event.clickTarget
        val screen = event.screenName
        sender.send(
            TSEvent.VIEW,
            listOfNotNull(
                TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
                TSParamKey.CLICK_TARGET to TsEventSender.value(target.default, target.ts, target.leanplum, target.firebase, target.wongnai, target.facebook),
                TSParamKey.RESTAURANT_ID to plain(event.restaurantId),
                event.clickSourceId?.let { TSParamKey.CLICK_SOURCE_ID to plain(it) },
            ).toMap(),
        )
    }
}
