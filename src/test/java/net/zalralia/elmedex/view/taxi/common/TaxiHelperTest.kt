/*
 * Checks where the taxi entry point leads. With a requested trip, TaxiHelper.openTaxi opens the
 * driver search and stores the trip id, and TaxiLoader moves from IDLE to ON_PROGRESS once a trip
 * exists, posting to /taxi/v1/status.
 */
package net.zalralia.elmedex.view.taxi.common

import androidx.fragment.app.FragmentActivity
import com.elmedex.taxi.user.model.TaxiUserStatus
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.common.loader.TaxiLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class TaxiHelperTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /**
     * Runs the main looper for up to five seconds of real time until the home activity records a
     * start; returns null on timeout, which the caller's !! turns into a failure.
     */
    private fun openTaxiFromHome(): android.content.Intent? {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TaxiHelper.getInstance().openTaxi(home)
        var started: android.content.Intent? = null
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each start is seen once.
            started = shadowOf(home).nextStartedActivity
            Thread.sleep(10)
        }
        return started
    }

    @Test
    fun withATripInProgressTheTaxiTileOpensTheDriverSearch() {
        val tripId = TaxiTestData.requestTrip()
        val started = openTaxiFromHome()!!
        assertEquals(net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity::class.java.name, started.component!!.className)
        assertEquals(tripId, com.elmedex.taxi.common.TaxiLocalStorage.getTripId())
    }

    @Test
    fun theTaxiTileLoaderSeesATripInProgress() {
        // The same loader is loaded twice; await waits for each load to leave the loading state
        // before its state is read.
        val loader = TaxiLoader()
        loader.load(TaxiLoader.Params())
        TaxiTestData.await(loader)
        assertEquals(TaxiUserStatus.IDLE.name, loader.state.status)

        TaxiTestData.requestTrip()
        loader.load(TaxiLoader.Params())
        TaxiTestData.await(loader)
        assertEquals(TaxiUserStatus.ON_PROGRESS.name, loader.state.status)
        assertTrue(requests().any { it.method == "POST" && it.path == "/taxi/v1/status" })
    }
}
