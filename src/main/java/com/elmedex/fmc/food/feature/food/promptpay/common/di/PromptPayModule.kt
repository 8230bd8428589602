/*
 * Registers the QR PromptPay graph in Koin. The graph holds one remote data source built from the
 * shared ApiClient's Retrofit, one repository over it, and four page view models that resolve
 * their single dependency from the graph.
 */
package com.elmedex.fmc.food.feature.food.promptpay.common.di

import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayRemoteDataSource
import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayRepository
import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayRepositoryImpl
import com.elmedex.linemanshared.data.repository.api.ApiClient
import introduction.QRPromptPayIntroductionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import helpcenter.QRPromptPayHelpCenterViewModel
import org.koin.dsl.module
import promptpay.QRPromptPayUploadSlipViewModel
import wz.FoodQRPromptPayInfoViewModel

/** QR PromptPay: its endpoints, repository and pages. */
val promptPayModule = module {
    // Retrofit builds the endpoint interface, and single keeps that one instance for the Koin
    // container's lifetime.
    single { ApiClient.getInstance().retrofit().create(QRPromptPayRemoteDataSource::class.java) }
    // The binding is typed as the interface, so any get() asking for QRPromptPayRepository
    // receives this implementation.
    single<QRPromptPayRepository> { QRPromptPayRepositoryImpl(get()) }
    viewModel { QRPromptPayIntroductionViewModel(get()) }
    viewModel { FoodQRPromptPayInfoViewModel(get()) }
    viewModel { QRPromptPayUploadSlipViewModel(get()) }
    viewModel { QRPromptPayHelpCenterViewModel(get()) }
}
