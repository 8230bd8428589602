/*
 * Runs the older screens' HTTP calls through one Retrofit setup. Every request passes an OkHttp
 * interceptor that fills in, or drops, the headers the request already declares, and callbacks are
 * posted to the main looper. Each screen-facing method builds a call on ElmeDexRemoteDataSource or
 * LegacyApi, enqueues it with the given callback and returns the Call so the caller can cancel it.
 * getInstance keeps one client per pair of the Koin-provided Context and the configured base URL.
 * The recent-memo methods take the user id stored in Realm through RealmHelper.
 */
package com.elmedex.linemanshared.data.repository.api

import android.content.Context
import android.provider.Settings
import com.elmedex.linemanshared.data.model.api.BadWeatherData
import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonCode
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonResponse
import com.elmedex.linemanshared.data.model.api.cs.CustomerSupportCategory
import com.elmedex.linemanshared.data.model.api.cs.CustomerSupportTickets
import com.elmedex.linemanshared.data.model.api.items.GroceryItemData
import com.elmedex.linemanshared.data.model.api.location.OpenMapDistanceData
import com.elmedex.linemanshared.data.model.api.order.CouponModel
import com.elmedex.linemanshared.data.model.api.order.ListOrderResponse
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse
import com.elmedex.linemanshared.data.model.api.order.OrderModel
import com.elmedex.linemanshared.data.model.api.order.PlaceOrder
import com.elmedex.linemanshared.data.model.api.order.PlaceOrderResponse
import com.elmedex.linemanshared.data.model.api.order.QuoteOrderResponse
import com.elmedex.linemanshared.data.model.api.order.RatingData
import com.elmedex.linemanshared.data.model.api.order.RecentMemoDataResponse
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.google.gson.JsonObject
import com.linecorp.linemanth.android.base.config.AppConfiguration
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The app's older HTTP client: one Retrofit instance on the configured base URL whose calls report
 * to an ApiCallback. The empty headers the API interfaces declare are filled in here.
 */
class ApiClient private constructor(private val context: Context?, val baseUrl: String) {

    /** Calls of the older screens that ElmeDexRemoteDataSource does not declare. */
    internal interface LegacyApi {
        /**
         * Queries the orders of the given user; Retrofit leaves out a null userId query instead of
         * sending it empty.
         */
        @GET("order/v1/orders")
        fun getOrders(@Query("userId") userId: String?): Call<ListOrderResponse>

        @POST("order/v1/orders")
        fun placeOrder(@Body order: PlaceOrder): Call<PlaceOrderResponse>

        @POST("order/v1/quote")
        fun quoteOrder(@Body order: OrderModel): Call<QuoteOrderResponse>

        @POST("order/v1/orders/{orderId}/confirm")
        fun confirmOrder(@Path("orderId") orderId: String): Call<JsonObject>

        @POST("promotion/v1/coupons/validate")
        fun validateCoupon(@Body coupon: CouponModel): Call<OrderModel>

        @GET("proxy/v1/map/distance")
        fun getDistance(@Query("origin") origin: String, @Query("destination") destination: String): Call<OpenMapDistanceData>

        @GET("grocery/v1/best-sellers")
        fun getGroceryBestSellers(): Call<GroceryItemData>

        /**
         * The current position is optional: null currentLat and currentLng are left out of the
         * query.
         */
        @GET("grocery/v1/shops/nearby")
        fun getNearbyShops(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("currentLat") currentLat: Double?,
                           @Query("currentLng") currentLng: Double?): Call<com.elmedex.linemanshared.data.model.api.grocery.GroceryShopData>

        @Multipart
        @POST("cs/v1/tickets")
        fun submitCustomerSupport(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): Call<JsonObject>

        @GET("cs/v1/categories")
        fun getCustomerSupportCategories(@Query("serviceType") serviceType: String?): Call<CustomerSupportCategory>

        @POST("cs/v1/tickets/others")
        fun submitCustomerSupportTicket(@Body tickets: CustomerSupportTickets): Call<JsonObject>
    }

    /**
     * The base instance. Every request passes the interceptor, so the headers declared on any
     * interface made from this instance, or from its copies, are filled at send time.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain -> chain.proceed(fillHeaders(chain.request())) }).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** The legacy screens' callbacks touch their views: they run on the main thread, as Retrofit does on a device. */
    private val mainThreadRetrofit: Retrofit = retrofit.newBuilder()
        .callbackExecutor { command -> android.os.Handler(android.os.Looper.getMainLooper()).post(command) }
        .build()

    /**
     * Both interfaces come from the main-thread copy, so every wrapper below delivers its callback
     * on the main thread.
     */
    private val service: ElmeDexRemoteDataSource = mainThreadRetrofit.create(ElmeDexRemoteDataSource::class.java)
    private val legacy: LegacyApi = mainThreadRetrofit.create(LegacyApi::class.java)

    /**
     * Gives the base instance, with Retrofit's default callback executor, to callers that create
     * their own API interfaces on it.
     */
    fun retrofit(): Retrofit = retrofit

    /**
     * Runs once for each request, so the token and headers are read fresh every time, and a token
     * stored after sign-in is used by the next call.
     */
    private fun fillHeaders(request: okhttp3.Request): okhttp3.Request {
        val builder = request.newBuilder()
        // Touches only headers the request already carries: a name the interface does not declare
        // is never added. A declared header whose value is null or empty is removed rather than
        // sent blank; for example X-Device-ID goes away when there is no Context.
        fun fill(name: String, value: String?) {
            if (request.header(name) != null) {
                if (value.isNullOrEmpty()) builder.removeHeader(name) else builder.header(name, value)
            }
        }
        // Any exception while reading the stored credential gives null, and the Authorization
        // header is then dropped.
        val credential = context?.let { runCatching { ElmeDexCredentialDao(it) }.getOrNull() }
        // Uses the stored token type, or "Bearer" when that is null; a token "t1" with no type
        // gives "Bearer t1".
        fill("Authorization", credential?.accessToken?.let { "${credential.tokenType ?: "Bearer"} $it" })
        fill("X-Device-ID", context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) })
        // A new random id for each request.
        fill("X-Request-ID", UUID.randomUUID().toString())
        // A failed package lookup gives null, and the header is removed.
        fill("X-App-Version", context?.let { runCatching { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.getOrNull() })
        fill("X-Platform", "android")
        // The language code of the default locale, for example "en".
        fill("X-Lang", Locale.getDefault().language)
        // The time zone id, for example "Asia/Bangkok".
        fill("X-Timezone", TimeZone.getDefault().id)
        return builder.build()
    }

    /**
     * Enqueues at once and returns the same Call, so the caller can cancel it later.
     */
    fun getOrder(orderId: String?, callback: Callback<OrderDataResponse>): Call<OrderDataResponse> =
        service.getOrderDetail(orderId).also { it.enqueue(callback) }

    /**
     * Same request as getOrder.
     */
    fun getOrderDetail(orderId: String?, callback: Callback<OrderDataResponse>) = getOrder(orderId, callback)

    /**
     * Same request as getOrder.
     */
    fun getOrderData(orderId: String?, callback: Callback<OrderDataResponse>) = getOrder(orderId, callback)

    fun getOrders(userId: String?, callback: Callback<ListOrderResponse>) = legacy.getOrders(userId).also { it.enqueue(callback) }

    fun rateOrder(orderId: String?, ratingData: RatingData, callback: Callback<JsonObject>) =
        service.postRating(orderId, ratingData).also { it.enqueue(callback) }

    fun getBadWeather(param: BadWeatherData.RequestParam, callback: Callback<LmResult<BadWeatherData>>) =
        service.getBadWeatherStatus(param).also { it.enqueue(callback) }

    /**
     * Sends the device language with the request.
     */
    fun cancelOrder(orderId: String?, callback: Callback<CancellationReasonResponse>) =
        service.cancelOrder(orderId, Locale.getDefault().language).also { it.enqueue(callback) }

    fun submitCancellationReason(orderId: String?, reasonCode: String?, callback: Callback<Void>) =
        service.cancelReason(orderId, CancellationReasonCode(reasonCode)).also { it.enqueue(callback) }

    /**
     * Asks for the first page, offset 0, of at most RECENT_MEMO_LIMIT memos. The user id is the
     * one stored in Realm, or null when no profile is stored.
     */
    fun getRecentOrderMemos(orderType: String?, callback: Callback<RecentMemoDataResponse>) =
        service.getRecentNoteToDriver(RealmHelper.getUserId(), orderType, 0, RECENT_MEMO_LIMIT).also { it.enqueue(callback) }

    fun getRecentAddressMemos(orderType: String?, callback: Callback<RecentMemoDataResponse>) =
        service.getRecentAddressMemo(RealmHelper.getUserId(), orderType, 0, RECENT_MEMO_LIMIT).also { it.enqueue(callback) }

    fun quoteOrder(order: OrderModel, callback: Callback<QuoteOrderResponse>) = legacy.quoteOrder(order).also { it.enqueue(callback) }

    fun placeOrder(order: PlaceOrder, callback: Callback<PlaceOrderResponse>) = legacy.placeOrder(order).also { it.enqueue(callback) }

    /**
     * The path parameter is non-null, so a null order id is passed as "".
     */
    fun confirmOrder(orderId: String?, callback: Callback<JsonObject>) = legacy.confirmOrder(orderId.orEmpty()).also { it.enqueue(callback) }

    fun validateCoupon(coupon: CouponModel, callback: Callback<OrderModel>) = legacy.validateCoupon(coupon).also { it.enqueue(callback) }

    /**
     * Same request as validateCoupon.
     */
    fun checkCoupon(coupon: CouponModel, callback: Callback<OrderModel>) = validateCoupon(coupon, callback)

    /** origin and destination are "lng,lat" pairs. */
    fun getDistance(origin: String, destination: String, callback: Callback<OpenMapDistanceData>) =
        legacy.getDistance(origin, destination).also { it.enqueue(callback) }

    fun getGroceryBestSellers(callback: Callback<GroceryItemData>) = legacy.getGroceryBestSellers().also { it.enqueue(callback) }

    /** Grocery shops around [target]; [current] (the device, when known) gives each shop's distance from the user. */
    fun getNearbyShops(target: com.google.android.gms.maps.model.LatLng, current: com.google.android.gms.maps.model.LatLng?,
                       callback: Callback<com.elmedex.linemanshared.data.model.api.grocery.GroceryShopData>) =
        legacy.getNearbyShops(target.latitude, target.longitude, current?.latitude, current?.longitude).also { it.enqueue(callback) }

    fun submitCustomerSupport(parts: Map<String, RequestBody>, callback: Callback<JsonObject>) =
        legacy.submitCustomerSupport(parts).also { it.enqueue(callback) }

    fun getCustomerSupportCategories(serviceType: String?, callback: Callback<CustomerSupportCategory>) =
        legacy.getCustomerSupportCategories(serviceType).also { it.enqueue(callback) }

    fun submitCustomerSupportTicket(tickets: CustomerSupportTickets, callback: Callback<JsonObject>) =
        legacy.submitCustomerSupportTicket(tickets).also { it.enqueue(callback) }

    companion object {
        /**
         * Page size of both recent-memo requests.
         */
        private const val RECENT_MEMO_LIMIT = 10

        /**
         * Volatile so that a client set by one thread is seen whole by the others on the lock-free
         * first check.
         */
        @Volatile
        private var instance: ApiClient? = null

        /** The client for the current app and base URL; a new one is made when either changes. */
        @JvmStatic
        fun getInstance(): ApiClient {
            // The Context comes from Koin when it has started, otherwise null. A client built
            // without a Context sends no Authorization, X-Device-ID or X-App-Version headers.
            val context = GlobalContext.getOrNull()?.getOrNull<Context>()
            // The base URL is read on every call, so a change made in the configuration gives a
            // new client on the next getInstance.
            val url = AppConfiguration.baseUrl(context)
            // The fast path takes no lock and reuses the client only while both the URL and the
            // very same Context object still match.
            return instance?.takeIf { it.baseUrl == url && it.context === context } ?: synchronized(this) {
                // Checks again under the lock, so two threads that miss together build one client,
                // not two.
                instance?.takeIf { it.baseUrl == url && it.context === context } ?: ApiClient(context, url).also { instance = it }
            }
        }

        /** A plain-text multipart part. */
        @JvmStatic
        fun toRequestBody(value: String?): RequestBody = (value ?: "").toRequestBody("text/plain".toMediaType())
    }
}
