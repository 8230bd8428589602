package net.zalralia.elmedex.view.taxi.ongoing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.TaxiRoutes
import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.elmedex.taxi.di.taxiModule
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TxOngoingActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        TaxiRoutes.reset()
        loadKoinModules(taxiModule)
    }

    /** As the driver search does once the backend matched a driver. */
    private fun openFromDriverSearch(): TxOngoingActivity {
        val tripId = TaxiTestData.requestTrip()
        TaxiLocalStorage.saveTrip(tripId)
        TaxiEndpointUpdater.dataSource.getTxGetTrip(TaxiEndpointUpdater.url("trips/get"), TripDataLoader.TripIdRequest(tripId)).execute()
        val intent = Intent(ApplicationProvider.getApplicationContext(), TxOngoingActivity::class.java)
            .putExtra(TaxiDialogs.EXTRA_ORIGIN, TaxiTestData.siam)
            .putExtra(TaxiDialogs.EXTRA_DESTINATION, TaxiTestData.silom)
        return Robolectric.buildActivity(TxOngoingActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTripShowsTheDriverAndEndsOnTheCompleteScreenWhenTheBackendSaysArrived() {
        val activity = openFromDriverSearch()
        val title = activity.findViewById<TextView>(R.id.toolbar_title_textView)
        waitFor { title.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.tx_ongoing_ontrip_title), title.text.toString())
        assertEquals("Somchai P.", activity.findViewById<TextView>(R.id.tx_tr_driver_name).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tx_tr_line_chat_button).visibility)

        // The next poll, one polling interval on, finds the trip arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        var started: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(TaxiCompleteTripActivity::class.java.name, started!!.component!!.className)
        assertEquals(TaxiLocalStorage.getTripId(), started!!.getStringExtra("extra.TRIP.ID"))
        assertTrue(BackendStandIn.received.count { it.path == "/taxi/v1/trips/get" } >= 3)
    }

    @Test
    fun theSosMenuSendsAPoliceAlertForTheTrip() {
        val activity = openFromDriverSearch()
        waitFor { activity.findViewById<TextView>(R.id.toolbar_title_textView).text.isNotEmpty() }
        testsupport.ButterKnifeClicks.enable()
        activity.findViewById<View>(R.id.tx_tr_option_menu_button).performClick()
        activity.findViewById<View>(R.id.tx_tr_menu_sos).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<com.elmedex.taxi.police.widget.PoliceAlertConfirmDialog>().single()
        dialog.requireView().findViewById<View>(R.id.button_police_alert_ok).performClick()
        val tripId = TaxiLocalStorage.getTripId()
        waitFor { BackendStandIn.received.any { it.path == "/taxi/v1/trips/police-alert" } }
        assertTrue(BackendStandIn.received.any { it.path == "/taxi/v1/trips/police-alert" && it.body.contains(tripId) })
        assertTrue(TaxiRoutes.trips[tripId]!!.get("requestAlert").asBoolean)
    }

    @Test
    fun aTaxiPushMakesTheTripScreenPollAtOnce() {
        val activity = openFromDriverSearch()
        waitFor { activity.findViewById<TextView>(R.id.toolbar_title_textView).text.isNotEmpty() }
        val polls = BackendStandIn.received.count { it.path == "/taxi/v1/trips/get" }
        de.greenrobot.event.EventBus.getDefault().post(com.elmedex.taxi.common.TaxiPushEvent("Your driver has arrived"))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(BackendStandIn.received.count { it.path == "/taxi/v1/trips/get" } > polls)
        assertEquals(TaxiCompleteTripActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
