/*
 * Covers the courier tracking screen in the same host: a running order with its driver, the map
 * sheet, restoring after a process restart, a cancelled order, and rating a delivered order. Each
 * test writes its order into MessengerRoutes.orders first and then builds the host with the order
 * id and a LandingMode, which defaults to AUTO. The map tests install a package named
 * com.google.android.gms in the shadow package manager before the host is built. They find the
 * MapView by walking the view tree level by level and read it through describe.
 */
package com.elmedex.fmc.messenger

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MessengerRoutes
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainActivity
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity
import com.elmedex.fmc.messenger.feature.order.MessengerOrderViewModel
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity.LandingMode
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests
import testsupport.sent
import testsupport.texts
import testsupport.waitFor

/** The courier tracking screen, opened by the order screens' host for an order placed on the summary. */
@RunWith(RobolectricTestRunner::class)
class MessengerOrderTrackingFragmentTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /** An order as the summary places it: Siam Paragon -> Chatuchak Market, 79 baht. */
    private fun placedOrder(id: String, status: String) {
        // The quote totals 79, which the screen shows with the baht sign.
        MessengerRoutes.orders[id] = JsonObject().apply {
            addProperty("orderId", id)
            addProperty("status", status)
            add("quote", JsonParser.parseString("""{"total":79,
                "sender":{"name":"Ann","addressName":"Siam Paragon","location":{"lat":13.7462,"lng":100.5347}},
                "recipient":{"name":"Bee","addressName":"Chatuchak Market","location":{"lat":13.7999,"lng":100.55}}}"""))
        }
    }

    private fun openHost(id: String, mode: LandingMode = LandingMode.AUTO): Activity {
        val intent = MessengerOrderTrackingGraphActivity.createIntent(ApplicationProvider.getApplicationContext(), id, mode)
        return Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, intent).setup().get()
    }

    @Test
    fun runningOrder_showsItsStatusDriverAndStops_andTheCallButtonDialsTheDriver() {
        placedOrder("MO-F1", "DRIVER_ASSIGNED")
        val host = openHost("MO-F1")
        waitFor { "Driver on the way to pick up" in texts(host.window.decorView) }

        val shown = texts(host.window.decorView)
        assertTrue(shown.toString(), listOf("Order MO-F1", "฿79", "Siam Paragon", "Chatuchak Market").all { it in shown })
        // The count is exact, so any extra or missing status request fails the test.
        assertEquals(2, requests().count { it.path == "/mobile/view/messenger-order/MO-F1/status" })

        host.findViewById<View>(R.id.imageview_messenger_order_tracking_driver_info_phone).performClick()
        // The call button starts an ACTION_VIEW tel intent for the driver's number.
        val call = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        assertTrue(call.dataString!!, call.dataString!!.startsWith("tel:081000000"))
    }

    @Test
    fun withGoogleServices_theMapSheetShowsThePickUpDropOffAndDriver() {
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "com.google.android.gms" })
        placedOrder("MO-F3", "DRIVER_ASSIGNED")
        val host = openHost("MO-F3")
        // Breadth first: each level holds the children of every group in the previous level, and
        // the walk stops at the first empty level. It returns the first MapView found, or null.
        val map = { generateSequence(listOf<View>(host.window.decorView)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<com.google.android.gms.maps.MapView>().firstOrNull() }
        waitFor { map()?.describe()?.any { it.startsWith("Driver") } == true }

        val lines = map()!!.describe()
        // describe gives one line per marker, a label followed by coordinates to five decimals.
        // The driver starts at the pick-up point.
        assertTrue(lines.toString(), lines.any { it.startsWith("Pick-up 13.74620, 100.53470") } && lines.any { it.startsWith("Drop-off 13.79990, 100.55000") })
        assertTrue(lines.toString(), lines.any { it.startsWith("Driver 13.74620, 100.53470") })
    }

    @Test
    fun withGoogleServices_afterAProcessRestartTheMapStillOpensOnThePickUp_andReportsItsCamera() {
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "com.google.android.gms" })
        placedOrder("MO-F5", "DRIVER_ASSIGNED")
        val intent = MessengerOrderTrackingGraphActivity.createIntent(ApplicationProvider.getApplicationContext(), "MO-F5", LandingMode.AUTO)
        val first = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, intent).setup()
        waitFor { mapView(first.get())?.describe()?.any { it.startsWith("Driver") } == true }
        val saved = android.os.Bundle()
        // The first host goes through pause, stop and state saving before it is destroyed, so the
        // bundle holds what the screens saved.
        first.pause().stop().saveInstanceState(saved).destroy()

        // A new process: the screens come back from the saved state, with new view models.
        val host = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, intent).setup(saved).get()
        waitFor { mapView(host)?.describe()?.any { it.startsWith("Siam Paragon") } == true }
        val lines = mapView(host)!!.describe()
        // After the restore, the first line is the camera, which must be on the pick-up point, and
        // the pick-up marker is labelled with its address name.
        assertTrue(lines.toString(), lines[0].startsWith("camera 13.74620, 100.53470") && "Siam Paragon 13.74620, 100.53470" in lines)

        host.findViewById<View>(R.id.imageview_messenger_order_tracking_current_location).performClick()
        // single fails unless the host's view model store holds exactly one
        // MessengerOrderViewModel.
        val orders = host.viewModelStore.let { store -> store.keys().map(store::get) }.filterIsInstance<MessengerOrderViewModel>().single()
        // tempLocation is private, so it is read by reflection. It is expected to be a Triple
        // whose first two items are the camera's latitude and longitude.
        val camera = MessengerOrderViewModel::class.java.getDeclaredField("tempLocation").apply { isAccessible = true }.get(orders)
        val target = mapView(host)!!.describe()[0]
        // The camera line must match those two values formatted to five decimals.
        assertTrue("$camera / $target", camera is Triple<*, *, *> && target.startsWith("camera %.5f, %.5f".format(camera.first, camera.second)))
    }

    private fun mapView(host: Activity) = generateSequence(listOf<View>(host.window.decorView)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
        .flatten().filterIsInstance<com.google.android.gms.maps.MapView>().firstOrNull()

    @Test
    fun cancelledOrder_offersToBookItAgain() {
        placedOrder("MO-F2", "CANCELLED")
        // TRACKING makes the host land on tracking even though the order has ended.
        val host = openHost("MO-F2", LandingMode.TRACKING)
        waitFor { "Book again" in texts(host.window.decorView) }

        assertTrue(texts(host.window.decorView).toString(), "Order cancelled" in texts(host.window.decorView))
        // The overlay button must start the booking form as the last intent and finish the host.
        host.findViewById<View>(R.id.buttonMessengerTrackingOverlayButton).performClick()
        val started = generateSequence { shadowOf(host).nextStartedActivity }.toList()
        val booking = started.last()
        assertEquals(MessengerMainActivity::class.java.name, booking.component!!.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun deliveredOrder_ratingSentToTheBackend_leavesForTheMainScreen() {
        placedOrder("MO-F4", "DELIVERED")
        val host = openHost("MO-F4", LandingMode.TRACKING)
        waitFor { host.findViewById<View>(R.id.linemanorderratingview_messenger_order_tracking_rating)?.isShown == true }
        val rating = host.findViewById<View>(R.id.linemanorderratingview_messenger_order_tracking_rating)

        rating.findViewById<View>(R.id.layout_rating_5).performClick()
        rating.findViewById<View>(R.id.button_rating_submit).performClick()
        // The checks below run only once the host has finished.
        waitFor { host.isFinishing }

        assertEquals(5, MessengerRoutes.orders["MO-F4"]!!["rating"].asInt)
        // The rating is sent to the general order rating endpoint with service=messenger in the
        // query.
        assertEquals("messenger", sent("POST", "/mobile/data/order/MO-F4/rating").query["service"])
        val main = generateSequence { shadowOf(host).nextStartedActivity }.last()
        assertEquals("net.zalralia.elmedex.v2.feature.main.MainActivity", main.component!!.className)
    }
}
