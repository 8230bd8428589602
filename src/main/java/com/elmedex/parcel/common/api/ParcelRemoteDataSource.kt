/*
 * Declares the Retrofit endpoints for parcel orders, such as quotes, order creation, pickup checks
 * and timeslots, bank account links, seller bonus data, order lists and search, detail, badge
 * counts, courier info, pickup updates and cancellation. Retrofit generates the implementation
 * from these annotations. Most methods return a Call that the caller must execute or enqueue; the
 * two seller bonus methods return RxJava Singles that start on subscription. Paths with no leading
 * slash resolve against the base URL given to the Retrofit builder.
 */
package com.elmedex.parcel.common.api

import com.elmedex.parcel.features.badge.data.PostalBadge
import com.elmedex.parcel.features.price.data.CourierPriceInfo
import com.elmedex.parcel.features.price.data.QuoteFee
import com.elmedex.parcel.features.courier.data.CourierInfo
import com.elmedex.parcel.features.detail.data.PsCancel
import com.elmedex.parcel.features.detail.data.PsOrderDetail
import com.elmedex.parcel.features.detail.data.PsUpdatePickup
import com.elmedex.parcel.features.list.data.PsOrderList
import com.elmedex.parcel.features.list.data.SearchResult
import com.elmedex.parcel.features.neworder.data.BankAccountUrl
import com.elmedex.parcel.features.neworder.data.CallbackUrlResponse
import com.elmedex.parcel.features.neworder.data.ConfirmData
import com.elmedex.parcel.features.neworder.data.MakeOrderResponse
import com.elmedex.parcel.features.neworder.data.PickupLocValidation
import com.elmedex.parcel.features.neworder.data.PsInit
import com.elmedex.parcel.features.neworder.data.PsScheduleSet
import com.elmedex.parcel.features.neworder.data.QuoteSummary
import com.elmedex.parcel.features.sellerbonus.data.SellerBonusStatus
import com.elmedex.parcel.features.sellerbonuscoupon.data.SellerBonusCoupons

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ParcelRemoteDataSource {

  /**
   * Every endpoint below repeats this same header list, so adding or renaming a header means
   * editing each annotation.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @POST("ps/app/api/v1/orders/quote-summary")
  fun getPostalQuoteSummary(@Body params: QuoteSummary.QuoteSummaryRequest?): Call<QuoteSummary>

  /**
   * Takes the same request type as getPostalQuoteSummary but posts to the v2 path and parses the
   * reply as ConfirmData instead of QuoteSummary.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @POST("ps/app/api/v1/orders/quote-summary/v2")
  fun getPostalQuoteSummaryV2(@Body params: QuoteSummary.QuoteSummaryRequest?): Call<ConfirmData>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @POST("ps/app/api/v1/orders")
  fun getPostalMakeOrder(@Body params: MakeOrderResponse.MakeOrderRequest?): Call<MakeOrderResponse>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @POST("ps/app/api/v1/orders/quote-fee")
  fun getPostalQuoteFee(@Body params: QuoteFee.QuoteFeeRequest?): Call<QuoteFee>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @POST("ps/app/api/v1/orders/validate-pickup-location")
  fun getPsPickupLocValidation(@Body params: PickupLocValidation.PickupLocValidationRequest?): Call<PickupLocValidation>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @POST("ps/app/api/v1/orders/quote-pickup-timeslot")
  fun getPsQuotePickupTimeslot(@Body params: PsScheduleSet.ScheduleRequest?): Call<PsScheduleSet>

  /**
   * The leading slash makes Retrofit resolve this path from the host root, replacing any path
   * segments of the base URL, unlike the other endpoints here.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("/ps/app/api/v1/misc/bank-account-url")
  fun getBankAccountURL(): Call<BankAccountUrl>

  /**
   * With Void as the response type, the body is not parsed, and callers get only the status code
   * and headers.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/misc/bankaccount")
  fun getBankAccount(): Call<Void?>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET
  fun setCallbackUrl(@Url url: String?): Call<CallbackUrlResponse>

  /**
   * A Single needs an RxJava call adapter registered with Retrofit, and each subscription sends a
   * new request.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/misc/users/seller-bonus/status")
  fun getUserSellerBonus(): Single<SellerBonusStatus>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/misc/users/seller-bonus/coupon")
  fun getUserSellerBonusCoupons(): Single<SellerBonusCoupons>

  /**
   * Retrofit leaves out a query parameter whose value is null, so a null tab or tab2 drops tab or
   * last_order_id from the query string.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/orders?")
  fun getPostalList(@Query("tab") tab: String?, @Query("last_order_id") tab2: String?): Call<PsOrderList>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/misc/init")
  fun getPostal(): Call<PsInit>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/orders/{orderId}")
  fun getPostalDetail(@Path("orderId") orderId: String?): Call<PsOrderDetail>

  /**
   * This overload adds a parcels/{parcelId} segment to the order path but still parses the reply
   * as PsOrderDetail.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/orders/{orderId}/parcels/{parcelId}")
  fun getPostalDetail(@Path("orderId") orderId: String?, @Path("parcelId") parcelId: String?): Call<PsOrderDetail>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/orders/stat")
  fun getPostalBadge(): Call<PostalBadge>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/misc/courier-info")
  fun getPostalCourierInfo(): Call<CourierInfo>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/misc/courier-price-info")
  fun getPostalCourierPriceInfo(): Call<CourierPriceInfo>

  /**
   * The null-omission rule from getPostalList applies here too, to courier_tracking_id and
   * last_lm_tracking_id.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @GET("ps/app/api/v1/orders/parcels")
  fun getPostalSearch(@Query("courier_tracking_id") tab: String?, @Query("last_lm_tracking_id") tab2: String?): Call<SearchResult>

  /**
   * Unlike most methods here, orderId and the body are non-null Kotlin types, so callers must
   * supply both.
   */
  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @POST("ps/app/api/v1/orders/{orderId}/update-pickup")
  fun setPostalUpdatePickup(@Path("orderId") orderId: String, @Body params: PsUpdatePickup.RequestParam): Call<PsUpdatePickup>

  @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
  @POST("ps/app/api/v1/orders/{orderId}/cancel")
  fun setPostalCancel(@Path("orderId") orderId: String, @Body params: PsCancel.RequestParam): Call<PsCancel>

}
