/*
 * Declares Retrofit endpoints that post a LatLngResponse point to the polygon service and return
 * address, destination-check or content-region data. Each method except postContentRegion puts its
 * service argument into the URL path, and every method sends the point as the request body. The
 * suspend methods return the decoded result directly. postRegion and postContentRegion instead
 * return a Call, which the caller must execute or enqueue. Every method carries the same static
 * header set.
 */
package com.elmedex.linemanshared.feature.polygon.data

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.elmedex.linemanshared.data.model.api.place.LatLngResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PolygonRemoteDataSource {

    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ",
        "X-App-Version: ", "X-Platform: ", "X-Lang: "
    )
    @POST("mobile/lm-polygon/v1/polygon/{service}/destination-address")
    suspend fun postDestinationAddress(
        @Path("service") service: String,
        @Body latLngResponse: LatLngResponse
    ): UiComponentResponse<DestinationAddressResult, BaseUiComponent>

    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ",
        "X-App-Version: ", "X-Platform: ", "X-Lang: "
    )
    /**
     * Unlike postDestinationAddress, this returns DestinationAddressResult itself rather than
     * wrapping it in a UiComponentResponse.
     */
    @POST("/lm-polygon/v1/polygon/{service}/origin-address")
    suspend fun postOriginAddress(
        @Path("service") service: String,
        @Body latLngResponse: LatLngResponse
    ): DestinationAddressResult

    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ",
        "X-App-Version: ", "X-Platform: ", "X-Lang: "
    )
    @POST("/mobile/lm-polygon/v1/polygon/{service}/check-destination")
    suspend fun postCheckDestination(
        @Path("service") service: String,
        @Body latLngResponse: LatLngResponse
    ): UiComponentResponse<CheckDestinationResult, BaseUiComponent>

    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ",
        "X-App-Version: ", "X-Platform: ", "X-Lang: "
    )
    /**
     * Uses the same path, body and response type as postCheckDestination, but returns them as a
     * Call. It can therefore run outside a coroutine.
     */
    @POST("/mobile/lm-polygon/v1/polygon/{service}/check-destination")
    fun postRegion(
        @Path("service") service: String,
        @Body data: LatLngResponse
    ): Call<UiComponentResponse<CheckDestinationResult, BaseUiComponent>>

    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ",
        "X-App-Version: ", "X-Platform: ", "X-Lang: "
    )
    /**
     * There is no service path segment here, so the point in the body is the only input.
     */
    @POST("/lm-polygon/v1/content/find-by-point")
    fun postContentRegion(
        @Body data: LatLngResponse
    ): Call<ContentRegionResponse>
}
