/*
 * Fetches one restaurant's detail through the remote data source on the IO dispatcher and wraps
 * the outcome in a DataResult. The most recent successful result is kept in lastRestaurant. The
 * in-flight request is held in pending so cancel() can stop it.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain

import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.data.RestaurantDetailRemoteDataSource
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.BaseErrorModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** Loads a restaurant; the last one loaded stays at hand for the cart's checks. */
class GetRestaurantDetailUseCase(private val remote: RestaurantDetailRemoteDataSource) {

    /**
     * A null restaurantId fails at once with a NO_RESTAURANT error. branchId is not used by
     * execute.
     */
    class Param(val restaurantId: String?, val branchId: String?)

    /**
     * Holds only the latest request, because each execute overwrites it, so cancel() reaches only
     * the most recent call.
     */
    private var pending: Deferred<RestaurantInfo?>? = null

    var lastRestaurant: RestaurantInfo? = null
        private set

    suspend fun execute(param: Param): DataResult<RestaurantInfo> {
        val restaurantId = param.restaurantId ?: return DataResult.Error(BaseErrorModel("NO_RESTAURANT"))
        // The fetch runs as a GlobalScope async on IO and is awaited below. The four trailing
        // remote arguments are always null here.
        val request = GlobalScope.async(Dispatchers.IO) { remote.getRestaurantDetail(restaurantId, null, null, null, null).data }
        pending = request
        return try {
            // A null body becomes an EMPTY error and leaves lastRestaurant unchanged, so it still
            // holds the previous restaurant.
            val restaurant = request.await() ?: return DataResult.Error(BaseErrorModel("EMPTY"))
            lastRestaurant = restaurant
            DataResult.Success(restaurant)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataResult.Error(BaseErrorModel(e.message))
        }
    }

    /** Drops the pending request; its caller is not resumed. */
    fun cancel() {
        pending?.cancel()
    }
}
