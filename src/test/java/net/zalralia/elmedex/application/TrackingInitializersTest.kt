/*
 * Tests three start-up initializers that feed tracking: TrackingServiceInitializer configures
 * Analytics, WongnaiInitializer creates the EventLog client, and AnalyticsUserTokenSyncInitializer
 * passes the signed-in user's id to AppsFlyer and sends the install's analytics ids to the
 * backend. The sync reaches the backend off the test thread, so the last test polls with waitFor
 * and then sleeps before showing that a second start sends no further request.
 */
package net.zalralia.elmedex.application

import analytics.Analytics
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MainRoutes
import com.appsflyer.AppsFlyerProperties
import eventlog.EventLog
import net.zalralia.elmedex.application.initializer.AnalyticsUserTokenSyncInitializer
import net.zalralia.elmedex.application.initializer.TrackingServiceInitializer
import net.zalralia.elmedex.application.initializer.WongnaiInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class TrackingInitializersTest {
    /**
     * A getter, so each use asks ApplicationProvider for the application context again instead of
     * holding one.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun trackingServiceStartsAtTheDevBuildsLogLevelWithTheBackendsCollector() {
        TrackingServiceInitializer().create(app)

        assertEquals(Log.DEBUG, Analytics.logLevel)
        // The collector endpoint must be the ts/events route under BackendStandIn.url(), not a
        // fixed host.
        assertEquals(BackendStandIn.url() + "ts/events", Analytics.config?.endpoint)
    }

    @Test
    fun wongnaiEventLogReplacesAnAllZeroClientIdAndKeepsItAcrossStarts() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Seeds a stored client id that the initializer is expected to replace and then persist
        // under the same key.
        prefs.edit().putString("elmedex.clientId", "00000000-0000-0000-0000-000000000000").commit()

        WongnaiInitializer().create(app)
        val first = EventLog.client!!
        assertNotEquals("00000000-0000-0000-0000-000000000000", first.clientId)
        assertEquals(first.clientId, prefs.getString("elmedex.clientId", null))
        assertEquals("https://tracking-dev.example/scribe?v=1", first.endpoint.toString())

        // A second create must reuse the persisted client id but start a new session id.
        WongnaiInitializer().create(app)
        assertEquals(first.clientId, EventLog.client!!.clientId)
        assertNotEquals(first.sessionId, EventLog.client!!.sessionId)
    }

    @Test
    fun signedInUsersIdGoesToTheTrackersAndTheInstallsIdsToTheBackendOnce() {
        // The profile and credential preference files are named from this prefix; writing userId
        // and accessToken into them is how the test signs a user in.
        val container = "com.linecorp.linemanth.encrypted.com.linecorp.linemanth.user.elmedex"
        app.getSharedPreferences("$container.profile", Context.MODE_PRIVATE).edit().putString("userId", "U-42").commit()
        app.getSharedPreferences("$container.credential", Context.MODE_PRIVATE).edit().putString("accessToken", "tok-42").commit()

        AnalyticsUserTokenSyncInitializer().create(app)

        assertEquals("U-42", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
        // Waits until the backend holds two ids under the access token and two entries are saved
        // in user_analytics_ids, then records how many sync requests have been sent so far.
        waitFor { MainRoutes.analyticsIds["tok-42"]?.size == 2 }
        waitFor { app.getSharedPreferences("user_analytics_ids", Context.MODE_PRIVATE).all.size == 2 }
        val sent = requests().count { it.path == "/user/v1/analytics-ids" }
        AnalyticsUserTokenSyncInitializer().create(app)
        // There is nothing to wait for when no request should happen, so a fixed 300 ms pause
        // gives a second request time to show up before counting again.
        Thread.sleep(300)
        assertEquals(sent, requests().count { it.path == "/user/v1/analytics-ids" })
    }

    /**
     * Polls the condition every 20 ms for up to 5 seconds and then asserts it once more, so a
     * timeout fails the test; for example, a condition that turns true after 100 ms is checked
     * about six times.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(true, condition())
    }
}
