/*
 * Declares one Koin module. Screen view models come from viewModel, shared services from single,
 * and ProfileNamePresenter from factory. Each get() is resolved from the whole Koin graph when the
 * object is created. The bindings it needs must therefore be loaded alongside this module, and a
 * missing one fails only when that object is first requested.
 */
package com.elmedex.linemanshared.feature.main.di

import com.elmedex.linemanshared.feature.main.page.more.data.MoreRepository
import com.elmedex.linemanshared.feature.main.page.more.data.MoreRepositoryImpl
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderListViewModel
import com.elmedex.linemanshared.feature.main.viewmodel.MainSharedViewModel
import com.elmedex.linemanshared.feature.main.viewmodel.MainViewModel
import com.elmedex.linemanshared.feature.inappupdate.presenter.InAppUpdatePresenter
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The main screen's own view model, the one its tabs share, the order history's filter and the More
 * tab's rows (from CscRemoteDataSource), and the in-app update screen's presenter.
 */
val mainModule = module {
    viewModel { MainViewModel() }
    viewModel { MainSharedViewModel() }
    viewModel { OrderListViewModel() }
    single<MoreRepository> { MoreRepositoryImpl(get()) }
    // AppUpdateManagerFactory.create builds a new Play update manager from the context each time a
    // presenter is made.
    viewModel { InAppUpdatePresenter(AppUpdateManagerFactory.create(androidContext())) }
    single { com.elmedex.linemanshared.feature.linesdk.linehelper.data.LineHelperData() }
    single { com.elmedex.linemanshared.feature.consent.usecase.ConsentFeature() }
    single { com.elmedex.linemanshared.common.analytics.usecase.ScreenAnalytics(get()) }
    single { com.elmedex.linemanshared.feature.main.page.more.analytics.usecase.ClickAnalytics(get()) }
    single { com.elmedex.linemanshared.feature.inappupdate.lan.InAppUpdate(androidContext()) }
    // factory, unlike the singles around it, makes a new presenter for each injection.
    factory { com.elmedex.linemanshared.feature.profile.name.ProfileNamePresenter(androidContext(), get()) }
    single { com.linecorp.linemanth.android.base.local.chat.ChatRoomDataSource(androidContext()) }
    viewModel { com.elmedex.linemanshared.feature.consent.presenter.UserConsentUpdatePresenter() }
    viewModel { com.elmedex.linemanshared.feature.consentpdpa.presenter.UserConsentPdpaPresenter(get()) }
    viewModel { com.elmedex.linemanshared.feature.consent.presenter.UserConsentViewModel(get()) }
    viewModel { com.elmedex.linemanshared.feature.browser.presentation.BrowserPresenter(get()) }
}
