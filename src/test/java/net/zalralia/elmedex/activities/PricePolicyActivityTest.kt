/*
 * Robolectric tests of the price-policy screens. Each test builds an activity, drains the main
 * looper until the policy list has items, then checks the toolbar title, the page count and the
 * query sent to the backend. PricePolicyActivity is opened through its own start helper on a plain
 * host activity. The intent that helper launched is then handed to a new Robolectric controller,
 * because Robolectric only records started activities and does not create them.
 */
package net.zalralia.elmedex.activities

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class PricePolicyActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about five seconds. Each round idles the main
     * looper so the screen can handle the backend reply. It returns as soon as the adapter has an
     * item; a null adapter counts as zero. On timeout it returns the list anyway, so the caller's
     * count assertion reports the failure.
     */
    private fun policyPages(activity: Activity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_price_policy)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) return list
            Thread.sleep(50)
        }
        return list
    }

    @Test
    fun groceryOrderShowsTheConveniencePolicyPages() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PricePolicyActivity.start(host, "GROCERY_PURCHASE")
        // The intent that start() recorded on the host is replayed here. Its "GROCERY_PURCHASE"
        // order type must reach the backend as the serviceType query "convenience".
        val activity = Robolectric.buildActivity(PricePolicyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val pages = policyPages(activity)

        assertEquals("PRICE POLICY", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        assertEquals(1, pages.adapter!!.itemCount)
        val request = sent("GET", "/policy/v1/policies")
        assertEquals("convenience", request.query["serviceType"])
    }

    @Test
    fun priceServiceScreenShowsEveryServicesPolicy() {
        val activity = Robolectric.buildActivity(PriceServiceActivity::class.java).setup().get()

        val pages = policyPages(activity)

        assertEquals("Price policy", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        // With no order type passed, the screen lists four pages, against one for the grocery
        // order above.
        assertEquals(4, pages.adapter!!.itemCount)
    }

    @Test
    fun closeButtonClosesThePolicyScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PricePolicyActivity.start(host, "DELIVERY")
        val activity = Robolectric.buildActivity(PricePolicyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        activity.findViewById<android.view.View>(R.id.toolbar_close_imageButton).performClick()

        // isFinishing turns true once finish() has run, even though Robolectric does not go on to
        // destroy the activity.
        assertEquals(true, activity.isFinishing)
    }
}
