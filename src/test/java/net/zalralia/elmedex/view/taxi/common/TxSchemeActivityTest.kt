/*
 * Follows a taxi deep link from an app screen: LaunchTaxiIntent starts TxSchemeActivity, which is
 * built and left to start the screen the link leads to. With a trip under way, the link keeps its
 * coupon, opens the driver search and finishes itself. Once that trip is cancelled, the same link
 * opens the request form and stays beneath it until a FinishEvent is posted.
 */
package net.zalralia.elmedex.view.taxi.common

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.utils.FinishEvent
import com.elmedex.taxi.coupon.CouponManager
import com.elmedex.taxi.coupon.presentation.LaunchTaxiIntent
import backend.TaxiRoutes
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.await

@RunWith(RobolectricTestRunner::class)
class TxSchemeActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /** Taps a taxi link from a screen of the app; gives the link's screen once it has opened the user's taxi screen, and that screen. */
    private fun tapLink(uri: String): Pair<TxSchemeActivity, android.content.Intent> {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LaunchTaxiIntent.createIntent(home).startSchemeActivity(Uri.parse(uri))
        val link = shadowOf(home).nextStartedActivity!!
        assertEquals(TxSchemeActivity::class.java.name, link.component!!.className)
        val scheme = Robolectric.buildActivity(TxSchemeActivity::class.java, link).setup().get()
        // await hands back the first intent the link screen starts, whatever it is; callers check
        // its class.
        return scheme to await { shadowOf(scheme).nextStartedActivity }
    }

    @Test
    fun aTaxiLinkKeepsItsCouponGivesWayToTheTripUnderWayAndStaysUnderTheRequestFormUntilTheRequestIsSent() {
        val tripId = TaxiTestData.requestTrip()
        val (scheme, next) = tapLink("lineman://taxi?coupon=TAXI20&destination=13.7,100.5")
        assertEquals("TAXI20", KoinJavaComponent.get<CouponManager>(CouponManager::class.java).getCouponCode())
        assertEquals(TxConnectingActivity::class.java.name, next.component!!.className)
        assertEquals(tripId, com.elmedex.taxi.common.TaxiLocalStorage.getTripId())
        assertTrue(scheme.isFinishing) // Back from the driver search leaves no blank screen

        // Marks the stored trip as cancelled so the second link no longer finds a trip under way.
        TaxiRoutes.trips[tripId]!!.addProperty("tripStatus", "CANCELED_BY_USER")
        val (form, request) = tapLink("lineman://taxi?destination=13.7,100.5")
        assertEquals(TxMakeOrderActivity.CLASS_NAME, request.component!!.className)
        assertFalse(form.isFinishing)
        // FinishEvent goes through the default EventBus; idling the main looper lets the link
        // screen handle it before isFinishing is checked.
        EventBus.getDefault().post(FinishEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.isFinishing)
    }
}
