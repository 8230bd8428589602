package com.elmedex.linemanshared.feature.cs.di

import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncher
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncherImpl
import com.elmedex.linemanshared.feature.cs.data.CustomerSupportRepository
import com.elmedex.linemanshared.feature.cs.data.CustomerSupportRepositoryImpl
import com.elmedex.linemanshared.feature.cs.data.source.CustomerSupportDataSource
import org.koin.dsl.module

val customerSupportModule = module {
    single<CustomerSupportRepository> {
        CustomerSupportRepositoryImpl { ApiClient.getInstance().retrofit().create(CustomerSupportDataSource::class.java) }
    }
    factory<CustomerSupportChatLauncher> { CustomerSupportChatLauncherImpl(get()) }
}
