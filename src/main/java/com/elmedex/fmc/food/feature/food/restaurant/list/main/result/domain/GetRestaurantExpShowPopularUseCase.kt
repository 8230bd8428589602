/*
 * Reads one flag from the experiment remote config and wraps it in a DataResult.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.domain

import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.linemanshared.data.repository.api.experimentConfig.ExperimentRemoteConfigDataSource

/** Whether the food home shows its popular restaurants: the experiment setting the backend assigns this user. */
class GetRestaurantExpShowPopularUseCase(private val dataSource: ExperimentRemoteConfigDataSource) {

    /**
     * Only a Boolean under KEY counts as success. A missing key or a value of any other type gives
     * an Error named NO_VALUE, and a thrown exception gives an Error with its message. params is
     * unused.
     */
    suspend operator fun invoke(params: Unit): DataResult<Boolean> = try {
        val value = dataSource.getExperimentRemoteConfig()[KEY]
        if (value is Boolean) DataResult.Success(value) else DataResult.Error(BaseErrorModel("NO_VALUE"))
    } catch (e: Exception) {
        DataResult.Error(BaseErrorModel(e.message))
    }

    companion object {
        const val KEY = "food_show_popular_restaurants"
    }
}
