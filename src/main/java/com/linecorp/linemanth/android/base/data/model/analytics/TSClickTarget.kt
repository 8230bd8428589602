/*
 * Holds one name string per tracker under a shared default name and offers a catalogue of
 * ready-made values plus a reverse lookup from a name. A constructor call fills any tracker name
 * it is not given with default, so most constants pass only default and sometimes firebase. The
 * values travel through Android's Parcelable mechanism: writeToParcel writes the six strings in a
 * fixed order, ParcelCreator reads them back in that same order, and the framework reaches the
 * reader through the CREATOR field. fromDefault turns a default name back into the shared constant
 * with that name, or wraps an unknown name in a new value that uses the name for every tracker.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Click target names sent to the analytics trackers. Every tracker value falls back to [default].
 */
@Keep
data class TSClickTarget(
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default,
    val wongnai: String = default,
    val facebook: String = default
) : Parcelable {

    /**
     * Returns 0, the bitmask with no special-content flags set. The parcel this class writes holds
     * only six strings and never a file descriptor, so no flag such as CONTENTS_FILE_DESCRIPTOR
     * applies.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the value as six strings and ignores flags, since plain strings need no special write
     * mode. The order of these writes is the whole wire format. ParcelCreator.createFromParcel
     * reads strings back by position, so a field added, removed or moved here needs the same
     * change there, or every later string lands in the wrong field. No count or version marker is
     * written, so the reading side cannot detect a mismatch.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // default goes first because it is the first constructor parameter and the first string
        // createFromParcel reads.
        out.writeString(default)
        // ts through facebook are written even when they only repeat default, so a round trip
        // restores exactly what was sent instead of deriving the values again. For RESTAURANT the
        // six strings are restaurant, restaurant, restaurant, res, restaurant, restaurant.
        out.writeString(ts)
        out.writeString(leanplum)
        // firebase is the fourth string and the field most constants set apart from default. If
        // the order changed on one side only, a custom name from here would land in another
        // tracker's field.
        out.writeString(firebase)
        out.writeString(wongnai)
        // facebook is the sixth and last string. When the parcel holds more data after this
        // object, reading fewer or more than six strings on the other side shifts everything that
        // follows.
        out.writeString(facebook)
    }

    /**
     * Creates a [TSClickTarget] from a [Parcel].
     */
    class ParcelCreator : Parcelable.Creator<TSClickTarget> {
        /**
         * Rebuilds a value by reading six strings in the order writeToParcel wrote them. Every
         * field is a non-null String when written, so each read from a parcel produced by
         * writeToParcel is non-null. If the string at any position is null, the !! throws
         * NullPointerException and unparceling fails instead of creating a target with a null
         * name.
         */
        override fun createFromParcel(parcel: Parcel): TSClickTarget {
            // All six arguments are passed by position, so the constructor's fallback to default
            // never applies here. A value sent with ts "x" and default "y" comes back with ts "x".
            return TSClickTarget(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies a typed array when the Parcelable machinery unparcels an array of this type.
         * Every slot starts as null, and a negative size makes the array creation throw
         * NegativeArraySizeException.
         */
        override fun newArray(size: Int): Array<TSClickTarget?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the CREATOR and the shared constant targets. Each constant is built once, in
     * declaration order, when the companion is initialized, so every reference to a name such as
     * RESTAURANT yields that same instance. TSClickTarget is a data class, so == between two
     * targets compares all six fields rather than identity. That is what lets an equal-valued copy
     * stand in for a constant in comparisons.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TSClickTarget> = ParcelCreator()

        /**
         * Only default is given, so all six fields are "undefined". fromDefault returns this
         * constant for that exact text, while a null name gets null instead.
         */
        val UNDEFINED = TSClickTarget(default = "undefined")
        /**
         * Sets firebase to "res" and leaves the other four fields to the fallback, so ts,
         * leanplum, wongnai and facebook are all "restaurant". Most constants below follow this
         * pattern of overriding only firebase.
         */
        val RESTAURANT = TSClickTarget(default = "restaurant", firebase = "res")

        /**
         * default uses underscores while firebase is camel case. Only the firebase tracker sees
         * "gpBanner", and every other field carries "gp_banner".
         */
        val GP_BANNER = TSClickTarget(default = "gp_banner", firebase = "gpBanner")

        /**
         * Shares the default "promotion" and the firebase value "promo" with APP_INBOX_PROMOTION,
         * so the two are equal under ==. fromDefault("promotion") returns this instance because
         * its branch comes first.
         */
        val PROMOTION = TSClickTarget(default = "promotion", firebase = "promo")

        /**
         * firebase is passed with the same text as default, so the result equals
         * TSClickTarget("collection"). The explicit argument changes no field.
         */
        val COLLECTION = TSClickTarget(default = "collection", firebase = "collection")
        val COLLECTION_ITEM = TSClickTarget(default = "collection_item", firebase = "collection_item")
        /**
         * WONGNAI_TAB and WONGNAI_REVIEW both send firebase "wnTab", so the firebase field alone
         * cannot tell these two apart, while their other five fields differ.
         */
        val WONGNAI_TAB = TSClickTarget(default = "wongnai_tab", firebase = "wnTab")
        val WONGNAI_REVIEW = TSClickTarget(default = "wongnai_review", firebase = "wnTab")
        val BANNER = TSClickTarget(default = "banner", firebase = "banner")
        val CATEGORY = TSClickTarget(default = "category", firebase = "category")

        /**
         * RECENT_ORDER through PERSONALIZED_RESTAURANT each override firebase with a shorter name,
         * and each has its own fromDefault branch. A lookup by default name therefore returns
         * these shorter firebase names too.
         */
        val RECENT_ORDER = TSClickTarget(default = "recent_order", firebase = "rcOrder")
        val TRENDING_RESTAURANT = TSClickTarget(default = "trending_restaurant", firebase = "tdRes")
        val POPULAR_RESTAURANT = TSClickTarget(default = "popular_restaurant", firebase = "pplRes")
        val PERSONALIZED_RESTAURANT = TSClickTarget(default = "personalized_restaurant", firebase = "psnRes")

        /**
         * The default mixes upper and lower case, and fromDefault matches with case-sensitive
         * String equality. Only the exact text "foodSearch_listing_filter" maps back to this
         * constant.
         */
        val FOOD_SEARCH_LISTING_FILTER =
            TSClickTarget(default = "foodSearch_listing_filter", firebase = "filter")

        val RECENT_SEARCH = TSClickTarget(default = "recent_search", firebase = "rcSearch")
        val TRENDING_SEARCH = TSClickTarget(default = "trending_search", firebase = "tdSearch")
        val TRENDING_KEYWORD = TSClickTarget(default = "trending_keyword", firebase = "tdKyWrd")
        val SUGGESTED_SEARCH = TSClickTarget(default = "suggested_search", firebase = "suggestSearch")
        val SUGGESTED_KEYWORD = TSClickTarget(default = "suggested_keyword", firebase = "suggestKyWrd")
        /**
         * The firebase value is much longer than the default and reaches only the firebase
         * tracker. The other five fields carry "manual_search".
         */
        val MANUAL_SEARCH =
            TSClickTarget(default = "manual_search", firebase = "fd_srchList_clk_manSrch")
        /**
         * Sets no firebase, so the firebase tracker gets "predictive_search" like every other
         * field. SEARCH on the next line is built the same way.
         */
        val PREDICTIVE_SEARCH = TSClickTarget(default = "predictive_search")
        val SEARCH = TSClickTarget(default = "search")

        /**
         * Distinct from CLOSE, whose default is "close". fromDefault compares the whole default
         * string, so the two never resolve to each other.
         */
        val CLOSE_BUTTON = TSClickTarget(default = "close_button", firebase = "close")

        /**
         * CONFIRM_BUTTON, CONFIRM_ORDER_BUTTON, CONFIRM_ORDER, CONFIRM_USER_DELIVERY_LOCATION and
         * CONFIRM_USER_LOCATION all set firebase "confirm", so only their other five fields
         * differ. CONFIRM itself uses "conf".
         */
        val CONFIRM_BUTTON = TSClickTarget(default = "confirm_button", firebase = "confirm")
        val CONFIRM_ORDER_BUTTON =
            TSClickTarget(default = "confirm_order_button", firebase = "confirm")
        val CONFIRM_ORDER = TSClickTarget(default = "confirm_order", firebase = "confirm")

        val ORDER_NOW = TSClickTarget(default = "order_now", firebase = "orderNow")

        val BACK_TO_CART = TSClickTarget(default = "back_to_cart", firebase = "backToCrt")

        // service
        val FOOD_DELIVERY = TSClickTarget(default = "food_delivery", firebase = "fdSrv")
        /**
         * Each service constant from FOOD_DELIVERY through MART has its own fromDefault branch. A
         * default name read back from elsewhere therefore resolves to these shared instances with
         * their short firebase names intact.
         */
        val TAXI = TSClickTarget(default = "taxi", firebase = "txSrv")
        val RIDE = TSClickTarget(default = "ride", firebase = "rdeSrv")
        val COUPON_CAROUSEL = TSClickTarget(default = "coupon_carousel", firebase = "sppCpn")
        val MESSENGER = TSClickTarget(default = "messenger", firebase = "msSrv")
        val MART = TSClickTarget(default = "mart", firebase = "mrtSrv")

        // cart
        val ADD_MENU_TO_CART = TSClickTarget(default = "add_menu_to_cart", firebase = "atc")
        val UPDATE_MENU_TO_CART = TSClickTarget(default = "update_menu_to_cart", firebase = "utc")
        val DELETE_MENU_FROM_CART = TSClickTarget(default = "delete_menu_from_cart", firebase = "dfc")
        val MENU_SEARCH = TSClickTarget(default = "menu_search", firebase = "mnSrch")

        val GO_TO_CART_BUTTON = TSClickTarget(default = "go_to_cart_button", firebase = "crtBtn")
        val GO_TO_CART_ICON = TSClickTarget(default = "go_to_cart_icon", firebase = "crtIcon")

        // restaurant
        val RESTAURANT_INFO = TSClickTarget(default = "restaurant_info", firebase = "resInfo")
        val ADD_MENU = TSClickTarget(default = "add_menu", firebase = "addMn")
        val SUGGESTION_ITEM = TSClickTarget(default = "suggestion_item", firebase = "suggestItem")
        val PRICE_DETAIL = TSClickTarget(default = "price_detail", firebase = "prcDtl")
        /**
         * The default is "pick_up", and fromDefault has no branch for it, so
         * fromDefault("pick_up") builds a fresh TSClickTarget("pick_up"). That object equals
         * PICKUP under ==, because PICKUP sets only default, but it is not the same instance.
         */
        val PICKUP = TSClickTarget(default = "pick_up")
        val ORDER = TSClickTarget(default = "order")
        val CHAT = TSClickTarget(default = "chat")

        val MORE_OUTLET = TSClickTarget(default = "more_outlet", firebase = "moreOlt")
        val CHAIN = TSClickTarget(default = "chain")
        val BRAND = TSClickTarget(default = "brand")

        // bottom navigation
        val BOTTOM_NAV_HOME = TSClickTarget(default = "home")
        val BOTTOM_NAV_ORDERS = TSClickTarget(default = "orders")
        val BOTTOM_NAV_IN_BOX = TSClickTarget(default = "inbox")
        /**
         * Equal in all six fields to MORE, which passes firebase "more" explicitly.
         * fromDefault("more") returns BOTTOM_NAV_MORE because its branch is reached first.
         */
        val BOTTOM_NAV_MORE = TSClickTarget(default = "more")

        // in-box
        val APP_INBOX_ALL = TSClickTarget(default = "all")
        /**
         * Matches PROMOTION field for field, so either constant compares equal to whatever
         * fromDefault("promotion") returns.
         */
        val APP_INBOX_PROMOTION = TSClickTarget(default = "promotion", firebase = "promo")
        val APP_INBOX_MESSAGE = TSClickTarget(default = "message", firebase = "msg")
        val APP_INBOX_DELETE_ALL = TSClickTarget(default = "delete_all", firebase = "delAll")
        /**
         * Holds the same "delete" and "del" as DELETE. fromDefault("delete") returns this
         * constant, because its branch comes before DELETE's.
         */
        val APP_INBOX_DELETE = TSClickTarget(default = "delete", firebase = "del")

        val EDIT_PROFILE = TSClickTarget(default = "edit_profile", firebase = "profile")
        val FAVORITE = TSClickTarget(default = "favorite", firebase = "fav")
        val USER_FAVORITE_RESTAURANT =
            TSClickTarget(default = "user_favorite_restaurant", firebase = "userFavRes")
        val PRICING = TSClickTarget(default = "pricing")
        val NOTIFICATION = TSClickTarget(default = "notification", firebase = "noti")
        val HELP_CENTER = TSClickTarget(default = "help_center", firebase = "helpCtr")
        val SETTING = TSClickTarget(default = "setting")
        /**
         * Has the same default as TOS, and neither sets firebase, so the two are equal.
         * fromDefault("tos") resolves to this constant first.
         */
        val TERMS_OF_SERVICE = TSClickTarget(default = "tos")

        /**
         * The default is "login", so fromDefault("login") returns this constant. The lookup uses
         * only this string and never the constant's name.
         */
        val LOGIN_WITH_LINE = TSClickTarget(default = "login")
        val ADDRESS_BAR = TSClickTarget(default = "address_bar", firebase = "address")
        val PICKUP_BAR = TSClickTarget(default = "pickup_bar", firebase = "pickupBar")
        val USER_MENU = TSClickTarget(default = "user_menu")
        val SEARCH_RESULT = TSClickTarget(default = "search_result")
        val RECENT_ADDRESS = TSClickTarget(default = "recent_address", firebase = "recentAddr")
        val PIN = TSClickTarget(default = "pin")
        val DEST_ADDRESS = TSClickTarget(default = "dest_address", firebase = "addr")
        val PICKUP_ADDRESS = TSClickTarget(default = "pickup_address", firebase = "pickupAddr")
        /**
         * Passing firebase "back" gives exactly the fields TSClickTarget("back") would have.
         */
        val BACK = TSClickTarget(default = "back", firebase = "back")
        /**
         * fromDefault has no branch for "skip", so a lookup yields a new object with equal values.
         * MP_SKIP is unrelated, because its default is "mp_skip".
         */
        val SKIP = TSClickTarget(default = "skip")
        val RECENT_TRIP = TSClickTarget(default = "recent_trip", firebase = "recent")
        val PAYMENT_TYPE = TSClickTarget(default = "payment_type", firebase = "paymentType")
        val RLP = TSClickTarget(default = "rlp")
        val CASH = TSClickTarget(default = "cash")

        val CONTACT_INFO = TSClickTarget(default = "contact_info", firebase = "contact")
        /**
         * Uses the same default "save" as SAVE with no overrides, so both are equal.
         * fromDefault("save") returns this one because its branch precedes SAVE's.
         */
        val SAVE_CONTACT_INFO = TSClickTarget(default = "save")
        val COUPON = TSClickTarget(default = "coupon")
        /**
         * firebase "use" is also the firebase value of USE, so these two look the same in that
         * tracker.
         */
        val USE_COUPON = TSClickTarget(default = "use_coupon", firebase = "use")

        // add pick up note
        val PICKUP_NOTE = TSClickTarget(default = "pickup_note", firebase = "pickup")
        /**
         * firebase "save" matches the firebase value that SAVE and SAVE_CONTACT_INFO get by
         * fallback, so the firebase field does not separate these three.
         */
        val SAVE_PICKUP = TSClickTarget(default = "save_pickup", firebase = "save")

        // ride
        val PRICE_POLICY = TSClickTarget(default = "price_policy", firebase = "pricePolicy")
        val REQUEST_TRIP = TSClickTarget(default = "request_trip", firebase = "reqTrip")
        /**
         * firebase "cancel" is the same text CANCEL sends in every field.
         */
        val CANCEL_TRIP = TSClickTarget(default = "cancel_trip", firebase = "cancel")
        val NORMAL_CANCEL_TRIP = TSClickTarget(default = "normal_cancel_trip", firebase = "normCancel")
        val CONVINCE_CANCEL_TRIP = TSClickTarget(default = "convince_cancel_trip", firebase = "convCancel")
        val RETRY = TSClickTarget(default = "retry")
        val CONFIRM_CANCEL = TSClickTarget(default = "confirm_cancel", firebase = "confCancel")
        val CONFIRM_CONVINCE_CANCEL =
            TSClickTarget(default = "confirm_convince_cancel", firebase = "confConvCancel")
        /**
         * CHAT_DRIVER sends firebase "chat" and CALL_DRIVER sends "call", the same values CHAT and
         * CALL send through the fallback.
         */
        val CHAT_DRIVER = TSClickTarget(default = "chat_driver", firebase = "chat")
        val CALL_DRIVER = TSClickTarget(default = "call_driver", firebase = "call")

        /**
         * Built from default only. Its firebase value "call" is also sent by CALL_DRIVER.
         */
        val CALL = TSClickTarget(default = "call")

        /**
         * The default "restaurant_call" puts the words in the opposite order from
         * CALL_RESTAURANT's "call_restaurant". fromDefault compares whole strings, so each
         * resolves to its own constant.
         */
        val CALL_RESTAURANT_FOOD = TSClickTarget(default = "restaurant_call")
        val CALL_DRIVER_FOOD = TSClickTarget(default = "driver_call")

        /**
         * firebase "more" is also what MORE and BOTTOM_NAV_MORE send.
         */
        val MORE_MENU = TSClickTarget(default = "more_menu", firebase = "more")
        val POLICE = TSClickTarget(default = "police")
        val CONFIRM_POLICE = TSClickTarget(default = "confirm_police", firebase = "confPolice")

        /**
         * firebase "share" matches the value SHARE gets through the fallback.
         */
        val SHARE_TRIP = TSClickTarget(default = "share_trip", firebase = "share")

        val CALL_CENTER = TSClickTarget(default = "call_center", firebase = "cc")
        val CONFIRM_CC = TSClickTarget(default = "confirm_cc", firebase = "confCc")

        val REPORT = TSClickTarget(default = "report")
        val CONFIRM_REPORT = TSClickTarget(default = "confirm_report", firebase = "confReport")
        val SUBMIT = TSClickTarget(default = "submit")
        val CLOUD_KITCHEN = TSClickTarget(default = "cloudkitchen", firebase = "ck")
        val CLOUD_KITCHEN_SEE_ALL = TSClickTarget(default = "cloudkitchen_see_all", firebase = "ckseeall")
        val CLOUD_KITCHEN_AVAILABLE_BANNER =
            TSClickTarget(default = "cloudkitchen_available_banner", firebase = "ckAvai")
        val RESTAURANT_MENUGROUP = TSClickTarget(default = "restaurant_menugroup", firebase = "menugroup")
        val RESTAURANT_FLOATING_MENUGROUP_ITEM =
            TSClickTarget(default = "restaurant_floating_menugroup_item", firebase = "floatItem")
        val RESTAURANT_CAROUSEL_MENUGROUP_ITEM =
            TSClickTarget(default = "restaurant_carousel_menugroup_item", firebase = "crsItem")

        val CLICK_PROGRESS_BAR = TSClickTarget(default = "click_progress_bar", firebase = "progressBar")
        val REORDER = TSClickTarget(default = "reorder")
        val CLICK_ORDER_ITEM = TSClickTarget(default = "click_order_item", firebase = "clickOrderItem")
        val FOOD_DELIVERY_OPTION = TSClickTarget(default = "food_delivery_option", firebase = "dlvrOpt")

        val RESTAURANT_SHARE = TSClickTarget(default = "share_restaurant", firebase = "shrRes")

        val ICON_COLLECTION = TSClickTarget(default = "icon_collection", firebase = "icCollection")
        val RESTAURANT_SEARCH = TSClickTarget(default = "restaurant_search", firebase = "resSearch")

        val DYNAMIC_MENU = TSClickTarget(default = "dynamic_menu", firebase = "dynamicMn")
        val EXTERNAL_LINK = TSClickTarget(default = "external_link", firebase = "extLink")

        val INTERNAL_LINK = TSClickTarget(default = "internal_link", firebase = "intLink")

        val ORDER_AGAIN = TSClickTarget(default = "order_again", firebase = "orderAgain")

        val USER_FAVORITE_RESTAURANT_ICON =
            TSClickTarget(default = "user_favorite_restaurant_icon", firebase = "userFavResIcon")

        val COUPON_AVAILABLE = TSClickTarget(default = "coupon_available", firebase = "couponAvai")
        val CLICK_COUPON = TSClickTarget(default = "click_coupon", firebase = "clickCoupon")

        val ENTER_COUPON = TSClickTarget(default = "enter_coupon", firebase = "enterCoupon")
        val REMOVE_COUPON = TSClickTarget(default = "remove_coupon", firebase = "removeCoupon")
        val APPLY_COUPON = TSClickTarget(default = "apply_coupon", firebase = "applyCoupon")
        val CLICK_COUPON_BUTTON = TSClickTarget(default = "click_coupon_button", firebase = "clickCouponButton")
        val CONFIRM_MANUAL_COUPON = TSClickTarget(default = "confirm_manual_coupon", firebase = "cfManualCoupon")
        val ENTER_MANUAL_COUPON = TSClickTarget(default = "enter_manual_coupon", firebase = "etManualCoupon")

        val DISMISS = TSClickTarget(default = "dismiss")
        val CHANGE_PAYMENT = TSClickTarget(default = "change_payment", firebase = "changePayment")
        val CHECK_PAYMENT_STATUS = TSClickTarget(default = "check_payment_status", firebase = "checkPaymentStatus")
        val DYNAMIC_LINK = TSClickTarget(default = "dynamic_link", firebase = "dynamicLink")
        val FLOATING_ICON = TSClickTarget(default = "floating_icon")

        /**
         * The default is camel case "myCard". Lookup is case-sensitive, so "my_card" would reach
         * the else branch instead of this constant.
         */
        val MY_CARD = TSClickTarget(default = "myCard", firebase = "myCrd")
        val ADD_RLP = TSClickTarget(default = "addRlp")

        val SELECT = TSClickTarget(default = "select", firebase = "select")
        val EDIT = TSClickTarget(default = "edit")
        /**
         * fromDefault has no branch for "add", so a lookup returns a new equal object rather than
         * ADD itself.
         */
        val ADD = TSClickTarget(default = "add")
        val SHARE = TSClickTarget(default = "share")
        val INVITE = TSClickTarget(default = "invite")
        val EXPLORE_RESTAURANT = TSClickTarget(default = "explore_restaurant")

        val CLOSE = TSClickTarget(default = "close")
        val APPLY = TSClickTarget(default = "apply")
        val FOOD_SEARCH_FILTER = TSClickTarget(default = "foodSearch_filter", firebase = "fltRes")
        val RESET = TSClickTarget(default = "reset")
        val SEE_ALL = TSClickTarget(default = "see_all", firebase = "seeAll")

        /**
         * The default is the upper-case text itself and no tracker value is overridden, so all six
         * fields carry it unchanged. fromDefault has no branch for it and rebuilds an equal
         * object.
         */
        val MULTIPLE_PICKUP_ATR_ONBOARD = TSClickTarget(default = "MULTIPLE_PICKUP_ATR_ONBOARD")

        val EDIT_ADDRESS = TSClickTarget(default = "edit_address", firebase = "editAddr")
        val SELECT_ADDRESS = TSClickTarget(default = "select_address", firebase = "selectAddr")
        val ADD_ADDRESS = TSClickTarget(default = "add_address", firebase = "addAddr")
        val SEARCH_ADDRESS = TSClickTarget(default = "search_address", firebase = "searchAddr")
        val SAVE = TSClickTarget(default = "save")
        /**
         * fromDefault("confirm") returns this constant with firebase "conf". The constants whose
         * firebase is "confirm" are found only by their own default names.
         */
        val CONFIRM = TSClickTarget(default = "confirm", firebase = "conf")
        val DELETE = TSClickTarget(default = "delete", firebase = "del")
        val ADDRESS_INFO = TSClickTarget(default = "address_info", firebase = "addrInfo")
        val DELETE_CONFIRM = TSClickTarget(default = "delete_confirm", firebase = "delConf")
        val DELETE_CANCEL = TSClickTarget(default = "delete_cancel", firebase = "delCancel")
        val UPDATE_CONFIRM = TSClickTarget(default = "update_confirm", firebase = "updateConf")
        val UPDATE_CANCEL = TSClickTarget(default = "update_cancel", firebase = "updateCancel")
        val REPLACE_CONFIRM = TSClickTarget(default = "replace_confirm", firebase = "replConf")
        val REPLACE_CANCEL = TSClickTarget(default = "replace_cancel", firebase = "replCancel")
        val DELIVER_TO_ADDRESS_BAR = TSClickTarget(default = "deliverTo_addressbar", firebase = "deliToAddrBar")
        val DELIVER_TO_ORDER_SUMMARY = TSClickTarget(default = "deliverTo_ordersummary")
        val DELIVER_INFO_ORDER_SUMMARY = TSClickTarget(default = "deliverInfo_ordersummary")
        /**
         * Another constant that sends firebase "confirm"; only default and the four fallback
         * fields identify it.
         */
        val CONFIRM_USER_DELIVERY_LOCATION =
            TSClickTarget(default = "confirm_user_delivery_location", firebase = "confirm")

        val CONFIRM_USER_LOCATION =
            TSClickTarget(default = "confirm_user_location", firebase = "confirm")
        val MY_ADDRESS = TSClickTarget(default = "my_address", firebase = "myAddr")
        val MY_PAYMENT_METHODS = TSClickTarget(default = "my_payment_methods", firebase = "pymntMthds")
        val CANCEL_ORDER = TSClickTarget(default = "cancel_order", firebase = "cancelOrder")
        /**
         * fromDefault has no branch for "cancel". Because firebase is passed with the default's
         * own text, the fresh object built by the else branch still equals this constant.
         */
        val CANCEL = TSClickTarget(default = "cancel", firebase = "cancel")
        val KEEP_MY_ORDER = TSClickTarget(default = "keep_my_order", firebase = "keepOrder")
        val CONTACT_US = TSClickTarget(default = "contact_us", firebase = "contactUs")
        val CANCEL_CONFIRM = TSClickTarget(default = "cancel_confirm", firebase = "cancelConf")
        val DETAIL = TSClickTarget(default = "detail")
        val YES = TSClickTarget(default = "yes")
        val NO = TSClickTarget(default = "no")
        val LOGOUT = TSClickTarget(default = "logout")

        val CONFIRM_PICK_CARD = TSClickTarget(default = "confirm_pick_card", firebase = "confPickCard")

        /**
         * Neither INVITE_GROUP nor INVITE_INDIVIDUAL has a fromDefault branch, so lookups of their
         * names return new equal-valued objects.
         */
        val INVITE_GROUP = TSClickTarget(default = "invite_group")
        val INVITE_INDIVIDUAL = TSClickTarget(default = "invite_individual")

        val ALLOW = TSClickTarget(default = "allow")
        val TOS = TSClickTarget(default = "tos")
        val GIVE_CONSENT = TSClickTarget(default = "give_consent")
        val VIEW_DETAIL = TSClickTarget(default = "view_details")
        val PDPA_ITEM = TSClickTarget(default = "pdpa_item")
        val PDPA_ITEM_LINK = TSClickTarget(default = "pdpa_item_link")
        val CONFIRM_ERROR = TSClickTarget(default = "confirm_error")

        val ABOUT_ELMEDEX = TSClickTarget(default = "about_elmedex")
        val TERMS_AND_CONDITIONS = TSClickTarget(default = "terms_and_conditions")
        val PRIVACY_POLICY = TSClickTarget(default = "privacy_policy")

        // PDPA
        val PDPA = TSClickTarget(default = "PDPA")

        val SENDER_MESSENGER = TSClickTarget(default = "sender_messenger", firebase = "senderMsg")
        val RECIPIENT_MESSENGER = TSClickTarget(default = "recipient_messenger", firebase = "recipientMsg")
        val NEXT = TSClickTarget(default = "next")

        /**
         * ONGOING_ORDERS and MORE_ONGOING_ORDERS have no fromDefault branch. The separate ONGOING
         * constant further down uses "ongoing" and is matched on its own.
         */
        val ONGOING_ORDERS = TSClickTarget(default = "ongoing_orders")
        val MORE_ONGOING_ORDERS = TSClickTarget(default = "more_ongoing_orders")
        val SHARE_GIFT_BOX = TSClickTarget(default = "share_gift_box")

        val SEARCH_BOX = TSClickTarget(default = "search_box")
        val STORE_LISTING = TSClickTarget(default = "store_listing")
        val RIDER_TIPS = TSClickTarget(default = "rider_tips")
        val STORE = TSClickTarget(default = "store")
        val ITEM = TSClickTarget(default = "item")
        val STORE_INFO = TSClickTarget(default = "store_info")
        val REDUCE_ITEM = TSClickTarget(default = "reduce_item")
        val REMOVE_FROM_CART = TSClickTarget(default = "remove_from_cart")
        val ADD_MORE = TSClickTarget(default = "add_more")
        val ADD_ITEM = TSClickTarget(default = "add_item")
        val ADD_TO_CART = TSClickTarget(default = "add_to_cart")
        val MORE_DETAILS = TSClickTarget(default = "more_details")

        val REMOVE_ITEM = TSClickTarget(default = "remove_item")

        val GO_BACK = TSClickTarget(default = "go_back")

        /**
         * firebase "allow" is the same text ALLOW sends, while the default "allow_access" keeps
         * the two apart in the other trackers.
         */
        val ALLOW_ACCESS = TSClickTarget(default = "allow_access", firebase = "allow")
        val SET_MANUALLY = TSClickTarget(default = "set_manually", firebase = "set")

        val CLOSE_AND_CHANGE_PAYMENT_METHOD =
            TSClickTarget(default = "close_and_change_payment_method", firebase = "closeChgPymnt")

        /**
         * Default and firebase differ in both case and wording. The firebase tracker receives
         * "closeRefr" while the rest receive the upper-case name, and fromDefault matches only the
         * upper-case text.
         */
        val CLOSE_AND_REFRESH = TSClickTarget(default = "CLOSE_AND_REFRESH", firebase = "closeRefr")

        val CLEAR_PAOTANG_REF_ID = TSClickTarget(default = "CLEAR_PAOTANG_REF_ID", firebase = "clearPaotang")

        val CLEAR_PAOTANG_REF_ID_AND_REFRESH =
            TSClickTarget(default = "CLEAR_PAOTANG_REF_ID_AND_REFRESH", firebase = "clearPaotangRefr")

        val DEEPLINK_AND_CLEAR_PAOTANG_REF_ID =
            TSClickTarget(default = "DEEPLINK_AND_CLEAR_PAOTANG_REF_ID", firebase = "dplinkClearPaotang")

        val COPY_ORDER = TSClickTarget(default = "copy_order")
        val GO_TO_RESTAURANT = TSClickTarget(default = "go_to_restaurant")
        val BACK_TO_RESTAURANT = TSClickTarget(default = "back_to_restaurant")
        val CALL_RESTAURANT = TSClickTarget(default = "call_restaurant")
        val RATING_RESTAURANT = TSClickTarget(default = "rating_restaurant")
        val RATING_RIDER = TSClickTarget(default = "rating_rider")
        val ADD_TIP = TSClickTarget(default = "add_tip")
        val TOTAL_PRICE_DETAILS = TSClickTarget(default = "total_price_details")
        val CHAT_HISTORY = TSClickTarget(default = "chat_history")

        val SEARCH_ICON = TSClickTarget(default = "search_icon")
        val SHARE_STORE = TSClickTarget(default = "share_store")
        val USER_FAVORITE_STORE = TSClickTarget(default = "user_favorite_store")
        val USER_FAVORITE_STORE_ICON = TSClickTarget(default = "user_favorite_store_icon")
        val MART_STORE_FLOATING_MENUGROUP = TSClickTarget(default = "store_floating_menugroup")
        val MART_FLOATING_MENU_GROUP_ITEM = TSClickTarget(default = "store_floating_menugroup_item")
        val MART_FLOATING_MENU_GROUP_ITEM_SEE_ALL = TSClickTarget(default = "store_floating_menusubgroup_item_seeall")
        val MART_FLOATING_MENU_SUB_GROUP_ITEM = TSClickTarget(default = "store_floating_menusubgroup_item")

        val LINE_OA_PROMOTION = TSClickTarget(default = "lineoa_promotion")
        val COUPON_BOOK = TSClickTarget(default = "coupon_book")

        val COUPON_DETAIL = TSClickTarget(default = "coupon_detail")
        val BANNER_USSD = TSClickTarget(default = "banner_ussd")
        val BANNER_GOVERNMENT_CAMPAIGN = TSClickTarget(default = "banner_government_campaign")
        val TOGGLE_GOVERNMENT_CAMPAIGN = TSClickTarget(default = "toggle_government_campaign")

        val REFRESH_RESTAURANT_MENU = TSClickTarget(default = "REFRESH_RESTAURANT_MENU", firebase = "refrResMenu")

        val VIEW_PICTURE = TSClickTarget(default = "view_picture")

        val BOTTOM_BANNER = TSClickTarget(default = "bottom_banner")

        val MESSENGER_BOOK_NOW = TSClickTarget(default = "book_now")

        val MESSENGER_BOOK_WITHOUT_COUPON = TSClickTarget(default = "book_without_coupon")

        /**
         * GET_PACKAGES_BANNER and COUPON_BANNER have no fromDefault branch. They set no overrides,
         * so the rebuilt objects still compare equal.
         */
        val GET_PACKAGES_BANNER = TSClickTarget(default = "get_packages_banner")
        val COUPON_BANNER = TSClickTarget(default = "coupon_banner")

        val PROCEED_TO_PAYMENT = TSClickTarget(default = "proceed_to_payment")

        val SHARE_STATUS = TSClickTarget(default = "share_status")

        /**
         * CHAT_RIDER and CALL_RIDER set only default, unlike CHAT_DRIVER and CALL_DRIVER, which
         * override firebase.
         */
        val CHAT_RIDER = TSClickTarget(default = "chat_rider")
        val CALL_RIDER = TSClickTarget(default = "call_rider")

        val BUTTON = TSClickTarget(default = "button", firebase = "button")

        // order listing
        val ONGOING = TSClickTarget(default = "ongoing", firebase = "ongoing")
        val COMPLETED = TSClickTarget(default = "completed", firebase = "completed")
        val CANCELED = TSClickTarget(default = "canceled", firebase = "canceled")
        val ORDER_FILTER = TSClickTarget(default = "order_filter", firebase = "order_filter")
        val ORDER_STATUS_INFO = TSClickTarget(default = "order_status_info", firebase = "order_status_info")

        // Maps
        val RESTAURANT_MAPS = TSClickTarget(default = "restaurant_maps")

        // rating filter
        val RATING_FILTER = TSClickTarget(default = "rating_filter")
        /**
         * RATING_5 through RATING_1 each carry their digit in the default text, and each has its
         * own fromDefault branch.
         */
        val RATING_5 = TSClickTarget(default = "rating_5")
        val RATING_4 = TSClickTarget(default = "rating_4")
        val RATING_3 = TSClickTarget(default = "rating_3")
        val RATING_2 = TSClickTarget(default = "rating_2")
        val RATING_1 = TSClickTarget(default = "rating_1")
        val PLACEHOLDER_ID = TSClickTarget(default = "placeholderId", firebase = "placeholderId")

        val SET_ROUND_TRIP = TSClickTarget(default = "set_round_trip")

        val CALL_WITH_CS = TSClickTarget(default = "call_with_cs", firebase = "call_with_cs")
        val CHAT_WITH_CS = TSClickTarget(default = "chat_with_cs", firebase = "chat_with_cs")

        val POD_DETAILS = TSClickTarget(default = "pod_details")

        val SMALL_IMAGE = TSClickTarget(default = "small_image")

        val PAYMENT_METHOD = TSClickTarget(default = "payment_method", firebase = "payment_method")

        // select category
        val CATEGORY_FILTER = TSClickTarget(default = "category_filter", firebase = "category_filter")

        val CHANGE_PAYMENT_METHOD = TSClickTarget(default = "change_payment_method", firebase = "change_payment_method")

        val OK = TSClickTarget(default = "ok", firebase = "ok")

        val UNDERSTOOD = TSClickTarget(default = "understood", firebase = "understood")

        /**
         * UNDERSTOOD and UNDERSTAND differ only in spelling, and each has its own branch. Lookup
         * returns the one whose exact text matches.
         */
        val UNDERSTAND = TSClickTarget(default = "understand", firebase = "understand")

        val RATE_WITH_TIP = TSClickTarget(default = "rate_with_tip", firebase = "rate_with_tip")

        val CONFIRM_RATE_WITH_TIP = TSClickTarget(default = "confirm_rate_with_tip", firebase = "confirm_rate_with_tip")

        val SELECT_LOCATION = TSClickTarget(default = "select_location", firebase = "select_location")
        val SAVE_ADDRESS = TSClickTarget(default = "save_address", firebase = "save_address")

        val SHARE_PIN_BY_OTHER_LINK =
            TSClickTarget(default = "share_pin_by_other_link", firebase = "share_pin_by_other_link")
        val PIN_BY_OTHER = TSClickTarget(default = "pin_by_other", firebase = "pin_by_other")

        val DRIVER_CHAT = TSClickTarget(default = "driver_chat", firebase = "driver_chat")
        val CHAT_BUBBLE_LEFT = TSClickTarget(default = "chat_bubble_left", firebase = "chat_bubble_left")
        val CHAT_BUBBLE_RIGHT = TSClickTarget(default = "chat_bubble_right", firebase = "chat_bubble_right")
        val CUSTOM_MESSAGE = TSClickTarget(default = "custom_message", firebase = "custom_message")

        val MORE = TSClickTarget(default = "more", firebase = "more")
        val INPUT = TSClickTarget(default = "input", firebase = "input")
        val STICKER = TSClickTarget(default = "sticker", firebase = "sticker")
        val SEND = TSClickTarget(default = "send", firebase = "send")

        val MIC = TSClickTarget(default = "mic", firebase = "mic")
        val SPEAKER = TSClickTarget(default = "speaker", firebase = "speaker")
        val AUDIO_OUTPUT = TSClickTarget(default = "audio_output", firebase = "audio_output")
        val END_CALL = TSClickTarget(default = "endcall", firebase = "endcall")
        val REJECT = TSClickTarget(default = "reject", firebase = "reject")
        val ACCEPT = TSClickTarget(default = "accept", firebase = "accept")
        val RATE_GOOD = TSClickTarget(default = "rate_good", firebase = "rate_good")
        val RATE_BAD = TSClickTarget(default = "rate_bad", firebase = "rate_bad")
        val CALL_TRY_AGAIN = TSClickTarget(default = "call_try_again", firebase = "call_try_again")
        val CALL_VOIP = TSClickTarget(default = "call_voip", firebase = "call_voip")
        val CALL_PHONE = TSClickTarget(default = "call_phone", firebase = "call_phone")

        val SWITCH_LOCATION = TSClickTarget(default = "switch_location", firebase = "switch_location")
        val TRY_AGAIN = TSClickTarget(default = "try_again", firebase = "try_again")
        val KEEP_USING = TSClickTarget(default = "keep_using", firebase = "keep_using")

        val BOX_OPTIONS = TSClickTarget(default = "box_options", firebase = "box_options")
        val TYPE_OF_ITEM = TSClickTarget(default = "type_of_item", firebase = "type_of_item")
        val TOTAL_WEIGHT = TSClickTarget(default = "total_weight", firebase = "total_weight")
        val SENDER_MESSENGER_EDIT = TSClickTarget(default = "sender_messenger_edit", firebase = "sender_messenger_edit")
        val RECIPIENT_MESSENGER_EDIT =
            TSClickTarget(default = "recipient_messenger_edit", firebase = "recipient_messenger_edit")
        val REMOVE_ROUND_TRIP = TSClickTarget(default = "remove_round_trip", firebase = "remove_round_trip")
        val PAY_BY = TSClickTarget(default = "pay_by", firebase = "pay_by")
        val MESSENGER_HOME = TSClickTarget(default = "messenger_home", firebase = "messenger_home")
        val INSURE_BUTTON = TSClickTarget(default = "insure_button", firebase = "insure_button")

        val USE = TSClickTarget(default = "use", firebase = "use")
        val INFO = TSClickTarget(default = "info", firebase = "info")
        val CLEAR = TSClickTarget(default = "clear", firebase = "clear")
        val USE_ALL = TSClickTarget(default = "use_all", firebase = "use_all")
        val CHANGE_TO_RLP = TSClickTarget(default = "change_to_rlp", firebase = "change_to_rlp")
        val CONNECT_TO_RLP = TSClickTarget(default = "connect_rlp")
        val DEFAULT_RLP = TSClickTarget(default = "default_rlp", firebase = "default_rlp")
        val APPLY_POINT = TSClickTarget(default = "apply_point", firebase = "apply_point")

        // option chips
        val OPTION_CHECKBOX = TSClickTarget(default = "option_checkbox")
        val OPTION_RADIO = TSClickTarget(default = "option_radio")
        /**
         * REQUEST and OPTION_REQUEST share the default "request" and end up with identical fields.
         * fromDefault("request") returns REQUEST.
         */
        val REQUEST = TSClickTarget(default = "request")

        val ITEM_ADD = TSClickTarget(default = "item_add", firebase = "item_add")
        val ITEM_SUBTRACT = TSClickTarget(default = "item_subtract", firebase = "item_subtract")

        // group
        val GROUP_BANNER = TSClickTarget(default = "group_banner", firebase = "group_banner")
        val GROUP_CART = TSClickTarget(default = "group_cart", firebase = "group_cart")
        /**
         * fromDefault lists GROUP_CART and GROUP_CART_BUTTON but not GROUP_CART_ICON, so
         * "group_cart_icon" is rebuilt by the else branch. Its firebase equals its default, so the
         * copy still equals this constant.
         */
        val GROUP_CART_ICON = TSClickTarget(default = "group_cart_icon", firebase = "group_cart_icon")
        val GROUP_CART_BUTTON = TSClickTarget(default = "group_cart_button", firebase = "group_cart_button")
        val GROUP_CREATE = TSClickTarget(default = "group_create", firebase = "group_create")
        val GROUP_PROCEED = TSClickTarget(default = "group_proceed", firebase = "group_proceed")

        val NOTIFY = TSClickTarget(default = "notify", firebase = "notify")
        val FORCE_CONFIRM = TSClickTarget(default = "force_confirm", firebase = "force_confirm")
        val OPTION_REQUEST = TSClickTarget(default = "request", firebase = "request")
        /**
         * OPTION_SHOW and OPTION_HIDE have no fromDefault branch either.
         */
        val OPTION_SHOW = TSClickTarget(default = "option_show")
        val OPTION_HIDE = TSClickTarget(default = "option_hide")

        val NEED_UTENSIL = TSClickTarget(default = "need_utensil", firebase = "need_utensil")
        /**
         * NEED_UTENSIL has a fromDefault branch but NEED_CONDIMENT does not. Lookups of either
         * name still give values equal to the constants, because neither overrides firebase with
         * different text.
         */
        val NEED_CONDIMENT = TSClickTarget(default = "need_condiment")
        val RETRY_QR_CODE = TSClickTarget(default = "retry_qr_code", firebase = "retry_qr_code")

        val SWIPE_CONFIRM = TSClickTarget(default = "swipe_confirm", firebase = "swipe_confirm")

        val CONTACT = TSClickTarget(default = "contact", firebase = "contact")
        val CALL_RECIPIENT = TSClickTarget(default = "call_recipient", firebase = "call_recipient")

        val MP_INFO = TSClickTarget(default = "mp_info")
        val MP_COLLECTION = TSClickTarget(default = "mp_collection")
        val MP_MINI_BANNER = TSClickTarget(default = "mp_mini_banner")
        val MP_BANNER = TSClickTarget(default = "mp_banner")
        val MP_COUPON = TSClickTarget(default = "mp_coupon")
        val MP_SECTION = TSClickTarget(default = "mp_section")
        val MP_CLAIM = TSClickTarget(default = "mp_claim")
        val MP_RESTAURANT = TSClickTarget(default = "mp_restaurant")
        /**
         * Of the MP_ constants, only this one lacks its own fromDefault branch, so a lookup of its
         * name produces a new equal object.
         */
        val MP_RESTAURANT_BANNER = TSClickTarget(default = "mp_restaurant_banner")
        val MP_SECTION_DISABLE = TSClickTarget(default = "mp_section_disable")
        val MP_RESTAURANT_DISABLE = TSClickTarget(default = "mp_restaurant_disable")
        val MP_CLOSE = TSClickTarget(default = "mp_close")
        val MP_TIMES_UP = TSClickTarget(default = "mp_times_up")
        val MP_SKIP = TSClickTarget(default = "mp_skip")
        val MP_COUPON_INFO = TSClickTarget(default = "mp_coupon_info")
        val MP_COUPON_USE = TSClickTarget(default = "mp_coupon_use")

        /**
         * fromDefault has no branch for "banner_close". BANNER and CLOSE are separate constants
         * whose defaults do not match it.
         */
        val BANNER_CLOSE = TSClickTarget(default = "banner_close")

        val PAYMENT_BUTTON = TSClickTarget(default = "payment_button", firebase = "payment_button")
        val TROUBLE_PAYMENT = TSClickTarget(default = "trouble_payment", firebase = "trouble_payment")
        val QR_SHARE = TSClickTarget(default = "qr_share", firebase = "qr_share")
        val QR_SAVE = TSClickTarget(default = "qr_save", firebase = "qr_save")
        val QR_SHARE_DIALOG = TSClickTarget(default = "qr_share_dialog", firebase = "qr_share_dialog")
        val QR_SAVE_DIALOG = TSClickTarget(default = "qr_save_dialog", firebase = "qr_save_dialog")
        val LM_CREDIT_INFO = TSClickTarget(default = "lm_credit_info", firebase = "lm_credit_info")

        val REGENERATE_QR = TSClickTarget(default = "regenerate_qr", firebase = "regenerate_qr")
        val QR_INFO = TSClickTarget(default = "qr_info", firebase = "qr_info")
        val SELECT_PHOTO = TSClickTarget(default = "select_photo", firebase = "select_photo")
        val CLEAR_PHOTO = TSClickTarget(default = "clear_photo", firebase = "clear_photo")
        val UPLOAD_PHOTO = TSClickTarget(default = "upload_photo", firebase = "upload_photo")
        val PREVIEW_PHOTO = TSClickTarget(default = "preview_photo", firebase = "preview_photo")
        /**
         * No fromDefault branch. The firebase argument equals the default, so the else-built copy
         * is equal.
         */
        val QR_UPLOAD_SLIP = TSClickTarget(default = "qr_upload_slip", firebase = "qr_upload_slip")
        val PHOTO_BACK = TSClickTarget(default = "photo_back", firebase = "photo_back")
        val PHOTO_SEND = TSClickTarget(default = "photo_send", firebase = "photo_send")

        val PHOTO_PIN = TSClickTarget(default = "photo_pin", firebase = "photo_pin")
        val EXPANSION_RETRY = TSClickTarget(default = "expansion_retry", firebase = "expansion_retry")

        /**
         * The CHAT_ROOM_ defaults are bare common words such as "keyboard" or "photo" with no
         * prefix. If another constant used one of these words as its default, fromDefault would
         * return whichever branch comes first.
         */
        val CHAT_ROOM_MORE_CLOSE = TSClickTarget(default = "more_close")
        val CHAT_ROOM_KEYBOARD = TSClickTarget(default = "keyboard")
        val CHAT_ROOM_GALLERY = TSClickTarget(default = "gallery")
        val CHAT_ROOM_PHOTO = TSClickTarget(default = "photo")
        val CHAT_ROOM_LOCATION = TSClickTarget(default = "location")
        val CHAT_ROOM_CAMERA = TSClickTarget(default = "camera")
        val CHAT_ROOM_ALBUM = TSClickTarget(default = "album")

        val POPUP_CLOSE = TSClickTarget(default = "popup_close", firebase = "popup_close")
        val HOME_TOP_BANNER = TSClickTarget(default = "home_top_banner", firebase = "home_top_banner")
        val REVIEW_INFO = TSClickTarget(default = "review_info", firebase = "review_info")
        val REVIEW_ALL = TSClickTarget(default = "review_all", firebase = "review_all")
        val QR_EDUCATE = TSClickTarget(default = "qr_educate", firebase = "qr_educate")
        val CONVERT_TO_QR = TSClickTarget(default = "convert_to_qr", firebase = "convert_to_qr")
        val QR_CONTACT_SUPPORT = TSClickTarget(default = "qr_contact_support", firebase = "qr_contact_support")
        val COLLAPSE = TSClickTarget(default = "collapse", firebase = "collapse")
        val EXPAND = TSClickTarget(default = "expand", firebase = "expand")
        /**
         * The default "livechat" has no underscore, and fromDefault has no branch for it.
         */
        val LIVE_CHAT = TSClickTarget(default = "livechat", firebase = "livechat")

        val SELECT_BANK_APP = TSClickTarget(default = "select_bank_app", firebase = "select_bank_app")
        val OPEN_BANK_APP = TSClickTarget(default = "open_bankapp", firebase = "open_bankapp")

        val DELETE_MENU = TSClickTarget(default = "delete_menu", firebase = "delete_menu")
        val EDIT_MENU = TSClickTarget(default = "edit_menu", firebase = "edit_menu")
        val EDIT_ORDER = TSClickTarget(default = "edit_order", firebase = "edit_order")
        val CANCEL_ORDER_TOP = TSClickTarget(default = "cancel_order_top", firebase = "cancel_order_top")
        val PRICE_DETAIL_EXPAND = TSClickTarget(default = "price_detail_expand", firebase = "price_detail_expand")
        val PRICE_DETAIL_COLLAPSE = TSClickTarget(default = "price_detail_collapse", firebase = "price_detail_collapse")

        val VOIP_DRIVER = TSClickTarget(default = "voip_driver", firebase = "voip_driver")

        val SHARE_TRIP_DETAIL = TSClickTarget(default = "share_trip_detail", firebase = "share_trip_detail")
        val CONTACT_CS = TSClickTarget(default = "contact_cs", firebase = "contact_cs")
        val REBOOK = TSClickTarget(default = "rebook", firebase = "rebook")
        val HOMEPAGE = TSClickTarget(default = "homepage", firebase = "homepage")

        /**
         * The default "shareStatus_native" differs from SHARE_STATUS's "share_status", and each
         * has its own fromDefault branch.
         */
        val ONGOING_SHARE_STATUS = TSClickTarget(default = "shareStatus_native", firebase = "shareStatus_native")

        val SELECT_VEHICLE = TSClickTarget(default = "select_vehicle", firebase = "select_vehicle")
        val BOOK_VEHICLE = TSClickTarget(default = "book_vehicle", firebase = "book_vehicle")

        val PICKUP_LOCATION = TSClickTarget(default = "pickup_location", firebase = "pickup_location")
        val DESTINATION_LOCATION =
            TSClickTarget(default = "destination_location", firebase = "destination_location")
        val MORE_INFO = TSClickTarget(default = "more_info", firebase = "more_info")
        val RELEVANT_MENU = TSClickTarget(default = "relevant_menu", firebase = "relevant_menu")
        val REVIEW_PREVIEW = TSClickTarget(default = "review_preview", firebase = "review_preview")
        val CALL_CS = TSClickTarget(default = "call_cs", firebase = "call_cs")
        val REVIEW_POLICY = TSClickTarget(default = "review_policy", firebase = "review_policy")
        val OUT_BOUND = TSClickTarget(default = "outBound", firebase = "outBound")

        val COLLAPSE_DIM = TSClickTarget(default = "collapse_dim", firebase = "collapse_dim")
        val COLLAPSE_SELECT_VEHICLE =
            TSClickTarget(default = "collapse_select_vehicle", firebase = "collapse_select_vehicle")
        val COLLAPSE_SWIPE = TSClickTarget(default = "collapse_swipe", firebase = "collapse_swipe")
        val COLLAPSE_MORE_INFO = TSClickTarget(default = "collapse_more_info", firebase = "collapse_more_info")

        val TIP_RIDER = TSClickTarget(default = "tip_rider", firebase = "tip_rider")
        val TIP_EDIT = TSClickTarget(default = "tip_edit", firebase = "tip_edit")
        val QR_WITH_TIP = TSClickTarget(default = "qr_with_tip", firebase = "qr_with_tip")
        val TIP_SELECT = TSClickTarget(default = "tip_select", firebase = "tip_select")
        val REMOVE_TIP = TSClickTarget(default = "remove_tip", firebase = "remove_tip")
        val EDIT_GREEN_OPTION = TSClickTarget(default = "edit_green_option", firebase = "edit_green_option")
        val CONDIMENT_DETAIL = TSClickTarget(default = "condiment_detail", firebase = "condiment_detail")
        val CONDIMENT_NOTE_FIELD = TSClickTarget(default = "condiment_note_field", firebase = "condiment_note_field")
        val CONDIMENT_NOTE_DELETE =
            TSClickTarget(default = "condiment_note_delete", firebase = "condiment_note_delete")
        /**
         * No fromDefault branch for "food". FOOD_DELIVERY and similar names are different strings
         * and do not match it.
         */
        val FOOD = TSClickTarget(default = "food")

        val SHARE_QR = TSClickTarget(default = "share_qr", firebase = "share_qr")
        val SAVE_QR = TSClickTarget(default = "save_qr", firebase = "save_qr")

        val SELECT_BANKING = TSClickTarget(default = "select_banking", firebase = "select_banking")
        val MY_TRUE_MONEY = TSClickTarget(default = "myTrueMoney", firebase = "myTrueMoney")
        /**
         * Neither PAY nor ORDER_DETAIL has a fromDefault branch.
         */
        val PAY = TSClickTarget(default = "pay")
        val ORDER_DETAIL = TSClickTarget(default = "order_detail")

        val ADD_FLOATING_MENU_GIFT_WITH_PURCHASE = TSClickTarget(default = "add_floating_menu_gift_with_purchase", firebase = "add_floating_menu_gift_with_purchase")
        val CLOSE_FLOATING_MENU_GIFT_WITH_PURCHASE = TSClickTarget(default = "close_floating_menu_gift_with_purchase", firebase = "close_floating_menu_gift_with_purchase")

        val SET_DEFAULT_PAYMENT = TSClickTarget(default = "set_default_payment", firebase = "set_default_payment")
        val UNLINK = TSClickTarget(default = "unlink", firebase = "unlink")
        /**
         * LANGUAGE has no fromDefault branch, while CHAT_LANGUAGE and BANNER_LANGUAGE have one.
         */
        val LANGUAGE = TSClickTarget(default = "language", firebase = "language")

        val DELIVERY_INSTRUCTION = TSClickTarget(default = "delivery_instruction", firebase = "delivery_instruction")
        /**
         * No fromDefault branch. Since firebase equals default, the rebuilt object equals this
         * constant.
         */
        val BANNER_CASH_VALIDATION = TSClickTarget(default = "banner_cash_validation", firebase = "banner_cash_validation")

        val DELIVER_TO_EDIT = TSClickTarget(default = "deliverTo_edit", firebase = "deliverTo_edit")
        val DELIVER_TO = TSClickTarget(default = "deliverTo", firebase = "deliverTo")
        val LONG_DISTANCE = TSClickTarget(default = "long_distance", firebase = "long_distance")
        val ADDRESS_DETAIL = TSClickTarget(default = "address_detail", firebase = "address_detail")
        val LEAVE_AT_PLACE = TSClickTarget(default = "leave_at_place", firebase = "leave_at_place")
        val HAND_TO_USER = TSClickTarget(default = "hand_to_user", firebase = "hand_to_user")
        val LEAVE_WITH_PERSON = TSClickTarget(default = "leave_with_person", firebase = "leave_with_person")
        /**
         * TEXT has no fromDefault branch, while AUTO_MESSAGE on the next line does.
         */
        val TEXT = TSClickTarget(default = "text", firebase = "text")
        val AUTO_MESSAGE = TSClickTarget(default = "auto_message", firebase = "auto_message")

        val CONFIRM_QR_PAYMENT = TSClickTarget(default = "confirm_qr_payment", firebase = "confirm_qr_payment")

        val CHAT_LANGUAGE = TSClickTarget(default = "chat_language", firebase = "chat_language")
        /**
         * ASK and NOT_ASK have no fromDefault branch, unlike TH and EN below.
         */
        val ASK = TSClickTarget(default = "ask", firebase = "ask")
        val NOT_ASK = TSClickTarget(default = "not_ask", firebase = "not_ask")
        /**
         * Two-letter defaults. Lookup matches only the exact lower-case "th" or "en".
         */
        val TH = TSClickTarget(default = "th", firebase = "th")
        val EN = TSClickTarget(default = "en", firebase = "en")

        val BANNER_LANGUAGE = TSClickTarget(default = "banner_language", firebase = "banner_language")
        val COUPON_PACKAGE_DETAIL = TSClickTarget(default = "coupon_package_details", firebase = "coupon_package_details")
        val BUY = TSClickTarget(default = "buy", firebase = "buy")
        val INSTANT_PACKAGE = TSClickTarget(default = "instant_package", firebase = "instant_package")
        val DETAILS = TSClickTarget(default = "details", firebase = "details")
        val ADD_REGIS = TSClickTarget(default = "add_regis", firebase = "add_regis")

        /**
         * POI_BADGE through LATER set only default, so every tracker receives the same text.
         */
        val POI_BADGE = TSClickTarget(default = "poi_badge")
        val POI_EXIT_POINT = TSClickTarget(default = "poi_exit_point")
        val MY_LOCATION = TSClickTarget(default = "my_location")
        val EXIT_LIST = TSClickTarget(default = "exit_list")
        val EXIT_IMAGE = TSClickTarget(default = "exit_image")
        val POI_INFO = TSClickTarget(default = "poi_info")
        val IMAGE = TSClickTarget(default = "image")
        val SHOW = TSClickTarget(default = "show")
        val INPUT_NOTE = TSClickTarget(default = "input_note")
        /**
         * The last constant, and also the last named branch in fromDefault.
         */
        val LATER = TSClickTarget(default = "later")

        /**
         * Looks up a known target by its default name; unknown names get a new target that uses the name everywhere.
         */
        fun fromDefault(default: String?): TSClickTarget? {
            // The when compares its String? subject to each branch with ==, so matching is exact
            // and case-sensitive. Branches are tried top to bottom and the first match wins. Each
            // branch reads the default of an already-built constant, so a match returns that
            // shared instance with its own firebase override. A name with no branch is compared
            // against every branch before reaching else, which builds TSClickTarget(default) with
            // all six fields set to the name. For a constant whose firebase differs from its
            // default, only a branch here returns that firebase value on lookup.
            return when (default) {
                // A null name returns null, not UNDEFINED. UNDEFINED comes back only for the
                // literal text "undefined".
                null -> null
                UNDEFINED.default -> UNDEFINED
                // Branch order matters only where two constants share a default.
                // CLICK_PROGRESS_BAR's text is unique, so placing it here instead of in
                // declaration order changes no result.
                CLICK_PROGRESS_BAR.default -> CLICK_PROGRESS_BAR
                RESTAURANT.default -> RESTAURANT
                GP_BANNER.default -> GP_BANNER
                // The first branch that matches "promotion", so the result is PROMOTION.
                // APP_INBOX_PROMOTION has the same fields, so == comparisons with either hold.
                PROMOTION.default -> PROMOTION
                COLLECTION.default -> COLLECTION
                COLLECTION_ITEM.default -> COLLECTION_ITEM
                WONGNAI_TAB.default -> WONGNAI_TAB
                WONGNAI_REVIEW.default -> WONGNAI_REVIEW
                BANNER.default -> BANNER
                CATEGORY.default -> CATEGORY
                RECENT_ORDER.default -> RECENT_ORDER
                TRENDING_RESTAURANT.default -> TRENDING_RESTAURANT
                POPULAR_RESTAURANT.default -> POPULAR_RESTAURANT
                PERSONALIZED_RESTAURANT.default -> PERSONALIZED_RESTAURANT
                FOOD_SEARCH_LISTING_FILTER.default -> FOOD_SEARCH_LISTING_FILTER
                RECENT_SEARCH.default -> RECENT_SEARCH
                TRENDING_SEARCH.default -> TRENDING_SEARCH
                SUGGESTED_SEARCH.default -> SUGGESTED_SEARCH
                TRENDING_KEYWORD.default -> TRENDING_KEYWORD
                SUGGESTED_KEYWORD.default -> SUGGESTED_KEYWORD
                // For "manual_search" this returns MANUAL_SEARCH with its long firebase name.
                // Without the branch, the else path would give the firebase tracker
                // "manual_search" instead.
                MANUAL_SEARCH.default -> MANUAL_SEARCH
                PREDICTIVE_SEARCH.default -> PREDICTIVE_SEARCH
                SEARCH.default -> SEARCH
                CLOSE_BUTTON.default -> CLOSE_BUTTON
                CONFIRM_BUTTON.default -> CONFIRM_BUTTON
                CONFIRM_ORDER_BUTTON.default -> CONFIRM_ORDER_BUTTON
                CONFIRM_ORDER.default -> CONFIRM_ORDER
                ORDER_NOW.default -> ORDER_NOW
                BACK_TO_CART.default -> BACK_TO_CART
                FOOD_DELIVERY.default -> FOOD_DELIVERY
                TAXI.default -> TAXI
                RIDE.default -> RIDE
                COUPON_CAROUSEL.default -> COUPON_CAROUSEL
                MESSENGER.default -> MESSENGER
                MART.default -> MART
                ADD_MENU_TO_CART.default -> ADD_MENU_TO_CART
                UPDATE_MENU_TO_CART.default -> UPDATE_MENU_TO_CART
                DELETE_MENU_FROM_CART.default -> DELETE_MENU_FROM_CART
                MENU_SEARCH.default -> MENU_SEARCH
                GO_TO_CART_BUTTON.default -> GO_TO_CART_BUTTON
                GO_TO_CART_ICON.default -> GO_TO_CART_ICON
                RESTAURANT_INFO.default -> RESTAURANT_INFO
                ADD_MENU.default -> ADD_MENU
                SUGGESTION_ITEM.default -> SUGGESTION_ITEM
                PRICE_DETAIL.default -> PRICE_DETAIL
                ORDER.default -> ORDER
                CHAT.default -> CHAT
                MORE_OUTLET.default -> MORE_OUTLET
                CHAIN.default -> CHAIN
                BRAND.default -> BRAND
                BOTTOM_NAV_HOME.default -> BOTTOM_NAV_HOME
                BOTTOM_NAV_ORDERS.default -> BOTTOM_NAV_ORDERS
                BOTTOM_NAV_IN_BOX.default -> BOTTOM_NAV_IN_BOX
                // "more" matches here before MORE's branch, so the result is BOTTOM_NAV_MORE,
                // which equals MORE field by field.
                BOTTOM_NAV_MORE.default -> BOTTOM_NAV_MORE
                APP_INBOX_ALL.default -> APP_INBOX_ALL
                APP_INBOX_PROMOTION.default -> APP_INBOX_PROMOTION
                APP_INBOX_MESSAGE.default -> APP_INBOX_MESSAGE
                APP_INBOX_DELETE_ALL.default -> APP_INBOX_DELETE_ALL
                // "delete" matches here before DELETE's branch. The returned APP_INBOX_DELETE
                // holds the same "del" firebase value.
                APP_INBOX_DELETE.default -> APP_INBOX_DELETE
                EDIT_PROFILE.default -> EDIT_PROFILE
                FAVORITE.default -> FAVORITE
                USER_FAVORITE_RESTAURANT.default -> USER_FAVORITE_RESTAURANT
                PRICING.default -> PRICING
                NOTIFICATION.default -> NOTIFICATION
                HELP_CENTER.default -> HELP_CENTER
                SETTING.default -> SETTING
                // "tos" stops here, ahead of TOS, and returns TERMS_OF_SERVICE.
                TERMS_OF_SERVICE.default -> TERMS_OF_SERVICE
                LOGIN_WITH_LINE.default -> LOGIN_WITH_LINE
                ADDRESS_BAR.default -> ADDRESS_BAR
                PICKUP_BAR.default -> PICKUP_BAR
                USER_MENU.default -> USER_MENU
                SEARCH_RESULT.default -> SEARCH_RESULT
                RECENT_ADDRESS.default -> RECENT_ADDRESS
                PIN.default -> PIN
                DEST_ADDRESS.default -> DEST_ADDRESS
                PICKUP_ADDRESS.default -> PICKUP_ADDRESS
                BACK.default -> BACK
                RECENT_TRIP.default -> RECENT_TRIP
                PAYMENT_TYPE.default -> PAYMENT_TYPE
                RLP.default -> RLP
                CASH.default -> CASH
                CONTACT_INFO.default -> CONTACT_INFO
                // "save" stops here, ahead of SAVE, and returns SAVE_CONTACT_INFO.
                SAVE_CONTACT_INFO.default -> SAVE_CONTACT_INFO
                COUPON.default -> COUPON
                USE_COUPON.default -> USE_COUPON
                PICKUP_NOTE.default -> PICKUP_NOTE
                SAVE_PICKUP.default -> SAVE_PICKUP
                PRICE_POLICY.default -> PRICE_POLICY
                REQUEST_TRIP.default -> REQUEST_TRIP
                CANCEL_TRIP.default -> CANCEL_TRIP
                NORMAL_CANCEL_TRIP.default -> NORMAL_CANCEL_TRIP
                CONVINCE_CANCEL_TRIP.default -> CONVINCE_CANCEL_TRIP
                RETRY.default -> RETRY
                CONFIRM_CANCEL.default -> CONFIRM_CANCEL
                CONFIRM_CONVINCE_CANCEL.default -> CONFIRM_CONVINCE_CANCEL
                CHAT_DRIVER.default -> CHAT_DRIVER
                CALL_DRIVER.default -> CALL_DRIVER
                CALL_RESTAURANT_FOOD.default -> CALL_RESTAURANT_FOOD
                CALL_DRIVER_FOOD.default -> CALL_DRIVER_FOOD
                MORE_MENU.default -> MORE_MENU
                POLICE.default -> POLICE
                CONFIRM_POLICE.default -> CONFIRM_POLICE
                SHARE_TRIP.default -> SHARE_TRIP
                CALL_CENTER.default -> CALL_CENTER
                CONFIRM_CC.default -> CONFIRM_CC
                REPORT.default -> REPORT
                CONFIRM_REPORT.default -> CONFIRM_REPORT
                SUBMIT.default -> SUBMIT
                CLOUD_KITCHEN.default -> CLOUD_KITCHEN
                CLOUD_KITCHEN_SEE_ALL.default -> CLOUD_KITCHEN_SEE_ALL
                CLOUD_KITCHEN_AVAILABLE_BANNER.default -> CLOUD_KITCHEN_AVAILABLE_BANNER
                RESTAURANT_MENUGROUP.default -> RESTAURANT_MENUGROUP
                RESTAURANT_FLOATING_MENUGROUP_ITEM.default -> RESTAURANT_FLOATING_MENUGROUP_ITEM
                RESTAURANT_CAROUSEL_MENUGROUP_ITEM.default -> RESTAURANT_CAROUSEL_MENUGROUP_ITEM
                FOOD_DELIVERY_OPTION.default -> FOOD_DELIVERY_OPTION
                RESTAURANT_SHARE.default -> RESTAURANT_SHARE
                ICON_COLLECTION.default -> ICON_COLLECTION
                RESTAURANT_SEARCH.default -> RESTAURANT_SEARCH
                DYNAMIC_MENU.default -> DYNAMIC_MENU
                EXTERNAL_LINK.default -> EXTERNAL_LINK
                INTERNAL_LINK.default -> INTERNAL_LINK
                ORDER_AGAIN.default -> ORDER_AGAIN
                USER_FAVORITE_RESTAURANT_ICON.default -> USER_FAVORITE_RESTAURANT_ICON
                COUPON_AVAILABLE.default -> COUPON_AVAILABLE
                CLICK_COUPON.default -> CLICK_COUPON
                ENTER_COUPON.default -> ENTER_COUPON
                REMOVE_COUPON.default -> REMOVE_COUPON
                APPLY_COUPON.default -> APPLY_COUPON
                CLICK_COUPON_BUTTON.default -> CLICK_COUPON_BUTTON
                CONFIRM_MANUAL_COUPON.default -> CONFIRM_MANUAL_COUPON
                DISMISS.default -> DISMISS
                CHANGE_PAYMENT.default -> CHANGE_PAYMENT
                CHECK_PAYMENT_STATUS.default -> CHECK_PAYMENT_STATUS
                DYNAMIC_LINK.default -> DYNAMIC_LINK
                FLOATING_ICON.default -> FLOATING_ICON
                MY_CARD.default -> MY_CARD
                ADD_RLP.default -> ADD_RLP
                SELECT.default -> SELECT
                EDIT.default -> EDIT
                SHARE.default -> SHARE
                INVITE.default -> INVITE
                EXPLORE_RESTAURANT.default -> EXPLORE_RESTAURANT
                CLOSE.default -> CLOSE
                APPLY.default -> APPLY
                FOOD_SEARCH_FILTER.default -> FOOD_SEARCH_FILTER
                RESET.default -> RESET
                SEE_ALL.default -> SEE_ALL
                EDIT_ADDRESS.default -> EDIT_ADDRESS
                SELECT_ADDRESS.default -> SELECT_ADDRESS
                ADD_ADDRESS.default -> ADD_ADDRESS
                SEARCH_ADDRESS.default -> SEARCH_ADDRESS
                SAVE.default -> SAVE
                // Only default is compared, so this branch returns CONFIRM for "confirm" even
                // though five other constants send "confirm" as their firebase value.
                CONFIRM.default -> CONFIRM
                DELETE.default -> DELETE
                ADDRESS_INFO.default -> ADDRESS_INFO
                DELETE_CONFIRM.default -> DELETE_CONFIRM
                DELETE_CANCEL.default -> DELETE_CANCEL
                UPDATE_CONFIRM.default -> UPDATE_CONFIRM
                UPDATE_CANCEL.default -> UPDATE_CANCEL
                REPLACE_CONFIRM.default -> REPLACE_CONFIRM
                REPLACE_CANCEL.default -> REPLACE_CANCEL
                DELIVER_TO_ADDRESS_BAR.default -> DELIVER_TO_ADDRESS_BAR
                DELIVER_TO_ORDER_SUMMARY.default -> DELIVER_TO_ORDER_SUMMARY
                DELIVER_INFO_ORDER_SUMMARY.default -> DELIVER_INFO_ORDER_SUMMARY
                CONFIRM_USER_DELIVERY_LOCATION.default -> CONFIRM_USER_DELIVERY_LOCATION
                MY_ADDRESS.default -> MY_ADDRESS
                MY_PAYMENT_METHODS.default -> MY_PAYMENT_METHODS
                CANCEL_ORDER.default -> CANCEL_ORDER
                KEEP_MY_ORDER.default -> KEEP_MY_ORDER
                CONTACT_US.default -> CONTACT_US
                CANCEL_CONFIRM.default -> CANCEL_CONFIRM
                DETAIL.default -> DETAIL
                CALL.default -> CALL
                YES.default -> YES
                NO.default -> NO
                LOGOUT.default -> LOGOUT
                CONFIRM_PICK_CARD.default -> CONFIRM_PICK_CARD
                ALLOW.default -> ALLOW
                TOS.default -> TOS
                GIVE_CONSENT.default -> GIVE_CONSENT
                VIEW_DETAIL.default -> VIEW_DETAIL
                PDPA_ITEM.default -> PDPA_ITEM
                PDPA_ITEM_LINK.default -> PDPA_ITEM_LINK
                CONFIRM_ERROR.default -> CONFIRM_ERROR
                ABOUT_ELMEDEX.default -> ABOUT_ELMEDEX
                TERMS_AND_CONDITIONS.default -> TERMS_AND_CONDITIONS
                PRIVACY_POLICY.default -> PRIVACY_POLICY
                PDPA.default -> PDPA
                CONFIRM_USER_LOCATION.default -> CONFIRM_USER_LOCATION
                SENDER_MESSENGER.default -> SENDER_MESSENGER
                RECIPIENT_MESSENGER.default -> RECIPIENT_MESSENGER
                NEXT.default -> NEXT
                SHARE_GIFT_BOX.default -> SHARE_GIFT_BOX
                SEARCH_BOX.default -> SEARCH_BOX
                STORE_LISTING.default -> STORE_LISTING
                RIDER_TIPS.default -> RIDER_TIPS
                STORE.default -> STORE
                ITEM.default -> ITEM
                STORE_INFO.default -> STORE_INFO
                REDUCE_ITEM.default -> REDUCE_ITEM
                REMOVE_FROM_CART.default -> REMOVE_FROM_CART
                ADD_MORE.default -> ADD_MORE
                ADD_ITEM.default -> ADD_ITEM
                ADD_TO_CART.default -> ADD_TO_CART
                MORE_DETAILS.default -> MORE_DETAILS
                REMOVE_ITEM.default -> REMOVE_ITEM
                GO_BACK.default -> GO_BACK
                ALLOW_ACCESS.default -> ALLOW_ACCESS
                SET_MANUALLY.default -> SET_MANUALLY
                // ENTER_MANUAL_COUPON sits apart from the other coupon branches. Its default is
                // unique, so its position does not change the result.
                ENTER_MANUAL_COUPON.default -> ENTER_MANUAL_COUPON
                CLOSE_AND_CHANGE_PAYMENT_METHOD.default -> CLOSE_AND_CHANGE_PAYMENT_METHOD
                CLOSE_AND_REFRESH.default -> CLOSE_AND_REFRESH
                CLEAR_PAOTANG_REF_ID.default -> CLEAR_PAOTANG_REF_ID
                CLEAR_PAOTANG_REF_ID_AND_REFRESH.default -> CLEAR_PAOTANG_REF_ID_AND_REFRESH
                DEEPLINK_AND_CLEAR_PAOTANG_REF_ID.default -> DEEPLINK_AND_CLEAR_PAOTANG_REF_ID
                REORDER.default -> REORDER
                CLICK_ORDER_ITEM.default -> CLICK_ORDER_ITEM
                COPY_ORDER.default -> COPY_ORDER
                GO_TO_RESTAURANT.default -> GO_TO_RESTAURANT
                CALL_RESTAURANT.default -> CALL_RESTAURANT
                RATING_RESTAURANT.default -> RATING_RESTAURANT
                RATING_RIDER.default -> RATING_RIDER
                ADD_TIP.default -> ADD_TIP
                TOTAL_PRICE_DETAILS.default -> TOTAL_PRICE_DETAILS
                CHAT_HISTORY.default -> CHAT_HISTORY
                SEARCH_ICON.default -> SEARCH_ICON
                SHARE_STORE.default -> SHARE_STORE
                USER_FAVORITE_STORE.default -> USER_FAVORITE_STORE
                USER_FAVORITE_STORE_ICON.default -> USER_FAVORITE_STORE_ICON
                MART_STORE_FLOATING_MENUGROUP.default -> MART_STORE_FLOATING_MENUGROUP
                MART_FLOATING_MENU_GROUP_ITEM.default -> MART_FLOATING_MENU_GROUP_ITEM
                MART_FLOATING_MENU_GROUP_ITEM_SEE_ALL.default -> MART_FLOATING_MENU_GROUP_ITEM_SEE_ALL
                MART_FLOATING_MENU_SUB_GROUP_ITEM.default -> MART_FLOATING_MENU_SUB_GROUP_ITEM
                LINE_OA_PROMOTION.default -> LINE_OA_PROMOTION
                COUPON_BOOK.default -> COUPON_BOOK
                COUPON_DETAIL.default -> COUPON_DETAIL
                BANNER_USSD.default -> BANNER_USSD
                BANNER_GOVERNMENT_CAMPAIGN.default -> BANNER_GOVERNMENT_CAMPAIGN
                TOGGLE_GOVERNMENT_CAMPAIGN.default -> TOGGLE_GOVERNMENT_CAMPAIGN
                BACK_TO_RESTAURANT.default -> BACK_TO_RESTAURANT
                REFRESH_RESTAURANT_MENU.default -> REFRESH_RESTAURANT_MENU
                VIEW_PICTURE.default -> VIEW_PICTURE
                BOTTOM_BANNER.default -> BOTTOM_BANNER
                MESSENGER_BOOK_NOW.default -> MESSENGER_BOOK_NOW
                MESSENGER_BOOK_WITHOUT_COUPON.default -> MESSENGER_BOOK_WITHOUT_COUPON
                PROCEED_TO_PAYMENT.default -> PROCEED_TO_PAYMENT
                SHARE_STATUS.default -> SHARE_STATUS
                CHAT_RIDER.default -> CHAT_RIDER
                CALL_RIDER.default -> CALL_RIDER
                BUTTON.default -> BUTTON
                ONGOING.default -> ONGOING
                COMPLETED.default -> COMPLETED
                CANCELED.default -> CANCELED
                ORDER_FILTER.default -> ORDER_FILTER
                ORDER_STATUS_INFO.default -> ORDER_STATUS_INFO
                RESTAURANT_MAPS.default -> RESTAURANT_MAPS
                RATING_FILTER.default -> RATING_FILTER
                RATING_5.default -> RATING_5
                RATING_4.default -> RATING_4
                RATING_3.default -> RATING_3
                RATING_2.default -> RATING_2
                RATING_1.default -> RATING_1
                PLACEHOLDER_ID.default -> PLACEHOLDER_ID
                SET_ROUND_TRIP.default -> SET_ROUND_TRIP
                CALL_WITH_CS.default -> CALL_WITH_CS
                CHAT_WITH_CS.default -> CHAT_WITH_CS
                POD_DETAILS.default -> POD_DETAILS
                SMALL_IMAGE.default -> SMALL_IMAGE
                PAYMENT_METHOD.default -> PAYMENT_METHOD
                CATEGORY_FILTER.default -> CATEGORY_FILTER
                CHANGE_PAYMENT_METHOD.default -> CHANGE_PAYMENT_METHOD
                OK.default -> OK
                UNDERSTOOD.default -> UNDERSTOOD
                UNDERSTAND.default -> UNDERSTAND
                RATE_WITH_TIP.default -> RATE_WITH_TIP
                CONFIRM_RATE_WITH_TIP.default -> CONFIRM_RATE_WITH_TIP
                SELECT_LOCATION.default -> SELECT_LOCATION
                SAVE_ADDRESS.default -> SAVE_ADDRESS
                SHARE_PIN_BY_OTHER_LINK.default -> SHARE_PIN_BY_OTHER_LINK
                PIN_BY_OTHER.default -> PIN_BY_OTHER
                DRIVER_CHAT.default -> DRIVER_CHAT
                CHAT_BUBBLE_LEFT.default -> CHAT_BUBBLE_LEFT
                CHAT_BUBBLE_RIGHT.default -> CHAT_BUBBLE_RIGHT
                CUSTOM_MESSAGE.default -> CUSTOM_MESSAGE
                MORE.default -> MORE
                INPUT.default -> INPUT
                STICKER.default -> STICKER
                SEND.default -> SEND
                MIC.default -> MIC
                SPEAKER.default -> SPEAKER
                AUDIO_OUTPUT.default -> AUDIO_OUTPUT
                END_CALL.default -> END_CALL
                REJECT.default -> REJECT
                ACCEPT.default -> ACCEPT
                RATE_GOOD.default -> RATE_GOOD
                RATE_BAD.default -> RATE_BAD
                CALL_TRY_AGAIN.default -> CALL_TRY_AGAIN
                CALL_VOIP.default -> CALL_VOIP
                CALL_PHONE.default -> CALL_PHONE
                SWITCH_LOCATION.default -> SWITCH_LOCATION
                TRY_AGAIN.default -> TRY_AGAIN
                KEEP_USING.default -> KEEP_USING
                BOX_OPTIONS.default -> BOX_OPTIONS
                TYPE_OF_ITEM.default -> TYPE_OF_ITEM
                TOTAL_WEIGHT.default -> TOTAL_WEIGHT
                SENDER_MESSENGER_EDIT.default -> SENDER_MESSENGER_EDIT
                RECIPIENT_MESSENGER_EDIT.default -> RECIPIENT_MESSENGER_EDIT
                REMOVE_ROUND_TRIP.default -> REMOVE_ROUND_TRIP
                PAY_BY.default -> PAY_BY
                MESSENGER_HOME.default -> MESSENGER_HOME
                INSURE_BUTTON.default -> INSURE_BUTTON
                USE.default -> USE
                INFO.default -> INFO
                CLEAR.default -> CLEAR
                USE_ALL.default -> USE_ALL
                CHANGE_TO_RLP.default -> CHANGE_TO_RLP
                CONNECT_TO_RLP.default -> CONNECT_TO_RLP
                DEFAULT_RLP.default -> DEFAULT_RLP
                APPLY_POINT.default -> APPLY_POINT
                OPTION_CHECKBOX.default -> OPTION_CHECKBOX
                OPTION_RADIO.default -> OPTION_RADIO
                // For "request" the result is REQUEST. OPTION_REQUEST carries the same text in all
                // six fields, so it compares equal to the returned value.
                REQUEST.default -> REQUEST
                ITEM_ADD.default -> ITEM_ADD
                ITEM_SUBTRACT.default -> ITEM_SUBTRACT
                GROUP_BANNER.default -> GROUP_BANNER
                GROUP_CART.default -> GROUP_CART
                GROUP_CART_BUTTON.default -> GROUP_CART_BUTTON
                GROUP_CREATE.default -> GROUP_CREATE
                GROUP_PROCEED.default -> GROUP_PROCEED
                NOTIFY.default -> NOTIFY
                FORCE_CONFIRM.default -> FORCE_CONFIRM
                NEED_UTENSIL.default -> NEED_UTENSIL
                RETRY_QR_CODE.default -> RETRY_QR_CODE
                SWIPE_CONFIRM.default -> SWIPE_CONFIRM
                CONTACT.default -> CONTACT
                CALL_RECIPIENT.default -> CALL_RECIPIENT
                // The MP_ branches are not in declaration order. Each default is unique, so the
                // order has no effect on which constant is returned.
                MP_INFO.default -> MP_INFO
                MP_SECTION.default -> MP_SECTION
                MP_CLAIM.default -> MP_CLAIM
                MP_SECTION_DISABLE.default -> MP_SECTION_DISABLE
                MP_COLLECTION.default -> MP_COLLECTION
                MP_COUPON.default -> MP_COUPON
                MP_BANNER.default -> MP_BANNER
                MP_MINI_BANNER.default -> MP_MINI_BANNER
                MP_RESTAURANT.default -> MP_RESTAURANT
                MP_RESTAURANT_DISABLE.default -> MP_RESTAURANT_DISABLE
                MP_CLOSE.default -> MP_CLOSE
                MP_TIMES_UP.default -> MP_TIMES_UP
                MP_SKIP.default -> MP_SKIP
                MP_COUPON_INFO.default -> MP_COUPON_INFO
                MP_COUPON_USE.default -> MP_COUPON_USE
                PAYMENT_BUTTON.default -> PAYMENT_BUTTON
                TROUBLE_PAYMENT.default -> TROUBLE_PAYMENT
                QR_SHARE.default -> QR_SHARE
                QR_SAVE.default -> QR_SAVE
                QR_SHARE_DIALOG.default -> QR_SHARE_DIALOG
                QR_SAVE_DIALOG.default -> QR_SAVE_DIALOG
                LM_CREDIT_INFO.default -> LM_CREDIT_INFO
                REGENERATE_QR.default -> REGENERATE_QR
                QR_INFO.default -> QR_INFO
                SELECT_PHOTO.default -> SELECT_PHOTO
                CLEAR_PHOTO.default -> CLEAR_PHOTO
                UPLOAD_PHOTO.default -> UPLOAD_PHOTO
                PREVIEW_PHOTO.default -> PREVIEW_PHOTO
                PHOTO_BACK.default -> PHOTO_BACK
                PHOTO_PIN.default -> PHOTO_PIN
                PHOTO_SEND.default -> PHOTO_SEND
                EXPANSION_RETRY.default -> EXPANSION_RETRY
                CHAT_ROOM_MORE_CLOSE.default -> CHAT_ROOM_MORE_CLOSE
                CHAT_ROOM_KEYBOARD.default -> CHAT_ROOM_KEYBOARD
                CHAT_ROOM_GALLERY.default -> CHAT_ROOM_GALLERY
                CHAT_ROOM_PHOTO.default -> CHAT_ROOM_PHOTO
                CHAT_ROOM_LOCATION.default -> CHAT_ROOM_LOCATION
                CHAT_ROOM_CAMERA.default -> CHAT_ROOM_CAMERA
                CHAT_ROOM_ALBUM.default -> CHAT_ROOM_ALBUM
                POPUP_CLOSE.default -> POPUP_CLOSE
                HOME_TOP_BANNER.default -> HOME_TOP_BANNER
                REVIEW_INFO.default -> REVIEW_INFO
                REVIEW_ALL.default -> REVIEW_ALL
                QR_EDUCATE.default -> QR_EDUCATE
                CONVERT_TO_QR.default -> CONVERT_TO_QR
                QR_CONTACT_SUPPORT.default -> QR_CONTACT_SUPPORT
                COLLAPSE.default -> COLLAPSE
                EXPAND.default -> EXPAND
                SELECT_BANK_APP.default -> SELECT_BANK_APP
                OPEN_BANK_APP.default -> OPEN_BANK_APP
                DELETE_MENU.default -> DELETE_MENU
                EDIT_MENU.default -> EDIT_MENU
                EDIT_ORDER.default -> EDIT_ORDER
                CANCEL_ORDER_TOP.default -> CANCEL_ORDER_TOP
                PRICE_DETAIL_EXPAND.default -> PRICE_DETAIL_EXPAND
                PRICE_DETAIL_COLLAPSE.default -> PRICE_DETAIL_COLLAPSE
                VOIP_DRIVER.default -> VOIP_DRIVER
                SHARE_TRIP_DETAIL.default -> SHARE_TRIP_DETAIL
                CONTACT_CS.default -> CONTACT_CS
                REBOOK.default -> REBOOK
                HOMEPAGE.default -> HOMEPAGE
                ONGOING_SHARE_STATUS.default -> ONGOING_SHARE_STATUS
                SELECT_VEHICLE.default -> SELECT_VEHICLE
                BOOK_VEHICLE.default -> BOOK_VEHICLE
                PICKUP_LOCATION.default -> PICKUP_LOCATION
                DESTINATION_LOCATION.default -> DESTINATION_LOCATION
                MORE_INFO.default -> MORE_INFO
                RELEVANT_MENU.default -> RELEVANT_MENU
                REVIEW_PREVIEW.default -> REVIEW_PREVIEW
                CALL_CS.default -> CALL_CS
                REVIEW_POLICY.default -> REVIEW_POLICY
                OUT_BOUND.default -> OUT_BOUND
                COLLAPSE_DIM.default -> COLLAPSE_DIM
                COLLAPSE_SELECT_VEHICLE.default -> COLLAPSE_SELECT_VEHICLE
                COLLAPSE_SWIPE.default -> COLLAPSE_SWIPE
                COLLAPSE_MORE_INFO.default -> COLLAPSE_MORE_INFO
                TIP_RIDER.default -> TIP_RIDER
                TIP_EDIT.default -> TIP_EDIT
                QR_WITH_TIP.default -> QR_WITH_TIP
                TIP_SELECT.default -> TIP_SELECT
                REMOVE_TIP.default -> REMOVE_TIP
                EDIT_GREEN_OPTION.default -> EDIT_GREEN_OPTION
                CONDIMENT_DETAIL.default -> CONDIMENT_DETAIL
                CONDIMENT_NOTE_FIELD.default -> CONDIMENT_NOTE_FIELD
                CONDIMENT_NOTE_DELETE.default -> CONDIMENT_NOTE_DELETE
                SHARE_QR.default -> SHARE_QR
                SAVE_QR.default -> SAVE_QR
                SELECT_BANKING.default -> SELECT_BANKING
                MY_TRUE_MONEY.default -> MY_TRUE_MONEY
                ADD_FLOATING_MENU_GIFT_WITH_PURCHASE.default -> ADD_FLOATING_MENU_GIFT_WITH_PURCHASE
                CLOSE_FLOATING_MENU_GIFT_WITH_PURCHASE.default -> CLOSE_FLOATING_MENU_GIFT_WITH_PURCHASE
                SET_DEFAULT_PAYMENT.default -> SET_DEFAULT_PAYMENT
                UNLINK.default -> UNLINK
                DELIVERY_INSTRUCTION.default -> DELIVERY_INSTRUCTION
                DELIVER_TO_EDIT.default -> DELIVER_TO_EDIT
                DELIVER_TO.default -> DELIVER_TO
                LONG_DISTANCE.default -> LONG_DISTANCE
                ADDRESS_DETAIL.default -> ADDRESS_DETAIL
                LEAVE_AT_PLACE.default -> LEAVE_AT_PLACE
                HAND_TO_USER.default -> HAND_TO_USER
                LEAVE_WITH_PERSON.default -> LEAVE_WITH_PERSON
                AUTO_MESSAGE.default -> AUTO_MESSAGE
                CONFIRM_QR_PAYMENT.default -> CONFIRM_QR_PAYMENT
                CHAT_LANGUAGE.default -> CHAT_LANGUAGE
                // TH and EN resolve to their shared constants, whose firebase values equal their
                // defaults.
                TH.default -> TH
                EN.default -> EN
                BANNER_LANGUAGE.default -> BANNER_LANGUAGE
                COUPON_PACKAGE_DETAIL.default -> COUPON_PACKAGE_DETAIL
                BUY.default -> BUY
                INSTANT_PACKAGE.default -> INSTANT_PACKAGE
                DETAILS.default -> DETAILS
                ADD_REGIS.default -> ADD_REGIS
                POI_BADGE.default -> POI_BADGE
                POI_EXIT_POINT.default -> POI_EXIT_POINT
                MY_LOCATION.default -> MY_LOCATION
                EXIT_LIST.default -> EXIT_LIST
                EXIT_IMAGE.default -> EXIT_IMAGE
                POI_INFO.default -> POI_INFO
                IMAGE.default -> IMAGE
                SHOW.default -> SHOW
                INPUT_NOTE.default -> INPUT_NOTE
                // LATER is the last named branch. Any other name, such as "food" or "pick_up",
                // reaches else, which creates a new object on every call, so repeated lookups of
                // the same unknown name give equal but distinct instances.
                LATER.default -> LATER
                else -> TSClickTarget(default)
            }
        }
    }
}
