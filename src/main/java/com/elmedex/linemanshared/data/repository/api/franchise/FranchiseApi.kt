/*
 * Retrofit interface fetching the price-policy images for a locale, franchise and service type as
 * a list of ImageUrlJson.
 */
package com.elmedex.linemanshared.data.repository.api.franchise

import com.elmedex.linemanshared.data.model.api.franchise.ImageUrlJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FranchiseApi {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path.
     */
    @GET("policy/v1/policies")
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ",
        "X-Platform: ", "X-Lang: "
    )
    fun getPricePolicyImages(
        @Query("locale") locale: String,
        @Query("franchiseId") franchiseId: String,
        @Query("serviceType") serviceType: String
    ): Call<List<ImageUrlJson>>
}
