/*
 * Starts GroceryMapActivity at a fixed point with location permissions granted, waits for the map,
 * then moves the camera as a user gesture would, so that the screen asks the backend for shops
 * near the new centre. The shops fill a RecyclerView through GroceryShopAdapter and are also drawn
 * as markers. A shop inside the service area opens the shopping list and closes the map, while the
 * shop with postal code 10540 only shows a dialog.
 */
package net.zalralia.elmedex.activities

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.grocery.GroceryShopEntity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.linecorp.linemanth.R
import net.zalralia.elmedex.adapters.GroceryShopAdapter
import net.zalralia.elmedex.fragments.grocery.CenterZoomMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.sent
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
class GroceryMapActivityTest {

    /**
     * A getter rather than a stored value, so each use reads the application context of the
     * running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        BackendStandIn.start()
        // The location permissions are granted before the activity starts, so the map screen does
        // not stop to ask for them.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Opens the map at Siam and lets the user drag it a little: the shops near the map's centre are listed. */
    private fun openMapWithShops(): Pair<GroceryMapActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(GroceryMapActivity::class.java,
            Intent(context, GroceryMapActivity::class.java).putExtra("intent_lat_lng", LatLng(13.7450, 100.5350))).setup().get()
        val map = activity.findViewById<CenterZoomMapView>(R.id.grocery_map_view)
        // waitForRunningClock repeats until the condition holds. The map object is set only once
        // the map view is ready, so the gesture below needs it first.
        waitForRunningClock { map.googleMap != null }
        // moveByGesture marks the camera move as made by the user. Here that move is what leads to
        // the nearby-shops request.
        map.googleMap!!.moveByGesture(CameraUpdateFactory.newLatLng(LatLng(13.7452, 100.5345)))
        val rows = activity.findViewById<RecyclerView>(R.id.grocery_recyclerView)
        waitForRunningClock { rows.adapter!!.itemCount > 0 }
        return activity to rows
    }

    /**
     * Reads the shop list straight from the adapter, in the order it will show them.
     */
    private fun RecyclerView.shops(): List<GroceryShopEntity> = (adapter as GroceryShopAdapter).shops

    @Test
    fun nearbyShopsAreListedAndAShopInTheServiceAreaOpensTheShoppingList() {
        val (activity, rows) = openMapWithShops()
        // This order is the order in which the adapter holds the shops, and the test expects the
        // nearest shop, Mini Mart Siam, first.
        assertEquals(listOf("Mini Mart Siam", "Mini Mart Bang Phli", "Mini Mart Ratchadamri"), rows.shops().map { it.name })
        val request = sent("GET", "/grocery/v1/shops/nearby")
        // The latitude sent is the centre after the gesture, 13.7452, not the 13.7450 the screen
        // opened at.
        assertEquals("13.7452", request.query["lat"])
        waitForRunningClock { rows.findViewHolderForAdapterPosition(0) != null }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Mini Mart Siam", first.findViewById<TextView>(R.id.item_groceryShopTitle_tv).text.toString())
        val markers = activity.findViewById<CenterZoomMapView>(R.id.grocery_map_view).describe()
        // Only the start of each marker description is matched, and the full list is printed if
        // the check fails.
        assertTrue(markers.toString(), markers.any { it.startsWith("Select this shop 13.74560") })

        first.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SelectGroceryActivity::class.java.name, opened.component!!.className)
        assertEquals(true, opened.getBooleanExtra("FROM_GROCERY_MAP", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShopOutsideTheServiceAreaCannotBeChosen() {
        val (activity, rows) = openMapWithShops()
        // The shop is found by postal code rather than by index, so this test does not depend on
        // the list order.
        val index = rows.shops().indexOfFirst { it.postalCode == "10540" }
        waitForRunningClock { rows.findViewHolderForAdapterPosition(index) != null }
        rows.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The main looper is idled so the dialog is shown before the checks. No activity is
        // started and the map stays open.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(false, activity.isFinishing)
    }
}
