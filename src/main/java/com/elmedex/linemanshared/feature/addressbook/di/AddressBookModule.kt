package com.elmedex.linemanshared.feature.addressbook.di

import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressBookViewModel
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookRepository
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookRepositoryImpl
import com.elmedex.linemanshared.feature.addressbook.data.AddressRemoteDataSource
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation.DeliveryInfoViewModel
import com.elmedex.linemanshared.feature.addressbook.selection.search.data.AddressSearchRemoteDataSource
import addressbooksearch.AddressBookSearchViewModel
import addressinput.AddressInputViewModel
import com.elmedex.linemanshared.feature.addressbook.selection.presenter.AddressBookSelectViewModel
import common.BaseViewModel
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookMapDao
import mapedit.AddressBookMapEditViewModel
import u90.AddressMapViewModel
import com.elmedex.linemanshared.common.common.nonlibrary.geocode.geolocation.GeoCodeHelper
import tp.GeocodeApi
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val addressBookModule = module {
    single<AddressBookRepository> {
        AddressBookRepositoryImpl { ApiClient.getInstance().retrofit().create(AddressRemoteDataSource::class.java) }
    }
    viewModel { AddressBookViewModel(get(), getOrNull()) }
    viewModel { AddressBookSearchViewModel({ ApiClient.getInstance().retrofit().create(AddressSearchRemoteDataSource::class.java) }, getOrNull()) }
    viewModel { AddressBookSelectViewModel(androidContext(), get(), getOrNull()) }
    viewModel { BaseViewModel() }
    viewModel { DeliveryInfoViewModel(get(), getOrNull()) }
    viewModel { AddressInputViewModel() }
    factory { AddressBookMapDao(androidContext()) }
    single { GeoCodeHelper(ApiClient.getInstance().retrofit().create(GeocodeApi::class.java), get()) }
    viewModel { AddressMapViewModel(androidContext(), get(), get()) }
    viewModel { AddressBookMapEditViewModel(androidContext(), get()) }
}
