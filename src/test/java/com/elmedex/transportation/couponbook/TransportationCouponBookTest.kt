/*
 * Follows the transportation coupon-book deep link through SchemeActivity under Robolectric. Each
 * test pauses a host screen, runs SchemeActivity as a non-root activity, then resumes the host and
 * reads the activities it started. Depending on the case, that is the book over the taxi request
 * screen, only the update screen when the minimum build is out of reach, or only the book when the
 * taxi screen is the host. The first test also uses a coupon from the book and checks that
 * CouponManager and the ride summary then carry it. The BangkokGeocoder shadow applies to every
 * test in the class.
 */
package com.elmedex.transportation.couponbook

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.DeepLinkRoutes
import backend.TaxiRoutes
import com.elmedex.linemanshared.feature.coupon.couponbook.presentation.BaseCouponBookActivity
import com.elmedex.taxi.coupon.CouponManager
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.makeorder.BangkokGeocoder
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import androidx.test.core.app.ApplicationProvider
import net.zalralia.elmedex.view.taxi.summary.TxSummaryActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.await
import testsupport.rows
import testsupport.texts
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BangkokGeocoder::class])
class TransportationCouponBookTest {

    @Before
    fun setUp() {
        // Each test starts from taxi test data with Google services and location marked available,
        // so the taxi screens open under these conditions.
        TaxiTestData.start()
        TaxiTestData.googleServices()
        TaxiTestData.locationOn()
    }

    @Test
    fun theRideCouponBookLinkListsTheSavedRideCouponsAndTheOneUsedGoesOnTheRide() {
        // the user saved two ride coupons from links
        TaxiRoutes.savedRideCoupons += listOf("TAXI20", "TAXI50")
        // the user taps the link while on the main screen, which comes back when the link has been handed on
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().pause()
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/transportation/coupon_book")))
        // isTaskRoot() then reports false, so the link is handled as one opened over an existing
        // screen.
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        // Resuming the host after the scheme setup lets it act on the handed-on link and start
        // screens.
        main.resume()
        // the book opens over the taxi request screen (the latest started comes first)
        val bookIntent = await { shadowOf(main.get()).nextStartedActivity }
        assertEquals(NavigationBuilder.TAXI_MAKE_ORDER, shadowOf(main.get()).nextStartedActivity.component?.className)
        val book = Robolectric.buildActivity(BaseCouponBookActivity::class.java, bookIntent).setup().get()
        // The book activity is generic. The single fragment it hosts must be the transportation
        // one, which shows the link chose the transportation book.
        assertEquals(TransportationCouponBookFragment::class.java, book.supportFragmentManager.fragments.single().javaClass)

        val list = book.findViewById<RecyclerView>(R.id.rv_coupon_book)!!
        // Waits on the running clock until both saved coupons are bound. rows() then gives the
        // laid-out rows, and index 1 holds TAXI50.
        waitForRunningClock { (list.adapter?.itemCount ?: 0) == 2 }
        val shown = rows(list)
        assertEquals(listOf("TAXI50", "50 THB off your ride", "Use"), texts(shown[1]))
        shown[1].findViewById<Button>(R.id.btn_coupon_book_use).performClick()
        // Using a coupon finishes the book. After that, the chosen code must be in the
        // CouponManager taken from Koin.
        waitForRunningClock { book.isFinishing }
        assertEquals("TAXI50", KoinJavaComponent.get<CouponManager>(CouponManager::class.java).getCouponCode())

        // the ride's summary puts it on the quote
        val summary = Robolectric.buildActivity(TxSummaryActivity::class.java, TaxiTestData.summaryFromRequestScreen()).setup().get()
        // A lambda re-reads the view on each call, because the coupon cell may be missing or empty
        // until the quote loads.
        val coupon = { summary.findViewById<TextView>(R.id.tx_sm_cell_coupon_text)?.text?.toString() }
        waitForRunningClock { coupon() == "50 THB off" }
        assertEquals("50 THB off", coupon())
        // 61 THB less 50
        assertEquals("11", summary.findViewById<TextView>(R.id.tx_qt_estimated_fare_text).text.toString())
    }

    @Test
    fun onAnAppTooOldForRidesTheLinkOpensOnlyTheUpdateScreen() {
        // Sets a minimum build that no app can reach, so rides are refused. The finally block
        // resets it to 0 so the other tests are unaffected.
        DeepLinkRoutes.minTransportationBuild = Long.MAX_VALUE
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().pause()
            val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/transportation/coupon_book")))
            shadowOf(scheme.get()).setIsTaskRoot(false)
            scheme.setup()
            main.resume()
            assertEquals(NavigationBuilder.IN_APP_UPDATE, await { shadowOf(main.get()).nextStartedActivity }.component?.className)
            // no coupon book over the update screen
            assertEquals(null, shadowOf(main.get()).nextStartedActivity)
        } finally {
            DeepLinkRoutes.minTransportationBuild = 0
        }
    }

    @Test
    fun onTheTaxiScreenTheLinkOpensTheBookOverIt() {
        // Starts the taxi request screen by class name and pauses it so the scheme activity runs
        // over it.
        val taxi = Robolectric.buildActivity(TxMakeOrderActivity::class.java,
            Intent().setClassName(ApplicationProvider.getApplicationContext(), TxMakeOrderActivity.CLASS_NAME)).setup().pause()
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/transportation/coupon_book")))
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        taxi.resume()
        // With the taxi screen as host, the first started activity is the coupon book.
        assertEquals(BaseCouponBookActivity::class.java.name, await { shadowOf(taxi.get()).nextStartedActivity }.component?.className)
        // the taxi screen is not opened again
        assertEquals(null, shadowOf(taxi.get()).nextStartedActivity)
    }
}
