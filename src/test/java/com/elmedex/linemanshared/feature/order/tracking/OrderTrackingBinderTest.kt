/*
 * Checks the three bind calls of OrderTrackingBinder on freshly built tracking views inside a bare
 * AppCompatActivity. bindInfo should write the status text and, on click, pass the direction
 * ButtonComponent to the given lambda. bindContact with only a restaurant should hide the rider
 * section and send the restaurant phone tap to the ContactCallBack. bindOverlay with state NONE
 * should hide the overlay and show the loading image. Each callback appends to a list, so the test
 * can compare exactly which calls happened.
 */
package com.elmedex.linemanshared.feature.order.tracking

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.elmedex.linemanshared.feature.order.tracking.state.OrderTrackingState
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingContactView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingInfoView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingOverlayView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import ordertracking.ContactInfo
import ordertracking.OrderInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tracking binder fills the tracking views from the order's state and wires their buttons. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingBinderTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity as
     * context for its views.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun infoShowsTheOrderAndItsDirectionsButtonPassesTheButtonOn() {
        val info = OrderTrackingInfoView(activity, null)
        val tapped = mutableListOf<String?>()
        val directions = ButtonComponent("Directions")
        OrderTrackingBinder.bindInfo(info, OrderInfo(status = TextComponent("Cooking"), origin = TextComponent("Basil Kitchen"),
            destination = TextComponent("99 Sukhumvit Rd"), directionButton = directions)) { tapped += it?.text }
        assertEquals("Cooking", info.findViewById<TextView>(R.id.textview_food_order_tracking_info_status).text.toString())
        val button = info.findViewById<View>(R.id.button_food_order_tracking_location_direction)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals(listOf<String?>("Directions"), tapped)
    }

    @Test
    fun contactWithoutRiderHidesTheRiderRow_noOverlayStateShowsTheLoadingPicture() {
        val contact = OrderTrackingContactView(activity, null)
        val calls = mutableListOf<String>()
        OrderTrackingBinder.bindContact(contact, ContactInfo(ContactInfo.Restaurant(name = TextComponent("Basil Kitchen"), phoneNumber = "021234567")), null,
            object : OrderTrackingBinder.ContactCallBack {
                override fun onClickCallPhoneRestaurant() { calls += "restaurant" }
                override fun onClickCallPhoneDriver() { calls += "rider" }
                override fun onClickChat() { calls += "chat" }
            })
        // With no rider in the ContactInfo and null as the third argument, the rider section is
        // expected to be GONE.
        assertEquals(View.GONE, contact.findViewById<View>(R.id.driverSection).visibility)
        contact.findViewById<View>(R.id.restaurantPhoneView).performClick()
        assertEquals(listOf("restaurant"), calls)

        val overlay = OrderTrackingOverlayView(activity, null)
        // The loading image starts GONE, so a VISIBLE result afterwards can only come from
        // bindOverlay.
        val loading = ImageView(activity).apply { visibility = View.GONE }
        val rating = ElmedexOrderRatingView(activity, Robolectric.buildAttributeSet().build())
        OrderTrackingBinder.bindOverlay(loading, overlay, rating, OrderTrackingOverlay(OrderTrackingState.NONE), Service.FOOD, null)
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
    }
}
