/*
 * Declares the Retrofit service for the taxi backend. Every method takes its endpoint through @Url
 * instead of a path in the annotation: an absolute URL replaces the base URL, and a relative one
 * is resolved against it. Each method returns an unexecuted Call that the caller must execute or
 * enqueue. The configured converter parses responses into ApiResponse around the listed payload
 * type, with Void? where only the envelope matters. All methods carry the same block of eight
 * header names, so adding a header means editing every block, and the HTTP verb comes from the
 * annotation rather than the name, so many get-prefixed methods are POSTs.
 */
package com.elmedex.taxi.data

import com.elmedex.taxi.common.model.TxCancelReasonList
import com.elmedex.taxi.common.model.TxContactInfoData
import com.elmedex.taxi.common.model.TxOrderData
import com.elmedex.taxi.common.model.TxQuoteData
import com.elmedex.taxi.common.model.TxStatusData
import com.elmedex.taxi.common.model.TxTripData
import com.elmedex.taxi.makeorder.data.FrequentDestinationData
import com.elmedex.taxi.ongoing.data.ConvinceCancelData
import com.elmedex.taxi.ongoing.data.LineOaLinkData
import com.elmedex.taxi.ongoing.data.LineShareMessageData
import com.elmedex.taxi.summary.loader.TxRequestTripLoader
import com.elmedex.taxi.summary.loader.TxSummaryUpdateQuoteLoader
import com.elmedex.taxi.summary.loader.TxUpdateCancelReasonLoader
import com.elmedex.taxi.summary.subview.coupon.loader.TxCouponVarifyLoader

import couponverify.CouponVerifyResult

import history.TripHistoryData

import historyloader.TripHistoryLoader

import loaders.PushTokenLoader
import loaders.StatusLoader
import loaders.TripCancelLoader
import loaders.TripLoader

import messaging.LineShareMessageLoader
import messaging.SendMessageRequest

import network.ApiResponse

import okhttp3.RequestBody

import rating.DriverRateRequest

import requesttrip.RequestTripData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Url

interface TaxiRemoteDataSource {

    /**
     * A GET with no other parameter, so any query must already be inside url.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @GET
    fun getTxSummaryQuote(
        @Url url: String,
    ): Call<ApiResponse<TxQuoteData>>

    /**
     * Same GET shape as getTxSummaryQuote, with the payload parsed as LineOaLinkData.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @GET
    fun getLineOaLink(
        @Url url: String,
    ): Call<ApiResponse<LineOaLinkData>>

    /**
     * The RequestParam is serialized by the converter as the POST body.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun updateFcmPushToken(
        @Url url: String,
        @Body body: PushTokenLoader.RequestParam,
    ): Call<ApiResponse<Void?>>

    /**
     * Same body and response types as updateFcmPushToken; the url the caller passes alone decides
     * which endpoint is hit.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun deleteFcmPushToken(
        @Url url: String,
        @Body body: PushTokenLoader.RequestParam,
    ): Call<ApiResponse<Void?>>

    /**
     * Sends the order and receives the same TxQuoteData type that getTxSummaryQuote reads.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun createTxSummaryQuote(
        @Url url: String,
        @Body body: TxOrderData,
    ): Call<ApiResponse<TxQuoteData>>

    /**
     * A POST despite its get prefix; the payload is parsed as LineShareMessageData.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxLineShareMessage(
        @Url url: String,
        @Body body: LineShareMessageLoader.RequestParam,
    ): Call<ApiResponse<LineShareMessageData>>

    /**
     * Posts a DriverRateRequest; with Void? callers can read only the envelope fields.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxDriverRate(
        @Url url: String,
        @Body body: DriverRateRequest,
    ): Call<ApiResponse<Void?>>

    /**
     * The request and response payloads share the TxContactInfoData type.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxUpdateContactInfo(
        @Url url: String,
        @Body body: TxContactInfoData,
    ): Call<ApiResponse<TxContactInfoData>>

    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @Multipart
    @POST
    fun getTxCSCreateTicket(
        @Url url: String,
        @PartMap params: Map<String, RequestBody>,
    ): Call<ApiResponse<Void?>>

    /**
     * Returns RequestTripData built from the TxRequestTripLoader parameters.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxRequestTrip(
        @Url url: String,
        @Body body: TxRequestTripLoader.RequestParam,
    ): Call<ApiResponse<RequestTripData>>

    /**
     * One of four methods here that return TxQuoteData, each with a different input.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxSummaryQuoteUpdate(
        @Url url: String,
        @Body body: TxSummaryUpdateQuoteLoader.RequestParam,
    ): Call<ApiResponse<TxQuoteData>>

    /**
     * TripLoader.RequestParam is the body of four methods (this one, updateTxArrivalPosition,
     * getTxGetTrip, getTxSummaryTripQuote), so changing its fields changes all four requests.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxTripReport(
        @Url url: String,
        @Body body: TripLoader.RequestParam,
    ): Call<ApiResponse<Void?>>

    /**
     * The cancel body goes out as TripCancelLoader.RequestParam, and only the envelope is read
     * back.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxTripCancel(
        @Url url: String,
        @Body body: TripCancelLoader.RequestParam,
    ): Call<ApiResponse<Void?>>

    /**
     * A GET with only url, parsed into ConvinceCancelData.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @GET
    fun getTxTripConvinceCancel(
        @Url url: String,
    ): Call<ApiResponse<ConvinceCancelData>>

    /**
     * Sends the shared TripLoader.RequestParam body and reads back only the envelope.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun updateTxArrivalPosition(
        @Url url: String,
        @Body body: TripLoader.RequestParam,
    ): Call<ApiResponse<Void?>>

    /**
     * Posts StatusLoader parameters and parses TxStatusData.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxStatus(
        @Url url: String,
        @Body body: StatusLoader.RequestParam,
    ): Call<ApiResponse<TxStatusData>>

    /**
     * Same body type as getTxTripReport, but the payload is TxTripData.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxGetTrip(
        @Url url: String,
        @Body body: TripLoader.RequestParam,
    ): Call<ApiResponse<TxTripData>>

    /**
     * Posts a CouponVerifyRequest and parses CouponVerifyResult.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxCouponVarify(
        @Url url: String,
        @Body body: TxCouponVarifyLoader.CouponVerifyRequest,
    ): Call<ApiResponse<CouponVerifyResult>>

    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxFrequentDestination(
        @Url url: String,
    ): Call<ApiResponse<FrequentDestinationData>>

    /**
     * Posts the chosen cancel reason parameters; only the envelope is read back.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxUpdateCancelReason(
        @Url url: String,
        @Body body: TxUpdateCancelReasonLoader.RequestParam,
    ): Call<ApiResponse<Void?>>

    /**
     * Sends a SendMessageRequest body with no typed reply payload.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxSendMessage(
        @Url url: String,
        @Body body: SendMessageRequest,
    ): Call<ApiResponse<Void?>>

    /**
     * The Any? payload has no model type, so the converter decides its runtime shape and callers
     * must cast it.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxTripMessageList(
        @Url url: String,
    ): Call<ApiResponse<Any?>>

    /**
     * A bodiless POST like getTxFrequentDestination, parsed into TxCancelReasonList.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxCancelReasonList(
        @Url url: String,
    ): Call<ApiResponse<TxCancelReasonList>>

    /**
     * The fourth TxQuoteData method, keyed by the shared TripLoader.RequestParam.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxSummaryTripQuote(
        @Url url: String,
        @Body body: TripLoader.RequestParam,
    ): Call<ApiResponse<TxQuoteData>>

    /**
     * Posts TripHistoryLoader parameters and parses TripHistoryData.
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
        "X-Timezone: ", "X-Region: ",
    )
    @POST
    fun getTxTripHistory(
        @Url url: String,
        @Body body: TripHistoryLoader.RequestParam,
    ): Call<ApiResponse<TripHistoryData>>
}
