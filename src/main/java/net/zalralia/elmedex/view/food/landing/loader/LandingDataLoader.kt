package net.zalralia.elmedex.view.food.landing.loader

import com.elmedex.linemanshared.data.model.api.place.LatLngResponse
import com.elmedex.linemanshared.data.model.api.restaurants.LandingFoodDeliveryResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.polygon.domain.CheckFoodPolygonDestinationUseCase
import kotlinx.coroutines.runBlocking
import net.zalralia.elmedex.view.food.landing.FoodMainActivityData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Loads the food home's sections (banners, collections, categories) for the delivery address, off the
 * main thread. Outside the food service area the sections are empty.
 */
class LandingDataLoader(private val polygonUseCase: CheckFoodPolygonDestinationUseCase) {

    internal interface Api {
        @GET("lm-restaurant/api/v1/landing")
        fun getLanding(@Query("lat") lat: Double?, @Query("lng") lng: Double?): Call<LandingFoodDeliveryResponse>
    }

    /** Throws when the backend can't be reached, so the runner reports an error. */
    fun load(data: FoodMainActivityData) {
        val address = data.deliveryAddress
        val inArea = address == null || runBlocking { polygonUseCase(LatLngResponse(address.lat, address.lng)) }
        data.landingResponse = if (!inArea) LandingFoodDeliveryResponse() else
            ApiClient.getInstance().retrofit().create(Api::class.java)
                .getLanding(address?.lat, address?.lng).execute().body() ?: LandingFoodDeliveryResponse()
    }
}
