/*
 * Shows the mart coupon book on top of the shared coupon-book fragment. A Koin view model,
 * resolved with the view-model qualifier, is handed to the base class through getViewModel. Its
 * state feeds a CouponBookStateObserver bound to this fragment. Loading starts once the activity
 * is created, and the recycler's events go to a CouponBookCallBack bound to this fragment.
 */
package com.elmedex.mart.feature.coupon.couponbook.presentation

import android.os.Bundle
import android.view.View

import common.BaseViewModel
import couponbook.BaseCouponBookFragment

import couponbook.CouponBookCallBack
import couponbook.CouponBookStateObserver
import couponbook.MartCouponBookViewModel

import di.Qualifiers

import com.elmedex.linemanshared.extensions.observe

import org.koin.androidx.viewmodel.ext.android.viewModel

class MartCouponBookFragment : BaseCouponBookFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var title: String? = null

    private val viewModel: MartCouponBookViewModel by viewModel(
        qualifier = Qualifiers.viewModelQualifier,
    )

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.state, CouponBookStateObserver(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing checks savedInstanceState, so load runs again every time the activity is
        // created.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecycler().setCallBack(CouponBookCallBack(this))
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
