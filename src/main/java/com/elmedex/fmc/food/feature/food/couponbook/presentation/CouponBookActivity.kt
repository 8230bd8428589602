/*
 * Hosts CouponBookFragment and passes it the quote id from the launch intent built by newIntent;
 * the quote id may be null and is passed on unchanged.
 */
package com.elmedex.fmc.food.feature.food.couponbook.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.elmedex.fmc.databinding.ActivityCouponBookBinding
import com.elmedex.linemanshared.common.base.BaseActivity

internal class CouponBookActivity : BaseActivity() {

    companion object {
        private const val EXTRA_QUOTE_ID = "com.elmedex.fmc.food.feature.food.couponbook.presentation.quote_id"
        /** The result's coupon: the one applied to the quote. */
        const val EXTRA_COUPON_CODE = "com.elmedex.fmc.food.feature.food.couponbook.presentation.coupon_code"

        fun newIntent(context: Context, quoteId: String?): Intent {
            return Intent(context, CouponBookActivity::class.java)
                .putExtra(EXTRA_QUOTE_ID, quoteId)
        }
    }

    private lateinit var fragmentContainer: FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindViews runs on the binding before setContentView, so fragmentContainer is set before
        // showFragment needs its id.
        val binding = ActivityCouponBookBinding.inflate(layoutInflater).apply { bindViews() }
        setContentView(binding.root)

        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on first creation avoids a second copy.
        if (savedInstanceState == null) {
            showFragment()
        }
    }

    private fun ActivityCouponBookBinding.bindViews() {
        fragmentContainer = fragmentCouponBook
    }

    private fun showFragment() {
        // Null when the extra is missing or was put as null.
        val quoteId = intent?.extras?.getString(EXTRA_QUOTE_ID)
        supportFragmentManager
            .beginTransaction()
            .replace(fragmentContainer.id, CouponBookFragment.newInstance(quoteId))
            .commit()
    }
}
