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
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class CheckPriceDialogActivityTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    @Test
    fun showsTheCheckedPriceAndConfirmsIt() {
        SharedRoutes.orders["LM-cp-1"] = JsonParser.parseString("""{"orderId":"LM-cp-1","orderType":"FOOD_PURCHASE",
            "status":"ON_GOING","driverStatus":"PRICE_CHECKING","price":40,"from":{"name":"Noodle Corner"},
            "transactions":{"priceChecking":{"helpBuyAmount":120,"preparationTimeMinutes":15},
            "acceptedDriver":{"phone":"0812345678","cancelExpiry":120}}}""").asJsonObject
        val intent = Intent(ApplicationProvider.getApplicationContext(), CheckPriceDialogActivity::class.java)
            .putExtra("arg_order_id", "LM-cp-1")
        val activity = Robolectric.buildActivity(CheckPriceDialogActivity::class.java, intent).setup().get()
        val total = activity.findViewById<TextView>(R.id.checkPrice_total_price)
        waitFor { total.text.isNotEmpty() }

        assertEquals(activity.getString(R.string.common_thb, "160"), total.text.toString())
        assertEquals(activity.getString(R.string.common_thb, "120"),
            activity.findViewById<TextView>(R.id.checkPrice_category_price_textView).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.checkPrice_elmeDex_restaurant_name).text.contains("Noodle Corner"))

        activity.findViewById<android.view.View>(R.id.checkPrice_checked_it).performClick()
        waitFor { activity.isFinishing }
        assertTrue(BackendStandIn.received.any { it.method == "POST" && it.path.endsWith("/orders/LM-cp-1/confirm") })
        assertTrue(activity.isFinishing)
    }
}
