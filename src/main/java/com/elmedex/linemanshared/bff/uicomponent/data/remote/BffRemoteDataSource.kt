/*
 * Declares, as a Retrofit interface, the suspend HTTP calls for home, food, order, credit,
 * referral, deeplink, group-order and payment endpoints. Retrofit builds each request from the
 * annotations, and the converter turns the response body into the declared return type. Many
 * screen calls return UiComponentResponse, whose first type argument is a typed data payload (Unit
 * where none is declared) and whose second is the component root. Every method declares one of
 * three fixed header sets, with 7, 8 or 12 names, all with empty values, and a few methods add
 * further headers through parameters. A non-2xx status makes a suspend call throw instead of
 * returning.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.remote

import bffrequest.CheckAvailablePromotionRequest
import bffrequest.GroupOrderCheckoutRequest
import bffrequest.HostUpdateCartsRequest
import bffrequest.UpdateCartRequest
import bffrequest.UpdateOrderTipRequest
import bffresponse.CreditTransactionResponse
import bffresponse.CreditWithdrawInfo
import bffresponse.FoodCancelOrderResponse
import bffresponse.FoodFloatingIconData
import bffresponse.LazyFoodPageData
import bffresponse.MatchRateFoodFeeSurge
import bffresponse.OrderDetailData
import bffresponse.OrderRatingData
import bffresponse.OrderTipData
import bffresponse.OrdersListData
import bffresponse.OrdersSearchResponse
import bffresponse.ReferralCodeVerification
import bffresponse.UpdateOrderTipResponse
import bffresponse.UserReferralShareData
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.linecorp.linemanth.android.base.data.model.bff.component.ContainerComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.ListContainerComponent
import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.linecorp.linemanth.android.base.data.model.order.group.GroupOrderingResponse
import com.elmedex.linemanshared.bff.uicomponent.data.response.OrderStatusDataResponse
import com.linecorp.linemanth.android.base.bff.data.uicomponent.response.CheckAvailablePromotionsResponse
import com.elmedex.linemanshared.bff.uicomponent.data.response.LineFriendDataResponse
import com.elmedex.linemanshared.data.model.api.coupon.CouponsDataResponse
import com.elmedex.linemanshared.data.model.api.friend.LineFriendsRequestData
import com.elmedex.linemanshared.data.model.api.order.MobilePaymentStatusRequest
import confirmprice.ConfirmPriceResponse
import deeplink.ResolveDeeplinkRequest
import deeplink.ResolveDeeplinkResponse
import grouporder.CreateGroupOrderRequest
import grouporder.GroupMenuSummaryResponse
import grouporder.GroupOrderCartResponse
import homepage.HomePageData
import ongoing.OngoingOrderCardData
import paymentrequest.RetryConfirmPaymentRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BffRemoteDataSource {

    /**
     * serviceType fills the path. page, paymentMethod and placeId are non-null queries, so an
     * empty string is still sent as an empty parameter such as page= rather than being dropped.
     */
    @GET("/mobile/{serviceType}/ads-banner")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getAdsBanner(
        @Path("serviceType") serviceType: String,
        @Query("page") page: String,
        @Query("paymentMethod") paymentMethod: String,
        @Query("placeId") placeId: String,
    ): UiComponentResponse<Unit, ContainerComponent>

    /**
     * Only the type query varies. The root is typed as BaseUiComponent, not ContainerComponent, so
     * any container-specific access needs a cast by the caller.
     */
    @GET("/mobile/banner")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getBanner(
        @Query("type") type: String
    ): UiComponentResponse<Unit, BaseUiComponent>

    /**
     * The Service header comes from the argument, on top of the eight fixed names. appliedCouponId
     * is sent under the query name appliedCoupon, so the Kotlin name and the wire name differ.
     */
    @GET("/mobile/view/coupons")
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
    suspend fun getCoupons(
        @Query("quoteId") quoteId: String,
        @Query("appliedCoupon") appliedCouponId: String,
        @Header("Service") service: String
    ): UiComponentResponse<CouponsDataResponse, BaseUiComponent>

    @GET("/mobile/data/credit/transactions")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getCreditTransaction(
        @Query("start") pageNumber: Int?,
        @Query("display") pageSize: Int
    ): CreditTransactionResponse

    /**
     * Takes no parameters, and the body is read directly as CreditWithdrawInfo, not inside a
     * UiComponentResponse wrapper.
     */
    @GET("/mobile/data/credit/withdraw-info")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getCreditWithdrawInfo(): CreditWithdrawInfo

    /**
     * Uses GET with orderId in the path and sends no body. The result is the
     * FoodCancelOrderResponse model itself.
     */
    @GET("/mobile/food/v1/order/{orderId}/cancel")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getFoodCancelOrder(@Path("orderId") orderId: String): FoodCancelOrderResponse

    /**
     * The fixed list stops at X-Region, and X-Content-Region and X-Content-Code are taken from the
     * two arguments instead. Both arguments are non-null, so both headers are always sent.
     */
    @GET("/mobile/view/food/floating-icon")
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
    suspend fun getFoodFloatingIcon(@Header("X-Content-Region") contentRegion: String,
                                    @Header("X-Content-Code") contentCode: String,
    ): UiComponentResponse<FoodFloatingIconData, BaseUiComponent>

    /**
     * lat and lng are nullable queries, and a null one is left out, so (13.7, null) sends only
     * lat=13.7. The body is read as BaseErrorResponseInfo.
     */
    @GET("/mobile/food/v1/high-demand")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getFoodHighDemand(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
    ): BaseErrorResponseInfo

    /**
     * Fetches the whole food page with no parameters. getLazyFoodPage calls the same path with
     * lazy=true and a typed LazyFoodPageData payload.
     */
    @GET("/mobile/view/food/page")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getFoodPage(): UiComponentResponse<Unit, ContainerComponent>

    /**
     * Both ids are required: groupOrderingId fills the path and restaurantId goes in the query.
     * For example, ("g1", "r9") requests /mobile/food/v1/group-ordering/g1?restaurantId=r9.
     */
    @GET("/mobile/food/v1/group-ordering/{groupOrderingId}")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getGroupOrderByRestaurantId(
        @Path("groupOrderingId") groupOrderingId: String,
        @Query("restaurantId") restaurantId: String
    ): GroupOrderingResponse

    /**
     * Takes the same two arguments as getGroupOrderByRestaurantId but calls a different path and
     * reads GroupMenuSummaryResponse.
     */
    @GET("/mobile/food/v1/group-menu-summary/{groupOrderingId}")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: ",
    )
    suspend fun getGroupOrderSummary(
        @Path("groupOrderingId") groupOrderingId: String,
        @Query("restaurantId") restaurantId: String
    ): GroupMenuSummaryResponse

    /**
     * Home header, home page and home services are three separate calls with no parameters. Only
     * the page call declares a typed HomePageData payload, and only the services call has a
     * ListContainerComponent root.
     */
    @GET("/mobile/view/home/header")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getHomeHeader(): UiComponentResponse<Unit, ContainerComponent>

    @GET("/mobile/view/home/page")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getHomePage(): UiComponentResponse<HomePageData, ContainerComponent>

    @GET("/mobile/view/home/services")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getHomeServices(): UiComponentResponse<Unit, ListContainerComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    @GET
    suspend fun getItemFoodPage(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>
    ): UiComponentResponse<Unit, ListContainerComponent>

    /**
     * The path already carries the fixed query lazy=true, and adsAbTesting is appended after it.
     * For example, "A" gives /mobile/view/food/page?lazy=true&adsAbTesting=A.
     */
    @GET("/mobile/view/food/page?lazy=true")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getLazyFoodPage(@Query("adsAbTesting") adsAbTesting: String): UiComponentResponse<LazyFoodPageData, ContainerComponent>


    /**
     * Takes no parameters and reads the surged-toast body as a plain MatchRateFoodFeeSurge model,
     * with no wrapper.
     */
    @GET("/mobile/food/v1/surged-toast")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getMatchRateFoodFeeSerge(): MatchRateFoodFeeSurge

    /**
     * isRetryOrder is sent as isRetry=true or isRetry=false. Because it is non-null, the parameter
     * is present on every call.
     */
    @GET("/mobile/view/order/{orderId}")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getOrderDetail(
        @Path("orderId") orderId: String,
        @Query("isRetry") isRetryOrder: Boolean
    ): UiComponentResponse<OrderDetailData, BaseUiComponent>

    /**
     * Takes no arguments, and the card's data is typed as OngoingOrderCardData, using only the
     * seven base headers.
     */
    @GET("/mobile/view/order/ongoing/card")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getOrderOngoingCard(): UiComponentResponse<OngoingOrderCardData,BaseUiComponent>

    /**
     * All three arguments are required: orderId goes in the path, and type and expShowTip are sent
     * as string queries.
     */
    @GET("/mobile/view/order/rating/{orderId}")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getOrderRating(
        @Path("orderId") orderId: String,
        @Query("type") type: String,
        @Query("expShowTip") expShowTip: String
    ): UiComponentResponse<OrderRatingData, BaseUiComponent>

    /**
     * Fetches the status of one order, typed as OrderStatusDataResponse, with only the seven base
     * headers.
     */
    @GET("/mobile/view/order/{orderId}/status")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getOrderStatus(
        @Path("orderId") orderId: String
    ): UiComponentResponse<OrderStatusDataResponse, BaseUiComponent>

    /**
     * Takes no parameters and reads the body as a plain OrderTipData model.
     */
    @GET("/mobile/data/order/tip")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getOrderTip(): OrderTipData

    /**
     * status and orderType are always sent, while page is dropped from the URL when it is null.
     */
    @GET("/mobile/view/orders")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getOrdersList(
        @Query("status") orderStatus: String,
        @Query("orderType") orderType: String,
        @Query("page") page: Int?,
    ): UiComponentResponse<OrdersListData, BaseUiComponent>

    /**
     * Despite the get prefix, this is a POST, and the ResolveDeeplinkRequest is serialized as the
     * request body by the converter.
     */
    @POST("/mobile/deeplink/resolve")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getResolveDeeplink(
        @Body body: ResolveDeeplinkRequest
    ): UiComponentResponse<ResolveDeeplinkResponse, BaseUiComponent>

    /**
     * x-lat and x-lng come from Double? arguments and are skipped when null. HTTP header names are
     * case-insensitive, so these match the X-Lat and X-Lng names that the 12-header calls declare.
     * region is sent as a query even though X-Region is also among the fixed headers.
     */
    @GET("/mobile/view/food/trending")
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
    suspend fun getTrendingRestaurants(
        @Header("x-lat") lat: Double?,
        @Header("x-lng") lng: Double?,
        @Query("region") region: String,
        @Query("sectionType") sectionType: String,
        @Query("adsAbTesting") adsAbTesting: String
    ): UiComponentResponse<Unit, BaseUiComponent>

    /**
     * A POST with the friends request data as the body, and it reads LineFriendDataResponse as a
     * plain model.
     */
    @POST("/mobile/data/friends/user-referral")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getUserReferralLineFriends(@Body data: LineFriendsRequestData?): LineFriendDataResponse

    /**
     * Takes no parameters and returns the share screen with a typed UserReferralShareData payload.
     */
    @GET("/mobile/view/referral/share")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun getUserReferralShare(): UiComponentResponse<UserReferralShareData,BaseUiComponent>

    /**
     * Returns Unit, so the response body is discarded. Completing without an exception is the only
     * sign of success, and a non-2xx status throws.
     */
    @POST("/mobile/food/v1/group-ordering/{groupOrderingId}/checkout")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun groupOrderCheckout(
        @Path("groupOrderingId") groupOrderingId: String,
        @Body body: GroupOrderCheckoutRequest
    )

    @POST("/mobile/food/v1/group-ordering/{groupOrderingId}/notify-unconfirmed")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun groupOrderNotifyUnconfirmed(
        @Path("groupOrderingId") groupOrderingId: String
    )

    /**
     * Posts a HostUpdateCartsRequest for the group in the path and returns nothing, like checkout.
     */
    @POST("/mobile/food/v1/group-ordering/{groupOrderingId}/update")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun hostUpdateAllCarts(
        @Path("groupOrderingId") groupOrderingId: String,
        @Body body: HostUpdateCartsRequest
    )

    /**
     * Uses the v2 path, while the other food calls here use v1. It returns
     * CheckAvailablePromotionsResponse for the restaurant named in the path.
     */
    @POST("/mobile/food/v2/restaurant/{restaurantId}/check-available-promotions")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun postCheckAvailablePromotion(
        @Path("restaurantId") restaurantId: String,
        @Body body: CheckAvailablePromotionRequest
    ): CheckAvailablePromotionsResponse

    /**
     * All three queries are non-null strings, so an empty pageToken is still sent as pageToken=
     * with no value. The response is the plain OrdersSearchResponse model.
     */
    @GET("/mobile/v1/orders/search")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun queryOrdersSearchList(
        @Query("keyword") keyword: String,
        @Query("orderTypes") orderTypes: String,
        @Query("pageToken") pageToken: String,
    ): OrdersSearchResponse

    /**
     * A DELETE with two path segments, the group id and then the cart id. Both arguments are plain
     * Strings, so swapping them still compiles but targets a different URL.
     */
    @DELETE("/mobile/food/v1/group-ordering/{groupOrderingId}/member/{cartId}")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun removeParticipant(
        @Path("groupOrderingId") groupOrderingId: String,
        @Path("cartId") cartId: String
    ): GroupOrderingResponse

    /**
     * Lives under /lm-food/api/v1 instead of /mobile and declares only the eight-header set. The
     * declared return type Any gives callers no typed view of the response.
     */
    @POST("/lm-food/api/v1/user/order/{orderId}/retry-confirm-payment")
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
    suspend fun retryConfirmPayment(
        @Path("orderId") orderId: String,
        @Body body: RetryConfirmPaymentRequest
    ): Any

    /**
     * A POST with no body under the same prefix as retryConfirmPayment, so Retrofit sends an empty
     * body. The result is read as ConfirmPriceResponse.
     */
    @POST("/lm-food/api/v1/user/order/{orderId}/confirm-price")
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
    suspend fun confirmPrice(
        @Path("orderId") orderId: String,
    ): ConfirmPriceResponse

    /**
     * A POST with no body, so the request body is empty, and it returns Unit, like
     * notify-unconfirmed.
     */
    @POST("/mobile/food/v1/group-ordering/{groupOrderingId}/unlock")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun unlockGroupOrdering(
        @Path("groupOrderingId") groupOrderingId: String
    )

    /**
     * Sends an UpdateCartRequest by PUT to the cart path and reads GroupOrderCartResponse, the
     * same type that createGroupOrder returns.
     */
    @PUT("/mobile/food/v1/cart/{cartId}")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun updateHostGroupOrder(
        @Path("cartId") cartId: String,
        @Body body: UpdateCartRequest
    ): GroupOrderCartResponse

    /**
     * Sends the MobilePaymentStatusRequest as the body with only the base headers, and returns
     * Unit.
     */
    @POST("/mobile/data/mobile-payment/status")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun updateMobilePaymentStatus(@Body request: MobilePaymentStatusRequest)

    /**
     * orderId goes in the path and the tip request is the body. The result is read as
     * UpdateOrderTipResponse.
     */
    @POST("/mobile/food/v1/order/{orderId}/update-tip")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun updateOrderTip(
        @Path("orderId") orderId: String,
        @Body request: UpdateOrderTipRequest?
    ): UpdateOrderTipResponse

    /**
     * Sends the code as a query on a GET. The result carries a typed ReferralCodeVerification
     * payload.
     */
    @GET("/mobile/view/referral/verify")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    suspend fun verifyUserReferralCode(
        @Query("code") code: String
    ): UiComponentResponse<ReferralCodeVerification,BaseUiComponent>

    /**
     * Posts a CreateGroupOrderRequest to the collection path, which has no id, and reads the
     * created cart as GroupOrderCartResponse.
     */
    @POST("/mobile/food/v1/group-ordering")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun createGroupOrder(
        @Body body: CreateGroupOrderRequest
    ): GroupOrderCartResponse

    /**
     * A DELETE on the collection path with no id, query or body, so only the headers go with the
     * request. The explicit Unit return means the response body is ignored.
     */
    @DELETE("/mobile/food/v1/group-ordering")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Content-Region: ",
        "X-Content-Code: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun deleteGroupOrder(): Unit
}
