package com.elmedex.taxi.complete.presentation

import android.content.Intent
import android.widget.TextView
import com.elmedex.taxi.common.TaxiLocalStorage
import com.linecorp.linemanth.R
import com.whinc.widget.ratingbar.RatingBar
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.view.main.SplashActivity
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.await
import testsupport.clickText
import testsupport.sent
import testsupport.waitFor
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class TaxiCompleteTripActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /** Starts the app from its launcher icon and taps Home's Taxi tile; gives the screen the tile opens. */
    private fun tapTaxiTile(): Intent {
        val home = AppLauncher.launch().screen
        waitForText(home, "Taxi")
        clickText(home.window.decorView, "Taxi")
        return await { shadowOf(home).nextStartedActivity }
    }

    @Test
    fun theTaxiTileOpensTheEndedTripsRatingAndOnceRatedANewRequest() {
        // the trip the phone asked for, and kept, has ended
        val tripId = TaxiTestData.requestTrip()
        TaxiTestData.poll(tripId)
        TaxiLocalStorage.saveTrip(tripId)
        val intent = tapTaxiTile()
        assertEquals(TaxiCompleteTripActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TaxiCompleteTripActivity::class.java, intent).setup().get()
        val texts = waitForText(activity, "Please pay the driver")
        assertTrue(texts.toString(), texts.containsAll(listOf("Please pay the driver 61 baht in cash", "How was your trip with Somchai P.?")))
        // the fare rows: 41 THB on the meter, 20 THB booking fee, no toll; no coupon, so no discount row
        assertEquals(listOf("61", "41", "0", "20"), listOf(R.id.tvTaxiCompleteTripTotalFareAmount, R.id.tvTaxiCompleteTripMeterFareAmount,
            R.id.tvTaxiCompleteTripTollFareAmount, R.id.tvTaxiCompleteTripBookingFareAmount).map { activity.findViewById<TextView>(it).text.toString() })
        assertFalse(texts.toString(), texts.contains("Discount"))

        activity.findViewById<RatingBar>(R.id.rtbTaxiCompleteTrip).rating = 5f
        activity.findViewById<TextView>(R.id.btnTaxiCompleteSubmit).performClick()
        // thanked, the app starts again from its launcher screen
        assertEquals(SplashActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component?.className)
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
        assertEquals(5f, sent("POST", "/taxi/v1/trips/rate").json()!!.asJsonObject.get("rating").asFloat)

        // where the Taxi tile now opens a new request
        assertEquals(TxMakeOrderActivity.CLASS_NAME, tapTaxiTile().component?.className)
    }
}
