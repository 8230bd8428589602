/*
 * Robolectric tests for taxi links that carry a coupon. setUp resets TaxiRoutes, clears the held
 * coupon and registers the com.google.android.gms package with the package manager. openTaxiFrom
 * follows a link from SchemeActivity, through TxSchemeActivity when that screen starts, to
 * TxMakeOrderActivity, which it builds and returns. The tests then read the transportation coupon
 * check request, the toast on the taxi screen, and the code CouponManager holds.
 */
package com.elmedex.linemandeeplink

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.TaxiRoutes
import com.elmedex.taxi.coupon.CouponManager
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import net.zalralia.elmedex.view.taxi.common.TxSchemeActivity
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.await
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class RideCouponLinkTest {

    /**
     * A getter, so every access fetches CouponManager from Koin again.
     */
    private val coupons get() = KoinJavaComponent.get<CouponManager>(CouponManager::class.java)

    @Before
    fun setUp() {
        BackendStandIn.start()
        TaxiRoutes.reset()
        // The held coupon is cleared so the refusal test can expect none.
        coupons.clearCoupon()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The package manager then reports com.google.android.gms as installed for the screens the
        // links open.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
    }

    /** The user taps the link while the app is open; the taxi screen it opens is shown. */
    private fun openTaxiFrom(link: String): TxMakeOrderActivity {
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        // var because the first started screen may be the taxi link screen rather than the form.
        var form = await { shadowOf(scheme.get()).nextStartedActivity }
        // the taxi link's screen opens the user's taxi screen over it
        if (form.component?.className == TxSchemeActivity::class.java.name) {
            // The taxi link screen is built with the started intent, and the screen it starts in
            // turn becomes the form.
            val linkScreen = Robolectric.buildActivity(TxSchemeActivity::class.java, form).setup().get()
            form = await { shadowOf(linkScreen).nextStartedActivity }
        }
        // Whichever path is taken, the final screen must be the taxi make-order screen.
        assertEquals(NavigationBuilder.TAXI_MAKE_ORDER, form.component?.className)
        return Robolectric.buildActivity(TxMakeOrderActivity::class.java, form).setup().get()
    }

    @Test
    fun aRideCouponOnATaxiLinkIsCheckedForRidesHeldForTheRequestAndConfirmedOnTheTaxiScreen() {
        openTaxiFrom("lineman://app/taxi?coupon=taxi20")

        // The exact path is matched because the ride check uses the transportation endpoint, not
        // the food one.
        val check = await { requests().lastOrNull { it.path == "/transportation/v1/coupon-usage/check" } }
        val body = check.json()!!.asJsonObject
        // The code is sent as typed, with service TRANSPORTATION, and mode must be DEEPLINK.
        assertEquals("taxi20" to "TRANSPORTATION", body["couponCode"].asString to body["service"].asString)
        assertEquals("DEEPLINK", body["mode"].asString)
        assertEquals("Coupon TAXI20 will be used on your ride", await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Coupon") } })
        // After confirmation the manager holds the code upper-cased.
        assertEquals("TAXI20", coupons.getCouponCode())
    }

    @Test
    fun aRideCouponTheBackendRefusesIsExplainedOnTheTaxiScreenAndNotHeld() {
        // The transportation path leads to the same taxi flow as the taxi path above.
        openTaxiFrom("lineman://app/transportation?coupon=NOPE")

        assertEquals("Coupon NOPE can't be used", await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Coupon") } })
        // A refused coupon leaves nothing held, so getCouponCode() stays null.
        assertNull(coupons.getCouponCode())
    }
}
