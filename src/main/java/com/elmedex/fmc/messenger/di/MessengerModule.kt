/*
 * Registers the courier feature's dependencies with Koin. The remote data source and
 * MessengerQuoteRepository are singletons, so every component that resolves them gets the same
 * instance. MessengerMainViewModel stores its quote in that shared repository. The view models are
 * created through Koin's viewModel DSL.
 */
package com.elmedex.fmc.messenger.di

import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainViewModel
import com.elmedex.fmc.messenger.feature.order.MessengerOrderViewModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.MessengerOrderDetailViewModel
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.MessengerOrderTrackingViewModel
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryFragmentArgs
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryPresenter
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryViewModel
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.messenger.data.MessengerQuoteRepository
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The courier screens: the messenger API, the quote being booked, the booking form's, the summary's, the order screens' host's, the tracking and the order detail screens' view models. */
val messengerModule = module {
    single { ApiClient.getInstance().retrofit().create(MessengerBffRemoteDataSource::class.java) }
    single { MessengerQuoteRepository() }
    // Koin resolves the arguments by type: the messenger API and the shared quote repository, plus
    // a fresh Gson.
    viewModel { MessengerMainViewModel(get(), get(), Gson()) }
    viewModel { MessengerSummaryViewModel() }
    viewModel { MessengerOrderViewModel(get()) }
    // The payment data source is passed as a lambda, so it is created only when the view model
    // invokes it, not at injection time.
    viewModel { MessengerOrderDetailViewModel(get(), androidApplication()) { ApiClient.getInstance().retrofit().create(PaymentRemoteDataSource::class.java) } }
    viewModel { MessengerOrderTrackingViewModel(get(), androidApplication()) }
    // This takes MessengerSummaryFragmentArgs as a Koin parameter, so the caller must supply it
    // when resolving the presenter.
    viewModel { (args: MessengerSummaryFragmentArgs) -> MessengerSummaryPresenter(args, get(), get(), androidApplication(), Gson()) { ApiClient.getInstance().retrofit().create(PaymentRemoteDataSource::class.java) } }
}
