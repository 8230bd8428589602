package com.elmedex.linemanshared.common.common.library.remoteconfig

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET

/**
 * The app's feature switches and settings. Values come from the local store (written by fetches
 * from the backend's config endpoint and by the debug screen); a key that has none answers the
 * caller's default, else false / "" / 0.
 */
class RemoteConfigTools(context: Context) {

    enum class RemoteConfigKey(val key: String) {
        ALL_GROCERY_FEATURE_ENABLED("all_grocery_feature_enabled"),
        CS_ZENDESK_FORM_IDS("cs_zendesk_form_ids"),
        FOOD_CLOUD_KITCHEN_NAVIGATION("food_cloud_kitchen_navigation"),
        FOOD_LARGE_BANNER_ENABLED("food_large_banner_enabled"),
        FOOD_RECOMMENDED_SECTION_NEARBY_TAB_TITLE("food_recommended_section_nearby_tab_title"),
        FOOD_RECOMMENDED_SECTION_POPULAR_TAB_TITLE("food_recommended_section_popular_tab_title"),
        FOOD_SHOW_SECTION_BANNER_ENABLED("food_show_section_banner_enabled"),
        FOOD_SHOW_SECTION_CATEGORY_ENABLED("food_show_section_category_enabled"),
        FOOD_SHOW_SECTION_COLLECTION_ENABLED("food_show_section_collection_enabled"),
        FOOD_SHOW_SECTION_FRANCHISE_ENABLED("food_show_section_franchise_enabled"),
        FOOD_SHOW_SECTION_GP_BANNER_ENABLED("food_show_section_gp_banner_enabled"),
        FOOD_SHOW_SECTION_PROMOTION_ENABLED("food_show_section_promotion_enabled"),
        FOOD_SHOW_SECTION_RECENT_ENABLED("food_show_section_recent_enabled"),
        FOOD_SHOW_SECTION_TRENDING_ENABLED("food_show_section_trending_enabled"),
        GP_BANNER_IMAGE_URL("gp_banner_image_url"),
        GROCERY_WEB_URL("grocery_web_url"),
        MAIN_COUPON_SECTION_LEGACY_ENABLED("main_coupon_section_legacy_enabled"),
        MAIN_CUSTOMER_SUPPORT_MAXIMUM_REQUEST_SIZE("main_customer_support_maximum_request_size"),
        MAIN_SPLASH_SCREEN_IMAGE("main_splash_screen_image"),
        ORDER_COMPLETED_SCREEN_TIME_INTERVAL("order_completed_screen_time_interval"),
        SETTINGS_PERSONAL_DATA_MANAGEMENT_FEATURE_ENABLED("settings_personal_data_management_feature_enabled"),
        WN_EXPERIMENTAL_VARIANT("wn_experimental_variant"),
    }

    /** One setting's value, read as the type the caller needs. */
    class Value(val stringValue: String) {
        val booleanValue: Boolean get() = stringValue.equals("true", ignoreCase = true)
        val longValue: Long get() = stringValue.toLongOrNull() ?: 0L
    }

    internal interface ConfigApi {
        @GET("config/v1/remote-config")
        fun fetch(): Call<JsonObject>
    }

    private val store = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
    private val gson = Gson()
    private var fetched: Map<String, String> = emptyMap()

    fun getValue(key: RemoteConfigKey): String? = store.getString(key.key, null)

    fun setValue(key: RemoteConfigKey, value: String?) {
        store.edit().apply { if (value == null) remove(key.key) else putString(key.key, value) }.apply()
    }

    fun getKeys(): List<RemoteConfigKey> = RemoteConfigKey.values().toList()

    fun get(key: RemoteConfigKey): Value = Value(getValue(key).orEmpty())

    fun getString(key: RemoteConfigKey): String = getValue(key).orEmpty()

    fun getStringOrDefault(key: RemoteConfigKey, default: String): String = getValue(key)?.takeIf { it.isNotEmpty() } ?: default

    fun getBoolean(key: RemoteConfigKey): Boolean = get(key).booleanValue

    /** A setting the caller names only by its hidden index: read from the store under that index. */
    fun getBoolean(index: Int): Boolean = Value(store.getString(index.toString(), null).orEmpty()).booleanValue

    /** A JSON object setting named by its hidden index; empty when there is none or it does not parse. */
    @Suppress("UNCHECKED_CAST")
    fun getMap(index: Int): Map<String?, Any?> =
        store.getString(index.toString(), null)?.let { runCatching { gson.fromJson(it, Map::class.java) as Map<String?, Any?> }.getOrNull() }.orEmpty()

    fun isEnabled(key: RemoteConfigKey): Boolean = getBoolean(key)

    fun getLong(key: RemoteConfigKey): Long = get(key).longValue

    /** The JSON value of key read as cls; null when there is none or it does not parse. */
    fun <T> get(key: RemoteConfigKey, cls: Class<T>): T? =
        getValue(key)?.let { runCatching { gson.fromJson(it, cls) }.getOrNull() }

    fun <T> getObject(key: RemoteConfigKey, cls: Class<T>): T? = get(key, cls)

    /** Fetches the backend's values in the background; [onComplete] gets what came of it on the main thread. activateFetched makes them the ones read. */
    fun forceFetch(onComplete: (String) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        ApiClient.getInstance().retrofit().create(ConfigApi::class.java).fetch().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body() ?: return onFailure(call, HttpException(response))
                fetched = body.entrySet().associate { (k, v) -> k to (if (v.isJsonPrimitive) v.asString else v.toString()) }
                main.post { onComplete("Fetched ${fetched.size} values") }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                main.post { onComplete("Fetch failed: ${t.message}") }
            }
        })
    }

    fun activateFetched(): Boolean {
        if (fetched.isEmpty()) return false
        store.edit().apply { fetched.forEach { (k, v) -> putString(k, v) } }.apply()
        fetched = emptyMap()
        return true
    }
}
