package com.elmedex.taxi.complete.presentation

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedex.taxi.common.TaxiLocalStorage
import com.linecorp.linemanth.R
import com.whinc.widget.ratingbar.RatingBar
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.TaxiHelper
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.sent
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TaxiCompleteTripActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    @Test
    fun showsTheCompletedTripAndSendsTheDriverRating() {
        val tripId = TaxiTestData.requestTrip()
        repeat(4) { TaxiEndpointUpdater.dataSource.getTxGetTrip(TaxiEndpointUpdater.url("trips/get"), TripDataLoader.TripIdRequest(tripId)).execute() }

        // the taxi tile, with the user's trip just ended
        TaxiLocalStorage.saveTrip(tripId)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TaxiHelper.getInstance().openTaxi(home)
        val intent = testsupport.await { shadowOf(home).nextStartedActivity }
        assertEquals(TaxiCompleteTripActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TaxiCompleteTripActivity::class.java, intent).setup().get()
        val instruction = activity.findViewById<TextView>(R.id.tvPayDriverInstruction)
        waitFor { instruction.text.isNotEmpty() }
        assertEquals("Please pay the driver 61 baht in cash", instruction.text.toString())
        // the fare rows: 41 THB on the meter, 20 THB booking fee, no toll, no discount
        assertEquals(listOf("61", "41", "0", "20", ""), listOf(R.id.tvTaxiCompleteTripTotalFareAmount, R.id.tvTaxiCompleteTripMeterFareAmount,
            R.id.tvTaxiCompleteTripTollFareAmount, R.id.tvTaxiCompleteTripBookingFareAmount, R.id.tvTaxiCompleteTripDiscountAmount)
            .map { activity.findViewById<TextView>(it).text.toString() })
        assertEquals("How was your trip with Somchai P.?", activity.findViewById<TextView>(R.id.tvTaxiCompleteTripRatingTitle).text.toString())

        activity.findViewById<RatingBar>(R.id.rtbTaxiCompleteTrip).rating = 5f
        activity.findViewById<TextView>(R.id.btnTaxiCompleteSubmit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
        val rate = sent("POST", "/taxi/v1/trips/rate")
        assertEquals(5f, rate.json()!!.asJsonObject.get("rating").asFloat)
    }
}
