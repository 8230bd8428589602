/*
 * Declares the Koin bindings that the legacy delivery screens resolve. Each `single` gives one
 * shared instance per Koin container, while the `factory` builds a new AddressUseCase on every
 * injection. AddressUseCase and RestaurantService take their constructor argument from the same
 * container through `get()`, so that type must be bound here or in another loaded module.
 * BranchNavigator is bound to a private class that opens screens by starting activities from the
 * context the caller passes in.
 */
package net.zalralia.elmedex.activities.di

import com.elmedex.fmc.food.common.analytics.tracking.TrackingEvents
import com.elmedex.fmc.food.common.data.restaurants.RestaurantRepository
import com.elmedex.fmc.food.common.data.restaurants.RestaurantService
import com.elmedex.linemanshared.feature.preference.InquiriesDao
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.common.common.library.navigation.BranchNavigator
import com.elmedex.linemanshared.common.common.map.location.geocoder.GeocoderService
import com.elmedex.linemanshared.feature.addressbook.usecase.AddressUseCase
import com.elmedex.linemanshared.feature.main.page.order.state.OrderStateManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the legacy delivery screens (net.zalralia.elmedex.activities) take from Koin. */
val legacyDeliveryModule = module {
    single { FoodDeliveryInfoRepositoryImpl(androidContext()) }
    single { GeocoderService(androidContext()) }
    single { OrderStateManager() }
    // The dependency of each new AddressUseCase is looked up by type at creation time, so every
    // AddressUseCase shares whatever single the container holds for that type.
    factory { AddressUseCase(get()) }
    // The binding is made under the interface type, so only injections that ask for
    // BranchNavigator receive this instance.
    single<BranchNavigator> { LegacyBranchNavigator() }
    single { TrackingEvents() }
    single { RestaurantRepository() }
    single { RestaurantService(get()) }
    single { InquiriesDao(androidContext()) }
    single { com.elmedex.fmc.food.common.data.repository.shop.service.ShopService() }
}

/** Hands a food order on to the food order tracking screen. */
private class LegacyBranchNavigator : BranchNavigator {
    override fun openOrderTracking(context: Context, orderId: String?, isReorder: Boolean, source: String?, mode: String) {
        // `valueOf` matches `mode` against the exact, case-sensitive constant names and throws
        // IllegalArgumentException for any other string.
        context.startActivity(FoodOrderTrackingGraphActivity.newIntent(context, orderId, FoodOrderTrackingGraphActivity.TrackingMode.valueOf(mode)))
    }

    override fun navigateToBranch(context: Context, franchiseId: String?, options: android.os.Bundle) {
        // The target activity is named by class name in the context's own package; when `options`
        // has no `intent_branch_id`, the `branch_id` extra is null.
        context.startActivity(android.content.Intent().setClassName(context, com.linecorp.linemanth.android.functional.navigation.NavigationBuilder.RESTAURANT_DETAIL)
            .putExtra("restaurant_id", franchiseId).putExtra("branch_id", options.getString("intent_branch_id")))
    }
}
