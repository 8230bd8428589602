package com.elmedex.fmc.food.feature.food.couponbook.presentation

import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.data.repository.api.ApiClient
import foodcouponbook.FoodCouponBookViewModel

/** The food coupon book's backend calls (the ones CouponBookPresenter makes). */
internal fun couponBookApi(): CouponBookPresenter.Api = ApiClient.getInstance().retrofit().create(CouponBookPresenter.Api::class.java)

/** Loads the food coupon book (for the view model's quote, when it has one) into the view model; a failure becomes its message. */
suspend fun loadCouponBook(viewModel: FoodCouponBookViewModel) {
    runCatching { couponBookApi().getCoupons(viewModel.quoteId) }
        .onSuccess { viewModel.coupons.value = it.coupons.orEmpty() }
        .onFailure { viewModel.events.value = Event(it.message.orEmpty()) }
}
