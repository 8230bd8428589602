package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

import androidx.activity.ComponentActivity

import com.google.android.play.core.appupdate.d_2

import restaurantdetail.DetailViewModel

import m51.a_2

/**
 * Lazy initialiser for the activity, so it first runs when detailViewModel is read in onCreate,
 * after the activity is attached.
 */
class DetailViewModelProvider(private val activity: ComponentActivity) : () -> DetailViewModel {
    override operator fun invoke(): DetailViewModel {
        val viewModelStore = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val scope = d_2.m(activity)
        return a_2.a(DetailViewModel::class, viewModelStore, null, extras, null, scope, null)
    }

}
