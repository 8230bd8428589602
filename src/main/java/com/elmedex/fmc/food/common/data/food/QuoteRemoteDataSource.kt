/*
 * Declares, for Retrofit to implement, the HTTP calls behind a user's food quote: creating it,
 * reading it back, changing one part or the whole quote, validating it, and fetching its suggested
 * menu and its orders. Every call except createQuote is keyed by a quote id, so a quote has to
 * exist before the others are used. Each method lists the same eight header names, so a header
 * change has to be repeated on all of them. Because they are suspend functions returning body
 * types, each returns the decoded body and throws on an error response.
 */
package com.elmedex.fmc.food.common.data.food

import order.OrderResponse

import quote.MenuSuggestionResponse
import quote.QuoteRequest
import quote.QuoteResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface QuoteRemoteDataSource {

    /**
     * The leading slash makes each path here resolve from the host root and drop any path part of
     * the base URL. Service is one of only two per-call headers; the other is on updateQuote.
     */
    @POST("/lm-food/api/v1/user/quote")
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
    suspend fun createQuote(
        @Body request: QuoteRequest,
        @Header("Service") service: String,
    ): QuoteResponse

    /**
     * The quoteId value is URL-encoded into its path segment, so an id containing a slash does not
     * add a segment.
     */
    @GET("/lm-food/api/v1/user/quote/{quoteId}")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    suspend fun getQuoteById(
        @Path("quoteId") quoteId: String
    ): QuoteResponse

    /**
     * Unlike the other calls, this one sends the quote id as the quote_id query parameter and
     * returns a list, which can hold several orders or none.
     */
    @GET("/lm-food/api/v1/user/orders")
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
    suspend fun getOrders(
        @Query("quote_id") quoteId: String
    ): List<OrderResponse>

    /**
     * withInvalid=true is fixed in the path literal, so every call sends it and callers cannot
     * leave it out. The delivery, address, coupon and payment updates do the same, but
     * updateQuote, branch and validate do not.
     */
    @PUT("/lm-food/api/v1/user/quote/{quoteId}/items?withInvalid=true")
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
     * Only this update sends the nested QuoteRequest.MenuItems as its body. The other partial
     * updates send a full QuoteRequest.
     */
    suspend fun updateQuoteMenuItems(
        @Path("quoteId") quoteId: String,
        @Body items: QuoteRequest.MenuItems
    ): QuoteResponse

    @PUT("/lm-food/api/v1/user/quote/{quoteId}/delivery?withInvalid=true")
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
    suspend fun updateQuoteDeliveryMode(
        @Path("quoteId") quoteId: String,
        @Body items: QuoteRequest
    ): QuoteResponse

    @PUT("/lm-food/api/v1/user/quote/{quoteId}/address?withInvalid=true")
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
    suspend fun updateQuoteAddress(
        @Path("quoteId") quoteId: String,
        @Body items: QuoteRequest,
    ): QuoteResponse

    @PUT("/lm-food/api/v1/user/quote/{quoteId}/coupon?withInvalid=true")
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
    suspend fun updateQuoteCoupon(
        @Path("quoteId") quoteId: String,
        @Body request: QuoteRequest
    ): QuoteResponse

    @PUT("/lm-food/api/v1/user/quote/{quoteId}/payment?withInvalid=true")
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
    suspend fun updateQuotePaymentMethod(
        @Path("quoteId") quoteId: String,
        @Body request: QuoteRequest
    ): QuoteResponse

    @PUT("/lm-food/api/v1/user/quote/{quoteId}")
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
     * This call writes to the quote's own path rather than to a sub-path. Like createQuote, it
     * takes the Service header from the caller.
     */
    suspend fun updateQuote(
        @Path("quoteId") quoteId: String,
        @Body request: QuoteRequest,
        @Header("Service") service: String,
    ): QuoteResponse

    @PUT("/lm-food/api/v1/user/quote/{quoteId}/branch")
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
    suspend fun updateFranchiseBranch(
        @Path("quoteId") quoteId: String,
        @Body items: QuoteRequest
    ): QuoteResponse

    @PUT("/lm-food/api/v1/user/quote/{quoteId}/validate")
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
     * removeCoupon is required and is sent as the query value true or false.
     */
    suspend fun validateQuote(
        @Path("quoteId") quoteId: String,
        @Query("removeCoupon") removeCoupon: Boolean,
    ): QuoteResponse

    @GET("/lm-food/api/v1/user/quote/{quoteId}/suggested-menu")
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
    suspend fun getMenuSuggestion(
        @Path(value = "quoteId") quoteId: String
    ): MenuSuggestionResponse

}
