/*
 * Defines analytics click-target labels, where each target carries one name per reporting channel
 * and five of the six names fall back to the first one unless given. The companion object holds a
 * fixed catalogue of shared instances, and most of them override only the firebase name with a
 * shorter form. Instances can cross Android component boundaries because the class writes its six
 * strings into a Parcel and CREATOR reads them back in the same order. The writing and reading
 * sides must stay in step whenever a field is added, removed or moved.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Each parameter after default takes default's value when omitted, and this happens once at
 * construction. A copy call behaves differently: copy(default = "x") on RESTAURANT keeps ts,
 * leanplum, wongnai and facebook as "restaurant" and firebase as "res", because a data class copy
 * fills unspecified arguments from the current properties, not from these parameter defaults.
 * Equality, hashing and toString cover all six strings, so two instances built from the same
 * arguments are equal even when they are separate constants.
 */
data class TSClickTarget(
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default,
    val wongnai: String = default,
    val facebook: String = default
) : Parcelable {
    companion object {
        /** Click_target constants start **/

        // --- Service Selection (eg. Restaurant / Taxi)
        @JvmField val RESTAURANT = TSClickTarget("restaurant", firebase = "res")
        @JvmField val GP_BANNER = TSClickTarget("gp_banner", firebase = "gpBanner")
        @JvmField val PROMOTION = TSClickTarget("promotion", firebase = "promo")
        @JvmField val COLLECTION = TSClickTarget("collection", firebase = "collection")
        @JvmField val COLLECTION_ITEM = TSClickTarget("collection_item", firebase = "collection_item")
        @JvmField val WONGNAI_TAB = TSClickTarget("wongnai_tab", firebase = "wnTab")
        @JvmField val BANNER = TSClickTarget("banner", firebase = "banner")
        @JvmField val CATEGORY = TSClickTarget("category", firebase = "category")
        @JvmField val RECENT_ORDER = TSClickTarget("recent_order", firebase = "rcOrder")
        @JvmField val TRENDING_RESTAURANT = TSClickTarget("trending_restaurant", firebase = "tdRes")
        @JvmField val POPULAR_RESTAURANT = TSClickTarget("popular_restaurant", firebase = "pplRes")
        @JvmField val PERSONALIZED_RESTAURANT = TSClickTarget("personalized_restaurant", firebase = "psnRes")
        @JvmField val FOOD_SEARCH_LISTING_FILTER = TSClickTarget("foodSearch_listing_filter", firebase = "filter")
        @JvmField val TRENDING_KEYWORD = TSClickTarget("trending_keyword", firebase = "tdKywrd")
        @JvmField val RECENT_SEARCH = TSClickTarget("recent_search", firebase = "rcSearch")
        @JvmField val SUGGESTED_KEYWORD = TSClickTarget("suggested_keyword", firebase = "suggestKyWrd")
        @JvmField val CLOSE_BUTTON = TSClickTarget("close_button", firebase = "close")
        /**
         * CONFIRM_BUTTON, CONFIRM_ORDER_BUTTON, CONFIRM_ORDER and the two location confirmations
         * further down differ in their default name. All of them report "confirm" on the firebase
         * field, so that channel alone cannot tell them apart.
         */
        @JvmField val CONFIRM_BUTTON = TSClickTarget("confirm_button", firebase = "confirm")
        @JvmField val CONFIRM_ORDER_BUTTON = TSClickTarget("confirm_order_button", firebase = "confirm")
        @JvmField val CONFIRM_ORDER = TSClickTarget("confirm_order", firebase = "confirm")
        @JvmField val ORDER_NOW = TSClickTarget("order_now", firebase = "orderNow")
        @JvmField val BACK_TO_CART = TSClickTarget("back_to_cart", firebase = "backToCrt")
        @JvmField val FOOD_DELIVERY = TSClickTarget("food_delivery", firebase = "fdSrv")
        @JvmField val TAXI = TSClickTarget("taxi", firebase = "txSrv")
        @JvmField val COUPON_CAROUSEL = TSClickTarget("coupon_carousel", firebase = "sppCpn")
        @JvmField val MESSENGER = TSClickTarget("messenger", firebase = "msSrv")
        @JvmField val MART = TSClickTarget("mart", firebase = "mrtSrv")
        @JvmField val PARCEL = TSClickTarget("parcel", firebase = "psSrv")
        @JvmField val CONVENIENCE = TSClickTarget("convenience", firebase = "cvSrv")
        @JvmField val ADD_MENU_TO_CART = TSClickTarget("add_menu_to_cart", firebase = "atc")
        @JvmField val UPDATE_MENU_TO_CART = TSClickTarget("update_menu_to_cart", firebase = "utc")
        @JvmField val DELETE_MENU_FROM_CART = TSClickTarget("delete_menu_from_cart", firebase = "dfc")
        @JvmField val MENU_SEARCH = TSClickTarget("menu_search", firebase = "mnSrch")
        @JvmField val GO_TO_CART_BUTTON = TSClickTarget("go_to_cart_button", firebase = "crtBtn")
        @JvmField val GO_TO_CART_ICON = TSClickTarget("go_to_cart_icon", firebase = "crtIcon")
        @JvmField val RESTAURANT_INFO = TSClickTarget("restaurant_info", firebase = "resInfo")
        @JvmField val ADD_MENU = TSClickTarget("add_menu", firebase = "addMn")
        @JvmField val SUGGESTION_ITEM = TSClickTarget("suggestion_item", firebase = "suggestItem")
        @JvmField val PRICE_DETAIL = TSClickTarget("price_detail", firebase = "prcDtl")
        /**
         * With no override, every one of the six fields is "order"; the same holds for each
         * constant below that passes only one string.
         */
        @JvmField val ORDER = TSClickTarget("order")
        @JvmField val CHAT = TSClickTarget("chat")
        @JvmField val MORE_OUTLET = TSClickTarget("more_outlet", firebase = "moreOlt")
        @JvmField val CHAIN = TSClickTarget("chain")
        @JvmField val BRAND = TSClickTarget("brand")

        /**
         * The constant names here carry a BOTTOM_NAV_ prefix that the reported strings do not, so
         * only the bare string, such as "home", reaches the channels.
         */
        @JvmField val BOTTOM_NAV_HOME = TSClickTarget("home")
        @JvmField val BOTTOM_NAV_ORDERS = TSClickTarget("orders")
        @JvmField val BOTTOM_NAV_IN_BOX = TSClickTarget("inbox")
        @JvmField val BOTTOM_NAV_MORE = TSClickTarget("more")
        @JvmField val APP_INBOX_ALL = TSClickTarget("all")
        /**
         * Built from the same two arguments as PROMOTION, so the two constants compare equal under
         * data-class equality and share a hash code; a when branch or map key cannot separate
         * them.
         */
        @JvmField val APP_INBOX_PROMOTION = TSClickTarget("promotion", firebase = "promo")
        @JvmField val APP_INBOX_MESSAGE = TSClickTarget("message", firebase = "msg")
        @JvmField val APP_INBOX_DELETE_ALL = TSClickTarget("delete_all", firebase = "delAll")
        @JvmField val APP_INBOX_DELETE = TSClickTarget("delete", firebase = "del")
        @JvmField val EDIT_PROFILE = TSClickTarget("edit_profile", firebase = "profile")
        @JvmField val FAVORITE = TSClickTarget("favorite", firebase = "fav")
        @JvmField val USER_FAVORITE_RESTAURANT = TSClickTarget("user_favorite_restaurant", firebase = "userFavRes")
        @JvmField val PRICING = TSClickTarget("pricing")
        @JvmField val NOTIFICATION = TSClickTarget("notification", firebase = "noti")
        @JvmField val HELP_CENTER = TSClickTarget("help_center", firebase = "helpCtr")
        @JvmField val SETTING = TSClickTarget("setting")
        /**
         * Equal to TOS further down, since both are built from "tos" alone.
         */
        @JvmField val TERMS_OF_SERVICE = TSClickTarget("tos")
        @JvmField val LOGIN_WITH_LINE = TSClickTarget("login")
        @JvmField val ADDRESS_BAR = TSClickTarget("address_bar", firebase = "address")
        @JvmField val PICKUP_BAR = TSClickTarget("pickup_bar", firebase = "pickupBar")
        @JvmField val USER_MENU = TSClickTarget("user_menu")
        @JvmField val SEARCH_RESULT = TSClickTarget("search_result")

        // --- Service Journey (eg. Trip requirement page)
        @JvmField val RECENT_ADDRESS = TSClickTarget("recent_address", firebase = "recentAddr")
        @JvmField val PIN = TSClickTarget("pin")
        @JvmField val DEST_ADDRESS = TSClickTarget("dest_address", firebase = "addr")
        @JvmField val PICKUP_ADDRESS = TSClickTarget("pickup_address", firebase = "pickupAddr")
        /**
         * The firebase override repeats the default, so the result is the same as
         * TSClickTarget("back"); COLLECTION, SELECT and CANCEL do likewise.
         */
        @JvmField val BACK = TSClickTarget("back", firebase = "back")
        @JvmField val RECENT_TRIP = TSClickTarget("recent_trip", firebase = "recent")
        @JvmField val PAYMENT_TYPE = TSClickTarget("payment_type", firebase = "paymentType")
        @JvmField val RLP = TSClickTarget("rlp")
        @JvmField val CASH = TSClickTarget("cash")
        @JvmField val CONTACT_INFO = TSClickTarget("contact_info", firebase = "contact")
        /**
         * Equal to SAVE further down, as both are built from "save" alone. Its firebase value also
         * matches SAVE_PICKUP's firebase value even though their defaults differ.
         */
        @JvmField val SAVE_CONTACT_INFO = TSClickTarget("save")
        @JvmField val COUPON = TSClickTarget("coupon")
        @JvmField val USE_COUPON = TSClickTarget("use_coupon", firebase = "use")
        @JvmField val PICKUP_NOTE = TSClickTarget("pickup_note", firebase = "pickup")
        @JvmField val SAVE_PICKUP = TSClickTarget("save_pickup", firebase = "save")
        @JvmField val PRICE_POLICY = TSClickTarget("price_policy", firebase = "pricePolicy")
        @JvmField val REQUEST_TRIP = TSClickTarget("request_trip", firebase = "reqTrip")

        // --- Searching / Allocated
        @JvmField val CANCEL_TRIP = TSClickTarget("cancel_trip", firebase = "cancel")
        @JvmField val NORMAL_CANCEL_TRIP = TSClickTarget("normal_cancel_trip", firebase = "normCancel")
        @JvmField val CONVINCE_CANCEL_TRIP = TSClickTarget("convince_cancel_trip", firebase = "convCancel")
        @JvmField val RETRY = TSClickTarget("retry")
        @JvmField val CONFIRM_CANCEL = TSClickTarget("confirm_cancel", firebase = "confCancel")
        @JvmField val CONFIRM_CONVINCE_CANCEL = TSClickTarget("confirm_convince_cancel", firebase = "confConvCancel")
        // -- Allocated / Picking / Picked up / Delivering
        @JvmField val CHAT_DRIVER = TSClickTarget("chat_driver", firebase = "chat")
        @JvmField val CALL_DRIVER = TSClickTarget("call_driver", firebase = "call")
        @JvmField val CALL = TSClickTarget("call")
        @JvmField val CALL_RESTAURANT_FOOD = TSClickTarget("restaurant_call")
        @JvmField val CALL_DRIVER_FOOD = TSClickTarget("driver_call")
        @JvmField val MORE_MENU = TSClickTarget("more_menu", firebase = "more")
        @JvmField val POLICE = TSClickTarget("police")
        @JvmField val CONFIRM_POLICE = TSClickTarget("confirm_police", firebase = "confPolice")
        @JvmField val SHARE_TRIP = TSClickTarget("share_trip", firebase = "share")
        @JvmField val CALL_CENTER = TSClickTarget("call_center", firebase = "cc")
        @JvmField val CONFIRM_CC = TSClickTarget("confirm_cc", firebase = "confCc")
        @JvmField val REPORT = TSClickTarget("report")
        @JvmField val CONFIRM_REPORT = TSClickTarget("confirm_report", firebase = "confReport")
        @JvmField val SUBMIT = TSClickTarget("submit")

        // --- Feature related specific
        @JvmField val CLOUD_KITCHEN = TSClickTarget("cloudkitchen", firebase = "ck")
        @JvmField val CLOUD_KITCHEN_SEE_ALL = TSClickTarget("cloudkitchen_see_all", firebase = "ckseeall")
        @JvmField val CLOUD_KITCHEN_AVAILABLE_BANNER =
            TSClickTarget("cloudkitchen_available_banner", firebase = "ckAvai")

        @JvmField val RESTAURANT_FLOATING_MENUGROUP = TSClickTarget("restaurant_floating_menugroup", firebase = "floatBtn")
        @JvmField val RESTAURANT_FLOATING_MENUGROUP_ITEM = TSClickTarget("restaurant_floating_menugroup_item", firebase = "floatItem")
        @JvmField val RESTAURANT_CAROUSEL_MENUGROUP_ITEM = TSClickTarget("restaurant_carousel_menugroup_item", firebase = "crsItem")
        @JvmField val FOOD_DELIVERY_OPTION = TSClickTarget("food_delivery_option", firebase = "dlvrOpt")
        @JvmField val RESTAURANT_SHARE = TSClickTarget("share_restaurant", firebase = "shrRes")

        @JvmField val ICON_COLLECTION = TSClickTarget("icon_collection", firebase = "icCollection")
        @JvmField val RESTAURANT_SEARCH = TSClickTarget("restaurant_search", firebase = "resSearch")
        @JvmField val DYNAMIC_MENU = TSClickTarget("dynamic_menu", firebase = "dynamicMn")
        @JvmField val EXTERNAL_LINK = TSClickTarget("external_link", firebase = "extLink")
        @JvmField val ORDER_AGAIN = TSClickTarget("order_again", firebase = "orderAgain")
        @JvmField val USER_FAVORITE_RESTAURANT_ICON = TSClickTarget("user_favorite_restaurant_icon", firebase = "userFavResIcon")
        @JvmField val COUPON_AVAILABLE = TSClickTarget("coupon_available", firebase = "couponAvai")
        @JvmField val REMOVE_COUPON = TSClickTarget("remove_coupon", firebase = "removeCoupon")
        @JvmField val APPLY_COUPON = TSClickTarget("apply_coupon", firebase = "applyCoupon")
        @JvmField val CONFIRM_MANUAL_COUPON = TSClickTarget("confirm_manual_coupon", firebase = "cfManualCoupon")
        @JvmField val DISMISS = TSClickTarget("dismiss")
        @JvmField val CHANGE_PAYMENT = TSClickTarget("change_payment", firebase = "changePayment")
        @JvmField val DYNAMIC_LINK = TSClickTarget("dynamic_link", firebase = "dynamicLink")

        @JvmField val FLOATING_ICON = TSClickTarget("floating_icon")

        //--- payment screen
        @JvmField val MY_CARD = TSClickTarget("myCard", firebase = "myCrd")
        @JvmField val ADD_RLP = TSClickTarget("addRlp")
        @JvmField val SELECT = TSClickTarget("select", firebase = "select")

        // ---referral screen
        @JvmField val EDIT = TSClickTarget("edit")
        @JvmField val ADD = TSClickTarget("add")
        @JvmField val SHARE = TSClickTarget("share")
        @JvmField val USER_REFERRAL = TSClickTarget("user_referral")
        @JvmField val INVITE = TSClickTarget("invite")
        @JvmField val EXPLORE_RESTAURANT = TSClickTarget("explore_restaurant")
        @JvmField val SEND_REFERRAL = TSClickTarget("send_referral")

        /**
         * Its firebase value "close" equals CLOSE_BUTTON's firebase value, while the default names
         * differ.
         */
        @JvmField val CLOSE = TSClickTarget("close")

        @JvmField val APPLY = TSClickTarget("apply")

        //food search
        @JvmField val FOOD_SEARCH_FILTER = TSClickTarget("foodSearch_filter", firebase = "fltRes")
        @JvmField val RESET = TSClickTarget("reset")

        @JvmField val SEE_ALL = TSClickTarget("see_all", firebase = "seeAll")

        @JvmField val EDIT_ADDRESS = TSClickTarget("edit_address", firebase = "editAddr")
        @JvmField val SELECT_ADDRESS = TSClickTarget("select_address", firebase = "selectAddr")
        @JvmField val ADD_ADDRESS = TSClickTarget("add_address", firebase = "addAddr")
        @JvmField val SEARCH_ADDRESS = TSClickTarget("search_address", firebase = "searchAddr")
        @JvmField val SAVE = TSClickTarget("save")
        @JvmField val CONFIRM = TSClickTarget("confirm", firebase = "conf")
        /**
         * Built from the same arguments as APP_INBOX_DELETE, so the two are equal; changing only
         * one of them would make them distinct.
         */
        @JvmField val DELETE = TSClickTarget("delete", firebase = "del")
        @JvmField val ADDRESS_INFO = TSClickTarget("address_info", firebase = "addrInfo")
        @JvmField val DELETE_CONFIRM = TSClickTarget("delete_confirm", firebase = "delConf")
        @JvmField val DELETE_CANCEL = TSClickTarget("delete_cancel", firebase = "delCancel")
        @JvmField val UPDATE_CONFIRM = TSClickTarget("update_confirm", firebase = "updateConf")
        @JvmField val UPDATE_CANCEL = TSClickTarget("update_cancel", firebase = "updateCancel")
        @JvmField val REPLACE_CONFIRM = TSClickTarget("replace_confirm", firebase = "replConf")
        @JvmField val REPLACE_CANCEL = TSClickTarget("replace_cancel", firebase = "replCancel")
        @JvmField val DELIVER_TO_ADDRESS_BAR = TSClickTarget("deliverTo_addressbar", firebase = "deliToAddrBar")
        @JvmField val DELIVER_TO_ORDER_SUMMARY = TSClickTarget("deliverTo_ordersummary", firebase = "deliToAddrBar")
        @JvmField val CONFIRM_USER_DELIVERY_LOCATION = TSClickTarget("confirm_user_delivery_location", firebase = "confirm")
        @JvmField val CONFIRM_USER_LOCATION = TSClickTarget("confirm_user_location", firebase = "confirm")
        @JvmField val MY_ADDRESS = TSClickTarget("my_address", firebase = "myAddr")
        @JvmField val MY_PAYMENT_METHODS = TSClickTarget("my_payment_methods", firebase = "pymntMthds")

        @JvmField val CANCEL_ORDER = TSClickTarget("cancel_order", firebase = "cancelOrder")
        @JvmField val CANCEL = TSClickTarget("cancel", firebase = "cancel")
        @JvmField val KEEP_MY_ORDER = TSClickTarget("keep_my_order", firebase = "keepOrder")
        @JvmField val CONTACT_US = TSClickTarget("contact_us", firebase = "contactUs")
        @JvmField val CANCEL_CONFIRM = TSClickTarget("cancel_confirm", firebase = "cancelConf")
        @JvmField val DETAIL = TSClickTarget("detail")
        @JvmField val YES = TSClickTarget("yes")
        @JvmField val NO = TSClickTarget("no")
        @JvmField val LOGOUT = TSClickTarget("logout")

        @JvmField val SHARE_STATUS_VIA_LINE = TSClickTarget("shareStatus_via_line", firebase = "shareStatus")
        @JvmField val REMOVE_SHARE_STATUS_VIA_LINE = TSClickTarget("remove_shareStatus_via_line", firebase = "rmShareStatus")
        @JvmField val CONFIRM_PICK_CARD = TSClickTarget("confirm_pick_card", firebase = "confPickCard")
        @JvmField val INVITE_GROUP = TSClickTarget("invite_group")
        @JvmField val INVITE_INDIVIDUAL = TSClickTarget("invite_individual")
        @JvmField val ALLOW = TSClickTarget("allow")
        @JvmField val TOS = TSClickTarget("tos")
        @JvmField val GIVE_CONSENT = TSClickTarget("give_consent")
        @JvmField val VIEW_DETAIL = TSClickTarget("view_details")
        @JvmField val PDPA_ITEM = TSClickTarget("pdpa_item")
        @JvmField val PDPA_ITEM_LINK = TSClickTarget("pdpa_item_link")
        @JvmField val CONFIRM_ERROR = TSClickTarget("confirm_error")
        @JvmField val ABOUT_ELMEDEX = TSClickTarget("about_elmedex")
        @JvmField val TERMS_AND_CONDITIONS = TSClickTarget("terms_and_conditions")
        @JvmField val PRIVACY_POLICY = TSClickTarget("privacy_policy")
        @JvmField val PDPA = TSClickTarget("PDPA")
        @JvmField val SHARE_LINE = TSClickTarget("share_line")

        @JvmField val SENDER_MESSENGER = TSClickTarget("sender_messenger", firebase = "senderMsg")
        @JvmField val RECIPIENT_MESSENGER = TSClickTarget("recipient_messenger", firebase = "recipientMsg")
        @JvmField val NEXT = TSClickTarget("next")

        @JvmField val ONGOING_ORDERS = TSClickTarget("ongoing_orders")
        @JvmField val MORE_ONGOING_ORDERS = TSClickTarget("more_ongoing_orders")

        @JvmField val SHARE_GIFT_BOX = TSClickTarget("share_gift_box")
        @JvmField val SEARCH_BOX = TSClickTarget("search_box")

        @JvmField val STORE_LISTING = TSClickTarget("store_listing")

        @JvmField val RIDER_TIPS = TSClickTarget("rider_tips")

        @JvmField val STORE = TSClickTarget("store")

        @JvmField val ITEM = TSClickTarget("item")
        /**
         * ITEM and STORE_INFO, like the other plain constants near the end, report one identical
         * string on every channel.
         */
        @JvmField val STORE_INFO = TSClickTarget("store_info")

        @JvmField
        val CREATOR = object : Parcelable.Creator<TSClickTarget> {
            // Reads six strings positionally into the constructor in the exact order writeToParcel
            // writes them, so the first read becomes default and the fourth becomes firebase. Each
            // read is asserted non-null with !!, which throws a NullPointerException if the parcel
            // holds a null string at that position. Unmarshalling yields a new instance that
            // equals the constant that was written but is not the same object, so identity checks
            // against the catalogue fail after a round trip.
            override fun createFromParcel(source: Parcel): TSClickTarget {
                return TSClickTarget(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            // Returns an array of the requested size filled with nulls for the framework to
            // populate; a size of zero gives an empty array.
            override fun newArray(size: Int): Array<TSClickTarget?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero tells the framework that the parcel carries no file descriptors, which holds because
     * only strings are written.
     */
    override fun describeContents() = 0

    /**
     * Writes all six fields even when five of them equal default, so the reader never has to
     * recompute fallbacks; flags is not consulted. Adding a field means adding a write here and a
     * matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(ts)
        parcel.writeString(leanplum)
        parcel.writeString(firebase)
        parcel.writeString(wongnai)
        parcel.writeString(facebook)
    }
}
