/*
 * Runs the ongoing trip screen against the test backend, moving a trip forward with
 * TaxiTestData.poll before the screen polls it on its own clock. Most tests go through
 * openFromDriverSearch, which stores the trip id locally, advances the trip a set number of polls
 * and launches the screen with origin and destination extras. Tests cover arrival, SOS,
 * push-triggered polling, deep links, user and driver cancellation, the not-picked-up report, and
 * dialogs surviving recreation. Each ending is checked through the next started intent or through
 * the backend's stored trip.
 */
package net.zalralia.elmedex.view.taxi.ongoing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.TaxiRoutes
import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs
import androidx.appcompat.app.AlertDialog
import com.elmedex.taxi.common.dialog.TaxiDialog
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import net.zalralia.elmedex.view.taxi.ongoing.dialog.TxDlgDriverCancel
import net.zalralia.elmedex.view.taxi.ongoing.dialog.TxDlgNotPickedUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.requests
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TxOngoingActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /**
     * As the driver search does once the backend matched a driver (its two polls); by default the trip
     * has had the next poll too, whose driver is still on the way, so the screen's first poll finds it under way.
     */
    private fun openFromDriverSearch(polls: Int = 3, tripId: String = TaxiTestData.requestTrip()): TxOngoingActivity {
        // The screen reads the trip id from local storage, so it must be saved before launch.
        // Later checks compare against getTripId().
        TaxiLocalStorage.saveTrip(tripId)
        // polls sets how far the trip has advanced: 1 leaves the driver just matched, and 0 leaves
        // the trip exactly as the test set it.
        TaxiTestData.poll(tripId, polls)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TxOngoingActivity::class.java)
            .putExtra(TaxiDialogs.EXTRA_ORIGIN, TaxiTestData.siam)
            .putExtra(TaxiDialogs.EXTRA_DESTINATION, TaxiTestData.silom)
        // Launches through resume, which starts the screen's own polling.
        return Robolectric.buildActivity(TxOngoingActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTripShowsTheDriverAndEndsOnTheCompleteScreenWhenTheBackendSaysArrived() {
        val activity = openFromDriverSearch()
        val title = activity.findViewById<TextView>(R.id.toolbar_title_textView)
        // The toolbar title is set from the first poll's answer, so non-empty text marks that load
        // as done.
        waitFor { title.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.tx_ongoing_ontrip_title), title.text.toString())
        assertEquals("Somchai P.", activity.findViewById<TextView>(R.id.tx_tr_driver_name).text.toString())
        // The chat button stays hidden for this trip.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tx_tr_line_chat_button).visibility)

        // The next poll, one polling interval on, finds the trip arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        var started: Intent? = null
        // The also block keeps the first started intent, which appears once the later poll reports
        // arrival.
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(TaxiCompleteTripActivity::class.java.name, started!!.component!!.className)
        // The complete screen receives the locally stored trip id.
        assertEquals(TaxiLocalStorage.getTripId(), started!!.getStringExtra("extra.TRIP.ID"))
        // The count of trip fetches includes the screen's own polls, not only those made during
        // setup.
        assertTrue(requests().count { it.path == "/taxi/v1/trips/get" } >= 3)
    }

    @Test
    fun theSosMenuSendsAPoliceAlertForTheTrip() {
        val activity = openFromDriverSearch()
        waitFor { activity.findViewById<TextView>(R.id.toolbar_title_textView).text.isNotEmpty() }
        // Enables the ButterKnife click handlers, so performClick reaches the menu items.
        testsupport.ButterKnifeClicks.enable()
        activity.findViewById<View>(R.id.tx_tr_option_menu_button).performClick()
        activity.findViewById<View>(R.id.tx_tr_menu_sos).performClick()
        // Advances the clock by 300 ms, so the confirm dialog fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<com.elmedex.taxi.police.widget.PoliceAlertConfirmDialog>().single()
        dialog.requireView().findViewById<View>(R.id.button_police_alert_ok).performClick()
        // The alert must name the locally stored trip, and the backend must flag that trip with
        // requestAlert.
        val tripId = TaxiLocalStorage.getTripId()
        waitFor { requests().any { it.path == "/taxi/v1/trips/police-alert" } }
        assertTrue(requests().any { it.path == "/taxi/v1/trips/police-alert" && it.body.contains(tripId) })
        assertTrue(TaxiRoutes.trips[tripId]!!.get("requestAlert").asBoolean)
    }

    @Test
    fun aTaxiPushMakesTheTripScreenPollAtOnce() {
        val activity = openFromDriverSearch()
        waitFor { activity.findViewById<TextView>(R.id.toolbar_title_textView).text.isNotEmpty() }
        // Counts the fetches made so far, so the push's extra fetch can be told apart.
        val polls = requests().count { it.path == "/taxi/v1/trips/get" }
        // Posts the taxi push on the default EventBus, as a received notification would. The
        // screen fetches the trip at once instead of waiting for its interval. After three setup
        // polls, the next answer is arrival.
        de.greenrobot.event.EventBus.getDefault().post(com.elmedex.taxi.common.TaxiPushEvent("Your driver has arrived"))
        // peek leaves the intent in the queue, so it can still be read by the final assertion.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(requests().count { it.path == "/taxi/v1/trips/get" } > polls)
        assertEquals(TaxiCompleteTripActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRideOrderLinkOpensTheRideOverThePlainMainScreenAndAnEndedRideShowsItsRating() {
        val tripId = TaxiTestData.requestTrip()
        TaxiTestData.poll(tripId)
        // Clears local storage, so the trip is known only from the link.
        TaxiLocalStorage.clear()
        // the link tapped while the app is open
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("lineman://app/transportation/order/$tripId?rating=true"))
        val controller = Robolectric.buildActivity(net.zalralia.elmedex.view.main.SchemeActivity::class.java, link)
        // Not being task root makes the link act as if tapped while the app is already open.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val started = mutableListOf<Intent>()
        // Intents may be started either by the scheme activity or at application level. Each check
        // drains both queues into started until the ride screen appears.
        waitFor { generateSequence { app.nextStartedActivity ?: shadowOf(controller.get()).nextStartedActivity }.forEach { started += it }; started.any { it.component?.className == TxOngoingActivity::class.java.name } }
        // There is exactly one main screen intent, and it has no data, so the link is not handed
        // on to it.
        val main = started.single { it.component?.className == net.zalralia.elmedex.v2.feature.main.MainActivity::class.java.name }
        assertEquals(null, main.data)
        val ride = started.single { it.component?.className == TxOngoingActivity::class.java.name }

        // the ride screen asks for the linked trip, which has ended: its rating opens
        val activity = Robolectric.buildActivity(TxOngoingActivity::class.java, ride).setup().get()
        var rating: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { rating = it } != null }
        // The ride screen fetched the linked trip by its id.
        assertTrue(requests().any { it.path == "/taxi/v1/trips/get" && it.body.contains(tripId) })
        assertEquals(TaxiCompleteTripActivity::class.java.name, rating!!.component!!.className)
        assertEquals(tripId, rating!!.getStringExtra("extra.TRIP.ID"))
    }

    /** The request screen the trip screen goes back to once the trip has ended without a ride. */
    private fun awaitRequestScreen(activity: TxOngoingActivity) {
        var started: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // The request screen is named by its class-name constant, and the trip screen finishes.
        assertEquals(TxMakeOrderActivity.CLASS_NAME, started!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancellingFromTheMenuAsksWithTheBackendsMessageAndCancelsTheTrip() {
        // the driver has just been matched
        val activity = openFromDriverSearch(polls = 1)
        val tripId = TaxiLocalStorage.getTripId()
        waitFor { activity.findViewById<TextView>(R.id.tx_tr_driver_name).text.isNotEmpty() }
        testsupport.ButterKnifeClicks.enable()
        activity.findViewById<View>(R.id.tx_tr_option_menu_button).performClick()
        activity.findViewById<View>(R.id.tx_tr_menu_cancel).performClick()
        // Lets the menu's posted work attach the cancel dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The dialog is read afresh on each call from the TaxiDialog fragment, because it exists
        // only once shown.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<TaxiDialog>().firstOrNull()?.dialog as AlertDialog? }
        waitFor { dialog() != null }
        // The confirm message comes from the backend and names the driver.
        assertEquals("Somchai P. is already on the way to pick you up.", dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming cancels the trip in the backend, whose stored status becomes
        // CANCELED_BY_USER.
        waitFor { TaxiRoutes.trips[tripId]!!.get("tripStatus").asString == "CANCELED_BY_USER" }
        assertEquals("CANCELED_BY_USER", TaxiRoutes.trips[tripId]!!.get("tripStatus").asString)
        awaitRequestScreen(activity)
    }

    @Test
    fun aRiderNotPickedUpReportsItDuringTheTrip() {
        val activity = openFromDriverSearch()
        val tripId = TaxiLocalStorage.getTripId()
        val report = activity.findViewById<View>(R.id.tx_tr_report_layout)
        // The report control becomes visible only after the screen has loaded the trip as under
        // way.
        waitFor { report.visibility == View.VISIBLE }
        testsupport.ButterKnifeClicks.enable()
        activity.findViewById<View>(R.id.tx_tr_report_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one report dialog fragment to be present.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TxDlgNotPickedUp>().single().dialog!!
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting cancels the trip with the reason "Not picked up".
        waitFor { TaxiRoutes.trips[tripId]!!.get("cancelReason") != null }
        assertEquals("Not picked up", TaxiRoutes.trips[tripId]!!.get("cancelReason").asString)
        awaitRequestScreen(activity)
    }

    @Test
    fun theNotPickedUpQuestionBackAfterTheScreenTurnedClosesOnItsAnswer() {
        val tripId = TaxiTestData.requestTrip()
        TaxiLocalStorage.saveTrip(tripId)
        TaxiTestData.poll(tripId, 3)
        // No origin or destination extras here, so the trip comes from local storage alone.
        val controller = Robolectric.buildActivity(TxOngoingActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), TxOngoingActivity::class.java)).setup()
        val report = controller.get().findViewById<View>(R.id.tx_tr_report_layout)
        waitFor { report.visibility == View.VISIBLE }
        testsupport.ButterKnifeClicks.enable()
        controller.get().findViewById<View>(R.id.tx_tr_report_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Recreates the activity as on a configuration change. The fragment manager restores the
        // dialog, and click handlers are enabled again for the new views.
        controller.recreate()
        val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<TxDlgNotPickedUp>().single()
        testsupport.ButterKnifeClicks.enable()
        dialog.dialog!!.findViewById<View>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Answering on the restored dialog removes it.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is TxDlgNotPickedUp })
    }

    @Test
    fun aDriversCancelIsShownWithItsReasonAndLeadsBackToTheRequest() {
        val tripId = TaxiTestData.requestTrip()
        // The backend trip is already cancelled by the driver, with a reason, before the screen
        // opens.
        TaxiRoutes.trips[tripId]!!.apply { addProperty("tripStatus", "CANCELED_BY_DRIVER"); addProperty("driverCancelReason", "Car broke down") }
        // polls = 0 keeps the status set above unchanged.
        val activity = openFromDriverSearch(polls = 0, tripId = tripId)
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<TxDlgDriverCancel>().firstOrNull()?.dialog }
        waitFor { dialog() != null }
        // The dialog shows the driver's reason.
        assertEquals("Car broke down", dialog()!!.findViewById<TextView>(R.id.tx_dlg_summary).text.toString())
        testsupport.ButterKnifeClicks.enable()
        dialog()!!.findViewById<View>(R.id.tx_dlg_submit).performClick()
        awaitRequestScreen(activity)
    }

    @Test
    fun aDriversCancelBackAfterTheScreenTurnedClosesOnSubmit() {
        val tripId = TaxiTestData.requestTrip()
        TaxiRoutes.trips[tripId]!!.apply { addProperty("tripStatus", "CANCELED_BY_DRIVER"); addProperty("driverCancelReason", "Car broke down") }
        TaxiLocalStorage.saveTrip(tripId)
        val controller = Robolectric.buildActivity(TxOngoingActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), TxOngoingActivity::class.java)).setup()
        // Waits until the first poll has shown the driver-cancel dialog.
        waitFor { controller.get().supportFragmentManager.fragments.any { it is TxDlgDriverCancel } }

        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<TxDlgDriverCancel>().single()
        testsupport.ButterKnifeClicks.enable()
        restored.dialog!!.findViewById<View>(R.id.tx_dlg_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After submit, the restored dialog fragment is no longer attached.
        assertTrue(restored !in controller.get().supportFragmentManager.fragments)
    }
}
