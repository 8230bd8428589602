/*
 * Declares the taxi feature's HTTP endpoints as a Retrofit service interface. Each method maps to
 * one request whose full target comes from its @Url argument rather than a fixed path, plus an
 * optional converter-serialized body or multipart map. Calling a method only builds a Call.
 * Nothing is sent until the caller runs execute() or enqueue(), and each Call runs once, so a
 * retry needs clone(). Replies decode into LmResult wrapping a payload type, or Void where no
 * payload is read. Every method repeats the same static header list, so any header change must be
 * made on each annotation.
 */
package net.zalralia.elmedex.view.taxi.api

import com.elmedex.taxi.police.repository.PoliceRepository

import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.taxi.common.model.TxCancelReasonList
import com.elmedex.taxi.common.model.TxContactInfoData
import com.elmedex.taxi.common.model.TxOrderData
import com.elmedex.taxi.common.model.TxQuoteData
import com.elmedex.taxi.common.model.TxStatusData
import com.elmedex.taxi.common.model.TxTripData
import com.elmedex.taxi.coupon.CouponVerifyResult
import net.zalralia.elmedex.view.taxi.common.loader.DriverInfoLoader
import net.zalralia.elmedex.view.taxi.common.loader.FcmPushToken
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import net.zalralia.elmedex.view.taxi.common.loader.TxStatusLoader
import net.zalralia.elmedex.view.taxi.makeorder.data.TxFrequentOrderListData
import net.zalralia.elmedex.view.taxi.menu.history.data.TripHistoryData
import net.zalralia.elmedex.view.taxi.menu.history.loader.TripHistoryLoader
import net.zalralia.elmedex.view.taxi.ongoing.data.LineOaLinkData
import net.zalralia.elmedex.view.taxi.ongoing.data.ShareResultData
import net.zalralia.elmedex.view.taxi.ongoing.data.TripInfoData
import net.zalralia.elmedex.view.taxi.ongoing.data.TxTripMessageListData
import net.zalralia.elmedex.view.taxi.ongoing.loader.SendMessageLoader
import net.zalralia.elmedex.view.taxi.ongoing.loader.ShareTripLoader
import net.zalralia.elmedex.view.taxi.rating.loader.DriverRate
import net.zalralia.elmedex.view.taxi.summary.loader.CancelTripLoader
import net.zalralia.elmedex.view.taxi.summary.loader.TripLoader
import net.zalralia.elmedex.view.taxi.summary.loader.TxSummaryUpdateQuoteLoader
import net.zalralia.elmedex.view.taxi.summary.subview.coupon.loader.CouponApplyLoader
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Url
import viewmodel.PaymentResult
import com.elmedex.taxi.trip.domain.TripNoteService
import viewmodel.RlpCard

interface TaxiRemoteDataSource {

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxFrequentDestination(@Url url: String): Call<LmResult<TxFrequentOrderListData>>

    /**
     * TxOrderData is serialized by the converter configured on the Retrofit instance. The reply
     * decodes into TxQuoteData inside LmResult.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun createTxSummaryQuote(@Url url: String, @Body body: TxOrderData): Call<LmResult<TxQuoteData>>

    /**
     * This takes the same request type as deleteFcmPushToken below, so the url passed in is the
     * only thing telling the two actions apart.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun updateFcmPushToken(@Url url: String, @Body request: FcmPushToken.FcmPushTokenRequest): Call<LmResult<Void>>

    /**
     * This is declared as POST rather than DELETE, and it carries the FcmPushTokenRequest as its
     * body.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun deleteFcmPushToken(@Url url: String, @Body request: FcmPushToken.FcmPushTokenRequest): Call<LmResult<Void>>

    /**
     * Despite the get prefix, this posts a DriverRateRequest. Its result type is Void, so no
     * payload beyond the LmResult envelope is read.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxDriverRate(@Url url: String, @Body request: DriverRate.DriverRateRequest): Call<LmResult<Void>>

    /**
     * This is a GET with no body, so any parameters must already be encoded into url by the
     * caller, for example as a query string.
     */
    @GET
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    fun getTxTripConvinceCancel(@Url url: String): Call<LmResult<TripInfoData>>

    /**
     * This is a POST with no body, yet it returns data: the cancel reason list arrives wrapped in
     * LmResult.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxCancelReasonList(@Url url: String): Call<LmResult<TxCancelReasonList>>

    /**
     * This posts TxContactInfoData and decodes the same type from the reply.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxUpdateContactInfo(@Url url: String, @Body body: TxContactInfoData): Call<LmResult<TxContactInfoData>>

    /**
     * TripIdRequest is the body type for six methods here: trip fetch, arrival position, trip
     * report, summary trip quote, payment retry and matching retry. Changing that class changes
     * every one of these request bodies.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxGetTrip(@Url url: String, @Body isRenew: TripDataLoader.TripIdRequest): Call<LmResult<TxTripData>>

    /**
     * This returns TxTripData, the same payload type as getTxGetTrip, but it is built from a
     * RequestTripRequest instead of a TripIdRequest.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxRequestTrip(@Url url: String, @Body body: TripLoader.RequestTripRequest): Call<LmResult<TxTripData>>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun updateTxArrivalPosition(@Url url: String, @Body tripdata: TripDataLoader.TripIdRequest): Call<LmResult<Void>>

    /**
     * This body type comes from DriverInfoLoader. It is separate from the CancelTripLoader request
     * used by getTxUpdateCancelReason, so the two are serialized independently.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxTripCancel(@Url url: String, @Body requestParam: DriverInfoLoader.TripCancelRequest): Call<LmResult<Void>>

    /**
     * The TripHistoryRequest body is serialized as given, and the reply decodes into
     * TripHistoryData.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxTripHistory(@Url url: String, @Body param: TripHistoryLoader.TripHistoryRequest): Call<LmResult<TripHistoryData>>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxTripReport(@Url url: String, @Body param: TripDataLoader.TripIdRequest): Call<LmResult<Void>>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @Multipart
    @POST
    fun getTxCSCreateTicket(@Url url: String, @PartMap params: MutableMap<String, RequestBody>): Call<LmResult<Void>>

    /**
     * This posts a CouponVerifyRequest and decodes a CouponVerifyResult from the reply.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxCouponVarify(@Url url: String, @Body request: CouponApplyLoader.CouponVerifyRequest): Call<LmResult<CouponVerifyResult>>

    /**
     * The TxStatusRequest body is posted, and the reply decodes into TxStatusData.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxStatus(@Url url: String, @Body param: TxStatusLoader.TxStatusRequest): Call<LmResult<TxStatusData>>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxUpdateCancelReason(@Url url: String, @Body reason: CancelTripLoader.UpdateCancelReasonRequest): Call<LmResult<Void>>

    /**
     * Four methods return TxQuoteData: createTxSummaryQuote from an order, this one from a trip
     * id, getTxSummaryQuote from the url alone, and getTxSummaryQuoteUpdate from a RequestParam.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxSummaryTripQuote(@Url url: String, @Body isRenew: TripDataLoader.TripIdRequest): Call<LmResult<TxQuoteData>>

    /**
     * This is a GET with no body, so the quote to fetch must be identified entirely by url.
     */
    @GET
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    fun getTxSummaryQuote(@Url url: String): Call<LmResult<TxQuoteData>>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxSummaryQuoteUpdate(@Url url: String, @Body body: TxSummaryUpdateQuoteLoader.RequestParam): Call<LmResult<TxQuoteData>>

    /**
     * These types are written fully qualified because the file does not import them. The reply
     * decodes into the UpdatePaymentMethod domain model.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun updateTxQuotePayment(@Url url: String, @Body body: com.elmedex.taxi.payment.usecase.PaymentMethodUpdater.UpdatePaymentRequest): Call<LmResult<com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.UpdatePaymentMethod>>

    /**
     * This posts a LineShareMessageRequest and expects ShareResultData back.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxLineShareMessage(@Url url: String, @Body param: ShareTripLoader.LineShareMessageRequest): Call<LmResult<ShareResultData>>

    /**
     * The result type is Void, so only the LmResult envelope of the reply is decoded.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxSendMessage(@Url url: String, @Body isRenew: SendMessageLoader.SendMessageRequest): Call<LmResult<Void>>

    /**
     * This is a POST with no body that still returns a message list, so the trip must be
     * identified through url.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getTxTripMessageList(@Url url: String): Call<LmResult<TxTripMessageListData>>

    /**
     * This is a GET with no body that decodes LineOaLinkData from the reply.
     */
    @GET
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    fun getLineOaLink(@Url url: String): Call<LmResult<LineOaLinkData>>

    /**
     * Both getRlpCard and registerRlpCard are bodiless POSTs that return an RlpCard. That is the
     * same type confirmRlpCard posts back as its body.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getRlpCard(@Url url: String): Call<LmResult<RlpCard>>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun registerRlpCard(@Url url: String): Call<LmResult<RlpCard>>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun confirmRlpCard(@Url url: String, @Body body: RlpCard): Call<LmResult<Void>>

    /**
     * This is a bodiless POST. PaymentResult is also the reply type of retryPayment, so both
     * decode the same structure.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun getPaymentResult(@Url url: String): Call<LmResult<PaymentResult>>

    /**
     * This posts a TripNoteRequest and reads no payload, since the result type is Void.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun sendTripNote(@Url url: String, @Body request: TripNoteService.TripNoteRequest): Call<LmResult<Void>>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun retryPayment(@Url url: String, @Body request: TripDataLoader.TripIdRequest): Call<LmResult<PaymentResult>>

    /**
     * This posts a TripIdRequest and reads no payload, since the result type is Void.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun retryTripMatching(@Url url: String, @Body request: TripDataLoader.TripIdRequest): Call<LmResult<Void>>

    /**
     * This posts a PoliceAlertRequest and reads no payload beyond the LmResult envelope.
     */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ",
            "X-Timezone: ", "X-Region: ")
    @POST
    fun createPoliceAlert(@Url url: String, @Body request: PoliceRepository.PoliceAlertRequest): Call<LmResult<Void>>
}
