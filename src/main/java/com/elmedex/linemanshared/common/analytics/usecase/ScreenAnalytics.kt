/*
 * Turns one ScreenViewJob into a single VIEW event with SCREEN and SERVICE params, each carrying
 * per-destination names. The event is handed to TsEventSender, then the optional callback runs.
 */
package com.elmedex.linemanshared.common.analytics.usecase

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSService
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue

/** Tracks that a screen of a service was shown; [runJob] calls back (if given) once it is sent. */
class ScreenAnalytics(private val sender: TsEventSender) {

    class ScreenViewJob(val service: TSService, val screen: TSScreen)

    fun runJob(job: ScreenViewJob, onDone: ((Unit) -> Unit)?) {
        val screen = job.screen
        val service = job.service
        /**
         * The screen value carries six names: default, ts, leanplum, firebase, wongnai and
         * facebook. The service passes only default, ts, leanplum and firebase.
         */
        sender.send(TSEvent.VIEW, mapOf(
            TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
            TSParamKey.SERVICE to TrackingValue.Custom(service.default, ts = service.ts, leanplum = service.leanplum, firebase = service.firebase),
        ))
        /**
         * The callback runs right after send returns, on the caller's thread, with Unit as its
         * argument. A null callback is skipped.
         */
        onDone?.invoke(Unit)
    }
}
