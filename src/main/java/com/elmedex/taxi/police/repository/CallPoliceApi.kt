/*
 * Retrofit declaration that POSTs an alert request to a URL given on each call. The listed header
 * names are sent with the request, and X-Region is included.
 */
package com.elmedex.taxi.police.repository

import api.TaxiApiResponse
import policeapi.CreateAlertRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import rx.Single

interface CallPoliceApi {
    @POST
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    /**
     * The response is wrapped in Response so callers can read the HTTP status. The Void body type
     * means no payload data is decoded.
     */
    fun createAlert(
        @Body param: CreateAlertRequest,
        @Url url: String
    ): Single<Response<TaxiApiResponse<Void>>>
}
