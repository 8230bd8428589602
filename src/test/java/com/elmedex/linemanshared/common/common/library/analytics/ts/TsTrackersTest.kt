package com.elmedex.linemanshared.common.common.library.analytics.ts

import backend.BackendStandIn
import backend.Request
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

@RunWith(RobolectricTestRunner::class)
class TsTrackersTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        loadKoinModules(listOf(trackingModule, tsTrackingModule))
    }

    @Test
    fun clickOnTheTripSummaryReachesTheTsCollector() {
        val before = BackendStandIn.received.size
        KoinJavaComponent.get<ClickTracker>(ClickTracker::class.java)
            .track(ClickTracker.ClickEvent(TSClickTarget.BACK, TSScreen.TAXI_TRIP_SUM))
        val sent = awaitRequest(before)
        assertEquals("/ts/events", sent.path)
        val body = sent.json()!!.asJsonObject
        assertEquals("elmedex.click", body["event"].asString)
        assertEquals("back", body["params"].asJsonObject["clickTarget"].asString)
        assertEquals("trip_sum", body["params"].asJsonObject["screen"].asString)
    }

    private fun awaitRequest(after: Int): Request {
        val deadline = System.currentTimeMillis() + 5_000
        while (BackendStandIn.received.size <= after && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return BackendStandIn.received[after]
    }
}
