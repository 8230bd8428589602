/*
 * Koin bindings for the wallet pages. They share one WalletRemoteDataSource, created from the
 * shared ApiClient's Retrofit, and each view model receives its dependencies through get().
 */
package com.elmedex.fmc.food.feature.food.wallet.common.di

import com.elmedex.fmc.food.feature.food.wallet.common.data.WalletRemoteDataSource
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.WalletViewModel
import com.elmedex.fmc.food.feature.food.wallet.home.presentation.WalletHomeViewModel
import com.elmedex.fmc.food.feature.food.wallet.topup.viewmodel.WalletTopUpViewModel
import com.elmedex.fmc.food.feature.food.wallet.transaction.detail.presentation.WalletTransactionDetailViewModel
import com.elmedex.fmc.food.feature.food.wallet.transaction.history.presentation.WalletTransactionHistoryViewModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The food wallet: its endpoints and pages. */
val walletModule = module {
    // single: the Retrofit service is created on first injection and then reused by every wallet
    // view model that asks for it.
    single { ApiClient.getInstance().retrofit().create(WalletRemoteDataSource::class.java) }
    // Takes no dependencies, so no get() calls are needed.
    viewModel { WalletViewModel() }
    viewModel { WalletHomeViewModel(get()) }
    // androidApplication() supplies the Application that AndroidViewModel requires; the top-up
    // view model uses it to load the payment-method drawable.
    viewModel { WalletTopUpViewModel(androidApplication(), get()) }
    viewModel { WalletTransactionHistoryViewModel(get()) }
    // Resolves two dependencies by type from the container.
    viewModel { WalletTransactionDetailViewModel(get(), get()) }
}
