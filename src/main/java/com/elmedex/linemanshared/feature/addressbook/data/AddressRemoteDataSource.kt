/*
 * Declares the Retrofit endpoints for the address book: list, fetch, create, update and delete
 * calls under lm-user/v1, a food-service list under lm-food, and a BFF address query keyed by
 * service name. Retrofit builds each suspend call from its annotations. Every method except the
 * BFF one carries the same seven static header lines, and the BFF call leaves out X-Timezone.
 */
package com.elmedex.linemanshared.feature.addressbook.data

import bff.BffAddressesResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressRemoteDataSource {

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    @GET("lm-user/v1/user/addresses")
    suspend fun getUserAddresses(): Any

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    /**
     * This uses a different path prefix from the lm-user calls and returns a typed list of
     * addresses.
     */
    @GET("lm-food/api/v1/user/addresses")
    suspend fun getFoodUserAddresses(): List<UserAddressResponse>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    /**
     * The id goes into the URL path and the full address goes into the request body.
     */
    @PUT("lm-user/v1/user/addresses/{id}")
    suspend fun updateUserAddress(
        @Path("id") id: String,
        @Body address: UserAddressResponse,
    ): UserAddressResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    /**
     * The replace flag is sent as the withReplace query parameter, for example withReplace=true.
     */
    @POST("lm-user/v1/user/addresses")
    suspend fun createUserAddress(
        @Body address: UserAddressResponse,
        @Query("withReplace") replace: Boolean,
    ): UserAddressResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    @GET("lm-user/v1/user/addresses/{id}")
    suspend fun getUserAddress(
        @Path("id") id: String,
    ): UserAddressResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    /**
     * The delete call still expects an address object in the response body.
     */
    @DELETE("lm-user/v1/user/addresses/{id}")
    suspend fun deleteUserAddress(
        @Path("id") id: String,
    ): UserAddressResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
    )
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/mobile/data/addresses")
    suspend fun getBffUserAddresses(
        @Query("service") service: String,
    ): BffAddressesResponse
}
