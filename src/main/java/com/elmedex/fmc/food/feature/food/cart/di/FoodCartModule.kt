/*
 * Registers the food cart in Koin. The DAO and FoodCartRepository are singletons, so every use
 * case reads and writes the same cart. The use cases are factories, built fresh for each injection
 * from those singletons.
 */
package com.elmedex.fmc.food.feature.food.cart.di

import com.elmedex.fmc.food.common.analytics.ts.TrackClickCheckOutUseCase
import com.elmedex.fmc.food.common.analytics.ts.TrackLimitedCartSizeUseCase
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.dao.FoodCartDataDao
import com.elmedex.fmc.food.feature.food.cart.domain.AttemptAddMenuToCartUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.GetAllCartMenuItemUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.GetCartDataUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.GetCartRestaurantIdUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.RemoveMenuFromCartByIndexUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.ValidateCartCheckoutUseCase
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.data.RestaurantDetailRemoteDataSource
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain.GetRestaurantDetailUseCase
import com.elmedex.linemanshared.data.repository.api.ApiClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The food cart: its stored data, repository and use cases, and the restaurant it is checked against. */
val foodCartModule = module {
    single { FoodCartDataDao(androidContext()) }
    // The repository must stay a single instance because orderPoiId lives in its memory, not in
    // the DAO; a second instance would not see it.
    single { FoodCartRepository(get()) }
    factory { GetAllCartMenuItemUseCase(get()) }
    factory { GetCartDataUseCase(get()) }
    factory { GetCartRestaurantIdUseCase(get()) }
    factory { RemoveMenuFromCartByIndexUseCase(get()) }
    factory { AttemptAddMenuToCartUseCase(get()) }
    // GetRestaurantDetailUseCase is a single, so the lastRestaurant this use case checks at
    // checkout is the one shared with every other holder.
    factory { ValidateCartCheckoutUseCase(androidContext(), get(), get()) }
    // Created once from ApiClient's shared Retrofit and handed to GetRestaurantDetailUseCase.
    single { ApiClient.getInstance().retrofit().create(RestaurantDetailRemoteDataSource::class.java) }
    single { GetRestaurantDetailUseCase(get()) }
    factory { TrackClickCheckOutUseCase(get()) }
    factory { TrackLimitedCartSizeUseCase(get()) }
}
