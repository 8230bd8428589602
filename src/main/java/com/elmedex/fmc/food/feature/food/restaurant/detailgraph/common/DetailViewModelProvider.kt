/*
 * Resolves the activity's DetailViewModel through Koin as a function object, so the activity can
 * pass it directly to lazy. The view model is held in the activity's own ViewModelStore and uses
 * the activity's creation extras and Koin scope.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

import androidx.activity.ComponentActivity

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

import restaurantdetail.DetailViewModel

@OptIn(KoinInternalApi::class)
class DetailViewModelProvider(private val activity: ComponentActivity) : () -> DetailViewModel {
    override operator fun invoke(): DetailViewModel {
        val viewModelStore = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The null arguments leave the store key, qualifier and parameters unset, so the default
        // key for DetailViewModel is used.
        return resolveViewModel(DetailViewModel::class, viewModelStore, null, extras, null, scope, null)
    }

}
