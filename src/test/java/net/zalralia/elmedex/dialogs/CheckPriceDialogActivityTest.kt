/*
 * Tests the path from order tracking to the price-check dialog. With an order whose driverStatus
 * is PRICE_CHECKING placed in SharedRoutes.orders, OrderTrackingSingleActivity must start
 * CheckPriceDialogActivity with the order id. That dialog shows the amounts and, when the user
 * confirms, POSTs to the order's confirm route and finishes. The signed-in profile is saved before
 * tracking starts and deleted after the test. Loading runs asynchronously, so each step waits with
 * waitFor.
 */
package net.zalralia.elmedex.dialogs

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.SharedRoutes
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.ButterKnifeClicks
import testsupport.requests
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class CheckPriceDialogActivityTest {

    /** The signed-in user this test stored is forgotten, so later tests start signed out. */
    @org.junit.After
    fun forgetUser() {
        io.realm.Realm.getDefaultInstance().executeTransaction { it.delete(com.elmedex.linemanshared.data.model.realms.UserProfileRealm::class.java) }
    }

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    @Test
    fun theTrackingOfAPriceCheckOpensItAndItConfirmsTheCheckedPrice() {
        com.elmedex.linemanshared.data.model.realms.RealmHelper.save(com.elmedex.linemanshared.data.model.api.user.UserProfile().apply { userId = "u-cp" })
        // The order gives price 40 and a priceChecking helpBuyAmount of 120; the dialog is
        // expected to show their sum, 160, as the total and 120 as the category price.
        SharedRoutes.orders["LM-cp-1"] = JsonParser.parseString("""{"orderId":"LM-cp-1","userId":"u-cp","orderType":"FOOD_PURCHASE",
            "status":"ON_GOING","driverStatus":"PRICE_CHECKING","price":40,"from":{"name":"Noodle Corner","location":{"lat":"13.7290","lng":"100.5340"}},
            "to":[{"name":"Bob","location":{"lat":"13.7200","lng":"100.5600"}}],
            "transactions":{"priceChecking":{"helpBuyAmount":120,"preparationTimeMinutes":15},
            "acceptedDriver":{"phone":"0812345678","cancelExpiry":120,"location":{"lat":"13.7300","lng":"100.5350"}}}}""").asJsonObject
        // The tracking of an order whose driver is checking the price opens the check once.
        val tracking = Robolectric.buildActivity(net.zalralia.elmedex.activities.OrderTrackingSingleActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), net.zalralia.elmedex.activities.OrderTrackingSingleActivity::class.java)
                .putExtra("intent_order_id", "LM-cp-1")).setup().get()
        var intent: Intent? = null
        // Tracking may start other activities first, and each nextStartedActivity call removes one
        // recorded intent, so polling continues until an intent naming CheckPriceDialogActivity is
        // captured.
        waitFor { org.robolectric.Shadows.shadowOf(tracking).nextStartedActivity?.takeIf { it.component?.className == CheckPriceDialogActivity::class.java.name }?.also { intent = it } != null }
        assertEquals("LM-cp-1", intent!!.getStringExtra("arg_order_id"))
        // The dialog activity is built from the captured intent, so it receives the arg_order_id
        // extra that tracking set.
        val activity = Robolectric.buildActivity(CheckPriceDialogActivity::class.java, intent).setup().get()
        val total = activity.findViewById<TextView>(R.id.checkPrice_total_price)
        // The total is filled only after the order loads, so the test waits for non-empty text
        // before comparing.
        waitFor { total.text.isNotEmpty() }

        // common_thb formats an amount string, such as "160", into the displayed price text.
        assertEquals(activity.getString(R.string.common_thb, "160"), total.text.toString())
        assertEquals(activity.getString(R.string.common_thb, "120"),
            activity.findViewById<TextView>(R.id.checkPrice_category_price_textView).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.checkPrice_elmeDex_restaurant_name).text.contains("Noodle Corner"))

        activity.findViewById<android.view.View>(R.id.checkPrice_checked_it).performClick()
        waitFor { activity.isFinishing }
        // The confirm request is found among the recorded requests by POST method and a path
        // ending in the order's confirm route.
        assertTrue(requests().any { it.method == "POST" && it.path.endsWith("/orders/LM-cp-1/confirm") })
        assertTrue(activity.isFinishing)
    }
}
