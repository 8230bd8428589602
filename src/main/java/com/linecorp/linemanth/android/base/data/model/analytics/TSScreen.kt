/*
 * Defines the catalogue of analytics screen identifiers: each TSScreen holds one name per
 * analytics target, and any name left out of the constructor takes the value of default. The
 * companion object builds shared instances when it first loads, collects many of them into
 * DEFAULT_SCREENS, and resolves incoming strings or URIs to screens by scanning that list on the
 * default name only. When nothing matches, fromDefault makes a fresh TSScreen, so callers get a
 * usable screen for any non-null string. Instances can also cross Android component boundaries as
 * Parcelables, with writeToParcel and ParcelCreator sharing one fixed field order.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Analytics screen parameter.
 * List of screens by key
 *
 * @param default default screen name, also used for every name that is not given
 * @param ts name used for ts
 * @param leanplum name used for leanplum
 */
@Keep
data class TSScreen(
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default,
    val wongnai: String = default,
    val facebook: String = default
) : Parcelable {

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors that would call for
     * the CONTENTS_FILE_DESCRIPTOR flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all six names, even those equal to default, so the reader rebuilds the object by
     * position without knowing which names were defaulted. The order default, ts, leanplum,
     * firebase, wongnai, facebook must match createFromParcel exactly; swapping two writes would
     * put names into the wrong fields with no error. flags is not used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(default)
        out.writeString(ts)
        out.writeString(leanplum)
        out.writeString(firebase)
        out.writeString(wongnai)
        out.writeString(facebook)
    }

    /**
     * Rebuilds instances from a parcel; it is reachable only through CREATOR, which is where the
     * Android framework looks for it.
     */
    private class ParcelCreator : Parcelable.Creator<TSScreen>{
        override fun createFromParcel(parcel: Parcel): TSScreen {
            // Arguments are positional, so each readString feeds the constructor parameter at the
            // same index as the matching writeString above. A parcel made by writeToParcel never
            // holds a null here because every field is non-null, while a null from any other
            // source makes !! throw NullPointerException. Unmarshalled objects are new instances,
            // equal to the companion constants but not identical to them, so compare with ==
            // rather than ===.
            return TSScreen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Supplies the typed array the framework fills when reading Parcelable arrays; every slot
         * starts as null until it is filled.
         */
        override fun newArray(size: Int): Array<TSScreen?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Initialisers in this object run top to bottom on first access, so each constant must be
     * declared above DEFAULT_SCREENS; a val placed below the list would still be null at the
     * moment listOf captures it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TSScreen> = ParcelCreator()

        /**
         * Shared fallback screen; because only default is set, all six names are undefined.
         */
        @JvmField
        val UNDEFINED = TSScreen(
            default = "undefined"
        )
        /**
         * Shows the override pattern used throughout: firebase becomes resDetailCartPromo while
         * ts, leanplum, wongnai and facebook all fall back to restaurant_details_cart_promo.
         */
        @JvmField
        val RESTAURANT_DETAILS_CART_PROMO =  TSScreen(
            default = "restaurant_details_cart_promo",
            firebase = "resDetailCartPromo")
        /**
         * Order-detail screens use short firebase names per service: msgOrdDtl here, fdOrdDtl for
         * food and mrtOrdDtl for mart further down.
         */
        @JvmField
        val MESSENGER_ORDER_DETAIL = TSScreen(
            default = "messenger_order_detail",
            firebase = "msgOrdDtl")
        @JvmField
        val CART_ADDCART = TSScreen(
            default = "cart_addcart",
            firebase = "cart"
        )
        @JvmField
        val FOOD_PORTAL_CATEGORY = TSScreen(
            default = "foodPortal_category",
            firebase = "category"
        )

        @JvmField
        val FOOD_PORTAL_COLLECTION = TSScreen(
            default = "foodPortal_collection",
            firebase = "collection"
        )

        /**
         * The firebase name home is shared by this screen, HOME_SERVICE_SELECTION,
         * FOOD_PORTAL_USER_LOCATION, TAXI_HOME, MESSENGER_HOME, MART_HOME and
         * MART_PORTAL_EXPLORATION, so that name alone cannot tell them apart. Lookups here compare
         * only default, which differs between them.
         */
        @JvmField
        val FOOD_PORTAL_EXPLORATION = TSScreen(
            default = "foodPortal_exploration",
            firebase = "home"
        )

        /**
         * MART_SEARCH_LISTING also reports srchList to firebase; their defaults differ, so
         * fromDefault still separates the two.
         */
        @JvmField
        val FOOD_SEARCH_LISTING = TSScreen(
            default = "foodSearch_listing",
            firebase = "srchList"
        )

        /**
         * With only default given, every name of this screen is foodSearch_exploration.
         */
        @JvmField
        val FOOD_SEARCH_EXPLORATION = TSScreen(
            default = "foodSearch_exploration"
        )

        @JvmField
        val FOOD_SEARCH_PREDICTION = TSScreen(
            default = "foodSearch_prediction"
        )

        /**
         * The Kotlin name says RESTAURANT_LIST but the default is foodPortal_restaurantList;
         * fromDefault and findByDefault match that string, never the constant name.
         */
        @JvmField
        val FOOD_RESTAURANT_LIST = TSScreen(
            default = "foodPortal_restaurantList",
            firebase = "resList"
        )

        @JvmField
        val FOOD_PORTAL_CHAIN_LIST = TSScreen(
            default = "foodPortal_chain",
            firebase = "chain"
        )

        @JvmField
        val FOOD_DELIVERY_CONFIRMATION = TSScreen(
            default = "food_delivery_confirmation",
            firebase = "orderCfrm"
        )

        @JvmField
        val FOOD_DELIVERY_INFORMATION = TSScreen(
            default = "food_delivery_information",
            firebase = "orderSum"
        )

        @JvmField
        val FOOD_DELIVERY_INFORMATION_POPUP = TSScreen(
            default = "food_delivery_information_popup",
            firebase = "orderSumPopUp"
        )

        @JvmField
        val FOOD_ORDER_DETAIL = TSScreen(
            default = "food_order_detail",
            firebase = "fdOrdDtl"
        )

        @JvmField
        val FOOD_ORDER_DETAIL_RIDER_TIP_MODAL_POPUP = TSScreen(
            default = "food_order_detail_rider_tip_modal_popup"
        )

        @JvmField
        val TIPPING_ORDER = TSScreen(
            default = "tipping_order"
        )

        /**
         * This entry is not in DEFAULT_SCREENS, so findByDefault returns null for
         * food_order_detail_popup and fromDefault builds a new TSScreen. Because only default is
         * set here, that new object is equal to this constant under data-class equality, though it
         * is a different instance.
         */
        @JvmField
        val FOOD_ORDER_DETAIL_POPUP = TSScreen(
            default = "food_order_detail_popup"
        )

        @JvmField
        val MENU_ADDCART = TSScreen(
            default = "menu_addcart",
            firebase = "atc"
        )

        @JvmField
        val GP_EXPLORATION = TSScreen(
            default = "gp_exploration",
            firebase = "gpList"
        )

        @JvmField
        val HOME_SERVICE_SELECTION = TSScreen(
            default = "home_serviceSelection",
            firebase = "home"
        )

        @JvmField
        val FOOD_ADD_ITEM_MANUALLY = TSScreen(
            default = "food_add_item_manually",
            firebase = "addMan")

        @JvmField
        val RESTAURANT_DETAILS = TSScreen(
            default = "restaurant_details",
            firebase = "resDetail")

        @JvmField
        val RESTAURANT_DETAILS_INFO = TSScreen(
            default = "restaurant_details_info",
            firebase = "resDetailInfo")

        @JvmField
        val RESTAURANT_DETAILS_MENU = TSScreen(
            default = "restaurant_details_menu",
            firebase = "resDetailMnu")

        @JvmField
        val RESTAURANT_DETAILS_MENU_SEARCH = TSScreen(
            default = "restaurant_details_menu_search",
            firebase = "resMnSrch")

        /**
         * Also absent from DEFAULT_SCREENS; as with FOOD_ORDER_DETAIL_POPUP, fromDefault on
         * restaurant_details_category_list yields a new but equal instance.
         */
        @JvmField
        val RESTAURANT_DETAILS_CATEGORY_LIST = TSScreen(
            default = "restaurant_details_category_list"
        )

        @JvmField
        val RESTAURANT_DETAILS_POPUP = TSScreen(
            default = "restaurant_details_popup"
        )

        /**
         * Absent from DEFAULT_SCREENS like the entry above; a lookup of
         * restaurant_details_review_popup produces a fresh, equal TSScreen.
         */
        @JvmField
        val RESTAURANT_DETAILS_REVIEW_POPUP = TSScreen(
            default = "restaurant_details_review_popup"
        )

        /**
         * Not listed in DEFAULT_SCREENS either, whereas RESTAURANT_DETAILS_MENU_POPUP just below
         * is listed and comes back as the shared instance.
         */
        @JvmField
        val RESTAURANT_DETAILS_MENU_SEARCH_POPUP = TSScreen(
            default = "restaurant_details_menu_search_popup"
        )

        @JvmField
        val RESTAURANT_DETAILS_MENU_POPUP = TSScreen(
            default = "restaurant_details_menu_popup"
        )

        @JvmField
        val FOOD_ORDER_CONFIRM = TSScreen(
            default = "food_order_confirm"
        )
        @JvmField
        val ORDER_CONFIRM_TUTORIAL = TSScreen(
            default = "order_confirm_tutorial"
        )

        @JvmField
        val FOOD_ORDER_CONFIRM_TOOLTIP = TSScreen(
            default = "food_order_confirm_tooltip"
        )

        @JvmField
        val FOOD_ORDER_CONFIRM_POPUP = TSScreen(
            default = "food_order_confirm_popup"
        )

        /**
         * Both tracking screens report firebase orTrck, so only default separates the tracking
         * screen from its popup.
         */
        @JvmField
        val FOOD_ORDER_TRACKING = TSScreen(
            default = "foodOrder_tracking",
            firebase = "orTrck"
        )

        @JvmField
        val FOOD_ORDER_TRACKING_POPUP = TSScreen(
            default = "foodOrder_tracking_popup",
            firebase = "orTrck"
        )

        /**
         * Private, yet included in DEFAULT_SCREENS, so code outside this class reaches it only
         * through fromDefault or findByDefault with edit_order.
         */
        private val EDIT_ORDER = TSScreen(
            default = "edit_order"
        )

        @JvmField
        val FOOD_ORDER_TRACKING_POPUP_STATUS_INFO = TSScreen(
            default = "foodOrder_tracking_popup_status_info"
        )

        @JvmField
        val FOOD_PORTAL_USER_LOCATION = TSScreen(
            default = "foodPortal_userLocation",
            firebase = "home"
        )

        @JvmField
        val TAXI_HOME = TSScreen(
            default = "taxi_home",
            firebase = "home"
        )

        /**
         * Taxi entries from here on use unprefixed defaults such as destination, set_pickup and
         * trip. If another screen ever reused one of these defaults, findByDefault would return
         * whichever comes first in DEFAULT_SCREENS.
         */
        @JvmField
        val TAXI_DESTINATION = TSScreen(
            default = "destination",
            firebase = "dest"
        )

        @JvmField
        val TAXI_SET_DESTINATION = TSScreen(
            default = "set_destination",
            firebase = "setDest"
        )

        @JvmField
        val TAXI_SET_PICKUP = TSScreen(
            default = "set_pickup",
            firebase = "setPickup"
        )

        @JvmField
        val TAXI_TRIP_SUM = TSScreen(
            default = "trip_sum",
            firebase = "tripSum"
        )

        @JvmField
        val TAXI_TRIP_PAYMENT = TSScreen(
            default = "trip_payment",
            firebase = "tripPay"
        )

        @JvmField
        val TAXI_TRIP_CONTACT = TSScreen(
            default = "trip_contact",
            firebase = "tripContact"
        )

        @JvmField
        val TAXI_TRIP_COUPON = TSScreen(
            default = "trip_coupon",
            firebase = "tripCoupon"
        )

        @JvmField
        val TAXI_TRIP_PICKUP_NOTE = TSScreen(
            default = "trip_pickup_note",
            firebase = "tripPickupNote"
        )

        @JvmField
        val TAXI_MATCHING = TSScreen(
            default = "matching"
        )

        @JvmField
        val TAXI_PICKUP = TSScreen(
            default = "pickup"
        )

        @JvmField
        val TAXI_BLANK = TSScreen(
            default = ""
        )

        @JvmField
        val TAXI_TRIP = TSScreen(
            default = "trip"
        )

        @JvmField
        val TAXI_COMPLETED = TSScreen(
            default = "completed"
        )

        @JvmField
        val MESSENGER_HOME = TSScreen(
            default = "messenger_home",
            firebase = "home"
        )

        @JvmField
        val MESSENGER_PRICE_ESTIMATION = TSScreen(
            default = "messenger_price_estimation"
        )

        @JvmField
        val MESSENGER_ADD_DELIVERY_DETAILS = TSScreen(
            default = "messenger_add_delivery_details"
        )

        /**
         * The default uses the msgOrder prefix and no firebase override, so every target receives
         * msgOrder_tracking.
         */
        @JvmField
        val MESSENGER_ORDER_TRACKING = TSScreen(
            default = "msgOrder_tracking"
        )

        @JvmField
        val MESSENGER_CONFIRMATION = TSScreen(
            default = "messenger_confirmation",
            firebase = "msgConf"
        )

        @JvmField
        val MART_HOME = TSScreen(
            default = "mart_home",
            firebase = "home"
        )

        /**
         * firebase is given explicitly although it equals default; the result is identical to
         * leaving it out.
         */
        @JvmField
        val LOGIN = TSScreen(
            default = "login",
            firebase = "login"
        )

        @JvmField
        val APP_INBOX_LIST = TSScreen(
            default = "inbox_list",
            firebase = "inbox"
        )

        @JvmField
        val APP_INBOX_MESSAGE = TSScreen(
            default = "inbox_message",
            firebase = "inboxMsg"
        )

        @JvmField
        val MORE = TSScreen(
            default = "more"
        )

        @JvmField
        val FAVOURITE_RESTAURANT = TSScreen(
            default = "favourite_restaurant",
            firebase = "favRes"
        )

        @JvmField
        val RECENT_ORDERS = TSScreen(
            default = "recent_orders",
            firebase = "rcOrders"
        )

        @JvmField
        val ALL = TSScreen(
            default = "all"
        )

        @JvmField
        val COUPON_BOOK = TSScreen(
            default = "coupon_book",
            firebase = "cpnBook"
        )

        @JvmField
        val COUPON_DETAIL = TSScreen(
            default = "coupon_detail",
            firebase = "cpnDetail"
        )

        @JvmField
        val SPLASH_SCREEN = TSScreen(
            default = "splash_screen",
            firebase = "splashScreen"
        )

        @JvmField
        val MY_PAYMENT_METHODS = TSScreen(
            default = "my_payment_methods",
            firebase = "pymntMthd"
        )

        @JvmField
        val SELECT_PAYMENT = TSScreen(
            default = "select_payment",
            firebase = "slctPymnt"
        )

        @JvmField
        val INVITE_LINE_FRIEND = TSScreen(
            default = "invite_line_friend"
        )

        /**
         * Not in DEFAULT_SCREENS, and its default invite_giftbox_friend lacks the line segment
         * found in the constant name, so a lookup must use that exact string and gets back a new,
         * equal instance.
         */
        @JvmField
        val INVITE_LINE_GIFTBOX_FRIEND = TSScreen(
                default = "invite_giftbox_friend"
        )

        @JvmField
        val INVITEE_REWARD_MODAL = TSScreen(
            default = "invitee_reward_modal"
        )

        @JvmField
        val FOOD_SEARCH_FILTER = TSScreen(
            default = "foodSearch_filter",
            firebase = "fltRes"
        )

        /**
         * This screen and DELIVERY_INFORMATION send selectDeliAddr and deliInfo to firebase,
         * whereas SELECT_DELIVERY_ADDRESS_POPUP further down keeps its default for every name.
         */
        @JvmField
        val SELECT_DELIVERY_ADDRESS = TSScreen(
            default = "select_delivery_address",
            firebase = "selectDeliAddr"
        )

        @JvmField
        val DELIVERY_INFORMATION = TSScreen(
            default = "delivery_information",
            firebase = "deliInfo"
        )

        @JvmField
        val MY_ADDRESS = TSScreen(
            default = "my_address",
            firebase = "myAddr"
        )

        @JvmField
        val FOOD_PORTAL_USER_LOCATION_SEARCH = TSScreen(
            default = "foodPortal_userLocation_search",
            firebase = "userLocSearch"
        )

        @JvmField
        val EDIT_PROFILE = TSScreen(
            default = "edit_profile"
        )

        @JvmField
        val CONFIRM_LOGOUT = TSScreen(
            default = "confirm_logout"
        )

        @JvmField
        val CHOOSE_LINE_FRIEND = TSScreen(
            default = "choose_line_friend",
            firebase = "linefrd"
        )

        @JvmField
        val CHOOSE_GREETING_CARD = TSScreen(
            default = "choose_greeting_card",
            firebase = "card"
        )

        @JvmField
        val APP_SHORTCUTS = TSScreen(
            default = "app_shortcuts",
            firebase = "shortcuts"
        )

        /**
         * USER_CONSENT and USER_CONSENT_UPDATE use tos_pp_ defaults, while the PDPA pair below
         * begin with upper-case PDPA. Matching is case-sensitive, so pdpa_consent_update would not
         * find USER_CONSENT_PDPA_UPDATE.
         */
        @JvmField
        val USER_CONSENT = TSScreen(
            default = "tos_pp_details"
        )

        @JvmField
        val USER_CONSENT_UPDATE = TSScreen(
            default = "tos_pp_update"
        )
        @JvmField
        val USER_CONSENT_PDPA_UPDATE = TSScreen(
            default = "PDPA_consent_update"
        )

        @JvmField
        val USER_CONSENT_PDPA_DETAIL = TSScreen(
            default = "PDPA_consent_details"
        )

        @JvmField
        val CONSENT_ERROR = TSScreen(
            default = "consent_action_error"
        )

        @JvmField
        val TERMS_AND_CONDITIONS = TSScreen(
            default = "terms_and_conditions"
        )

        @JvmField
        val PRIVACY_POLICY = TSScreen(
            default = "privacy_policy"
        )

        /**
         * The default is Setting with a capital S. fromDefault on setting finds nothing in the
         * list and returns TSScreen with setting in all six names, which is not equal to this
         * constant.
         */
        @JvmField
        val SETTING = TSScreen(
            default = "Setting"
        )

        @JvmField
        val ABOUT_ELMEDEX = TSScreen(
            default = "about_elmedex"
        )

        @JvmField
        val USER_LOCATION_MAP = TSScreen(
            default = "userLocation_map",
            firebase = "userLoc"
        )

        @JvmField
        val RATE_ORDER = TSScreen(
            default = "rate_order"
        )

        @JvmField
        val RATE_RESTAURANT = TSScreen(
            default = "rate_restaurant"
        )

        @JvmField
        val RATE_RESTAURANT_POPUP = TSScreen(
            default = "rate_restaurant_popup"
        )

        @JvmField
        val FOOD_ORDER_DETAIL_RIDER_TIP_MODAL = TSScreen(
            default = "food_order_detail_rider_tip_modal"
        )

        /**
         * Mart order screens use mrt-prefixed firebase names, parallel to orTrck and fdOrdDtl on
         * the food side.
         */
        @JvmField
        val MART_ORDER_TRACKING = TSScreen(
            default = "martOrder_tracking",
            firebase = "mrtOrTrck"
        )

        @JvmField
        val MART_ORDER_DETAIL = TSScreen(
            default = "mart_order_detail",
            firebase = "mrtOrdDtl"
        )

        @JvmField
        val MART_PORTAL_EXPLORATION = TSScreen(
            default = "martPortal_exploration",
            firebase = "home"
        )

        /**
         * The two suggested-brands screens and MART_PORTAL_ALL_LIST are not in DEFAULT_SCREENS;
         * fromDefault on their defaults returns new instances that are equal to them.
         */
        @JvmField
        val MART_PORTAL_SUGGESTED_BRANDS = TSScreen(
            default = "martPortal_suggestedbrands"
        )

        /**
         * The constant ends in BRANCHED while the default ends in branches; only the string takes
         * part in a lookup.
         */
        @JvmField
        val MART_PORTAL_SUGGESTED_BRANDS_BRANCHED = TSScreen(
            default = "martPortal_suggestedbrands_branches"
        )

        @JvmField
        val MART_PORTAL_ALL_LIST = TSScreen(
            default = "martPortal_allList"
        )

        /**
         * Shares the firebase name srchList with FOOD_SEARCH_LISTING; their defaults keep them
         * distinct.
         */
        @JvmField
        val MART_SEARCH_LISTING = TSScreen(
            default = "martSearch_listing",
            firebase = "srchList"
        )

        /**
         * This default is store_detail_search, while STORE_DETAIL_MENU_SEARCH uses
         * store_details_menu_search; detail and details differ, so each needs its exact string.
         */
        @JvmField
        val MART_STORE_DETAIL_SEARCH = TSScreen(
            default = "store_detail_search"
        )

        @JvmField
        val STORE_LISTING = TSScreen(
            default = "store_listing"
        )

        @JvmField
        val STORE_DETAIL = TSScreen(
            default = "store_details"
        )

        @JvmField
        val STORE_DETAIL_ITEM = TSScreen(
            default = "store_details_item"
        )

        @JvmField
        val MART_DELIVERY_INFORMATION = TSScreen(
            default = "mart_delivery_information",
            firebase = "mrtOrderSum"
        )

        @JvmField
        val STORE_DETAIL_MENU_SEARCH = TSScreen(
            default = "store_details_menu_search"
        )

        @JvmField
        val MART_SEARCH_RESULT_INSTORE = TSScreen(
            default = "martSearch_result_instore"
        )

        @JvmField
        val ALLOW_ACCESS_LOCATION = TSScreen(
            default = "allow_access_location",
            firebase = "allowAccessLo"
        )

        @JvmField
        val MART_PORTAL_CATEGORY = TSScreen(
            default = "martPortal_category"
        )

        /**
         * EXTERNAL_LINK and INTERNAL_LINK are the only results fromUri returns. Both are also in
         * DEFAULT_SCREENS, so fromDefault on external_link yields the same shared instance.
         */
        @JvmField
        val EXTERNAL_LINK = TSScreen(
            default = "external_link"
        )

        @JvmField
        val INTERNAL_LINK = TSScreen(
            default = "internal_link"
        )

        @JvmField
        val MART_SEARCH_FILTER = TSScreen(
            default = "martSearch_filter",
            firebase = "fltMrt"
        )

        @JvmField
        val MART_STORE_DETAILS_CATEGORY_LIST = TSScreen(
            default = "store_details_category_list"
        )

        @JvmField
        val MART_STORE_DETAILS_CATEGORY = TSScreen(
            default = "store_details_category"
        )

        @JvmField
        val MART_FAVORITE_STORE = TSScreen(
            default = "favorite_store"
        )

        /**
         * Unlike the other messenger confirmation popups, this one is not in DEFAULT_SCREENS, so a
         * lookup by its default returns a new, equal instance rather than this one.
         */
        @JvmField
        val MESSENGER_CONFIRMATION_POPUP_BOOK_WITHOUT_COUPON = TSScreen(
            default = "messenger_confirmation_popup_book_without_coupon"
        )

        /**
         * Mirrors RESTAURANT_DETAILS_CART_PROMO for mart, overriding firebase only.
         */
        @JvmField
        val MART_DETAILS_CART_PROMO = TSScreen(
            default = "mart_details_cart_promo",
            firebase = "mrtDetailCartPromo"
        )

        @JvmField
        val MART_DELIVERY_INFORMATION_POPUP = TSScreen(
            default = "mart_delivery_information_popup"
        )

        @JvmField
        val MESSENGER_POD_IMAGE = TSScreen(
            default = "messenger_pod_image"
        )

        @JvmField
        val FOOD_DELIVERY_INFORMATION_POPUP_KPLUS_WARNING = TSScreen(
            default = "food_delivery_information_popup_kplus_warning"
        )

        @JvmField
        val FOOD_DELIVERY_INFORMATION_POPUP_LM_CREDIT_WARNING_INFO = TSScreen(
            default = "food_delivery_information_popup_lmcredit_warning_info"
        )

        @JvmField
        val FOOD_SEARCH_COLLECTION_LIST = TSScreen(
            default = "foodSearch_collectionList"
        )

        @JvmField
        val FOOD_SEARCH_COLLECTION = TSScreen(
            default = "foodSearch_collection"
        )

        @JvmField
        val MART_ORDER_DETAIL_RIDER_TIP_MODAL = TSScreen(
            default = "mart_order_detail_rider_tip_modal"
        )

        @JvmField
        val RATE_ORDER_POPUP = TSScreen(
            default = "rate_order_popup"
        )

        @JvmField
        val RATE_ORDER_WITH_TIP = TSScreen(
            default = "rate_order_with_tip"
        )

        @JvmField
        val RATE_ORDER_WITHOUT_TIP = TSScreen(
            default = "rate_order_without_tip"
        )

        @JvmField
        val USER_LOCATION_EDIT_ADDRESS = TSScreen(
            default = "userLocation_edit_address"
        )

        @JvmField
        val MESSENGER_LOADING_TO_ELMEDEX = TSScreen(
            default = "messenger_loading_to_elmedex"
        )

        @JvmField
        val SELECT_DELIVERY_ADDRESS_POPUP = TSScreen(
            default = "select_delivery_address_popup"
        )

        @JvmField
        val MESSENGER_HOME_POPUP = TSScreen(
            default = "messenger_home_popup"
        )

        @JvmField
        val CHAT_ROOM = TSScreen(
            default = "chatroom"
        )

        /**
         * The three voipcall screens and VOIP_CALL_CONNECT_POPUP_RATE all use the voipcall_
         * default prefix, even though the last constant name spells VOIP_CALL.
         */
        @JvmField
        val VOIPCALL_CALLING = TSScreen(
            default = "voipcall_calling"
        )

        @JvmField
        val VOIPCALL_INCOMING = TSScreen(
            default = "voipcall_incoming"
        )

        @JvmField
        val VOIPCALL_CONNECT = TSScreen(
            default = "voipcall_connect"
        )

        @JvmField
        val VOIP_CALL_CONNECT_POPUP_RATE = TSScreen(
            default = "voipcall_connect_popup_rate"
        )

        @JvmField
        val FOOD_ORDER_TRACKING_POPUP_CALL = TSScreen(
            default = "foodOrder_tracking_popup_call"
        )

        @JvmField
        val FOOD_ORDER_TRACKING_POPUP_CALL_ERROR = TSScreen(
            default = "foodOrder_tracking_popup_call_error"
        )

        @JvmField
        val FOOD_ORDER_TRACKING_POPUP_CALL_BUSY = TSScreen(
            default = "foodOrder_tracking_popup_call_busy"
        )

        @JvmField
        val MESSENGER_HOME_ERROR = TSScreen(
            default = "messenger_home_error"
        )

        @JvmField
        val MESSENGER_CONFIRMATION_ERROR = TSScreen(
            default = "messenger_confirmation_error"
        )

        @JvmField
        val MESSENGER_CONFIRMATION_POPUP_REMOVE_COUPON = TSScreen(
            default = "messenger_confirmation_popup_remove_coupon"
        )

        @JvmField
        val MESSENGER_CONFIRMATION_POPUP_DETAIL_COUPON = TSScreen(
            default = "messenger_confirmation_popup_detail_coupon"
        )

        @JvmField
        val MESSENGER_CONFIRMATION_POPUP_BOX_OPTIONS = TSScreen(
            default = "messenger_confirmation_popup_box_options"
        )

        @JvmField
        val MESSENGER_CONFIRMATION_POPUP_TYPE_OF_ITEM = TSScreen(
            default = "messenger_confirmation_popup_type_of_item"
        )

        @JvmField
        val MESSENGER_CONFIRMATION_POPUP_TOTAL_WEIGHT = TSScreen(
            default = "messenger_confirmation_popup_total_weight"
        )

        @JvmField
        val MESSENGER_ADD_DELIVERY_DETAILS_POPUP_TYPE_OF_ITEM = TSScreen(
            default = "messenger_add_delivery_details_popup_type_of_item"
        )

        @JvmField
        val MESSENGER_ADD_DELIVERY_DETAILS_POPUP_TOTAL_WEIGHT = TSScreen(
            default = "messenger_add_delivery_details_popup_total_weight"
        )

        @JvmField
        val MESSENGER_ADD_DELIVERY_DETAILS_POPUP_BOX_OPTIONS = TSScreen(
            default = "messenger_add_delivery_details_popup_box_options"
        )

        @JvmField
        val MESSENGER_ONGOING = TSScreen(
            default = "messenger_ongoing"
        )

        /**
         * The default is groupCart_popup with camel-case segments, and lookups must match that
         * casing exactly.
         */
        @JvmField
        val GROUP_CART_POP_UP = TSScreen(
            default = "groupCart_popup"
        )

        @JvmField
        val GROUP_CART = TSScreen(
                default = "groupCart"
        )

        @JvmField
        val GROUP_CART_EDIT = TSScreen(
                default = "groupCart_edit"
        )

        @JvmField
        val MESSENGER_ADD_DELIVERY_DETAIL_POPUP = TSScreen(
            default = "messenger_add_delivery_details_popup"
        )

        @JvmField
        val MESSENGER_CONFIRMATION_POPUP = TSScreen(
            default = "messenger_confirmation_popup"
        )

        @JvmField
        val MESSENGER_ORDER_TRACKING_POPUP = TSScreen(
            default = "msgOrder_tracking_popup"
        )
        /**
         * Sets firebase orderHistory, while the popup below sets only default, so all of its names
         * are order_history_popup.
         */
        @JvmField
        val ORDER_HISTORY = TSScreen(
            default = "order_history",
            firebase = "orderHistory"
        )

        @JvmField
        val ORDER_HISTORY_POP_UP = TSScreen(
            default = "order_history_popup"
        )

        @JvmField
        val QR_INFO = TSScreen(
            default = "qr_info"
        )

        @JvmField
        val QR_HELP_CENTER = TSScreen(
            default = "qr_help_center"
        )

        @JvmField
        val QR_HELP_CENTER_POPUP = TSScreen(
            default = "qr_help_center_popup"
        )

        @JvmField
        val QR_UPLOAD_SLIP = TSScreen(
            default = "qr_upload_slip"
        )

        @JvmField
        val CHATROOM_PHOTO = TSScreen(
            default = "chatroom_photo"
        )
        @JvmField
        val DISCOVERY_POPUP = TSScreen(
            default = "discovery_popup"
        )

        @JvmField
        val CHATROOM_POPUP = TSScreen(
            default = "chatroom_popup"
        )
        @JvmField
        val TRANSPORTATION_HOME = TSScreen(
            default = "home_transport"
        )

        @JvmField
        val TRANSPORTATION_VEHICLE_SELECTION = TSScreen(
            default = "vehicle_selection"
        )

        @JvmField
        val TRANSPORTATION_PASSENGER_DETAIL = TSScreen(
            default = "passenger_detail"
        )

        @JvmField
        val QR_INFO_POPUP = TSScreen(
            default = "qr_info_popup"
        )

        @JvmField
        val TRANSPORTATION_ORDER_TRACKING = TSScreen(
            default = "transportOrder_tracking"
        )

        @JvmField
        val TRANSPORTATION_ORDER_TRACKING_POPUP = TSScreen(
            default = "transportOrder_tracking_popup"
        )

        @JvmField
        val TRANSPORTATION_ORDER_SUMMARY = TSScreen(
            default = "transportOrder_summary"
        )

        @JvmField
        val TRANSPORTATION_FARE_STRUCTURE = TSScreen(
            default = "fare_structure"
        )

        /**
         * The default order_detail has no service prefix, unlike food_order_detail and
         * mart_order_detail, so a lookup of order_detail lands on this transportation screen.
         */
        @JvmField
        val TRANSPORTATION_ORDER_DETAIL = TSScreen(
            default = "order_detail"
        )
        @JvmField
        val TRANSPORTATION_ORDER_DETAIL_POPUP = TSScreen(
            default = "order_detail_popup"
        )

        @JvmField
        val TRANSPORTATION_SELECT_PICKUP = TSScreen(
            default = "select_pickup"
        )

        @JvmField
        val TRANSPORTATION_SELECT_DESTINATION = TSScreen(
            default = "select_destination"
        )

        @JvmField
        val CHANGE_RESTAURANT = TSScreen(
            default = "change_restaurant"
        )

        @JvmField
        val REVIEW = TSScreen(
            default = "review"
        )

        @JvmField
        val CART_EMPTY = TSScreen(
            default = "cart_empty"
        )

        /**
         * DEFAULT_SCREENS lists the overdue-payment screens in a different order from their
         * declarations; because their defaults are distinct, that order does not change any
         * lookup.
         */
        @JvmField
        val OVER_DUE_PAYMENT = TSScreen(
            default = "overdue_payment"
        )

        @JvmField
        val OVER_DUE_PAYMENT_QR = TSScreen(
            default = "overdue_payment_qr"
        )

        @JvmField
        val OVER_DUE_PAYMENT_SUCCESS = TSScreen(
            default = "overdue_payment_success"
        )

        @JvmField
        val DELETE_ACCOUNT_POPUP = TSScreen(
            default = "delete_account_popup"
        )

        @JvmField
        val OVERDUE_MULTIPLE_ORDERS_DETAILS_POPUP = TSScreen(
            default = "overdue_multiple_orders_details_popup"
        )

        @JvmField
        val PAYMENT_DEFAULT = TSScreen(
            default = "payment_default"
        )

        @JvmField
        val PAYMENT_DEFAULT_POPUP = TSScreen(
            default = "payment_default_popup"
        )

        @JvmField
        val TRANSPORTATION_PASSENGER_DETAIL_MODIFY = TSScreen(
            default = "passenger_detail_modify"
        )

        @JvmField
        val TRANSPORTATION_SELECT_LOCATION = TSScreen(
            default = "select_location"
        )

        @JvmField
        val TRANSPORTATION_VEHICLE_SELECTION_TOOLTIP = TSScreen(
            default = "vehicle_selection_tooltip"
        )

        @JvmField
        val TEMPORARY_UNAVAILABLE = TSScreen(
            default = "temporary_unavailable"
        )

        @JvmField
        val CHAT_LANGUAGE = TSScreen(
                default = "chat_language"
        )

        @JvmField
        val MENU_LANGUAGE = TSScreen(
                default = "menu_language"
        )

        @JvmField
        val CALL_RIDER_LANGUAGE_WARNING = TSScreen(
                default = "call_rider_language_warning"
        )

        /**
         * All seven instant-package screens appear in DEFAULT_SCREENS, though in a different order
         * from their declarations here.
         */
        @JvmField
        val INSTANT_PACKAGE_COUPON_DETAILS = TSScreen(
                default = "instant_package_coupon_details"
        )

        @JvmField
        val INSTANT_PACKAGE_PAYMENT_COMPLETED = TSScreen(
            default = "instant_package_payment_completed"
        )

        @JvmField
        val INSTANT_PACKAGE_DENY_CONFIRM = TSScreen(
            default = "instant_package_deny_confirm"
        )

        @JvmField
        val INSTANT_PACKAGE_SWITCH_COUPON = TSScreen(
                default = "instant_package_switch_coupon"
        )

        @JvmField
        val INSTANT_PACKAGE_ORDER_SUMMARY = TSScreen(
                default = "instant_package_order_summary"
        )

        @JvmField
        val INSTANT_PACKAGE_USELATER_CONFIRM = TSScreen(
            default = "instant_package_uselater_confirm"
        )

        @JvmField
        val INSTANT_PACKAGE_PAYMENT_QR = TSScreen(
            default = "instant_package_payment_qr"
        )

        /**
         * confirm_pickup and confirm_destination are separate from set_pickup on TAXI_SET_PICKUP
         * and select_pickup on TRANSPORTATION_SELECT_PICKUP; each default is its own lookup key.
         */
        @JvmField
        val TRANSPORTATION_CONFIRM_PICKUP = TSScreen(
                default = "confirm_pickup"
        )

        @JvmField
        val TRANSPORTATION_CONFIRM_DESTINATION = TSScreen(
                default = "confirm_destination"
        )

        /**
         * Registry that findByDefault scans in order, built once when the companion initialises.
         * List position decides the winner if two entries ever share a default. A constant left
         * out of this list is reachable only by name, and fromDefault on its string returns a
         * fresh TSScreen instead, so a screen meant to be found by string must be both declared
         * above and appended here.
         */
        @JvmField
        val DEFAULT_SCREENS: List<TSScreen> = listOf(
                UNDEFINED,
                RESTAURANT_DETAILS_CART_PROMO,
                MESSENGER_ORDER_DETAIL,
                CART_ADDCART,
                FOOD_PORTAL_CATEGORY,
                FOOD_PORTAL_COLLECTION,
                FOOD_PORTAL_EXPLORATION,
                FOOD_SEARCH_LISTING,
                FOOD_SEARCH_EXPLORATION,
                FOOD_SEARCH_PREDICTION,
                FOOD_RESTAURANT_LIST,
                FOOD_PORTAL_CHAIN_LIST,
                FOOD_DELIVERY_CONFIRMATION,
                FOOD_DELIVERY_INFORMATION,
                FOOD_DELIVERY_INFORMATION_POPUP,
                FOOD_ORDER_DETAIL,
                FOOD_ORDER_DETAIL_RIDER_TIP_MODAL_POPUP,
                TIPPING_ORDER,
                MENU_ADDCART,
                GP_EXPLORATION,
                HOME_SERVICE_SELECTION,
                FOOD_ADD_ITEM_MANUALLY,
                RESTAURANT_DETAILS,
                RESTAURANT_DETAILS_INFO,
                RESTAURANT_DETAILS_MENU,
                RESTAURANT_DETAILS_MENU_SEARCH,
                FOOD_ORDER_TRACKING,
                FOOD_ORDER_TRACKING_POPUP,
                EDIT_ORDER,
                FOOD_ORDER_TRACKING_POPUP_STATUS_INFO,
                FOOD_PORTAL_USER_LOCATION,
                TAXI_HOME,
                TAXI_DESTINATION,
                TAXI_SET_DESTINATION,
                TAXI_SET_PICKUP,
                TAXI_TRIP_SUM,
                TAXI_TRIP_PAYMENT,
                TAXI_TRIP_CONTACT,
                TAXI_TRIP_COUPON,
                TAXI_TRIP_PICKUP_NOTE,
                TAXI_MATCHING,
                TAXI_PICKUP,
                TAXI_BLANK,
                TAXI_TRIP,
                TAXI_COMPLETED,
                MESSENGER_HOME,
                MESSENGER_PRICE_ESTIMATION,
                MESSENGER_ADD_DELIVERY_DETAILS,
                MESSENGER_ORDER_TRACKING,
                MESSENGER_CONFIRMATION,
                MART_HOME,
                LOGIN,
                APP_INBOX_LIST,
                APP_INBOX_MESSAGE,
                MORE,
                FAVOURITE_RESTAURANT,
                RECENT_ORDERS,
                ALL,
                COUPON_BOOK,
                COUPON_DETAIL,
                SPLASH_SCREEN,
                MY_PAYMENT_METHODS,
                SELECT_PAYMENT,
                INVITE_LINE_FRIEND,
                INVITEE_REWARD_MODAL,
                FOOD_SEARCH_FILTER,
                SELECT_DELIVERY_ADDRESS,
                DELIVERY_INFORMATION,
                MY_ADDRESS,
                FOOD_PORTAL_USER_LOCATION_SEARCH,
                EDIT_PROFILE,
                CONFIRM_LOGOUT,
                CHOOSE_LINE_FRIEND,
                CHOOSE_GREETING_CARD,
                APP_SHORTCUTS,
                USER_CONSENT,
                USER_CONSENT_UPDATE,
                USER_CONSENT_PDPA_UPDATE,
                USER_CONSENT_PDPA_DETAIL,
                CONSENT_ERROR,
                TERMS_AND_CONDITIONS,
                PRIVACY_POLICY,
                SETTING,
                ABOUT_ELMEDEX,
                USER_LOCATION_MAP,
                RATE_ORDER,
                RATE_RESTAURANT,
                RATE_RESTAURANT_POPUP,
                MART_ORDER_DETAIL,
                MART_ORDER_TRACKING,
                MART_PORTAL_EXPLORATION,
                MART_SEARCH_LISTING,
                MART_STORE_DETAIL_SEARCH,
                STORE_LISTING,
                STORE_DETAIL,
                STORE_DETAIL_ITEM,
                MART_DELIVERY_INFORMATION,
                STORE_DETAIL_MENU_SEARCH,
                MART_SEARCH_RESULT_INSTORE,
                ALLOW_ACCESS_LOCATION,
                MART_PORTAL_CATEGORY,
                EXTERNAL_LINK,
                INTERNAL_LINK,
                ORDER_HISTORY,
                ORDER_HISTORY_POP_UP,
                MART_SEARCH_FILTER,
                MART_STORE_DETAILS_CATEGORY_LIST,
                MART_STORE_DETAILS_CATEGORY,
                MART_FAVORITE_STORE,
                MART_DETAILS_CART_PROMO,
                MART_DELIVERY_INFORMATION_POPUP,
                MESSENGER_POD_IMAGE,
                FOOD_DELIVERY_INFORMATION_POPUP_KPLUS_WARNING,
                FOOD_DELIVERY_INFORMATION_POPUP_LM_CREDIT_WARNING_INFO,
                FOOD_SEARCH_COLLECTION_LIST,
                FOOD_SEARCH_COLLECTION,
                MART_ORDER_DETAIL_RIDER_TIP_MODAL,
                RATE_ORDER_POPUP,
                RATE_ORDER_WITH_TIP,
                RATE_ORDER_WITHOUT_TIP,
                USER_LOCATION_EDIT_ADDRESS,
                MESSENGER_LOADING_TO_ELMEDEX,
                SELECT_DELIVERY_ADDRESS_POPUP,
                MESSENGER_HOME_POPUP,
                CHAT_ROOM,
                VOIPCALL_CALLING,
                VOIPCALL_INCOMING,
                VOIPCALL_CONNECT,
                VOIP_CALL_CONNECT_POPUP_RATE,
                FOOD_ORDER_TRACKING_POPUP_CALL,
                FOOD_ORDER_TRACKING_POPUP_CALL_ERROR,
                FOOD_ORDER_TRACKING_POPUP_CALL_BUSY,
                MESSENGER_HOME_ERROR,
                MESSENGER_CONFIRMATION_ERROR,
                MESSENGER_CONFIRMATION_POPUP_REMOVE_COUPON,
                MESSENGER_CONFIRMATION_POPUP_DETAIL_COUPON,
                MESSENGER_CONFIRMATION_POPUP_BOX_OPTIONS,
                MESSENGER_CONFIRMATION_POPUP_TYPE_OF_ITEM,
                MESSENGER_CONFIRMATION_POPUP_TOTAL_WEIGHT,
                MESSENGER_ADD_DELIVERY_DETAILS_POPUP_TYPE_OF_ITEM,
                MESSENGER_ADD_DELIVERY_DETAILS_POPUP_TOTAL_WEIGHT,
                MESSENGER_ADD_DELIVERY_DETAILS_POPUP_BOX_OPTIONS,
                MESSENGER_ONGOING,
                RESTAURANT_DETAILS_POPUP,
                RESTAURANT_DETAILS_MENU_POPUP,
                GROUP_CART_POP_UP,
                GROUP_CART,
                GROUP_CART_EDIT,
                MESSENGER_ADD_DELIVERY_DETAIL_POPUP,
                MESSENGER_CONFIRMATION_POPUP,
                MESSENGER_ORDER_TRACKING_POPUP,
                QR_INFO,
                QR_HELP_CENTER,
                QR_HELP_CENTER_POPUP,
                QR_UPLOAD_SLIP,
                CHATROOM_PHOTO,
                DISCOVERY_POPUP,
                CHATROOM_POPUP,
                TRANSPORTATION_HOME,
                TRANSPORTATION_VEHICLE_SELECTION,
                TRANSPORTATION_PASSENGER_DETAIL,
                QR_INFO_POPUP,
                TRANSPORTATION_ORDER_TRACKING,
                TRANSPORTATION_ORDER_TRACKING_POPUP,
                TRANSPORTATION_ORDER_SUMMARY,
                TRANSPORTATION_FARE_STRUCTURE,
                TRANSPORTATION_ORDER_DETAIL,
                TRANSPORTATION_ORDER_DETAIL_POPUP,
                TRANSPORTATION_SELECT_PICKUP,
                TRANSPORTATION_SELECT_DESTINATION,
                CHANGE_RESTAURANT,
                REVIEW,
                FOOD_ORDER_CONFIRM,
                ORDER_CONFIRM_TUTORIAL,
                FOOD_ORDER_CONFIRM_TOOLTIP,
                FOOD_ORDER_CONFIRM_POPUP,
                CART_EMPTY,
                OVER_DUE_PAYMENT_QR,
                OVER_DUE_PAYMENT_SUCCESS,
                OVER_DUE_PAYMENT,
                DELETE_ACCOUNT_POPUP,
                OVERDUE_MULTIPLE_ORDERS_DETAILS_POPUP,
                PAYMENT_DEFAULT,
                PAYMENT_DEFAULT_POPUP,
                TRANSPORTATION_PASSENGER_DETAIL_MODIFY,
                TRANSPORTATION_SELECT_LOCATION,
                TRANSPORTATION_VEHICLE_SELECTION_TOOLTIP,
                TEMPORARY_UNAVAILABLE,
                CHAT_LANGUAGE,
                MENU_LANGUAGE,
                CALL_RIDER_LANGUAGE_WARNING,
                INSTANT_PACKAGE_COUPON_DETAILS,
                INSTANT_PACKAGE_PAYMENT_COMPLETED,
                INSTANT_PACKAGE_ORDER_SUMMARY,
                INSTANT_PACKAGE_SWITCH_COUPON,
                TRANSPORTATION_CONFIRM_PICKUP,
                TRANSPORTATION_CONFIRM_DESTINATION,
                INSTANT_PACKAGE_DENY_CONFIRM,
                INSTANT_PACKAGE_USELATER_CONFIRM,
                INSTANT_PACKAGE_PAYMENT_QR
            )

        /**
         * Finds [TSScreen] from url by its "external_link" query parameter.
         */
        @JvmStatic
        fun fromUri(uri: Uri?): TSScreen? {
            // A null uri, or one without an external_link query parameter, gives null rather than
            // a screen. Only the flag's value is read; the rest of the link plays no part in the
            // result.
            return uri?.let {
                // getQueryParameter returns the decoded value of the first external_link
                // parameter. toBoolean is true only for true in any letter case:
                // external_link=TRUE yields EXTERNAL_LINK, while 1, yes or false all yield
                // INTERNAL_LINK.
                it.getQueryParameter("external_link")?.let { externalLink ->
                    if (externalLink.toBoolean()) {
                        EXTERNAL_LINK
                    } else {
                        INTERNAL_LINK
                    }
                }
            }
        }

        /** Finds [TSScreen] from the screen name a link carries (its default name). */
        fun fromValue(value: String): TSScreen? = fromDefault(value)

        /**
         * Finds [TSScreen] from default string.
         *
         * @param screenDefault string for which to find the screen
         * @return the found TSScreen, a new TSScreen with this default if none is found, or null if [screenDefault] is null
         */
        fun fromDefault(screenDefault: String?): TSScreen? {
            // A null name yields null, so callers can pass an optional field straight through.
            if (screenDefault == null) {
                return null
            } else {
                // A known default returns the shared constant. Any other non-null name, such as
                // promo_page, becomes TSScreen with promo_page in all six names, so the result is
                // non-null whenever the input is. The new instance is never added to
                // DEFAULT_SCREENS, and each call builds another one.
                return findByDefault(screenDefault) ?: TSScreen(screenDefault)
            }
        }

        /**
         * Finds [TSScreen] in [DEFAULT_SCREENS]
         * which has default equals to [screenDefault].
         *
         * @param screenDefault string which we intend to find
         * @return TSScreen if one is found otherwise null
         */
        fun findByDefault(screenDefault: String): TSScreen? {
            // Linear scan of DEFAULT_SCREENS using exact, case-sensitive String equality on
            // default. The other five names are never consulted, so searching for a firebase name
            // such as resDetail returns null. The first match in list order wins.
            return DEFAULT_SCREENS.firstOrNull { it.default == screenDefault }
        }

    }
}
