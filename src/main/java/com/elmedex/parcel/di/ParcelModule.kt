package com.elmedex.parcel.di

import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.sellerbonus.SellerBonusViewModel
import com.elmedex.parcel.features.sellerbonuscoupon.SellerBonusCouponViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The parcel screens' view models, over the parcel API. */
val parcelModule = module {
    single { ParcelApi.service }
    viewModel { SellerBonusViewModel(get()) }
    viewModel { SellerBonusCouponViewModel(get()) }
}
