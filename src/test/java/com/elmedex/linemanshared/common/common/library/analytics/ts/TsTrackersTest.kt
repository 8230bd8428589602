/*
 * Sends one click through the ClickTracker that Koin resolves from trackingModule and
 * tsTrackingModule. It then waits for a POST to /ts/events among requests() and checks the JSON
 * body: the event name, plus the click target and screen as lowercase strings. BackendStandIn is
 * started and the modules are loaded before each test.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts

import backend.BackendStandIn
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.di.tsTrackingModule
import com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase.ClickTracker
import com.linecorp.linemanth.android.analytics.tracking.di.trackingModule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import testsupport.await
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class TsTrackersTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // loadKoinModules adds to an already started Koin context. These two modules supply the
        // ClickTracker fetched with KoinJavaComponent.get below.
        loadKoinModules(listOf(trackingModule, tsTrackingModule))
    }

    @Test
    fun clickOnTheTripSummaryReachesTheTsCollector() {
        KoinJavaComponent.get<ClickTracker>(ClickTracker::class.java)
            .track(ClickTracker.ClickEvent(TSClickTarget.BACK, TSScreen.TAXI_TRIP_SUM))
        // lastOrNull picks the newest matching POST, so an earlier post in the same run is not the
        // one checked.
        val sent = await { requests().lastOrNull { it.method == "POST" && it.path == "/ts/events" } }
        val body = sent.json()!!.asJsonObject
        assertEquals("elmedex.click", body["event"].asString)
        // TSClickTarget.BACK is sent as "back" and TSScreen.TAXI_TRIP_SUM as "trip_sum", not as
        // the enum names.
        assertEquals("back", body["params"].asJsonObject["clickTarget"].asString)
        assertEquals("trip_sum", body["params"].asJsonObject["screen"].asString)
    }
}
