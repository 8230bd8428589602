/*
 * Sends one click analytics event for an inbox tab, with the tab's tracking value as the target
 * and the inbox list as the screen.
 */
package usecase

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** Tracks the inbox tab a user opened: a click on the tab's tracking value, on the inbox list. */
class TrackAppInboxTabUseCase(private val sender: TsEventSender) {

    class Params(val trackingValue: String)

    fun execute(params: Params) {
        val screen = TSScreen.APP_INBOX_LIST
        /**
         * Each value(...) takes six strings, matched by position to the screen's default, ts,
         * leanplum, firebase, wongnai and facebook names. The click target repeats the same
         * tracking value in all six.
         */
        sender.send(
            TSEvent.CLICK,
            mapOf(
                TSParamKey.CLICK_TARGET to TsEventSender.value(params.trackingValue, params.trackingValue, params.trackingValue, params.trackingValue, params.trackingValue, params.trackingValue),
                TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
            ),
        )
    }
}
