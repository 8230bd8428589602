package com.elmedex.linemanshared.feature.polygon.domain

import com.elmedex.linemanshared.data.model.api.place.LatLngResponse
import com.google.gson.JsonObject
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import kotlin.coroutines.cancellation.CancellationException

/** Whether a delivery point lies inside the food service area; a point the backend can't check counts as inside. */
class CheckFoodPolygonDestinationUseCase(retrofit: Retrofit) {

    internal interface Api {
        @POST("mobile/lm-polygon/v1/polygon/food/destination-address")
        suspend fun check(@Body point: LatLngResponse): JsonObject
    }

    private val api = retrofit.create(Api::class.java)

    suspend operator fun invoke(point: LatLngResponse): Boolean = try {
        api.check(point).getAsJsonObject("data")?.get("isInPolygon")?.asBoolean ?: true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        true
    }
}
