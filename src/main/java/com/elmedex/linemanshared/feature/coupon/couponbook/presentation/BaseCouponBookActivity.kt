/*
 * Hosts a coupon book fragment chosen by service. newIntent puts the quote id, the service value,
 * the book type and the tracking source into extras. On first creation, onCreate reads them back
 * with FOOD and Normal as defaults, maps the service to a Koin qualifier, resolves the fragment
 * with those parameters and adds it under a fixed tag. The activity is registered on the default
 * EventBus from onCreate until onDestroy. Each SnackbarMessageEvent it receives is forwarded to
 * the fragment found by that tag.
 */
package com.elmedex.linemanshared.feature.coupon.couponbook.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookType
import com.elmedex.linemanshared.databinding.ActivityCouponBookBinding
import couponbook.BaseCouponBookFragment
import couponevent.SnackbarMessageEvent
import de.greenrobot.event.EventBus
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import qualifier.ServiceQualifiers

class BaseCouponBookActivity : BaseActivity() {
    /**
     * Set in onCreate from the binding; its id is the container the fragment is added to.
     */
    lateinit var fragmentContainer: FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events reach this instance only while it is
        // alive.
        EventBus.getDefault().register(this)

        val binding = ActivityCouponBookBinding.inflate(layoutInflater)
        fragmentContainer = binding.contentContainer
        setContentView(binding.root)
        // After recreation the fragment manager restores the tagged fragment itself; adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val quoteId = intent?.extras?.getString(QUOTE_ID)
            // With no service extra (for example newIntent called with service = null), the
            // default is FOOD.
            val service = intent?.extras?.getString(SERVICE)?.let { Service.fromValue(it) } ?: Service.FOOD
            val type = intent?.extras?.getParcelable<CouponBookType>(COUPON_BOOK_TYPE) ?: CouponBookType.Normal
            val trackingSource = intent?.extras?.getParcelable<CouponBookTrackingSource>(COUPON_BOOK_TRACKING_SOURCE)
            // For example, MART maps to ServiceQualifiers.MART, while FOOD and any other service
            // not listed map to DEFAULT.
            val moduleName = when (service) {
                Service.MESSENGER -> ServiceQualifiers.MESSENGER
                Service.MART -> ServiceQualifiers.MART
                Service.TRANSPORTATION -> ServiceQualifiers.TRANSPORTATION
                else -> ServiceQualifiers.DEFAULT
            }

            // parametersOf is positional, so the order quoteId, type, trackingSource must match
            // the fragment's Koin definition; trackingSource may be null.
            val fragment = get<BaseCouponBookFragment>(moduleName) { parametersOf(quoteId, type, trackingSource) }

            supportFragmentManager.beginTransaction().apply {
                // The tag is what showSnackbarMessage uses to find this fragment later.
                add(fragmentContainer.id, fragment, COUPON_BOOK_FRAGMENT_TAG)
                commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls methods with this name on the main thread for posted SnackbarMessageEvents.
     */
    fun onEventMainThread(event: SnackbarMessageEvent) {
        event.message.also(::showSnackbarMessage)
    }

    /**
     * Does nothing if no fragment has the tag or it is not a BaseCouponBookFragment.
     */
    override fun showSnackbarMessage(message: String?) {
        (supportFragmentManager.findFragmentByTag(COUPON_BOOK_FRAGMENT_TAG) as? BaseCouponBookFragment)
            ?.showMessage(message)
    }

    companion object {
        private const val COUPON_BOOK_FRAGMENT_TAG = "COUPON_BOOK_FRAGMENT_TAG"
        private const val QUOTE_ID = "com.elmedex.linemanshared.feature.coupon.couponbook.presentation.quote_id"
        private const val SERVICE = "com.elmedex.linemanshared.feature.coupon.couponbook.presentation.service"
        private const val COUPON_BOOK_TYPE =
            "com.elmedex.linemanshared.feature.coupon.couponbook.presentation.coupon_book_type"
        private const val COUPON_BOOK_TRACKING_SOURCE =
            "com.elmedex.linemanshared.feature.coupon.couponbook.presentation.coupon_book_tracking_source"

        /**
         * The service is stored as its value string and parsed back with Service.fromValue; unlike
         * the other arguments, trackingSource has no default.
         */
        fun newIntent(
            context: Context,
            quoteId: String? = null,
            service: Service? = null,
            type: CouponBookType = CouponBookType.Normal,
            trackingSource: CouponBookTrackingSource
        ) = Intent(context, BaseCouponBookActivity::class.java).apply {
            putExtra(QUOTE_ID, quoteId)
            putExtra(SERVICE, service?.value)
            putExtra(COUPON_BOOK_TYPE, type)
            putExtra(COUPON_BOOK_TRACKING_SOURCE, trackingSource)
        }
    }
}
