/*
 * Declares the Retrofit service for restaurant listings, detail, opening hours, reviews, filters,
 * sharing and favorites, with one HTTP call per method. Every method suspends except the Rx detail
 * call, and for suspend calls Retrofit throws HttpException on a non-2xx status. Fixed query
 * values are written into the path strings. Nullable @Query arguments are left out of the URL when
 * null, and @QueryMap entries are appended after the named ones, so the arguments a caller passes
 * decide the final query. Every path starts with a slash, so it resolves from the root of the base
 * URL's host.
 */
package com.elmedex.fmc.food.common.data.restaurants.remote

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import favorite.FavoriteListResponse
import favorite.FavoriteRequest
import favorite.ShareRestaurantRequest
import filter.RestaurantFilter
import restaurant.OpeningHoursResponse
import restaurant.RestaurantDetailResponse
import restaurant.RestaurantListResponse
import restaurant.ReviewItemResponse
import restaurant.ReviewStat
import restaurant.ShareRestaurantResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Single

interface RestaurantProxyRemoteDataSource {
    /**
     * Page size and sort are fixed in the path, so this overload always sends page.size=20. For
     * example, take collectionId abc, longitude 100.5, latitude 13.7 and pageNumber 2, with every
     * other nullable argument null, the defaults kept and an empty map. The URL is then
     * /mobile/restaurants/collections/abc?page.size=20&sort.type=109&spatialInfo.coordinate.longitude=100.5&spatialInfo.coordinate.latitude=13.7&page.number=2&chainGrouped=true&limit=20.
     */
    @GET("/mobile/restaurants/collections/{collectionId}?page.size=20&sort.type=109")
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
     * excludedAdPublicIds has no default, so callers must pass it, even as null. The return type
     * is nullable, unlike the other list calls.
     */
    suspend fun getRestaurantsCollection(
        @Path("collectionId") collectionId: String,
        @Query("q") query: String?,
        @Query("spatialInfo.radius") radius: Double?,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("page.number") pageNumber: Int,
        @Query("features.open") isOpen: Boolean? = null,
        @Query("locale") locale: String? = null,
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("page.scrollId") scrollId: String? = null,
        @Query("traceId") traceId: String? = null,
        @Query("excludedAdPublicIds") excludedAdPublicIds: String?,
        @Query("mpPoiId") mpPoiId: String? = null,
        @Query("mpOrderId") mpOrderId: String? = null,
        @Query("excludeRestaurantId") excludeRestaurantId: String? = null,
        @Query("excludeChainId") excludeChainId: String? = null,
        @Query("chainGrouped") chainGrouped: Boolean? = true,
        @Query("limit") limit: Int? = 20,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse?

    @GET("/lm-restaurant/restaurants?features.cloudKitchen=true")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ")
    /**
     * features.cloudKitchen=true is fixed in the path, and chainIds is the only filter besides
     * position. A null chainId or a null coordinate drops that parameter from the URL.
     */
    suspend fun getCloudKitchenRestaurantsByChainId(
        @Query("chainIds") chainId: String?,
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
    ): RestaurantListResponse?

    @GET("/lm-restaurant/restaurant/{restaurantId}")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ")
    /**
     * Coordinates go out as lat and lng here, not under the spatialInfo names the list calls use,
     * and a null value is omitted.
     */
    suspend fun getRestaurantDetail(
        @Path("restaurantId") restaurantId: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
    ): RestaurantDetailResponse

    /**
     * This hits the same endpoint as getRestaurantDetail but does not suspend. lat and lng are
     * sent as strings, and the call returns an RxJava Single, which needs a call adapter registered
     * for that type.
     */
    @GET("/lm-restaurant/restaurant/{restaurantId}")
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
     * Because this method does not suspend, no request is sent until the returned Single is
     * subscribed.
     */
    fun getRestaurantDetailRx(
        @Path("restaurantId") restaurantId: String,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?
    ): Single<RestaurantDetailResponse>

    /**
     * This overload puts no query in the path. Both page.size and limit default to 20 but can be
     * changed, or dropped by passing null. It takes no page number, search text or radius. A call
     * that passes pageNumber, query or radius can only match the first getRestaurantsCollection,
     * and one that omits them matches this one.
     */
    @GET("/mobile/restaurants/collections/{collectionId}")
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
    suspend fun getRestaurantsCollection(
        @Path("collectionId") collectionId: String,
        @Query("mpPoiId") mpPoiId: String? = null,
        @Query("mpOrderId") mpOrderId: String? = null,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("excludeRestaurantId") excludeRestaurantId: String? = null,
        @Query("excludeChainId") excludeChainId: String? = null,
        @Query("excludedAdPublicIds") excludedAdPublicIds: String?,
        @Query("chainGrouped") chainGrouped: Boolean? = true,
        @Query("page.size") pageSize: Int? = 20,
        @Query("limit") limit: Int? = 20,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse

    /**
     * Same endpoint as the search, category, GP and recommend calls, but with no fixed filters in
     * the path, so every filter comes from q, the named arguments and queryMap.
     */
    @GET("/lm-restaurant/api/v2/restaurants")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ")
    suspend fun getAnyRestaurants(
        @Query("q") query: String?,
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("page.scrollId") scrollId: String? = null,
        @Query("traceId") traceId: String? = null,
        @Query("excludedAdPublicIds") excludedAdPublicIds: String?,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse

    /**
     * The response is typed Any, so what callers receive depends on the converter the Retrofit
     * instance uses, and they must inspect or cast it themselves. Coordinates go out as lat and
     * lng.
     */
    @GET("/lm-restaurant/cloudkitchen")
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
    suspend fun getCloudKitchenRestaurants(
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
    ): Any

    /**
     * Unlike the later getRecommendRestaurants overload, this one takes no page number, position
     * or radius and fixes nothing in the path. Any position or paging must arrive through scrollId
     * or queryMap.
     */
    @GET("/lm-restaurant/api/v2/restaurants")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ")
    suspend fun getRecommendRestaurants(
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("page.scrollId") scrollId: String? = null,
        @Query("traceId") traceId: String? = null,
        @Query("excludedAdPublicIds") excludedAdPublicIds: String?,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse

    /**
     * Only the restaurant id is sent, as a path segment; there are no query parameters.
     */
    @GET("/lm-restaurant/restaurant/{restaurantId}/opening-hours")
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
    suspend fun getRestaurantOpeningHours(
        @Path("restaurantId") restaurantId: String,
    ): OpeningHoursResponse

    /**
     * The review and review stat calls send no X-Region header. rating, pageToken and hasBody are
     * each omitted when null, so passing all three as null sends only the path.
     */
    @GET("/mobile/food/restaurant/{restaurantId}/reviews")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    suspend fun getRestaurantReviewItem(
        @Path("restaurantId") restaurantId: String,
        @Query("rating") rating: Int?,
        @Query("pageToken") pageToken: String?,
        @Query("hasBody") hasBody: Boolean?,
    ): ReviewItemResponse

    /**
     * The stat is wrapped in a UiComponentResponse typed with ReviewStat and BaseUiComponent, so
     * the converter must be able to build that generic type from the response.
     */
    @GET("/mobile/food/restaurant/{restaurantId}/review/stat")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    suspend fun getRestaurantReviewStat(
        @Path("restaurantId") restaurantId: String,
    ): UiComponentResponse<ReviewStat, BaseUiComponent>

    /**
     * features.foodOrder, page.size and chainGrouped are fixed in the path, and suggestionType is
     * sent only when suggestionTypeId is not null. For example, with q pizza, pageNumber 1, every
     * other nullable argument null and an empty map, the URL is
     * /lm-restaurant/api/v2/restaurants?features.foodOrder=true&page.size=20&chainGrouped=true&q=pizza&page.number=1.
     */
    @GET("/lm-restaurant/api/v2/restaurants?features.foodOrder=true&page.size=20&chainGrouped=true")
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
    suspend fun legacyGetSearchRestaurants(
        @Query("q") query: String?,
        @Query("page.number") pageNumber: Int,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("locale") locale: String? = null,
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("page.scrollId") scrollId: String? = null,
        @Query("traceId") traceId: String? = null,
        @Query("excludedAdPublicIds") excludedAdPublicIds: String?,
        @Query("suggestionType") suggestionTypeId: String? = null,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse

    /**
     * Adds a fixed sort.type to the same fixed filters as the search call. Category ids go out as
     * one string in the categories parameter, exactly as the caller built it.
     */
    @GET("/lm-restaurant/api/v2/restaurants?features.foodOrder=true&page.size=20&chainGrouped=true&sort.type=109")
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
    suspend fun getRestaurantsByCategories(
        @Query("categories") categoryIds: String?,
        @Query("page.number") pageNumber: Int,
        @Query("q") query: String?,
        @Query("spatialInfo.radius") radius: Double?,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("locale") locale: String? = null,
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("page.scrollId") scrollId: String? = null,
        @Query("traceId") traceId: String? = null,
        @Query("excludedAdPublicIds") excludedAdPublicIds: String?,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse

    /**
     * Takes no arguments, sends no X-Region header and returns List<Any>, so the shape of each
     * element is left to the converter.
     */
    @GET("/lm-food/api/v1/user/recent-restaurant")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    suspend fun getRecentRestaurant(): List<Any>

    /**
     * Uses the same fixed filters as getRestaurantsByCategories plus features.gp=true.
     * categoryFilterEnabled is sent only when it is not null.
     */
    @GET("/lm-restaurant/api/v2/restaurants?features.gp=true&features.foodOrder=true&page.size=20&chainGrouped=true&sort.type=109")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ")
    suspend fun getGpRestaurants(
        @Query("q") query: String?,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("page.number") pageNumber: Int,
        @Query("locale") locale: String? = null,
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("page.scrollId") scrollId: String? = null,
        @Query("traceId") traceId: String? = null,
        @Query("excludedAdPublicIds") excludedAdPublicIds: String?,
        @Query("categoryFilterEnabled") categoryFilterEnabled: Boolean? = null,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse

    /**
     * This overload fixes food order, chain grouping and sort but not page.size, so a page size is
     * sent only if queryMap carries one. Its pageNumber, radius and coordinate parameters tell it
     * apart from the earlier getRecommendRestaurants.
     */
    @GET ("/lm-restaurant/api/v2/restaurants?features.foodOrder=true&chainGrouped=true&sort.type=109")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ")
    suspend fun getRecommendRestaurants(
        @Query("page.number") pageNumber: Int,
        @Query("spatialInfo.radius") radius: Double?,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("locale") locale: String? = null,
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("page.scrollId") scrollId: String? = null,
        @Query("traceId") traceId: String? = null,
        @Query("excludedAdPublicIds") excludedAdPublicIds: String?,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse

    /**
     * Uses /lm-restaurant/restaurants rather than the api/v2 path, and binds the chainIds query to
     * the parameter named query. isOpen has no default, so callers must pass it, and null leaves
     * features.open out. Unlike the other list calls that take paging, this one sends no
     * excludedAdPublicIds.
     */
    @GET("/lm-restaurant/restaurants?features.foodOrder=true&page.size=20&sort.type=109")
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
    suspend fun getRestaurantsByChainIds(
        @Query("chainIds") query: String?,
        @Query("page.number") pageNumber: Int,
        @Query("features.open") isOpen: Boolean?,
        @Query("spatialInfo.radius") radius: Double?,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("locale") locale: String? = null,
        @Query("adsAbTesting") wnExperimentVariant: String? = null,
        @Query("page.scrollId") scrollId: String? = null,
        @Query("traceId") traceId: String? = null,
        @QueryMap queryMap: Map<String, String>,
    ): RestaurantListResponse

    /**
     * Sends no X-Timezone header and takes the Service header on each call. The body must convert
     * to a list of RestaurantFilter.
     */
    @GET("/mobile/food/restaurants/filter")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Region: ")
    suspend fun getRestaurantsFilter(
        @Header("Service") service: String
    ): List<RestaurantFilter>

    /**
     * This is a POST that sends a ShareRestaurantRequest as its body and decodes a
     * ShareRestaurantResponse from the reply.
     */
    @POST("/lm-csc/v1/share/restaurant")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    suspend fun getShareInfo(
        @Body request: ShareRestaurantRequest
    ): ShareRestaurantResponse


    /**
     * addFavorite, getFavorite and getFavoriteList add X-Lat and X-Lng to the header list, but
     * deleteFavorite does not. A Unit return makes Retrofit discard any response body, so the
     * caller learns only whether the call succeeded or threw.
     */
    @POST("/lm-restaurant/favorite/add")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Lat: ",
        "X-Lng: ",
    )
    suspend fun addFavorite(
        @Body request: FavoriteRequest
    ): Unit

    @HTTP(method = "DELETE", path = "/lm-restaurant/favorite/remove", hasBody = true)
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    suspend fun deleteFavorite(
        @Body request: FavoriteRequest
    ): Unit

    /**
     * Returns Unit, so whatever body this info endpoint sends is discarded, and a normal return
     * only shows that the status was 2xx.
     */
    @GET("/lm-restaurant/favorite/{restaurantId}/info")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Lat: ",
        "X-Lng: ",
    )
    suspend fun getFavorite(
        @Path("restaurantId") restaurantId: String
    ): Unit

    /**
     * Pages with page and limit rather than the page.number and scrollId scheme of the restaurant
     * lists. Both are non-null Ints, so both are always sent.
     */
    @GET("/lm-restaurant/api/v2/favorites")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Lat: ",
        "X-Lng: "
    )
    suspend fun getFavoriteList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): FavoriteListResponse
}
