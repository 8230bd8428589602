/*
 * Retrofit service with one suspending GET call that fetches the current user's addresses as a
 * list of Address objects, sent with fixed headers.
 */
package com.elmedex.fmc.food.common.data.address.data

import retrofit2.http.GET
import retrofit2.http.Headers

interface AddressRemoteDataSource {

    @GET("lm-food/api/v1/user/addresses")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getUserAddresses(): List<Address>
}
