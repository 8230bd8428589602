package net.zalralia.elmedex.notification

import com.elmedex.fmc.food.feature.food.order.updatestatus.FoodOrderStatusUpdater
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the push service takes from Koin. */
val pushModule = module {
    single { FoodOrderStatusUpdater(androidContext()) }
}
