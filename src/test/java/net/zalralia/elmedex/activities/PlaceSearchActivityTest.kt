/*
 * Checks the place search reached from the from-stop map. openSearch builds FromToActivity and
 * skips its first started intent. It then opens MapActivity for the first stop, keeping it in the
 * map field, and opens PlaceSearchActivity from the map's search field. Tests type text or use a
 * saved address, collect PlaceBus events through pickedPlaces, and check what comes back,
 * including the address the map then shows.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.AddressPaymentRoutes
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView
import com.elmedex.linemanshared.data.model.api.buses.location.PlaceBus
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import testsupport.sent
import testsupport.waitFor
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
class PlaceSearchActivityTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    /** The from stop's map, then its search field: the place search it opens. */
    private lateinit var map: MapActivity

    private fun openSearch(): PlaceSearchActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val fromTo = Robolectric.buildActivity(FromToActivity::class.java,
            Intent(context, FromToActivity::class.java).putExtra("delivery_type", 1)).setup().get()
        // This first intent must be taken off the queue, or the nextStartedActivity call below
        // would return it instead of the map's intent.
        shadowOf(fromTo).nextStartedActivity // first-visit tips
        fromTo.findViewById<android.view.ViewGroup>(R.id.fromTo_rows).getChildAt(0).performClick()
        map = Robolectric.buildActivity(MapActivity::class.java, shadowOf(fromTo).nextStartedActivity).setup().get()
        // Runs the map's pending main-thread work before its search field is clicked.
        ShadowLooper.idleMainLooper()
        map.findViewById<View>(R.id.common_search_autoCompleteView).performClick()
        val searchIntent = shadowOf(map).nextStartedActivity
        assertEquals(PlaceSearchActivity::class.java.name, searchIntent.component!!.className)
        return Robolectric.buildActivity(PlaceSearchActivity::class.java, searchIntent).setup().get()
    }

    /**
     * Registers a listener on the default bus only while action runs, unregistering it even if
     * action throws. Returns the PlaceBus events seen, in posting order; callers use single() to
     * require exactly one.
     */
    private fun pickedPlaces(action: () -> Unit): List<PlaceBus> {
        val picked = mutableListOf<PlaceBus>()
        val listener = object { @Suppress("unused") fun onEvent(bus: PlaceBus) { picked += bus } }
        EventBus.getDefault().register(listener)
        try { action() } finally { EventBus.getDefault().unregister(listener) }
        return picked
    }

    @Test
    fun typedTextListsTheBackendsPlacesAndAPickedPlaceGoesBackWithItsPosition() {
        val search = openSearch()
        search.findViewById<LmAutoCompleteTextView>(R.id.common_search_autoCompleteView).setText("siam par")
        // Moves the main looper clock forward 1100 ms and runs whatever falls due, so work that
        // the typed text scheduled for later gets to run.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val list = search.findViewById<ListView>(R.id.search_resultList_listView)
        waitFor { (list.adapter?.count ?: 0) > 0 }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.framelayout_content_search_result_list_container).visibility)
        // The typed text must reach the search request unchanged as its query parameter.
        assertEquals("siam par", sent("GET", "/proxy/v1/map/place/search").query["query"])
        assertEquals(1, list.adapter.count)
        // getView builds a fresh row from the adapter, without relying on the ListView having laid
        // out its children.
        val row = list.adapter.getView(0, null, list)
        assertEquals("Siam Paragon", row.findViewById<TextView>(R.id.itemSearch_placeName_tv).text.toString())

        val picked = pickedPlaces { list.performItemClick(row, 0, 0) }
        assertEquals("pl-siam-paragon", picked.single().placeId)
        assertEquals("Siam Paragon, 991 Rama I Rd, Pathum Wan, Bangkok", picked.single().address)
        assertEquals(13.7462, picked.single().latLng.latitude, 1e-6)
        assertTrue(search.isFinishing)
        // The map behind it now moves to the place (an animation) and shows its address.
        val address = map.findViewById<TextView>(R.id.map_addressDetail_tv)
        // waitForRunningClock is used here rather than waitFor, since the map shows the address
        // only after its move animation.
        waitForRunningClock { address.text.isNotEmpty() }
        assertEquals("Siam Paragon, 991 Rama I Rd, Pathum Wan, Bangkok", address.text.toString())
    }

    @Test
    fun aTextNoPlaceHoldsSaysNothingWasFound() {
        val search = openSearch()
        search.findViewById<LmAutoCompleteTextView>(R.id.common_search_autoCompleteView).setText("zzqx")
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val notFound = search.findViewById<View>(R.id.relativelayout_content_search_no_result_found)
        waitFor { notFound.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, notFound.visibility)
    }

    @Test
    fun aSavedAddressIsListedAndPickingItSplitsItsNameFromTheAddress() {
        // Removed in the finally block so that later tests see no saved address.
        AddressPaymentRoutes.addresses[""] = mutableListOf(JsonParser.parseString(
            """{"id":"a1","name":"Ann","phone":"0811111111","address":"Home: 12 Sukhumvit Rd","addressMemo":"Blue gate",
               "location":{"latitude":13.7370,"longitude":100.5600}}""").asJsonObject)
        try {
            val search = openSearch()
            val recent = search.findViewById<RecyclerView>(R.id.search_recent_recyclerView)
            waitFor { (recent.adapter?.itemCount ?: 0) > 0 }
            // Measuring and laying out by hand makes the RecyclerView create its child views,
            // which getChildAt needs. measure(0, 0) passes unspecified specs, and 1000 by 2000
            // pixels leaves room for the first row.
            recent.measure(0, 0); recent.layout(0, 0, 1000, 2000)
            val row = recent.getChildAt(0)
            // The row's name is the stored address text up to its colon, while the picked place
            // keeps the whole text as its address.
            assertEquals("Home", row.findViewById<TextView>(R.id.itemSearch_placeName_tv).text.toString())
            assertEquals("Blue gate", row.findViewById<TextView>(R.id.itemSearch_memo_tv).text.toString())

            val picked = pickedPlaces { row.performClick() }
            assertEquals("Home", picked.single().placeName)
            assertEquals("Home: 12 Sukhumvit Rd", picked.single().address)
            assertEquals(100.56, picked.single().latLng.longitude, 1e-6)
            assertTrue(search.isFinishing)
        } finally {
            AddressPaymentRoutes.addresses.remove("")
        }
    }
}
