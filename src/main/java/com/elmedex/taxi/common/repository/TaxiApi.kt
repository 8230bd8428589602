/*
 * Declares four remote calls, for payment method updates, trip lookups, driver ratings and
 * quotations. Each one takes a full url plus a request body object and carries the same seven
 * header names through the k_2 annotation. Three of them return a j_2 of their typed response.
 * submitDriverRating instead returns zx0.a_2, the type that MakeRequestRepository's first
 * makeRequest overload takes.
 */
package com.elmedex.taxi.common.repository

import g71.k_2
import g71.o_2
import g71.y_2
import quotation.GetQuotationByIdRequest
import quotation.QuotationResponse
import trip.GetTripRequest
import trip.SubmitDriverRatingRequest
import trip.UpdatePaymentMethodRequest
import trip.UpdatePaymentMethodResponse
import zx0.j_2

interface TaxiApi {

    @k_2(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    @o_2
    fun updatePaymentMethod(@y_2 url: String, @g71.a_2 request: UpdatePaymentMethodRequest): j_2<UpdatePaymentMethodResponse>

    @k_2(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    @o_2
    fun getTrip(@y_2 url: String, @g71.a_2 request: GetTripRequest): j_2<GetTripResponse>

    @k_2(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    @o_2
    fun submitDriverRating(@y_2 url: String, @g71.a_2 request: SubmitDriverRatingRequest): zx0.a_2

    @k_2(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    @o_2
    fun getQuotationById(@y_2 url: String, @g71.a_2 request: GetQuotationByIdRequest): j_2<QuotationResponse>
}
