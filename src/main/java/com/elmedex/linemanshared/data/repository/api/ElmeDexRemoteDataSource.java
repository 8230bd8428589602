/*
 * Declares, as a Retrofit service interface, the HTTP calls for user accounts, app settings,
 * orders, promotions, recent memos and Google geocoding. Each method only builds a Call; nothing
 * is sent until the caller runs execute or enqueue on it. Relative paths resolve against the base
 * URL of the Retrofit instance that creates the implementation. Most methods declare the same
 * fixed header names with empty values; two also add X-Lang, and the force-update check is the
 * only relative call without Authorization.
 */
package com.elmedex.linemanshared.data.repository.api;

import com.google.gson.JsonObject;
import com.elmedex.linemanshared.data.model.api.BadWeatherData;
import com.elmedex.linemanshared.data.model.api.LmResult;
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonCode;
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonResponse;
import com.elmedex.linemanshared.data.model.api.forceupdate.ForceUpdateResponse;
import com.elmedex.linemanshared.data.model.api.geolocation.GeoLocationData;
import com.elmedex.linemanshared.data.model.api.location.GoogleSignatureUrlData;
import com.elmedex.linemanshared.data.model.api.order.DeepLinkMessengerDataResponse;
import com.elmedex.linemanshared.data.model.api.order.OrderCancelResponse;
import com.elmedex.linemanshared.data.model.api.order.OrderChangeResponse;
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse;
import com.elmedex.linemanshared.data.model.api.order.RatingData;
import com.elmedex.linemanshared.data.model.api.order.RecentMemoDataResponse;
import com.elmedex.linemanshared.data.model.api.promotion.PromotionDetailResponse;
import com.elmedex.linemanshared.data.model.api.user.UserAppsFlyerInfo;
import com.elmedex.linemanshared.data.model.api.user.UserProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ElmeDexRemoteDataSource {

    // Google Service
    @GET
    Call<GeoLocationData> getGoogleGeoLocation(@Url String fullUrl);

    // User
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @GET("account/v1/user/{userId}")
    Call<UserProfile> getUserProfile(@Path("userId") String userId);

    /**
     * Logout sends no body and expects none; Call<Void> discards any response content, so only the
     * status tells the caller whether it worked.
     */
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @POST("account/v1/users/logout")
    Call<Void> logout();

    /**
     * This uses the same path as the profile GET but as a POST, with the UserProfile serialized as
     * the request body by the configured converter.
     */
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @POST("account/v1/user/{userId}")
    Call<Void> updateUserProfile(@Path("userId") String userId, @Body UserProfile user);

    /**
     * PUT replaces the stored attribution info for the current user; the user is not in the path,
     * so the server can only tell who it is from the request headers.
     */
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @PUT("account/v1/user/appflyers")
    Call<Void> updateAppsFlyerInfo(@Body UserAppsFlyerInfo userAppsFlyerInfo);

    /**
     * The msgId is substituted into the path URL-encoded, so an id with reserved characters such
     * as a slash cannot change the route.
     */
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @GET("autofill/v1/a/{msgId}")
    Call<DeepLinkMessengerDataResponse> getMessengerDeepLinkInfo(@Path("msgId") String msgId);

    /**
     * This is the only call without an Authorization header, so it can be built before any login
     * state exists; os goes in as a query parameter, and Retrofit omits a null one.
     */
    @GET("setting/v1/get-force-update")
    @Headers({"X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    Call<ForceUpdateResponse> getForceUpdate(@Query("os") String os);

    // Order
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @GET("order/v1/orders/{orderId}")
    Call<OrderDataResponse> getOrderDetail(@Path("orderId") String orderId);

    /**
     * The popup lookup is a POST carrying a RequestParam body and also declares X-Lang; the
     * payload comes back wrapped in LmResult rather than as a bare BadWeatherData.
     */
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: ",
            "X-Lang: "})
    @POST("setting/v1/get-popup")
    Call<LmResult<BadWeatherData>> getBadWeatherStatus(@Body BadWeatherData.RequestParam param);

    /**
     * Cancelling sends no body; the locale travels only as a query parameter, and the reply is
     * parsed as a CancellationReasonResponse.
     */
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @POST("order/v1/orders/{orderId}/cancel")
    Call<CancellationReasonResponse> cancelOrder(@Path("orderId") String orderId, @Query("locale") String locale);

    /**
     * The rating reply is kept as a raw Gson JsonObject, so the caller reads its fields by name
     * instead of through a typed model.
     */
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @POST("order/v1/orders/{orderId}/rating")
    Call<JsonObject> postRating(@Path("orderId") String orderId, @Body RatingData ratingData);

    /**
     * The chosen reason is sent as a JSON body to a separate cancel_reason endpoint, apart from
     * the cancel call itself.
     */
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    @POST("order/v1/orders/{orderId}/cancel_reason")
    Call<Void> cancelReason(@Path("orderId") String orderId, @Body CancellationReasonCode reason_code);

    /**
     * This is a GET for cancellation content on the given order, localized by the locale query
     * parameter.
     */
    @GET("order/v1/orders/{orderId}/get-cancel")
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    Call<OrderCancelResponse> getOrderCSCancel(@Path("orderId") String orderId,
                                               @Query("locale") String locale);

    /**
     * This mirrors the cancel lookup on the get-update path and returns an OrderChangeResponse.
     */
    @GET("order/v1/orders/{orderId}/get-update")
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    Call<OrderChangeResponse> getOrderCSChange(@Path("orderId") String orderId,
                                               @Query("locale") String locale);

    // Promotion
    @GET("promotion/v1/p/{promotionId}")
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    Call<PromotionDetailResponse> getPromotion(@Path("promotionId") String promotionId,
                                               @Query("locale") String locale,
                                               @Query("current_location") String currentLocation);

    /**
     * The offset and limit ints are primitives, so they are always sent, for example
     * offset=20&limit=10 for the third page of ten; only a null userId or orderType is dropped.
     */
    @GET("order/v1/orders-recent-delivery-memos")
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    Call<RecentMemoDataResponse> getRecentNoteToDriver(@Query("userId") String userId, @Query("orderType") String orderType, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * This pages the same way as the delivery memos but reads address memos from its own endpoint.
     */
    @GET("order/v1/orders-recent-address-memos")
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: "})
    Call<RecentMemoDataResponse> getRecentAddressMemo(@Query("userId") String userId, @Query("orderType") String orderType, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The service segment picks the geocode variant in the proxy path, and the signed result comes
     * back as a string inside LmResult.
     */
    @POST("proxy/v1/google/map/geocode/{service}")
    @Headers({"Authorization: ",
            "X-Device-ID: ",
            "X-Request-ID: ",
            "X-App-Version: ",
            "X-Platform: ",
            "X-Lang: "})
    Call<LmResult<String>> getGeoLocationGoogleSignature(@Path("service") String service,
                                                         @Body GoogleSignatureUrlData geoLocationData);
}
