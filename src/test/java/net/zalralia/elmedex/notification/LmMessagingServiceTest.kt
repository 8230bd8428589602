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
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.linecorp.linemanth.R
import net.zalralia.elmedex.activities.OrderDetailsActivity
import net.zalralia.elmedex.dialogs.NotificationDialogActivity
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.main.SplashActivity
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.await
import testsupport.clickText
import testsupport.waitForText
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class LmMessagingServiceTest {

    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /** A push as the messaging service receives it while the app is in the background. */
    private fun push(vararg data: Pair<String, String>): Notification {
        deliver(*data)
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    private fun deliver(vararg data: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, LmMessagingService::class.java)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(LmMessagingService::class.java, intent).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun foodPushShowsTheOrderAndTappingItOpensItsDialogOverTheAppThenTheOrderDetails() {
        val shown = push("orderType" to "food", "orderId" to "F100", "orderStatus" to "COOKING", "action" to "ORDER_EDIT",
            "title" to "Order F100", "message" to "The restaurant replaced one item")

        assertEquals("Order F100", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The restaurant replaced one item", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val dialogIntent = shadowOf(main).nextStartedActivity
        assertEquals(NotificationDialogActivity::class.java.name, dialogIntent.component?.className)
        val dialogScreen = Robolectric.buildActivity(NotificationDialogActivity::class.java, dialogIntent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The restaurant replaced one item", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = shadowOf(dialogScreen).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, details.component?.className)
        assertEquals("F100", details.getStringExtra("order_id"))
    }

    @Test
    fun taxiPushShowsItsTextOpensTheTaxiScreenAndACompletedTripOpensItsSummary() {
        val shown = push("serviceType" to "taxi", "pushTitle" to "Trip finished", "pushContent" to "Thanks for riding",
            "tripStatus" to "COMPLETED", "tripId" to "T9")

        assertEquals("Trip finished", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Thanks for riding", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("net.zalralia.elmedex.view.taxi.common.TxSchemeActivity",
            shadowOf(shown.contentIntent).savedIntent.component?.className)
        val complete = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(TaxiCompleteTripActivity::class.java.name, complete.component?.className)
        assertEquals("T9", complete.getStringExtra("extra.TRIP.ID"))
    }

    @Test
    fun aTaxiPushWhileTheAppIsOpenShowsItsToastOnHomeButNotOnATaxiScreen() {
        TaxiTestData.start()
        TaxiTestData.requestTrip()
        val home = AppLauncher.launch().screen
        waitForText(home, "Taxi")
        deliver("serviceType" to "taxi", "toastContent" to "Your driver is 2 minutes away")
        assertEquals("Your driver is 2 minutes away",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.lm_toast_message).text.toString())

        // on the driver search the push shows no toast
        clickText(home.window.decorView, "Taxi")
        Robolectric.buildActivity(TxConnectingActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup()
        val shown = ShadowToast.shownToastCount()
        deliver("serviceType" to "taxi", "toastContent" to "Your driver is 1 minute away")
        assertEquals(shown, ShadowToast.shownToastCount())
    }
}
