/*
 * Lists the rides' coupons and returns the chosen, accepted coupon's code to the calling activity.
 * The list's use callback goes to the view model, and loading starts only on first creation.
 * observeViewModel maps each State onto the list; on Used it shows a toast, sets RESULT_OK with
 * EXTRA_COUPON_CODE and finishes.
 */
package com.elmedex.transportation.couponbook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.extensions.observe
import com.linecorp.linemanth.R
import common.BaseViewModel
import couponbook.BaseCouponBookFragment
import couponbook.CouponBookList
import couponbook.CouponBookStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The rides' coupon book of BaseCouponBookActivity (Service.TRANSPORTATION). */
class TransportationCouponBookFragment : BaseCouponBookFragment() {

    private val viewModel: TransportationCouponBookViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecycler().setCallBack(object : CouponBookList.CallBack {
            override fun onUseCoupon(coupon: CouponResponse) = viewModel.useCoupon(coupon)
        })
        // Skipping the load when there is saved state avoids a second fetch after recreation. A
        // missing quote id reaches load as null, which it sends as an empty id.
        if (savedInstanceState == null) viewModel.load(arguments?.getString(ARG_QUOTE_ID))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.state) { state ->
            when (state) {
                is TransportationCouponBookViewModel.State.Loading -> getRecycler().setLoading(true)
                is TransportationCouponBookViewModel.State.Coupons -> getRecycler().submit(state.coupons, state.inUse)
                is TransportationCouponBookViewModel.State.Used -> {
                    // If the fragment is already detached when Used arrives, nothing is shown and
                    // no result is set.
                    val activity = activity ?: return@observe
                    // The coupon is named by its title, or by its code when the title is null.
                    Toast.makeText(activity, getString(R.string.coupon_book_used, state.coupon.title ?: state.coupon.code), Toast.LENGTH_SHORT).show()
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra(CouponBookStateObserver.EXTRA_COUPON_CODE, state.coupon.code))
                    activity.finish()
                }
            }
        }
    }
}
