package com.elmedex.linemanshared.feature.payment.di

import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import com.elmedex.linemanshared.feature.payment.presentation.select.SelectPaymentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val paymentModule = module {
    viewModel { SelectPaymentViewModel(androidContext()) { ApiClient.getInstance().retrofit().create(PaymentRemoteDataSource::class.java) } }
}
