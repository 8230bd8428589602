package net.zalralia.elmedex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.linecorp.linemanth.R
import net.zalralia.elmedex.fragments.MapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus
import de.greenrobot.event.EventBus
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    @Test
    fun tappingTheFromStopOpensTheMapAndThePlaceUnderThePinFillsTheStop() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val fromTo = Robolectric.buildActivity(FromToActivity::class.java,
            Intent(context, FromToActivity::class.java).putExtra("delivery_type", 1)).setup().get()
        // Taking the first started intent here means the next call to nextStartedActivity returns
        // the map's intent and not the tips screen's.
        shadowOf(fromTo).nextStartedActivity // first-visit tips

        fromTo.findViewById<android.view.ViewGroup>(R.id.fromTo_rows).getChildAt(0).performClick()
        val mapIntent = shadowOf(fromTo).nextStartedActivity
        assertEquals(MapActivity::class.java.name, mapIntent.component!!.className)
        // The default of -1 means a missing position extra fails the assertion instead of passing
        // as 0.
        assertEquals(0, mapIntent.getIntExtra("intent_from_to_position", -1))

        // The map is built from the form's own intent, so it gets the stop position the form
        // passed.
        val controller = Robolectric.buildActivity(MapActivity::class.java, mapIntent).setup()
        val map = controller.get()
        // Idling the main looper lets the map fragment attach before it is looked up by id.
        ShadowLooper.idleMainLooper()
        val mapFragment = map.supportFragmentManager.findFragmentById(R.id.map_layout) as MapFragment
        // The device's geocoder knows no address here: the map says so and the place can't be confirmed.
        mapFragment.map!!.moveByGesture(CameraUpdateFactory.newLatLng(LatLng(13.72, 100.54)))
        val warning = map.findViewById<TextView>(R.id.map_warning_tv)
        // The geocoder answers asynchronously, so the test polls until the warning has text before
        // checking it.
        waitFor { warning.text.isNotEmpty() }
        assertEquals("No address here", warning.text.toString())
        assertEquals(View.VISIBLE, map.findViewById<View>(R.id.map_addressWarning_layout).visibility)
        // While no address is known, a tap on the address window leaves the map open, as the next
        // line asserts.
        map.findViewById<View>(R.id.map_addressWindow_layout).performClick()
        assertFalse(map.isFinishing)

        // The next lookup finds the place under the pin.
        EventBus.getDefault().post(GeoBus().apply { latLng = LatLng(13.72, 100.54); address = "99 Rama IV Rd, Bangkok"; region = "BKK" })
        val detail = map.findViewById<TextView>(R.id.map_addressDetail_tv)
        assertEquals("99 Rama IV Rd, Bangkok", detail.text.toString())

        // Idling here lets the looper run any work that is still queued before the confirming tap.
        ShadowLooper.idleMainLooper()
        map.findViewById<View>(R.id.map_addressWindow_layout).performClick()
        assertTrue(map.isFinishing)
        // The map finishes with result code 1001, and the address is asserted on the form that was
        // left open behind it.
        assertEquals(1001, shadowOf(map).resultCode)
        assertEquals("99 Rama IV Rd, Bangkok", fromTo.findViewById<TextView>(R.id.from_address_textView).text.toString())
    }
}
