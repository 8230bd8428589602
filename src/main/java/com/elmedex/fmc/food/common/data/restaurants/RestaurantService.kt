package com.elmedex.fmc.food.common.data.restaurants

import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.data.RestaurantDetailRemoteDataSource
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** Reads a restaurant (with its menu) for the legacy order screens, which work with RxJava. */
class RestaurantService(private val remote: RestaurantDetailRemoteDataSource) {

    /** The restaurant at [placeId]; the order's delivery point ([location], lat to lng) travels in the client's headers. */
    fun getRestaurantInfo(placeId: String, location: Pair<Double, Double>): Observable<RestaurantInfo> =
        Observable.fromCallable {
            runBlocking { remote.getRestaurantDetail(placeId, null, null, null, null) }.data
                ?: throw NoSuchElementException("no restaurant $placeId")
        }
}
