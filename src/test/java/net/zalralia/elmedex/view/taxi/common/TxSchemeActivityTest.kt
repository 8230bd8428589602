package net.zalralia.elmedex.view.taxi.common

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.utils.FinishEvent
import com.elmedex.taxi.coupon.CouponManager
import com.elmedex.taxi.coupon.presentation.LaunchTaxiIntent
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity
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

@RunWith(RobolectricTestRunner::class)
class TxSchemeActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    @Test
    fun aTaxiLinkKeepsItsCouponOpensTheUsersTaxiScreenAndGoesWhenTheRequestIsSent() {
        val tripId = TaxiTestData.requestTrip()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LaunchTaxiIntent.createIntent(home).startSchemeActivity(Uri.parse("lineman://taxi?coupon=TAXI20&destination=13.7,100.5"))
        val link = shadowOf(home).nextStartedActivity!!
        assertEquals(TxSchemeActivity::class.java.name, link.component!!.className)

        val scheme = Robolectric.buildActivity(TxSchemeActivity::class.java, link).setup().get()
        assertEquals("TAXI20", KoinJavaComponent.get<CouponManager>(CouponManager::class.java).getCouponCode())
        var next: android.content.Intent? = null
        val end = System.currentTimeMillis() + 5000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(scheme).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(TxConnectingActivity::class.java.name, next!!.component!!.className)
        assertEquals(tripId, com.elmedex.taxi.common.TaxiLocalStorage.getTripId())
        assertFalse(scheme.isFinishing)

        EventBus.getDefault().post(FinishEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scheme.isFinishing)
    }
}
