/*
 * Robolectric tests of the rating screen. Each test seeds SharedRoutes.orders with a JSON order,
 * builds RatingActivity from an intent carrying the order's id, its type and a path to a small
 * PNG, then taps "no thanks". The seeded status decides the outcome. A COMPLETED order gets the
 * empty rating stored and the screen finishes. An ON_GOING order is refused, and the screen stays
 * open with its button enabled again.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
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
import testsupport.sent
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class RatingActivityTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    /** The screen the order details open on a RatingBus: the order's id and type and a picture of the details behind it. */
    private fun ratingIntent(orderId: String): Intent {
        // Every call writes to the same cache file name, so each call overwrites the picture of
        // the one before.
        val picture = java.io.File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "rating_picture.png")
        // A blank 4×4 ARGB bitmap compressed to PNG at quality 100 is enough to give the screen a
        // real image file at the path it is handed.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Intent(ApplicationProvider.getApplicationContext(), RatingActivity::class.java)
            .putExtra("intent_order_id", orderId)
            .putExtra("intent_order_type", "DELIVERY")
            .putExtra("intent_picture_path", picture.path)
    }

    @Test
    fun noThanksSendsTheEmptyRatingAndCloses() {
        SharedRoutes.orders["LM-rate-1"] = JsonParser.parseString("""{"orderId":"LM-rate-1","orderType":"DELIVERY","status":"COMPLETED"}""").asJsonObject
        val rating = Robolectric.buildActivity(RatingActivity::class.java, ratingIntent("LM-rate-1")).setup().get()

        rating.findViewById<View>(R.id.rating_noThank_tv).performClick()
        waitFor { rating.isFinishing }

        // The rating is posted to the order's own rating path under /order/v1/orders.
        val sent = sent("POST", "/order/v1/orders/LM-rate-1/rating")
        // "No thanks" is sent as the rating -1. The next line checks that the backend stored the
        // same -1 on the order.
        assertEquals(-1, sent.json()!!.asJsonObject.get("rating").asInt)
        assertEquals(-1, SharedRoutes.orders["LM-rate-1"]!!.getAsJsonObject("rating").get("rating").asInt)
        assertTrue(rating.isFinishing)
    }

    @Test
    fun aRatingTheBackendRefusesKeepsTheScreenToTryAgain() {
        // only a completed order can be rated
        SharedRoutes.orders["LM-rate-2"] = JsonParser.parseString("""{"orderId":"LM-rate-2","orderType":"DELIVERY","status":"ON_GOING"}""").asJsonObject
        val rating = Robolectric.buildActivity(RatingActivity::class.java, ratingIntent("LM-rate-2")).setup().get()
        val noThanks = rating.findViewById<View>(R.id.rating_noThank_tv)

        noThanks.performClick()
        // Waits for two things: the rating request has reached the backend, and the button is
        // enabled again. The button can be disabled while the request is in flight, so checking
        // only one condition could assert too early.
        waitFor { requests().any { it.path == "/order/v1/orders/LM-rate-2/rating" } && noThanks.isEnabled }

        assertTrue(noThanks.isEnabled)
        // A refused rating leaves the screen open for another attempt.
        assertTrue(!rating.isFinishing)
    }
}
