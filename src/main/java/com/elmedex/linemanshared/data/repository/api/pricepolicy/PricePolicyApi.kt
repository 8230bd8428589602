/*
 * Retrofit service that fetches price-policy image URLs for a locale and service type, returning a
 * Call that the caller must execute or enqueue.
 */
package com.elmedex.linemanshared.data.repository.api.pricepolicy

import com.elmedex.linemanshared.data.model.api.franchise.ImageUrlJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PricePolicyApi {
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path rather
     * than from the host root.
     */
    @GET("lm-csc/v1/client/price-policy")
    fun getPricePolicyImages(
        @Query("locale") locale: String,
        @Query("serviceType") serviceType: String
    ): Call<List<ImageUrlJson>>
}
