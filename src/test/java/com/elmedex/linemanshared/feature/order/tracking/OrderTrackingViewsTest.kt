/*
 * Checks three order tracking views directly, without a binder. The info view shows the status and
 * delivery time and hides the time when given empty text. The location view makes an absent origin
 * INVISIBLE while still showing the destination. The contact view shows the rider name and passes
 * phone taps to the lambdas set on it.
 */
package com.elmedex.linemanshared.feature.order.tracking

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingInfoView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingLocationView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order tracking views show what the tracking state gives them and drop empty parts. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun infoShowsStatusAndDeliveryTimeAndHidesAnEmptyTime() {
        val info = OrderTrackingInfoView(activity, null)
        info.setStatus(TextComponent("Rider is on the way"))
        info.setDeliveryTime(TextComponent("12:30 - 12:45"))
        val time = info.findViewById<TextView>(R.id.textview_food_order_tracking_info_delivery_time)
        assertEquals("Rider is on the way", info.findViewById<TextView>(R.id.textview_food_order_tracking_info_status).text.toString())
        assertEquals("12:30 - 12:45", time.text.toString())
        info.setDeliveryTime(TextComponent(""))
        // Empty text counts as nothing to show, and GONE also frees the space the time line took.
        assertEquals(View.GONE, time.visibility)
    }

    @Test
    fun locationKeepsItsPlaceWhenTheOriginIsEmpty() {
        val location = OrderTrackingLocationView(activity, null)
        location.setOrigin(null)
        location.setDestination(TextComponent("99 Sukhumvit Rd"))
        // INVISIBLE rather than GONE keeps the origin's space, so the destination stays where it
        // would be if there were an origin.
        assertEquals(View.INVISIBLE, location.findViewById<View>(R.id.textview_food_order_tracking_location_origin).visibility)
        assertEquals("99 Sukhumvit Rd", location.findViewById<TextView>(R.id.textview_food_order_tracking_location_destination).text.toString())
    }

    @Test
    fun contactShowsTheRiderAndPassesItsButtonsOn() {
        val contact = com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingContactView(activity, null)
        val pressed = mutableListOf<String>()
        contact.setDriverName(TextComponent("Somchai"))
        contact.setOnClickDriverPhone { pressed += "call rider" }
        contact.setOnClickRestaurantPhone { pressed += "call restaurant" }
        contact.findViewById<View>(R.id.driverPhoneView).performClick()
        contact.findViewById<View>(R.id.restaurantPhoneView).performClick()
        assertEquals("Somchai", contact.findViewById<TextView>(R.id.tvFoodOrderTrackingDriverContactName).text.toString())
        // The list follows the click order, rider first, which shows that each button reached its
        // own handler and not the other's.
        assertEquals(listOf("call rider", "call restaurant"), pressed)
    }
}
