/*
 * Koin bindings for the support chat: one repository for the app, a new launcher per injection,
 * and the cancel-reason view model. The data sources are passed as lambdas, so each Retrofit
 * service is created from ApiClient only when a call runs. The view model's other-row label is
 * read from resources here.
 */
package com.elmedex.linemanshared.feature.cs.di

import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncher
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncherImpl
import com.elmedex.linemanshared.feature.cs.data.CustomerSupportRepository
import com.elmedex.linemanshared.feature.cs.data.CustomerSupportRepositoryImpl
import com.elmedex.linemanshared.feature.cs.data.source.CustomerSupportDataSource
import com.elmedex.linemanshared.feature.cs.cancel_reason.data.CSChatCancelReasonDataSource
import com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.CSChatCancelReasonViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val customerSupportModule = module {
    // A single, so the postChatUrl stored after one chat stays readable by later users of the
    // repository.
    single<CustomerSupportRepository> {
        CustomerSupportRepositoryImpl { ApiClient.getInstance().retrofit().create(CustomerSupportDataSource::class.java) }
    }
    factory<CustomerSupportChatLauncher> { CustomerSupportChatLauncherImpl(get()) }
    viewModel {
        CSChatCancelReasonViewModel(
            { ApiClient.getInstance().retrofit().create(CSChatCancelReasonDataSource::class.java) },
            get(),
            androidContext().getString(com.linecorp.linemanth.R.string.cs_chat_cancel_reason_other),
        )
    }
}
