package com.elmedex.fmc.food.feature.food.couponbook.di

import com.elmedex.fmc.food.feature.common.coupon.usecase.VerifyAndSaveFoodUserCouponUseCase
import com.elmedex.fmc.food.feature.food.couponbook.presentation.CouponBookPresenter
import com.elmedex.linemanshared.utils.ToastWrapper
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The food coupon book: its presenter and the toasts it shows. */
val couponBookModule = module {
    factory { ToastWrapper() }
    viewModel { CouponBookPresenter(androidApplication(), VerifyAndSaveFoodUserCouponUseCase()) }
}
