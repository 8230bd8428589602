/*
 * Robolectric test of the order picker opened from the customer-support inquiry form. Two orders
 * are placed for one user, a messenger order and a food purchase. The picker is opened for
 * "messenger" only and must list just the first order. Tapping that row must return its id as the
 * result. Rows are found by their text rather than by id. The signed-in user is forgotten after
 * each test.
 */
package net.zalralia.elmedex.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.forgetUser
import testsupport.placeDeliveryOrder

@RunWith(RobolectricTestRunner::class)
class SelectOrderActivityTest {

    /** The signed-in user this test stored is forgotten, so later tests start signed out. */
    @After
    fun tearDown() = forgetUser()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun theCustomerSupportsOrderPickerListsTheAskedServicesOrdersAndHandsThePickedOneBack() {
        // The user is saved to Realm under the same id the two orders below are placed for.
        RealmHelper.save(UserProfile().apply { userId = "u-pick" })
        // placeDeliveryOrder returns the new order's id, which the row text and the result are
        // checked against.
        val messenger = placeDeliveryOrder("u-pick", "DELIVERY")
        val food = placeDeliveryOrder("u-pick", "FOOD_PURCHASE")

        // as the order inquiry form opens it for messenger orders
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectOrderActivity::class.java)
            .putExtra("extra_order_types", arrayOf("messenger"))
        val picker = Robolectric.buildActivity(SelectOrderActivity::class.java, intent).setup().get()
        val pager = picker.findViewById<ViewGroup>(R.id.selectOrder_pager)
        val rows = java.util.ArrayList<View>()
        // The search polls for at most five seconds of wall-clock time.
        val deadline = System.currentTimeMillis() + 5000
        // Each round sleeps 20 ms and idles the main looper. findViewsWithText then appends every
        // view whose text contains "LM", with case ignored, to rows. The loop ends once any view
        // is found.
        while (rows.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            pager.findViewsWithText(rows, "LM", View.FIND_VIEWS_WITH_TEXT)
        }
        assertEquals("Select an order", picker.findViewById<android.widget.TextView>(R.id.toolbar_title_textView).text.toString())
        // A row's text joins the service name, the order id and the status with " · ". Exactly one
        // row means the food order was filtered out.
        assertEquals(listOf("Messenger · $messenger · ASSIGNING_DRIVER"), rows.map { (it as android.widget.TextView).text.toString() })
        assertTrue(rows.none { (it as android.widget.TextView).text.contains(food) })

        // Picking the row sets RESULT_OK with the order id under "extra_order_id" and finishes the
        // picker.
        rows.first().performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(messenger, shadowOf(picker).resultIntent.getStringExtra("extra_order_id"))
        assertTrue(picker.isFinishing)
    }
}
