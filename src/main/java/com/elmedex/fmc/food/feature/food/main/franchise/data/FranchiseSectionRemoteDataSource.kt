/*
 * Retrofit definition for fetching the brand list from the restaurant service, returned as an
 * RxJava Single that emits the whole list once.
 */
package com.elmedex.fmc.food.feature.food.main.franchise.data

import com.elmedex.linemanshared.data.model.api.franchise.BrandResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FranchiseSectionRemoteDataSource {
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    /**
     * Retrofit leaves out any region, lat or lng query parameter that is null.
     */
    @GET("/lm-restaurant/brands")
    fun getAllFranchises(
        @Query("region") region: String?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): Single<List<BrandResponse>>
}
