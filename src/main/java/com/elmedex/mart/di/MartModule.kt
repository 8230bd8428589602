/*
 * Registers the mart feature's Koin definitions. View models are made per ViewModel owner, and
 * CartService is a single instance shared by all of them. The coupon book's fragment and view
 * model are bound under qualifiers, so code that asks by qualifier gets the mart variants. Each
 * get() is resolved from the registered definitions when the object is built.
 */
package com.elmedex.mart.di

import com.elmedex.mart.feature.category.presentation.category.MartCategoryViewModel
import com.elmedex.mart.feature.item.presentation.detail.presentation.MartItemDetailViewModel
import com.elmedex.mart.feature.maininstore.feature.listing.MartStoresListingViewModel
import com.elmedex.mart.shared.view.CartService
import org.koin.android.ext.koin.androidContext
import com.elmedex.mart.feature.coupon.couponbook.presentation.MartCouponBookFragment
import com.elmedex.mart.feature.quote.b.GetMartQuoteCouponUseCase
import com.elmedex.mart.feature.quote.b.SaveMartCouponCacheUseCase
import couponbook.BaseCouponBookFragment
import couponbook.MartCouponBookViewModel
import di.Qualifiers
import qualifier.ServiceQualifiers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** What the mart screens take from Koin. */
val martModule = module {
    viewModel { MartCategoryViewModel(get()) }
    viewModel { MartStoresListingViewModel(get()) }
    single { CartService(androidContext()) }
    // The two get() calls supply the CartService single above and a coroutine dispatcher provider,
    // in the constructor's order.
    viewModel { MartItemDetailViewModel(androidContext(), get(), get()) }
    factory<BaseCouponBookFragment>(ServiceQualifiers.MART) { MartCouponBookFragment() }
    viewModel(Qualifiers.viewModelQualifier) {
        MartCouponBookViewModel(androidContext(), GetMartQuoteCouponUseCase(androidContext()), SaveMartCouponCacheUseCase(androidContext()), get())
    }
}
