package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

import androidx.activity.ComponentActivity

import com.google.android.play.core.appupdate.d_2

import restaurantviewmodel.RestaurantDetailViewModel

import m51.a_2

/**
 * Lazy initialiser for the activity, so it first runs when restaurantViewModel is read in
 * onCreate, after the activity is attached.
 */
class RestaurantViewModelProvider(private val activity: ComponentActivity) : () -> RestaurantDetailViewModel {
    override operator fun invoke(): RestaurantDetailViewModel {
        val viewModelStore = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val scope = d_2.m(activity)
        return a_2.a(RestaurantDetailViewModel::class, viewModelStore, null, extras, null, scope, null)
    }

}
