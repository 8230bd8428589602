/*
 * Retrofit declaration that POSTs a payment request body and decodes a PaymentResponse. The target
 * URL is passed on each call through @Url instead of being fixed in the annotation.
 */
package com.elmedex.taxi.payment.repository

import paymentapi.PaymentRequestBody
import paymentapi.PaymentResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import rx.Single

interface TaxiPaymentRemoteDataSource {
    @POST
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ","X-Timezone: ")
    fun makePayment(@Url url: String, @Body body: PaymentRequestBody): Single<PaymentResponse>
}
