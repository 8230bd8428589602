package com.elmedex.taxi.di

import com.linecorp.linemanth.R
import analytics.TaxiGATracker
import completetrip.TaxiCompleteTripViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.PaymentHelpViewModel

/** What the taxi screens inject. */
val taxiModule = module {
    single { TaxiGATracker(get()) }
    viewModel { TaxiCompleteTripViewModel(androidApplication(), get()) }
    viewModel { PaymentHelpViewModel(androidContext().getString(R.string.tx_payment_help_support_phone)) }
}
