/*
 * Exercises event tracking from the use case down to HTTP and through a Parcel. Two tests resolve
 * a TrackingUseCase from Koin and look only at requests recorded after their call, so earlier
 * traffic does not matter. One of them builds its own Koin application with a context whose
 * resources return BackendStandIn.url() for the base URL string, and clears the base URL system
 * property around the call. Another builds TrackEventUseCase by hand with lambda senders to
 * capture the name and parameters each service receives. The last round-trips a TrackEvent through
 * a Parcel.
 */
package com.linecorp.linemanth.android.analytics.tracking

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.VisitSourceDao
import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model.VisitSource
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.di.trackingModule
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackEventUseCase
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase
import com.linecorp.linemanth.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class TrackingEventApiTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Adds the tracking definitions to the global Koin context that the first test resolves
        // from.
        loadKoinModules(trackingModule)
    }

    @Test
    fun viewEventReachesTheTsCollectorWithTsNames() = runBlocking {
        val trackingUseCase: TrackingUseCase<TrackEvent> = GlobalContext.get().get()
        // Counts the requests recorded so far; only those after this index belong to this call.
        val before = requests().size
        trackingUseCase(
            TrackEvent(
                TrackingValue.EventType.VIEW,
                listOf(TrackingService.TS, TrackingService.Firebase),
                mapOf(TrackingKey("screen") to TrackingValue.Screen.RESTAURANT_DETAILS),
                emptyMap(),
                false,
            )
        )
        val sent = requests().drop(before)
        // Firebase is listed too, but exactly one request reaches the recorded backend, at the
        // events path.
        assertEquals(listOf("/ts/events"), sent.map { it.path })
        val body = sent[0].json()!!.asJsonObject
        assertEquals("elmedex.view", body["event"].asString)
        assertEquals("restaurant_details", body["params"].asJsonObject["screen"].asString)
    }

    @Test
    fun eventsGoToTheDefaultBaseUrlWhenNoneIsSet() = runBlocking {
        // the app's resources give the stand-in's address as the default base URL
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A Resources subclass that returns the backend URL only for api_base_url and every other
        // string from the real resources.
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int) = if (id == R.string.api_base_url) BackendStandIn.url() else super.getString(id)
        }
        val context = object : ContextWrapper(app) { override fun getResources() = resources }
        val trackingUseCase: TrackingUseCase<TrackEvent> =
            koinApplication { androidContext(context); modules(trackingModule) }.koin.get()
        val before = requests().size
        // clearProperty returns the previous value, which finally restores. With the property
        // gone, the use case has to fall back to the resource string.
        val property = System.clearProperty(BackendStandIn.BASE_URL_PROPERTY)
        try {
            trackingUseCase(TrackEvent(TrackingValue.EventType.VIEW, listOf(TrackingService.TS), emptyMap(), emptyMap(), false))
        } finally {
            System.setProperty(BackendStandIn.BASE_URL_PROPERTY, property)
        }
        assertEquals(listOf("/ts/events"), requests().drop(before).map { it.path })
    }

    @Test
    fun overrideNameWinsPerServiceAndVisitSourceIsAddedWhenAsked() = runBlocking {
        val dao = VisitSourceDao(ApplicationProvider.getApplicationContext())
        // Stores a visit source with origin name home_banner. The event below passes true as its
        // last argument.
        dao.setVisitSource(VisitSource("home_banner", "banner_id", "b1", null, 1L, "2"))
        val got = mutableMapOf<String, Pair<String, Map<String, Any?>>>()
        // Each sender records the final name and parameters for its service. The service whose
        // sender throws is listed first, and the assertions show the other two still receive the
        // event.
        val useCase = TrackEventUseCase(
            mapOf(
                TrackingService.TS to TrackingSender { n, p -> got["ts"] = n to p },
                TrackingService.Jitsu to TrackingSender { _, _ -> error("collector down") },
                TrackingService.Firebase to TrackingSender { n, p -> got["firebase"] = n to p },
            ),
            dao,
        )
        useCase(
            TrackEvent(
                TrackingValue.EventType.CLICK,
                listOf(TrackingService.Jitsu, TrackingService.TS, TrackingService.Firebase),
                mapOf(TrackingKey("target", firebase = "tgt") to TrackingValue.ClickTarget.RESTAURANT),
                mapOf(TrackingService.TS to "restaurant_click"),
                true,
            )
        )
        assertEquals("restaurant_click", got["ts"]!!.first)
        assertEquals("restaurant", got["ts"]!!.second["target"])
        assertEquals("clk", got["firebase"]!!.first)
        assertEquals("res", got["firebase"]!!.second["tgt"])
        assertEquals("home_banner", got["ts"]!!.second["originName"])
        // The visit source adds originName, but no originPath key appears, not even as null.
        assertEquals(false, got["ts"]!!.second.containsKey("originPath"))
    }

    @Test
    fun trackEventSurvivesAParcel() {
        val event = TrackEvent(
            TrackingValue.EventType.IMPL,
            listOf(TrackingService.Wongnai, TrackingService.Leanplum),
            mapOf(TrackingKey("control") to TrackingValue.ControlType.GRID),
            mapOf(TrackingService.Wongnai to "grid_shown"),
            true,
        )
        val parcel = Parcel.obtain()
        event.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is reset to 0 before createFromParcel
        // reads back.
        parcel.setDataPosition(0)
        assertEquals(event, TrackEvent.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
