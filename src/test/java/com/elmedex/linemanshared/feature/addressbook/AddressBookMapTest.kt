/*
 * Drives the address picker, its map screen and the place search end to end under Robolectric,
 * with BackendStandIn answering the requests the screens send. Each test opens the map from the
 * picker through openMapFromPicker. The test then builds the map activity itself from the recorded
 * intent, because Robolectric only records started activities and launches nothing. Results are
 * handed back by hand with receiveResult, so control runs picker, map, optional search, map,
 * picker. The helpers search the view tree for shown text or a MapView, and they force a layout so
 * RecyclerView rows exist before anything looks for them.
 */
package com.elmedex.linemanshared.feature.addressbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.AddressPaymentRoutes
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.selection.presenter.AddressBookSelectActivity
import com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookSearchActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.requests
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AddressBookMapTest {

    /** The map screen is internal to its module: reached by name, as the picker used to start it. */
    private val MAP_ACTIVITY = "com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.AddressBookMapActivity"

    /**
     * Loads the map activity class by name and casts it unchecked so that
     * Robolectric.buildActivity accepts it; Class.forName throws if MAP_ACTIVITY no longer names a
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mapActivityClass() = Class.forName(MAP_ACTIVITY) as Class<Activity>

    @Before
    fun setUp() {
        // Runs before every test, and the shared address store is then emptied so the picker
        // starts with no saved addresses left over from an earlier test.
        BackendStandIn.start()
        AddressPaymentRoutes.addresses.clear()
    }

    /**
     * Polls check up to 100 times. Each round advances the main looper's clock by 100 ms, which
     * runs delayed posts, then sleeps 50 ms of real time so work on other threads can finish. At
     * most that is 10 s of looper time and about 5 s of real waiting. When check never passes it
     * returns quietly, and the next assertion reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(50)
        }
    }

    /**
     * Searches depth-first for the first TextView whose text equals text exactly and which
     * isShown, so a hidden view, or one under a hidden parent, is skipped; returns null when
     * nothing matches.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the first MapView in depth-first order under view, or null.
     */
    private fun mapView(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { mapView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Measures and lays out view at exactly 1080 by 1920 pixels; a RecyclerView needs this before
     * its rows exist as children that can be searched.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The picker's "Search on map" row opens the map for result 101. */
    private fun openMapFromPicker(): Pair<AddressBookSelectActivity, Intent> {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressBookSelectActivity::class.java).putExtra("extra_service", Service.FOOD)
        val picker = Robolectric.buildActivity(AddressBookSelectActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvAddressBookSelect)
        // The layout is redone inside the wait because the rows only appear once the address
        // request has returned.
        waitFor { layout(list); textView(list, "Search on map") != null }
        // Climbs from the matched text to the view whose parent is the list, which is the whole
        // row, and clicks that row.
        generateSequence(textView(list, "Search on map") as View?) { it.parent as? View }.first { it.parent === list }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the intent instead of launching anything. The request code must be
        // 101, and the caller later builds the map from started.intent.
        val started = shadowOf(picker).nextStartedActivityForResult
        assertEquals(MAP_ACTIVITY, started.intent.component?.className)
        assertEquals(101, started.requestCode)
        return picker to started.intent
    }

    /** The map's search bar opens the place search; [pick] answers it. */
    private fun searchFromMap(map: Activity, pick: (Intent) -> Intent) {
        // Tapping the search bar records a start of the place search. Its intent goes to pick, and
        // whatever pick returns is delivered to the map as an OK result for that request.
        map.findViewById<View>(R.id.viewSearchBarClick).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = shadowOf(map).nextStartedActivityForResult.intent
        assertEquals(AddressBookSearchActivity::class.java.name, search.component?.className)
        shadowOf(map).receiveResult(search, Activity.RESULT_OK, pick(search))
        // Idles so the map has handled the result before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The map opens with its labels, refuses to confirm with no place, takes a place from search
     * and centres on it. It then returns the place to the picker, which finishes with it as
     * AddressBookData.
     */
    @Test
    fun pickerOpensTheMapWhosePinPlaceFoundBySearchGoesBackToThePicker() {
        val (picker, mapIntent) = openMapFromPicker()
        val map = Robolectric.buildActivity(mapActivityClass(), mapIntent).setup().get()
        waitFor { mapView(map.window.decorView) != null }
        assertTrue(textView(map.window.decorView, "Delivery address") != null)
        assertTrue(textView(map.window.decorView, "Confirm location") != null)

        // confirming before a place is picked keeps the map open
        map.findViewById<View>(R.id.btnAddressBookMapConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no place picked yet, the confirm tap leaves the map running.
        assertTrue(!map.isFinishing)

        // Inside pick, the search activity is built from the map's request and given a keyword.
        // The test waits until its adapter is attached and filled, lays the list out and clicks
        // the first row; the search's result intent is what goes back to the map.
        searchFromMap(map) { request ->
            val search = Robolectric.buildActivity(AddressBookSearchActivity::class.java, request).setup().get()
            search.findViewById<EditText>(R.id.edtText).setText("silom")
            val list = search.findViewById<RecyclerView>(R.id.rvAddressBookSearch)
            waitFor { list.adapter === search.adapter && search.adapter.itemCount > 0 }
            layout(list)
            list.getChildAt(0).performClick()
            shadowOf(search).resultIntent
        }
        // The search sent the typed keyword to the places search path.
        assertTrue(requests().any { it.path == "/lm-user/v1/places/search" && it.query["keyword"] == "silom" })
        // The map shows the picked place's address once it has handled the result.
        waitFor { textView(map.window.decorView, "191 Silom Rd, Bang Rak, Bangkok 10500") != null }
        // the map looks at the picked place
        assertTrue(mapView(map.window.decorView)!!.describe()[0].startsWith("camera 13.72860, 100.53460"))

        map.findViewById<View>(R.id.btnAddressBookMapConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        val picked = shadowOf(map).resultIntent.getParcelableExtra<GeoAddress>("extra_geo_address")!!
        assertEquals("P-SILOM", picked.placeId)

        // The map's result is passed to the picker under the intent the picker started, as the
        // platform would deliver it.
        shadowOf(picker).receiveResult(mapIntent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        waitFor { picker.isFinishing }
        val chosen = shadowOf(picker).resultIntent.getParcelableExtra<AddressBookData>("extraAddressBookData")!!
        assertEquals("191 Silom Rd, Bang Rak, Bangkok 10500", chosen.address)
        // The tolerance is 1e-6, so 13.7286 matches any latitude within a millionth of a degree.
        assertEquals(13.7286, chosen.lat, 1e-6)
    }

    /**
     * A camera move made by gesture triggers a reverse geocode. The edit step replaces the address
     * text and rejects an empty one, and the confirmed result keeps the edited text together with
     * the dragged coordinates and region.
     */
    @Test
    fun draggedPinGetsItsAddressWhoseTextTheEditStepChangesBeforeTheMapHandsItOn() {
        val (_, mapIntent) = openMapFromPicker()
        // The cast makes the support fragment manager reachable.
        val map = Robolectric.buildActivity(mapActivityClass(), mapIntent).setup().get() as FragmentActivity
        waitFor { mapView(map.window.decorView) != null }
        // The SupportMapFragment sits two fragment levels down: the first child of the activity's
        // first fragment.
        val mapScreen = map.supportFragmentManager.fragments.first().childFragmentManager.fragments.first()
        var googleMap: GoogleMap? = null
        (mapScreen.childFragmentManager.findFragmentById(R.id.addressBookMap) as SupportMapFragment).getMapAsync { googleMap = it }
        // getMapAsync delivers the GoogleMap in a later callback, so the test waits until it has
        // been set.
        waitFor { googleMap != null }

        // the user drags the map: the place under the pin is looked up
        googleMap!!.moveByGesture(CameraUpdateFactory.newLatLng(LatLng(13.7380, 100.5601)))
        waitFor { textView(map.window.decorView, "88 Sukhumvit Soi 19, Watthana, Bangkok 10110") != null }
        // The lookup is a POST whose JSON body carries the dragged point, and its lat must be
        // 13.7380.
        val lookup = sent("POST", "/lm-map/v1/geocode").json()!!.asJsonObject
        assertEquals(13.7380, lookup.get("lat").asDouble, 1e-6)

        map.findViewById<View>(R.id.ivEditAddress).performClick()
        // The edit field appears only after the edit tap has been handled.
        waitFor { map.findViewById<EditText>(R.id.etFullAddressMapEdit)?.isShown == true }
        val field = map.findViewById<EditText>(R.id.etFullAddressMapEdit)
        assertEquals("88 Sukhumvit Soi 19, Watthana, Bangkok 10110", field.text.toString())

        // an emptied address is not kept
        field.setText("")
        map.findViewById<View>(R.id.buttonAddressMapEdit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After an empty text is applied the field is still shown, so the edit step stayed open.
        assertTrue(map.findViewById<EditText>(R.id.etFullAddressMapEdit)?.isShown == true)

        field.setText("88 Sukhumvit Soi 19, Tower B")
        map.findViewById<View>(R.id.buttonAddressMapEdit).performClick()
        // Waits both for the new text and for the confirm button to be back in the tree.
        waitFor { textView(map.window.decorView, "88 Sukhumvit Soi 19, Tower B") != null && map.findViewById<View>(R.id.btnAddressBookMapConfirm) != null }
        // The edited address carries an "(Edited)" marker.
        assertTrue(textView(map.window.decorView, "(Edited)") != null)

        map.findViewById<View>(R.id.btnAddressBookMapConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = shadowOf(map).resultIntent.getParcelableExtra<GeoAddress>("extra_geo_address")!!
        assertEquals("88 Sukhumvit Soi 19, Tower B", picked.address)
        // The latitude is still the dragged one, so changing the text does not move the point.
        assertEquals(13.7380, picked.latitude, 1e-6)
        assertEquals("Bangkok", picked.region)
    }
}
