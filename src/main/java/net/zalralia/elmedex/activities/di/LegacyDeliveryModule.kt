package net.zalralia.elmedex.activities.di

import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.linemanshared.common.common.map.location.geocoder.GeocoderService
import com.elmedex.linemanshared.feature.addressbook.usecase.AddressUseCase
import com.elmedex.linemanshared.feature.main.page.order.state.OrderStateManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the legacy delivery screens (net.zalralia.elmedex.activities) take from Koin. */
val legacyDeliveryModule = module {
    single { FoodDeliveryInfoRepositoryImpl(androidContext()) }
    single { GeocoderService(androidContext()) }
    single { OrderStateManager() }
    factory { AddressUseCase(get()) }
}
