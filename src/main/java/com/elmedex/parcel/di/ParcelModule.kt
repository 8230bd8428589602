package com.elmedex.parcel.di

import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.sellerbonus.SellerBonusViewModel
import com.elmedex.parcel.features.sellerbonuscoupon.SellerBonusCouponViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import services.BannerWebViewService
import com.elmedex.fmc.food.common.analytics.tracking.screen.ScreenTracker

/** The parcel screens' view models, over the parcel API, and the banner web view the parcel notice rows open. */
val parcelModule = module {
    single { ParcelApi.service }
    viewModel { SellerBonusViewModel(get()) }
    viewModel { SellerBonusCouponViewModel(get()) }
    single { BannerWebViewService() }
    single { ScreenTracker() }
}
