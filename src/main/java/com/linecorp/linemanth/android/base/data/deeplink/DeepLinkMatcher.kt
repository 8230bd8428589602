package com.linecorp.linemanth.android.base.data.deeplink

import android.content.Context
import android.net.Uri
import com.linecorp.linemanth.R

/**
 * Knows the app's link formats: which kind of link a uri is, and which deep-link command (by its
 * TAG) handles it. App links are `lineman://app/<path>`, web links `https://<elmedex_web_host>/<path>`.
 * Action commands (TAG "Auto...") run beside the screen a link opens, picked by the link's query.
 */
class DeepLinkMatcher(context: Context) {

    private val webHost: String = context.getString(R.string.elmedex_web_host)

    /** Each kind of link: the command that opens it, its app path and its web path. */
    enum class UriType(val tag: String?, private val appPath: String?, private val webPath: String? = null) {
        COUPON_BOOK("CouponBookDeepLinkCommand", "coupon/book"),
        COUPON_DETAIL("CouponDetailDeepLinkCommand", "coupon/detail"),
        FOOD_COUPON_DETAIL("FoodCouponDetailDeepLinkCommand", "food/coupon/detail"),
        FOOD_RESTAURANT_DETAIL("FoodRestaurantDetailDeepLinkCommand", "food/restaurant/detail/[^/]+", "food/restaurant/[^/]+"),
        FOOD_RESTAURANT_DETAIL_INFO("FoodRestaurantDetailInfoDeepLinkCommand", "food/restaurant/info/[^/]+", "food/restaurant/[^/]+/info"),
        FOOD_REORDER("FoodReorderDeepLinkCommand", "food/reorder/[^/]+"),
        FOOD_HOLDING_ORDER("FoodHoldingOrderDeeplinkCommand", "food/order/holding/[^/]+"),
        FOOD_GROUP_MENU_SUMMARY("FoodGroupMenuSummaryDeepLinkCommand", "food/group_order/summary"),
        FOOD_PAO_TANG("FoodPaotangDeepLinkCommand", "food/paotang(/[^/]+)?"),
        FOOD_REFERRAL_VERIFY_CODE("FoodReferralVerifyCodeDeepLinkCommand", "food/referral/verify"),
        FOOD_REFERRAL_SHARE("FoodReferralShareDeepLinkCommand", "food/referral/share"),
        FOOD_HOME("FoodHomeDeepLinkCommand", "food"),
        INVITE_LINE_FRIENDS("InviteLineFriendsDeepLinkCommand", "referral/invite_line_friends"),
        WONGNAI_ORDER("WongnaiOrderDeepLinkCommand", null, "wongnai/order/.+"),
        MART_SEE_ALL_STORE_CATEGORY("MartSeeAllStoreCategoryDeepLinkCommand", "mart/store/category/[^/]+"),
        MOBILE_PAYMENT("MobilePaymentDeeplinkCommand", "payment/mobile_banking"),
        RLP_PAYMENT("RlpPaymentDeeplinkCommand", "payment/rlp"),
        TAXI("TaxiDeepLinkCommand", "taxi"),
        TRANSPORTATION("TransportationDeepLinkCommand", "transportation"),
        TRANSPORTATION_ORDER_DETAIL("TransportationOrderDetailDeepLinkCommand", "transportation/order/[^/]+"),
        TRANSPORTATION_COUPON_BOOK("TransportationCouponBookDeeplinkCommand", "transportation/coupon_book"),
        /** Parcel's seller-bonus page, which the parcel notices open natively. */
        PARCEL_SELLER_BONUS(null, "parcel/seller_bonus", "parcel/seller_bonus"),
        /** A short web link whose target the backend resolves. */
        DYNAMIC(null, null, "l/[^/]+"),
        /** The end of a page shown in the in-app browser, with its result (`success`). */
        CALLBACK(null, "callback"),
        /** Links the in-app browser opens without closing: customer support, sharing, adding the LINE friend. */
        VIEW_CUSTOMER_SUPPORT(null, "cs"),
        SHARED(null, "share"),
        LINE_FRIEND(null, "line_friend"),
        UNKNOWN(null, null);

        internal fun fits(path: String, isWeb: Boolean): Boolean =
            (if (isWeb) webPath else appPath)?.let { Regex(it).matches(path) } ?: false
    }

    fun getUriType(uri: Uri): UriType {
        val isWeb = (uri.scheme == "https" || uri.scheme == "http") && uri.host == webHost
        if (!isWeb && !(uri.scheme == SCHEME && uri.host == APP_HOST)) return UriType.UNKNOWN
        val path = uri.pathSegments.joinToString("/")
        return UriType.values().firstOrNull { it.fits(path, isWeb) } ?: UriType.UNKNOWN
    }

    fun matchUri(uri: Uri): UriType = getUriType(uri)

    fun matchUrl(url: String): UriType = getUriType(Uri.parse(url))

    /** Whether the command with this TAG handles the uri. */
    fun matches(tag: String, uri: Uri): Boolean {
        val type = getUriType(uri)
        val service = uri.pathSegments.firstOrNull()
        return when (tag) {
            "AutoFoodSaveCouponDeepLinkCommand" -> uri.has("coupon") && service == "food"
            "AutoTransportationSaveCouponDeepLinkCommand" -> uri.has("coupon") && (service == "taxi" || service == "transportation")
            "AutoSaveCouponDeepLinkCommand" -> uri.has("coupon") && type == UriType.COUPON_BOOK
            "AutoFoodSaveItemMemoDeepLinkCommand", "AutoSaveFoodItemMemoDeepLinkCommand" -> uri.has("item_memo") && service == "food"
            "AutoFoodSaveSelfPickUpDeepLinkCommand" -> uri.has("preferDelivery") && service == "food"
            "AutoRedirectTopUpLinePayDeepLinkCommand" -> uri.isHierarchical && uri.getQueryParameter("autoRedirectTopUpLinePay") == "true"
            else -> type.tag == tag
        }
    }

    private fun Uri.has(query: String) = isHierarchical && !getQueryParameter(query).isNullOrEmpty()

    companion object {
        const val TAG = "DeepLinkMatcher"
        const val SCHEME = "lineman"
        const val APP_HOST = "app"
    }
}
