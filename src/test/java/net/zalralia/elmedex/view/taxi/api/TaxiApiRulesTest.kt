/*
 * Calls the taxi endpoints directly through TaxiEndpointUpdater.dataSource, after
 * TaxiTestData.start resets the backend routes before each test. The tests pin the quote
 * arithmetic, the error for a missing destination and the state a trip reports at each poll,
 * including the refused cancel once the trip is under way.
 */
package net.zalralia.elmedex.view.taxi.api

import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.common.loader.DriverInfoLoader
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The taxi rules the screens rest on: how a quote is priced and how a trip moves on. */
@RunWith(RobolectricTestRunner::class)
class TaxiApiRulesTest {

    /**
     * A getter, so dataSource is read at each use rather than once when the test object is built.
     */
    private val api get() = TaxiEndpointUpdater.dataSource

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    @Test
    fun aQuoteIsTheMeterFareOfTheDistancePlusBookingFeeLessTheCoupon() {
        val quote = TaxiTestData.quote()
        // Siam Paragon to Silom Complex is about 1.95 km: 35 + 0.95 * 6.5 = 41 baht, plus 20 booking.
        assertEquals("2.0 km", quote.estimatedDistance)
        assertEquals("41", quote.estimatedMeterFare)
        assertEquals("61", quote.estimatedTotalFare)

        // The coupon takes 20 off the total: 61 − 20 = 41.
        val withCoupon = TaxiTestData.quote(TaxiTestData.order(coupon = "taxi20"))
        assertEquals("41", withCoupon.estimatedTotalFare)
    }

    @Test
    fun aQuoteNeedsADestination() {
        // The order is built with a destination, which is then cleared; the refusal arrives as a
        // normal body with resultCode 1, so body() is non-null.
        val result = api.createTxSummaryQuote(TaxiEndpointUpdater.url("quotes"), TaxiTestData.order(to = TaxiTestData.siam).apply { destination = null })
            .execute().body()!!
        assertEquals(1, result.resultCode)
        assertEquals("Pickup and destination are required", result.errorMessage)
    }

    @Test
    fun eachPollMovesTheTripOnAndATripUnderWayCannotBeCancelled() {
        val tripId = TaxiTestData.requestTrip()
        // Each call is one poll, and each poll moves the trip one state on, so the assertions
        // below depend on the exact number of calls.
        fun poll() = api.getTxGetTrip(TaxiEndpointUpdater.url("trips/get"), TripDataLoader.TripIdRequest(tripId)).execute().body()!!.resultData!!

        // still searched for at the first poll; the matched driver is on the way for two
        assertEquals("MATCHING_DRIVER", poll().tripStatus)
        val matched = poll()
        assertEquals("DRIVER_MATCHED", matched.tripStatus)
        assertNotNull(matched.driver?.name)
        assertEquals("DRIVER_MATCHED", poll().tripStatus)
        assertEquals("ON_GOING", poll().tripStatus)

        // Sent after the fourth poll, when the trip is ON_GOING; the refusal leaves the trip
        // moving, as the next poll shows.
        val cancel = api.getTxTripCancel(TaxiEndpointUpdater.url("trips/cancel"), DriverInfoLoader.TripCancelRequest(tripId)).execute().body()!!
        assertEquals("The trip has started and can no longer be cancelled", cancel.errorMessage)
        assertEquals("ARRIVED", poll().tripStatus)
        // The last poll's total fare equals the quote's total: 41 meter plus 20 booking.
        assertEquals("61", poll().tripFare?.totalFare)
    }
}
