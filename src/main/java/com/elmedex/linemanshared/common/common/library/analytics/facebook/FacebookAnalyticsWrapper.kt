/*
 * Maps a few of the app's own analytics events onto Facebook standard event names and parameter
 * bundles, and forwards them only while enabled. logEvent picks an event name from the event kind
 * plus one key entry of the params map. It builds a Bundle and an optional numeric value from the
 * same map, passes them to logger.a and then to sendEvent. updateUserIdentity sets the enabled
 * flag from the client config and attaches the user's referenceId under external_id, and disable
 * clears the flag. Because enabled starts false and only updateUserIdentity sets it true, no event
 * is forwarded until that method has run with a config that does not turn Facebook off.
 */
package com.elmedex.linemanshared.common.common.library.analytics.facebook

import android.os.Bundle

import com.facebook.a.g_2
import com.facebook.e_2
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.common.common.library.analytics.AnalyticsWrapper
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.ResultStatus
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey.CLICK_TARGET
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey.EVENT_NAME
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey.FOOD_FEE
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey.ITEM_PRICE
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey.RESTAURANT_ID
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey.RESULT_STATUS
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey.SCREEN
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey.SEARCHED_KEYWORD
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSImplEventName
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.data.RealmHelperWrapper
import com.elmedex.linemanshared.feature.main.page.more.data.ClientConfig

class FacebookAnalyticsWrapper(
    private val logger: g_2,
    private val realmHelperWrapper: RealmHelperWrapper
) :
    AnalyticsWrapper() {

    /**
     * Checked first in logEvent, so events reported while false are dropped, not queued.
     */
    private var enabled = false

    companion object {

        private const val FB_MOBILE_SEARCH = "fb_mobile_search"
        private const val FB_MOBILE_CONTENT_VIEW = "fb_mobile_content_view"
        private const val FB_MOBILE_ADD_TO_WISHLIST = "fb_mobile_add_to_wishlist"
        private const val FB_MOBILE_ADD_TO_CART = "fb_mobile_add_to_cart"
        private const val FB_MOBILE_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout"

        //App event params
        private const val FB_CONTENT_TYPE = "fb_content_type"
        private const val FB_CONTENT = "fb_content"
        private const val FB_CONTENT_ID = "fb_content_id"
        private const val FB_CURRENCY = "fb_currency"
        private const val FB_SEARCH_STRING = "fb_search_string"
        private const val FB_SUCCESS = "fb_success"
        private const val THB = "THB"
        private const val FB_EXTERNAL_ID = "external_id"


    }

    /**
     * Events that match no mapping are dropped silently. For example, VIEW with screen equal to
     * the restaurant-details default becomes fb_mobile_content_view, with no value and a bundle
     * holding the content type and restaurant id.
     */
    fun logEvent(event: TSEvent, params: Map<String,Any>) {
        if(!enabled){return}
        val fbEventName = toFacebookEventName(event, params)
        if (fbEventName != null) {
            val eventParams = buildParams(fbEventName, params)
            val eventValue = getEventValue(fbEventName, params)

            // Only add-to-cart and checkout can carry a value, and only when the param is stored
            // as a Double. An Int or String price gives null, so the overload without a value is
            // used.
            if(eventValue != null){
                logger.a(fbEventName, eventValue,eventParams)
            } else {
                logger.a(fbEventName,eventParams)
            }
            // sendEvent receives the same name and bundle after the logger call.
            sendEvent(fbEventName, eventParams)
        }
    }

    /**
     * The first matching branch wins. Each branch needs both the event kind and an equal param
     * value, compared with equals against the enum entry's default. A value of a different type,
     * such as the enum itself instead of its default, never matches.
     */
    private fun toFacebookEventName(event: TSEvent, params: Map<String, Any>): String? {
        return when {
            event == TSEvent.VIEW && params[SCREEN.value] == TSScreen.RESTAURANT_DETAILS.default -> FB_MOBILE_CONTENT_VIEW
            event == TSEvent.CLICK && params[CLICK_TARGET.value] == TSClickTarget.USER_FAVORITE_RESTAURANT.default -> FB_MOBILE_ADD_TO_WISHLIST
            event == TSEvent.IMPL && params[EVENT_NAME.value] == TSImplEventName.ADD_MENU_TO_CART_SUCCESS.default -> FB_MOBILE_ADD_TO_CART
            event == TSEvent.IMPL && params[EVENT_NAME.value] == TSImplEventName.FOOD_DELIVERY_CREATE_ORDER.default -> FB_MOBILE_INITIATED_CHECKOUT
            event == TSEvent.IMPL && params[EVENT_NAME.value] == TSImplEventName.SEARCHED_KEYWORD_RESULT.default -> FB_MOBILE_SEARCH
            else -> null
        }
    }

    /**
     * Add-to-cart takes its value from the "price" key, while checkout takes it from "foodFee".
     * Any other event, or a non-Double entry, gives null.
     */
    private fun getEventValue(eventName: String, params: Map<String, Any>): Double? {
        return when (eventName) {
            FB_MOBILE_ADD_TO_CART -> params[ITEM_PRICE.value] as? Double
            FB_MOBILE_INITIATED_CHECKOUT -> params[FOOD_FEE.value] as? Double
            else -> null
        }
    }

    /**
     * Every mapped event gets fb_content_type. An eventName outside the five constants yields an
     * empty Bundle.
     */
    private fun buildParams(eventName: String, params: Map<String, Any>): Bundle {
        return Bundle().apply {
            when (eventName) {
                FB_MOBILE_CONTENT_VIEW -> {
                    putString(FB_CONTENT_TYPE, contentType)
                    // A restaurant id that is missing or not a String is stored as a null string
                    // under the key.
                    putString(FB_CONTENT_ID, params[RESTAURANT_ID.value] as? String)
                }
                FB_MOBILE_ADD_TO_WISHLIST -> {
                    putString(FB_CONTENT_TYPE, contentType)
                    putString(FB_CONTENT_ID, params[RESTAURANT_ID.value] as? String)
                }
                FB_MOBILE_ADD_TO_CART -> {
                    putString(FB_CONTENT_TYPE, contentType)
                    putString(FB_CONTENT, getContentJson(params))
                    // The currency is fixed and does not come from params.
                    putString(FB_CURRENCY, THB)
                }
                FB_MOBILE_INITIATED_CHECKOUT -> {
                    putString(FB_CONTENT_TYPE, contentType)
                    putString(FB_CONTENT, getContentJson(params))
                    putString(FB_CURRENCY, THB)
                }
                FB_MOBILE_SEARCH -> {
                    putString(FB_CONTENT_TYPE, contentType)
                    putString(FB_SEARCH_STRING, params[SEARCHED_KEYWORD.value] as? String)
                    // Example: a resultStatus of "SUCCESS" stores 1, and anything else stores 0.
                    putInt(FB_SUCCESS, getSuccessValue(params))
                }
            }
        }
    }

    override fun getProvider() = Provider.FACEBOOK

    fun updateUserIdentity(clientConfig: ClientConfig?) {
        // A null config takes the else branch, so only an explicit false disables logging.
        if(clientConfig?.facebookEnabled == false){
            disable()
        }
        else {
            e_2.a(true)
            e_2.b(true)
            e_2.c()

            // With no stored profile, referenceId is null and external_id is put with a null
            // value.
            val referenceId = realmHelperWrapper.getUserProfile()?.referenceId
            g_2.a.a(Bundle().apply {
                putString(FB_EXTERNAL_ID, referenceId)
            })
            // Set last, so logEvent forwards events only after the identity bundle has been handed
            // over.
            enabled = true
        }
    }

    fun disable() {
        // Mirrors the first two calls of updateUserIdentity with false. e_2.c is not touched.
        e_2.a(false)
        e_2.b(false)
        enabled = false
    }

    /**
     * Rebuilt on every access with a new Gson, giving the JSON array
     * ["product","local_service_business"].
     */
    private val contentType: String
        get() = Gson().toJson(arrayOf("product", "local_service_business"))

    /**
     * Always a one-element array with quantity 1. item_price comes from foodFee and falls back to
     * 0.0 when the value is missing or not a Double. Example: restaurantId "r1" and foodFee 120.0
     * give [{"id":"r1","quantity":1,"item_price":120.0}]. Gson's default omits id when it is null.
     */
    private fun getContentJson(params: Map<String, Any>): String {
        val fbContent = Content(
            id = params[RESTAURANT_ID.value] as? String,
            quantity = 1,
            itemPrice = params[FOOD_FEE.value] as? Double ?: 0.0
        )
        return Gson().toJson(arrayOf(fbContent))
    }

    /**
     * Compares the raw param with the string "SUCCESS". A stored ResultStatus enum instance is not
     * equal to it and yields 0.
     */
    private fun getSuccessValue(params: Map<String, Any>) =
        if (params[RESULT_STATUS.value] == ResultStatus.SUCCESS.value) 1 else 0

    /**
     * The SerializedName keys fix the JSON field names, including the snake-case item_price.
     */
    data class Content(
        @SerializedName("id") val id: String?,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("item_price") val itemPrice: Double
    )
}
