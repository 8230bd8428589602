/*
 * Retrofit API for the coupon service, exposed as a suspend call that returns the parsed response.
 */
package com.elmedex.linemanshared.data.repository.api

import com.elmedex.linemanshared.data.model.api.coupon.MainCouponsResponse

import retrofit2.http.GET
import retrofit2.http.Headers

interface CouponApi {

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @GET("/lm-coupon/v1/available-coupons")
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ",
            "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ")
    suspend fun getMainCoupons(): MainCouponsResponse
}
