/*
 * Sends one analytics CLICK event for a settings click target, then runs an optional callback.
 */
package com.elmedex.linemanshared.feature.main.page.more.analytics.usecase

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks a click on a settings entry; [runJob] calls back (if given) once it is sent. */
class ClickAnalytics(private val sender: TsEventSender) {

    class ClickJob(val target: TSClickTarget)

    fun runJob(job: ClickJob, onDone: ((Unit) -> Unit)?) {
        val t = job.target
        /**
         * The click target parameter holds the target's name for each platform, passed in one
         * value call.
         */
        sender.send(TSEvent.CLICK, mapOf(TSParamKey.CLICK_TARGET to TsEventSender.value(t.default, t.ts, t.leanplum, t.firebase, t.wongnai, t.facebook)))
        /**
         * Runs right after send returns, on the caller's thread, whatever the send did.
         */
        onDone?.invoke(Unit)
    }
}
