/*
 * Wires the food coupon book for Koin: a new ToastWrapper per request, one coupon-code repository
 * over a DAO on the application, the presenter, and the fragment and view model looked up by
 * qualifier.
 */
package com.elmedex.fmc.food.feature.food.couponbook.di

import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeDao
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeRepository
import com.elmedex.fmc.food.feature.common.coupon.usecase.VerifyAndSaveFoodUserCouponUseCase
import com.elmedex.fmc.food.feature.food.couponbook.presentation.CouponBookPresenter
import com.elmedex.fmc.food.feature.food.couponbook.presentation.FoodCouponBookFragment
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookType
import couponbook.BaseCouponBookFragment
import couponbook.BaseCouponBookFragment.Companion.withArguments
import di.FoodQualifiers
import foodcouponbook.FoodCouponBookViewModel
import qualifier.ServiceQualifiers
import com.elmedex.linemanshared.utils.ToastWrapper
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The food coupon books: the coupon-book link's (its presenter and the toasts it shows) and BaseCouponBookActivity's (FOOD is its DEFAULT). */
val couponBookModule = module {
    factory { ToastWrapper() }
    // As a single, this repository and its DAO are built once and kept for the container's life.
    single { FoodUserCouponCodeRepository(FoodUserCouponCodeDao(androidApplication())) }
    // Each new presenter gets its own verify-and-save use case built around a resolved dependency.
    viewModel { CouponBookPresenter(androidApplication(), VerifyAndSaveFoodUserCouponUseCase(get())) }
    // Resolving this needs three parameters in this order. The coupon-book type is ignored, so
    // every type gets the food fragment, carrying the quote id and tracking source.
    factory<BaseCouponBookFragment>(ServiceQualifiers.DEFAULT) { (quoteId: String?, _: CouponBookType, source: CouponBookTrackingSource?) ->
        FoodCouponBookFragment().withArguments(quoteId, source)
    }
    // This is found only under the FOOD qualifier. Each resolution builds a new use case as well.
    viewModel(FoodQualifiers.FOOD) { FoodCouponBookViewModel(androidApplication(), get(), VerifyAndSaveFoodUserCouponUseCase(get()), get()) }
}
