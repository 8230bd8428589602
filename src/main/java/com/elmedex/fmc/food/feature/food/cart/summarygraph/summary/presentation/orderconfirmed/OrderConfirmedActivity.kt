/*
 * Shows an order-confirmed screen with an animation and a progress bar, then hands off to order
 * tracking and, when a payment URL was given, to the payment page. Callers build the launch intent
 * with newIntent, and the getters read its extras back on every access. onCreate inflates the
 * layout, sets up the toolbar and starts observing progress. When progress reaches 100, or the
 * close icon is tapped, finish() runs the navigation before closing, and the finishRequested flag
 * stops later progress updates from calling finish() again.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.orderconfirmed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.elmedex.fmc.databinding.ActivityOrderConfirmedBinding
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.R as R2
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.extensions.observe
import org.koin.android.ext.android.inject

class OrderConfirmedActivity : BaseActivity() {
    private val orderId: String?
        get() = intent.getStringExtra(EXTRA_ORDER_ID)

    private val redirectPaymentUrl: String?
        get() = intent.getStringExtra(EXTRA_REDIRECT_PAYMENT_URL)

    private val paymentProvider: String?
        get() = intent.getStringExtra(EXTRA_PAYMENT_PROVIDER)

    private val restaurantId: String?
        get() = intent.getStringExtra(EXTRA_RESTAURANT_ID)

    private val service: RemoteConfigTools by inject()

    /**
     * Read from remote config on each access; observeProgress reads it once to build the progress
     * source.
     */
    private val completedScreenTimeInterval: Long
        get() = service.getLong(RemoteConfigTools.RemoteConfigKey.ORDER_COMPLETED_SCREEN_TIME_INTERVAL)

    /**
     * Set first thing in finish(), so a progress value of 100 or more that arrives after the close
     * icon or an earlier 100 does not start the navigation a second time.
     */
    private var finishRequested: Boolean = false

    // Bindings
    private lateinit var binding: ActivityOrderConfirmedBinding

    companion object {
        private const val EXTRA_ORDER_ID = "extraOrderId"
        private const val EXTRA_REDIRECT_PAYMENT_URL = "extraRedirectPaymentUrl"
        private const val EXTRA_PAYMENT_PROVIDER = "extraPaymentProvider"
        private const val EXTRA_RESTAURANT_ID = "EXTRA_RESTAURANT_ID"

        fun newIntent(
            context: Context,
            orderId: String,
            redirectPaymentUrl: String?,
            paymentProvider: String?,
            restaurantId: String?
        ): Intent =
            Intent(context, OrderConfirmedActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_REDIRECT_PAYMENT_URL, redirectPaymentUrl)
                putExtra(EXTRA_PAYMENT_PROVIDER, paymentProvider)
                putExtra(EXTRA_RESTAURANT_ID, restaurantId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderConfirmedBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setupToolbar()
        observeProgress()

        binding.lodOrderConfirmed.animateLottie()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            navigationIcon = ContextCompat.getDrawable(context, R2.drawable.ic_close_24dp)
            // The close icon goes through the overridden finish(), so it still opens order
            // tracking and any payment URL.
            setOnNavigationClickListener { finish() }
            title = getString(R2.string.order_confirmed_title)
        }
    }

    private fun observeProgress() {
        val flow = ProgressLiveData(completedScreenTimeInterval)
        observe(flow) { progress ->
            binding.pgbOrderConfirmed.progress = progress

            // Values above 100 also count, so the screen closes even if the source never emits
            // exactly 100.
            if (progress >= 100 && !finishRequested) {
                finish()
            }
        }
    }

    override fun finish() {
        finishRequested = true
        // With no order id, tracking is skipped, but the payment URL is still opened if one is
        // present.
        orderId?.let {
            navigationController.navigateToOrderTracking(
                context = this,
                orderId = it,
                trackingMode = FoodOrderTrackingGraphActivity.TrackingType.TRACKING.name,
                redirectPaymentUrl = redirectPaymentUrl,
                redirectPaymentProvider = paymentProvider,
                restaurantId = restaurantId
            )
        }

        // Started after the tracking navigation; both are launched before super.finish() closes
        // this screen.
        redirectPaymentUrl?.let {
            navigationController.openPaymentUrl(
                context = this,
                paymentUrl = it,
                provider = paymentProvider
            )
        }

        super.finish()
        // No enter animation, and this screen fades out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }
}
