/*
 * Turns a pair of screen and click target into one CLICK event. Each parameter carries the
 * object's six channel values in the order TsEventSender.value takes them.
 */
package analytics

import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen

/** Sends a screen's clicks (and the user's answer on notifications) as TS click events. */
class AnalyticsTracker(private val sender: TsEventSender) : ViewModel() {

    fun trackClick(current_screen: TSScreen, click_target: TSClickTarget) {
        sender.send(
            TSEvent.CLICK,
            mapOf(
                TSParamKey.CLICK_TARGET to TsEventSender.value(click_target.default, click_target.ts, click_target.leanplum, click_target.firebase, click_target.wongnai, click_target.facebook),
                TSParamKey.SCREEN to TsEventSender.value(current_screen.default, current_screen.ts, current_screen.leanplum, current_screen.firebase, current_screen.wongnai, current_screen.facebook),
            ),
        )
    }

    fun trackNotificationAccept(isAccepted: Boolean) {
        // The answer is sent as a click on the MORE screen whose default is "notification_on" or
        // "notification_off". The other fields keep TSClickTarget's own defaults.
        trackClick(TSScreen.MORE, TSClickTarget(default = if (isAccepted) "notification_on" else "notification_off"))
    }
}
