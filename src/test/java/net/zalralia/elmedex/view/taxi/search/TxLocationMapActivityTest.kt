/*
 * Drives the taxi location screen through Robolectric in its two map types. In SEARCH, typing a
 * place queries the backend and fills a result list. In PIN, a map shows a camera that can be
 * moved. Each test builds the activity from an intent carrying the map type and the trip end
 * (TAXI_TO or TAXI_FROM), then polls with waitForRunningClock until the asynchronous views or
 * requests appear before asserting on them. The device location set in setUp is what the
 * current-location test expects the pin map to move to.
 */
package net.zalralia.elmedex.view.taxi.search

import net.zalralia.elmedex.view.taxi.TaxiTestData
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elmedex.taxi.common.model.TxLocationMode
import com.google.android.gms.maps.MapView
import com.linecorp.linemanth.R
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

@RunWith(RobolectricTestRunner::class)
class TxLocationMapActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TaxiTestData.start()
        // The second test expects the pin map to move here: 13.7563, 100.5018 is described as
        // "camera 13.75630, 100.50180 zoom 16.0".
        TaxiTestData.locationOn(13.7563, 100.5018)
        // the device has Google services: the pin map is a Google map
        TaxiTestData.googleServices()
    }

    @Test
    fun destinationSearchFindsAPlaceAndItsPinIsChosen() {
        val intent = Intent(app, TxLocationMapActivity::class.java)
            .putExtra(TxLocationMapActivity.MAP_TYPE_EXTRA, TxLocationMapActivity.MapType.SEARCH)
            .putExtra(TxLocationMapActivity.LOCATION_TYPE_EXTRA, TxLocationMode.TAXI_TO)
        val activity = Robolectric.buildActivity(TxLocationMapActivity::class.java, intent).setup().get()
        val field = activity.findViewById<TextView>(R.id.tx_location_auto_complete_text)
        // A TAXI_TO search is expected to carry the destination hint.
        assertEquals("Where to?", field.hint.toString())

        field.text = "siam paragon"
        val list = activity.findViewById<ListView>(R.id.tx_location_search_list_view)
        // The results arrive asynchronously, so the list is polled until its adapter holds at
        // least one place, and only then is the search request checked.
        waitForRunningClock { list.adapter.count > 0 }
        assertTrue(requests().any { it.path.endsWith("/place/search") && it.query["query"] == "siam paragon" })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.framelayout_ic_search_list_container).visibility)

        // a found place opens the pin map on it, to set the destination there
        list.performItemClick(list, 0, 0)
        // The select label belongs to the pin map opened after the click, so it is looked up again
        // on each call and is null until that view exists.
        val select = { activity.findViewById<TextView?>(R.id.map_selectLocation_tv) }
        waitForRunningClock { select() != null }
        assertEquals("Set destination here", select()!!.text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("pin_map") != null)
    }

    @Test
    fun theCurrentLocationButtonMovesThePinMapToTheUser() {
        val intent = Intent(app, TxLocationMapActivity::class.java)
            .putExtra(TxLocationMapActivity.MAP_TYPE_EXTRA, TxLocationMapActivity.MapType.PIN)
            .putExtra(TxLocationMapActivity.LOCATION_TYPE_EXTRA, TxLocationMode.TAXI_FROM)
            .putExtra(TxLocationMapActivity.LOCATION_EXTRA, TaxiTestData.silom)
        val activity = Robolectric.buildActivity(TxLocationMapActivity::class.java, intent).setup().get()
        // The map view is added to its container later, so await keeps reading the container's
        // first child until it is a MapView.
        val map = await { activity.findViewById<ViewGroup?>(R.id.tx_map_view)?.getChildAt(0) as MapView? }
        // The camera settles asynchronously; waiting for the starting description first means the
        // later change comes from the click and not from the map still loading.
        waitForRunningClock { map.describe()[0] == "camera 13.72860, 100.53430 zoom 16.0" }
        assertEquals("camera 13.72860, 100.53430 zoom 16.0", map.describe()[0])

        activity.findViewById<View>(R.id.tx_location_current_img).performClick()
        waitForRunningClock { map.describe()[0] != "camera 13.72860, 100.53430 zoom 16.0" }
        assertEquals("camera 13.75630, 100.50180 zoom 16.0", map.describe()[0])
    }

    @Test
    fun aRecreatedSearchScreenStillShowsTheSearch() {
        val intent = Intent(app, TxLocationMapActivity::class.java)
            .putExtra(TxLocationMapActivity.MAP_TYPE_EXTRA, TxLocationMapActivity.MapType.SEARCH)
            .putExtra(TxLocationMapActivity.LOCATION_TYPE_EXTRA, TxLocationMode.TAXI_TO)
        val controller = Robolectric.buildActivity(TxLocationMapActivity::class.java, intent).setup()

        // After recreate, controller.get() returns the rebuilt activity, so views and fragments
        // are looked up on it, not on an instance held from before.
        controller.recreate()
        val field = controller.get().findViewById<TextView>(R.id.tx_location_auto_complete_text)
        assertEquals("Where to?", field.hint.toString())
        // The search fragment is expected back under its "search" tag after the rebuild.
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("search") != null)
    }
}
