package com.elmedex.fmc.messenger.di

import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainViewModel
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.Gson
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The courier screens: the messenger API and the booking form's view model. */
val messengerModule = module {
    single { ApiClient.getInstance().retrofit().create(MessengerBffRemoteDataSource::class.java) }
    viewModel { MessengerMainViewModel(get(), Gson()) }
}
