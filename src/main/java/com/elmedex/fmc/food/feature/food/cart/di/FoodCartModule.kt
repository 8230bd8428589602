package com.elmedex.fmc.food.feature.food.cart.di

import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.dao.FoodCartDataDao
import com.elmedex.fmc.food.feature.food.cart.domain.GetAllCartMenuItemUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The food cart: its stored data, repository and use cases. */
val foodCartModule = module {
    single { FoodCartDataDao(androidContext()) }
    single { FoodCartRepository(get()) }
    factory { GetAllCartMenuItemUseCase(get()) }
}
