package net.zalralia.elmedex.view.taxi.connecting

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.TaxiRoutes
import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.taxi.di.taxiModule
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs
import net.zalralia.elmedex.view.taxi.ongoing.TxOngoingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TxConnectingActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        TaxiRoutes.reset()
        loadKoinModules(taxiModule)
    }

    /** The summary's confirm: a trip was requested, the driver search opens with its places. */
    private fun openFromSummary(): TxConnectingActivity {
        TaxiLocalStorage.saveTrip(TaxiTestData.requestTrip())
        val intent = Intent(ApplicationProvider.getApplicationContext(), TxConnectingActivity::class.java)
            .putExtra(TaxiDialogs.EXTRA_ORIGIN, TaxiTestData.siam)
            .putExtra(TaxiDialogs.EXTRA_DESTINATION, TaxiTestData.silom)
        return Robolectric.buildActivity(TxConnectingActivity::class.java, intent).setup().get()
    }

    @Test
    fun theSearchShowsThePlacesAndOpensTheTripOnceTheBackendMatchesADriver() {
        val activity = openFromSummary()
        assertEquals("Siam Paragon, Siam Paragon, Bangkok", activity.findViewById<TextView>(R.id.tx_cn_pick_up_addr).text.toString())
        assertEquals("Silom Complex, Silom Complex, Bangkok", activity.findViewById<TextView>(R.id.tx_cn_destination_addr).text.toString())

        var started: Intent? = null
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(TxOngoingActivity::class.java.name, started!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(BackendStandIn.received.any { it.path == "/taxi/v1/trips/get" && it.body.contains(TaxiLocalStorage.getTripId()) })
    }
}
