/*
 * Drives the app's Firebase messaging service with push data under Robolectric and checks what
 * each push leads to: the notification's title, text and tap target, and the screens a tap opens
 * in turn. deliver sends the service a messaging-event intent carrying the push fields and drains
 * the main looper. push then takes the last notification the shadowed NotificationManager holds,
 * and tap replays that notification's content intent through SplashActivity into MainActivity.
 * Food pushes are keyed by orderType, orderId, orderStatus and action, while taxi pushes are keyed
 * by serviceType with either pushTitle/pushContent or toastContent. One test places a real order
 * through the cart and keeps its id in orderId, which tearDown removes again.
 */
package net.zalralia.elmedex.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.linecorp.linemanth.R
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.google.firebase.messaging.FirebaseMessagingService
import net.zalralia.elmedex.activities.OrderDetailsActivity
import net.zalralia.elmedex.dialogs.NotificationDialogActivity
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.main.SplashActivity
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.await
import testsupport.cartCheckout
import testsupport.clickText
import testsupport.placeOrderTo
import testsupport.texts
import testsupport.waitForText
import testsupport.waitFor
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
class LmMessagingServiceTest {

    /**
     * Application context, used both to look up the shadowed NotificationManager and as the
     * package context of the service intent.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Runs before every test, so BackendStandIn is started before any push is delivered or any
        // screen is opened.
        BackendStandIn.start()
    }

    /**
     * Set only by the rejected-order test to the id of the order it placed; in every other test it
     * stays null and tearDown does nothing.
     */
    private var orderId: String? = null

    @After
    fun tearDown() {
        // Removes just the placed order from the shared FoodOrderRoutes.orders, so the order
        // doesn't outlive its test; other entries are left alone.
        orderId?.let { FoodOrderRoutes.orders.remove(it) }
    }

    /** A push as the messaging service receives it while the app is in the background. */
    private fun push(vararg data: Pair<String, String>): Notification {
        deliver(*data)
        // last() throws NoSuchElementException if the delivery posted no notification at all, so a
        // push that shows nothing fails here rather than at an assertion.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    private fun deliver(vararg data: Pair<String, String>) {
        // ACTION_MESSAGING_EVENT aimed at the service class is the intent FirebaseMessagingService
        // treats as an incoming message; each pair below becomes a string extra, the form push
        // data arrives in.
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, LmMessagingService::class.java)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // A new service instance is built for every delivery; create() runs onCreate and
        // startCommand(0, 1) delivers the one intent with start id 1.
        Robolectric.buildService(LmMessagingService::class.java, intent).create().startCommand(0, 1)
        // Drains what the service posted to the main looper, so the notification, toast or started
        // activity exists before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the notification [shown]: the splash it opens hands on to the main screen, which is given. */
    private fun tap(shown: Notification): MainActivity {
        // savedIntent is the intent wrapped by the notification's PendingIntent; setup() takes the
        // splash through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        // The splash starts its next screen only later, so this polls until it has asked for one
        // instead of reading a null right away.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the recorded intent, so a second read on this splash would
        // not return the MainActivity intent again.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    @Test
    fun foodPushShowsTheOrderAndTappingItOpensItsDialogOverTheAppThenTheOrderDetails() {
        // ORDER_EDIT together with a status is the case that brings up the in-app dialog; the next
        // test's pushes lack either the action or the status and get none.
        val shown = push("orderType" to "food", "orderId" to "F100", "orderStatus" to "COOKING", "action" to "ORDER_EDIT",
            "title" to "Order F100", "message" to "The restaurant replaced one item")

        assertEquals("Order F100", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The restaurant replaced one item", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // MainActivity, built from the splash's intent, starts NotificationDialogActivity on its
        // own during setup; the test only takes that request.
        val dialogIntent = shadowOf(main).nextStartedActivity
        assertEquals(NotificationDialogActivity::class.java.name, dialogIntent.component?.className)
        val dialogScreen = Robolectric.buildActivity(NotificationDialogActivity::class.java, dialogIntent).setup().get()
        // The dialog screen shows its content in an AlertDialog, so the message is read from the
        // latest dialog shown rather than from the activity's views.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The restaurant replaced one item", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's follow-up is posted, so the looper is drained before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val details = shadowOf(dialogScreen).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, details.component?.className)
        // The push's orderId, F100, reaches the details screen under the order_id extra.
        assertEquals("F100", details.getStringExtra("order_id"))
    }

    /** A push of an order under way (no action) and a rider-tip push (no status) have no dialog: they open the Orders tab. */
    @Test
    fun tappingAnOrdinaryFoodPushOrATipPushOpensTheOrdersTabWithoutTheDialog() {
        // Both pushes are posted before any tap, so the loop taps two separate notifications, F200
        // with status DELIVERING and F201 with no status.
        val pushes = listOf(push("orderType" to "food", "orderId" to "F200", "orderStatus" to "DELIVERING", "message" to "Your rider is on the way"),
            push("orderType" to "food", "orderId" to "F201", "message" to "Thanks for tipping your rider"))
        for (shown in pushes) {
            val main = tap(shown)
            shadowOf(Looper.getMainLooper()).idle()
            // Each tap lands MainActivity on the Orders tab, checked through the bottom
            // navigation's selected item.
            assertEquals(R.id.orderFragment, main.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId)
            // generateSequence drains every intent MainActivity started until nextStartedActivity
            // returns null; none of them may be the dialog screen.
            assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == NotificationDialogActivity::class.java.name })
        }
    }

    /** A placed food order's rejected push: its dialog's Order details reach the food order's detail with its items. */
    @Test
    fun aRejectedFoodOrdersPushOpensItsDialogWhoseOrderDetailsShowTheOrdersItems() {
        // The repository comes from Koin and is shared across tests, so the cart is cleared first
        // to keep earlier items out of this order.
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java).apply { clearCart() }
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        // One item at 60.0 with quantity 1, which the detail screen later shows as "1 x Pad Kra
        // Pao   60.00".
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 1, basePrice = 60.0))
        val summary = Robolectric.buildActivity(CartSummaryActivity::class.java, cartCheckout()).setup().get()
        // Polls with the clock running until the confirm button turns enabled, since the order can
        // only be placed once it is.
        waitForRunningClock { summary.findViewById<android.view.View>(R.id.cart_button_confirm_order).isEnabled }
        placeOrderTo(summary)
        // The screen the summary opens after placing carries the new order's id as extraOrderId;
        // it is saved in orderId so tearDown can remove it.
        val id = await { shadowOf(summary).nextStartedActivity }.getStringExtra("extraOrderId")!!.also { orderId = it }

        // A REJECTED status brings up the dialog even without an action, unlike the DELIVERING
        // push in the previous test.
        val main = tap(push("orderType" to "food", "orderId" to id, "orderStatus" to "REJECTED", "message" to "The restaurant turned the order down"))
        val dialogScreen = Robolectric.buildActivity(NotificationDialogActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Order details")
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, shadowOf(dialogScreen).nextStartedActivity).setup().get()
        // OrderDetailsActivity hands on to the tracking screen only after some delay, hence await
        // instead of a single read.
        val detail = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java, await { shadowOf(details).nextStartedActivity }).setup().get()
        waitFor { "1 x Pad Kra Pao   60.00" in texts(detail.window.decorView) }

        assertEquals(FoodOrderTrackingGraphActivity.TrackingMode.DETAIL.name, detail.intent.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_TRACKING_MODE))
        // The assertion's message lists every text on the screen, so a failure shows what the
        // detail screen did show.
        assertTrue(texts(detail.window.decorView).toString(), "1 x Pad Kra Pao   60.00" in texts(detail.window.decorView))
    }

    @Test
    fun taxiPushShowsItsTextOpensTheTaxiScreenAndACompletedTripOpensItsSummary() {
        // Taxi pushes are told apart by serviceType and carry their text in pushTitle and
        // pushContent instead of title and message.
        val shown = push("serviceType" to "taxi", "pushTitle" to "Trip finished", "pushContent" to "Thanks for riding",
            "tripStatus" to "COMPLETED", "tripId" to "T9")

        assertEquals("Trip finished", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Thanks for riding", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("net.zalralia.elmedex.view.taxi.common.TxSchemeActivity",
            shadowOf(shown.contentIntent).savedIntent.component?.className)
        // Handling a COMPLETED trip push also starts TaxiCompleteTripActivity at once from the
        // application context, passing tripId T9 as extra.TRIP.ID.
        val complete = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(TaxiCompleteTripActivity::class.java.name, complete.component?.className)
        assertEquals("T9", complete.getStringExtra("extra.TRIP.ID"))
    }

    @Test
    fun aTaxiPushWhileTheAppIsOpenShowsItsToastOnHomeButNotOnATaxiScreen() {
        TaxiTestData.start()
        // With one trip requested, the Taxi tile leads to TxConnectingActivity, which the second
        // half of the test relies on.
        TaxiTestData.requestTrip()
        val home = AppLauncher.launch().screen
        waitForText(home, "Taxi")
        // A push with toastContent is shown as a toast built from the app's own layout, whose text
        // sits in R.id.lm_toast_message.
        deliver("serviceType" to "taxi", "toastContent" to "Your driver is 2 minutes away")
        assertEquals("Your driver is 2 minutes away",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.lm_toast_message).text.toString())

        // on the driver search the push shows no toast
        clickText(home.window.decorView, "Taxi")
        Robolectric.buildActivity(TxConnectingActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup()
        // The toast count is taken before the second push; if the count is unchanged afterwards,
        // no toast was shown while TxConnectingActivity was the resumed screen.
        val shown = ShadowToast.shownToastCount()
        deliver("serviceType" to "taxi", "toastContent" to "Your driver is 1 minute away")
        assertEquals(shown, ShadowToast.shownToastCount())
    }
}
