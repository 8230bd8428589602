/*
 * Exercises the taxi request screen from start to summary. It shadows the geocoder so the user's
 * location resolves to a known pickup, lists frequent destinations from the backend, and opens the
 * search, pin map, menu and banner page. Every test starts the backend and map services fresh, and
 * only tests needing a pickup turn location on. The screen is reached by class name, through the
 * deep link's two scheme activities, or through the taxi tile helper, and each step is followed
 * through Robolectric's queue of started intents. The chosen order is read back from
 * MakeOrderHolder using the reference id that the summary intent carries.
 */
package net.zalralia.elmedex.view.taxi.makeorder

import android.app.Application
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.TaxiRoutes
import com.elmedex.taxi.common.model.TxLocationMode
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.main.SchemeActivity
import net.zalralia.elmedex.view.taxi.ongoing.TxOngoingActivity
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.common.TxSchemeActivity
import net.zalralia.elmedex.view.taxi.search.TxLocationMapActivity
import testsupport.await
import testsupport.requests
import testsupport.waitForRunningClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The platform geocoder, knowing two places: Siam Paragon and Silom Complex. */
@Implements(Geocoder::class)
class BangkokGeocoder {
    /**
     * Replaces Geocoder.getFromLocation. It returns one Address for each known place whose
     * coordinates lie within 0.001 degrees of the query on both axes, and an empty list when none
     * match. The Address keeps the queried coordinates, not the place's own. For example, a query
     * 0.0004 degrees off the second place's latitude and exactly on its longitude passes the
     * filter: 0.0004 < 0.001 and 0 < 0.001. It yields only that place. maxResults plays no part.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Triple("Siam Paragon", "991 Rama I Rd, Bangkok", 13.7462 to 100.5347), Triple("Silom Complex", "191 Silom Rd, Bangkok", 13.7286 to 100.5343))
            .filter { Math.abs(latitude - it.third.first) < 0.001 && Math.abs(longitude - it.third.second) < 0.001 }
            .map { place -> Address(Locale.US).apply { featureName = place.first; setAddressLine(0, place.second); this.latitude = latitude; this.longitude = longitude } }
}

/**
 * Installs the geocoder shadow for every test in this class, so reverse geocoding of the device
 * location returns a named place instead of nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BangkokGeocoder::class])
class TxMakeOrderActivityTest {

    /**
     * Application context, used to address the request screen by its class-name string rather than
     * by class reference.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TaxiTestData.start()
        TaxiTestData.googleServices()
    }

    /** As the taxi tile opens it (TaxiHelper.openTaxi). */
    private fun start() = Robolectric.buildActivity(TxMakeOrderActivity::class.java,
        Intent().setClassName(app, TxMakeOrderActivity.CLASS_NAME)).setup().get()

    @Test
    fun pickupComesFromTheUserAndAFrequentDestinationOpensTheSummary() {
        // Creates a trip before the screen opens. The frequent-destinations call below is then
        // expected to return a row for that trip's destination.
        TaxiTestData.requestTrip()
        TaxiTestData.locationOn()
        val activity = start()
        val pickup = activity.findViewById<TextView>(R.id.tx_pickup_text)
        // waitForRunningClock lets timers and background work run until the reverse-geocoded
        // pickup appears. The pickup shows as the place name, a comma, then the address line.
        waitForRunningClock { pickup.text.toString() == "Siam Paragon, 991 Rama I Rd, Bangkok" }
        assertEquals("Siam Paragon, 991 Rama I Rd, Bangkok", pickup.text.toString())

        // the places earlier trips went to, from the backend
        val frequent = activity.findViewById<RecyclerView>(R.id.tx_new_order_frequent_recycler_view)
        // Waits for the list to fill. The elvis operator counts an adapter that is not yet set as
        // zero items.
        waitForRunningClock { (frequent.adapter?.itemCount ?: 0) > 0 }
        // Confirms that the rows came from a POST to the frequent-destinations endpoint, as
        // recorded by the test backend's request log.
        assertTrue(requests().any { it.method == "POST" && it.path == "/taxi/v1/frequent-destinations" })
        // Robolectric performs no layout pass by itself. The list is therefore measured and laid
        // out into a 1000 by 200 box; without this, findViewHolderForAdapterPosition(0) has no
        // bound row to return.
        frequent.measure(0, 0); frequent.layout(0, 0, 1000, 200)
        val row = frequent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tx_frequent_order_text)
        assertEquals("Silom Complex, Silom Complex, Bangkok", row.text.toString())

        row.performClick()
        // Runs the work the click posted to the main looper, so the summary intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val summary = shadowOf(activity).nextStartedActivity
        assertEquals("net.zalralia.elmedex.view.taxi.summary.TxSummaryActivity", summary.component!!.className)
        // The summary intent carries only a long reference id. MakeOrderHolder maps that id back
        // to the order, so pickup and destination are checked on the order object itself. A
        // missing extra reads as 0.
        val order = MakeOrderHolder.get(summary.getLongExtra("intent_ref_id", 0))!!.orderData
        assertEquals("Siam Paragon", order.pickup!!.locationTitle)
        assertEquals("Silom Complex", order.destination!!.locationTitle)
    }

    /** The taxi link with a destination, tapped while the app is open: gives the taxi screen it opens over the link's screen. */
    private fun tapTaxiLink(): Intent {
        // Opens the app's deep link with a destination coordinate that falls within the geocoder
        // shadow's tolerance of its second place.
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/taxi?destination=13.7286,100.5343")))
        // Marking the link activity as not the task root makes it act as if tapped while the app
        // is already open. This must be set before setup() runs onCreate.
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        // await returns the scheme activity's started intent once one exists. That intent is
        // launched as the taxi link activity, and the link activity's own started intent is what
        // this helper returns.
        val link = Robolectric.buildActivity(TxSchemeActivity::class.java, await { shadowOf(scheme.get()).nextStartedActivity }).setup().get()
        return await { shadowOf(link).nextStartedActivity }
    }

    @Test
    fun theTaxiLinkOpensTheTripUnderWayAndWithoutOneTheSummaryForItsDestination() {
        TaxiTestData.locationOn()
        val tripId = TaxiTestData.requestTrip()
        // Two polls leave the trip under way, so the link resolves to the ongoing trip screen
        // rather than to the request screen.
        TaxiTestData.poll(tripId, 2)
        assertEquals(TxOngoingActivity::class.java.name, tapTaxiLink().component?.className)

        // the trip has ended without a ride
        TaxiRoutes.trips[tripId]!!.addProperty("tripStatus", "CANCELED_BY_USER")
        // With the trip now ended, the same link resolves to the request screen. The screen is
        // launched from the link's intent and carries the destination on to the summary.
        val activity = Robolectric.buildActivity(TxMakeOrderActivity::class.java, tapTaxiLink()).setup().get()
        var summary: Intent? = null
        // The also block stores the first started intent in summary, so the lambda can report
        // whether one was found and the test can keep it.
        waitForRunningClock { shadowOf(activity).nextStartedActivity?.also { summary = it } != null }
        assertEquals("net.zalralia.elmedex.view.taxi.summary.TxSummaryActivity", summary!!.component!!.className)
        val order = MakeOrderHolder.get(summary!!.getLongExtra("intent_ref_id", 0))!!.orderData
        assertEquals("Siam Paragon", order.pickup!!.locationTitle)
        assertEquals("Silom Complex", order.destination!!.locationTitle)
    }

    @Test
    fun theDestinationBarOpensTheSearchOnceThereIsAPickup() {
        TaxiTestData.locationOn()
        val activity = start()
        val pickup = activity.findViewById<TextView>(R.id.tx_pickup_text)
        // The destination bar opens search only once a pickup exists, so the test first waits for
        // the geocoded pickup.
        waitForRunningClock { pickup.text.toString().startsWith("Siam Paragon") }
        activity.findViewById<View>(R.id.tx_destination_text).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(TxLocationMapActivity::class.java.name, search.component!!.className)
        // and the user menu opens the taxi menu
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.toolbar_user_info).performClick()
        assertEquals(net.zalralia.elmedex.view.taxi.menu.TxMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The search intent carries two serializable extras: the location mode for the destination
        // leg and the map type for search.
        assertEquals(TxLocationMode.TAXI_TO, search.getSerializableExtra(TxLocationMapActivity.LOCATION_TYPE_EXTRA))
        assertEquals(TxLocationMapActivity.MapType.SEARCH, search.getSerializableExtra(TxLocationMapActivity.MAP_TYPE_EXTRA))
    }

    @Test
    fun aPlaceFoundInTheDestinationSearchAndSetOnItsPinOpensTheSummary() {
        TaxiTestData.locationOn()
        val activity = start()
        val pickup = activity.findViewById<TextView>(R.id.tx_pickup_text)
        waitForRunningClock { pickup.text.toString().startsWith("Siam Paragon") }
        activity.findViewById<View>(R.id.tx_destination_text).performClick()
        // The search screen is built from the very intent the request screen started, so it sees
        // the same extras.
        val search = Robolectric.buildActivity(TxLocationMapActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Typing a query drives the autocomplete. Results arrive asynchronously in the list view,
        // hence the wait below.
        search.findViewById<TextView>(R.id.tx_location_auto_complete_text).text = "silom complex"
        val list = search.findViewById<android.widget.ListView>(R.id.tx_location_search_list_view)
        waitForRunningClock { list.adapter.count > 0 }
        // Clicks the first result as a tap would. This moves the search on to the pin map for that
        // place.
        list.performItemClick(list, 0, 0)

        // the pin map names the place under its pin; tapping it sets the destination
        val address = { search.findViewById<TextView?>(R.id.map_addressDetail_tv) }
        // The address view may not exist until the pin map is shown. The nullable lookup inside
        // the lambda is therefore repeated on each check.
        waitForRunningClock { address()?.text?.startsWith("Silom Complex") == true }
        // Tapping the address confirms the destination. The request screen then opens the summary,
        // and the search screen finishes, as the last assertion checks.
        search.findViewById<View>(R.id.tx_location_address).performClick()
        var summary: Intent? = null
        waitForRunningClock { shadowOf(activity).nextStartedActivity?.also { summary = it } != null }
        assertEquals("net.zalralia.elmedex.view.taxi.summary.TxSummaryActivity", summary!!.component!!.className)
        assertEquals("Silom Complex", MakeOrderHolder.get(summary!!.getLongExtra("intent_ref_id", 0))!!.orderData.destination!!.placeName)
        assertEquals(true, search.isFinishing)
    }

    @Test
    fun chooseOnTheMapInTheDestinationSearchOpensThePinMap() {
        TaxiTestData.locationOn()
        val activity = start()
        waitForRunningClock { activity.findViewById<TextView>(R.id.tx_pickup_text).text.startsWith("Siam Paragon") }
        activity.findViewById<View>(R.id.tx_destination_text).performClick()
        val search = Robolectric.buildActivity(TxLocationMapActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // From the search list's rows, takes the first row and clicks its text "Choose on the
        // map". The helpers collect the recycler's rows and click a view by its visible text.
        testsupport.clickText(testsupport.rows(search.findViewById(R.id.tx_location_search_recycler_view))[0], "Choose on the map")
        val select = { search.findViewById<TextView?>(R.id.map_selectLocation_tv) }
        // The select-location label exists only once the pin map is shown. Its text then names the
        // destination leg.
        waitForRunningClock { select() != null }
        assertEquals("Set destination here", select()!!.text.toString())
    }

    @Test
    fun theServicesNoticeFromTheTaxiTileShowsAsABannerThatOpensItsPage() {
        // Sets the notice that the backend serves for the taxi tile. Its external link points at a
        // page under the test backend's base URL.
        TaxiRoutes.notice = mapOf("content" to "Fares rise 10 THB after midnight", "externalLink" to BackendStandIn.url() + "web/taxi/fares", "iconUrl" to "", "id" to "N1")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Opens taxi the way the home tile does, from a bare FragmentActivity. The request
        // screen's intent is started later, so it is awaited rather than read at once.
        net.zalralia.elmedex.view.taxi.common.TaxiHelper.getInstance().openTaxi(home)
        var request: Intent? = null
        waitForRunningClock { shadowOf(home).nextStartedActivity?.also { request = it } != null }
        val activity = Robolectric.buildActivity(TxMakeOrderActivity::class.java, request).setup().get()
        // The request screen built from that intent shows the notice's content in its banner.
        assertEquals("Fares rise 10 THB after midnight", activity.findViewById<TextView>(R.id.tx_banner_text).text.toString())

        activity.findViewById<View>(R.id.tx_new_order_banner_layout).performClick()
        // Drains every intent the banner click started. generateSequence stops at the first null
        // from the queue.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        // Takes the last intent that names a component, skipping implicit intents, as the opened
        // page.
        val page = started.lastOrNull { it.component != null }
        // The failure message lists all started intents, so a mismatch shows what was opened
        // instead.
        assertEquals(started.joinToString { it.toString() }, net.zalralia.elmedex.view.main.banners.BannerWebViewActivity::class.java.name, page?.component?.className)
        assertEquals(BackendStandIn.url() + "web/taxi/fares", page?.getStringExtra("url"))
    }

    @Test
    fun withoutLocationTheDestinationBarAsksForItFirst() {
        // No locationOn() here, so the screen has neither a location nor a pickup.
        val activity = start()
        activity.findViewById<View>(R.id.tx_destination_text).performClick()
        assertEquals("Turn on location first", ShadowToast.getTextOfLatestToast())
        // only the location permission was asked for
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        // The permission request goes out as an activity start carrying the platform's
        // request-permissions action. It is the only started intent, so no search screen was
        // opened.
        assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), started.map { it.action })
    }
}
