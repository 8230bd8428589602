/*
 * Food coupon-book screen that plugs a Koin-supplied FoodCouponBookViewModel into the shared
 * coupon-book fragment. The base class reaches the view model through getPresenter. observeUiState
 * subscribes observers to its coupons, events and action streams. onActivityCreated initializes it
 * and starts loading. onViewCreated sends each list impression back to it together with the
 * current trackingId.
 */
package com.elmedex.fmc.food.feature.food.couponbook.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import couponbook.BaseCouponBookFragment
import couponbook.BaseCouponBookViewModel
import di.FoodQualifiers
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observe as observeAction
import foodcouponbook.ActionObserver
import foodcouponbook.CouponsObserver
import foodcouponbook.EventsObserver
import foodcouponbook.FoodCouponBookViewModel
import impression.ImpressionProvider
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FoodCouponBookFragment : BaseCouponBookFragment() {

    /**
     * The viewModel delegate resolves lazily, and the FOOD qualifier selects the food-specific
     * binding.
     */
    private val viewModel: FoodCouponBookViewModel by viewModel(qualifier = FoodQualifiers.FOOD)
    /**
     * Set from outside and read at each impression, so a later assignment still reaches tracking;
     * null is passed on unchanged.
     */
    var trackingId: String? = null

    override fun getPresenter(): BaseCouponBookViewModel = viewModel

    override fun observeUiState() {
        super.observeUiState()
        with(viewModel) {
            observe(coupons, CouponsObserver(this@FoodCouponBookFragment))
            observe(events, EventsObserver(this@FoodCouponBookFragment))
            observeAction(action, ActionObserver(this@FoodCouponBookFragment))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(viewModel) {
            initialize()
            // initialize() runs first, then the load starts in viewModelScope, which cancels it
            // when the view model is cleared.
            viewModelScope.launch { loadCouponBook(this@with) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view installs a fresh callback, so impressions always go to this fragment's
        // viewModel and trackingId.
        impressionHelper().callBack = object : ViewImpressionHelper.CallBack {
            override fun onImpression(view: View, adapterPosition: Int, data: ImpressionProvider) {
                viewModel.onCouponImpression(
                    position = adapterPosition,
                    couponBookTrackingSource = trackingSource()?.toTrackingValue(),
                    couponData = data,
                    trackingId = trackingId
                )
            }
        }
    }
}
