/*
 * Checks that BaseCouponBookActivity gets its coupon book fragment from Koin by the service's
 * qualifier, passing quote id, book type and tracking source as parameters. It also checks that
 * snackbar events posted on the default EventBus reach that fragment's showMessage. The test
 * registers ShownCouponBook under the TRANSPORTATION qualifier. That fragment's only view displays
 * the string built from the parameters it received, so the assertion shows exactly what arrived.
 */
package com.elmedex.linemanshared.feature.coupon

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elmedex.linemanshared.feature.coupon.couponbook.presentation.BaseCouponBookActivity
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookType
import couponbook.BaseCouponBookFragment
import couponevent.SnackbarMessageEvent
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qualifier.ServiceQualifiers

@RunWith(RobolectricTestRunner::class)
class BaseCouponBookActivityTest {

    /** A service's coupon book as the services register theirs: it shows what it was made from. */
    class ShownCouponBook(private val made: String) : BaseCouponBookFragment() {
        /**
         * Holds the last message passed to showMessage; super is still called so the base
         * fragment's own handling runs.
         */
        var shownMessage: String? = null
        /**
         * The whole view is one TextView showing the made string, read back by the test.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = made }
        override fun showMessage(message: String?) {
            shownMessage = message
            super.showMessage(message)
        }
    }

    @Before
    fun setUp() {
        // A factory, so each lookup builds a new fragment. Parameters are destructured in order as
        // quoteId, type, source. The casts throw if the activity passes another type or source
        // subtype, which fails the test.
        loadKoinModules(module {
            factory<BaseCouponBookFragment>(ServiceQualifiers.TRANSPORTATION) { (quoteId: String?, type: CouponBookType, source: CouponBookTrackingSource?) ->
                ShownCouponBook("transportation $quoteId ${(type as CouponBookType.Transportation).offerIds} ${(source as CouponBookTrackingSource.Deeplink).deeplinkEntry}")
            }
        })
    }

    @Test
    fun opensTheServicesCouponBookAndShowsItsSnackbarMessages() {
        val link = "elmedex://transportation/couponbook"
        val intent = BaseCouponBookActivity.newIntent(
            ApplicationProvider.getApplicationContext(), "Q1", Service.TRANSPORTATION,
            CouponBookType.Transportation(null, listOf("OFFER1")),
            CouponBookTrackingSource.Deeplink(TSScreen.fromUri(Uri.parse(link)), link),
        )
        val activity = Robolectric.buildActivity(BaseCouponBookActivity::class.java, intent).setup().get()

        // single() fails if the activity added no fragment or more than one.
        val book = activity.supportFragmentManager.fragments.single() as ShownCouponBook
        // Traced: "transportation " + Q1 + offerIds printed as [OFFER1] + the deeplink entry,
        // which is the link string itself.
        assertEquals("transportation Q1 [OFFER1] $link", (book.requireView() as TextView).text.toString())

        // Delivery to the fragment happens only after the main looper is idled.
        EventBus.getDefault().post(SnackbarMessageEvent("Coupon saved"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Coupon saved", book.shownMessage)
    }
}
