/*
 * Defines screen identifiers for analytics, where each screen has one base name and may give a
 * different name to each of six destinations. Any destination name left unset in the constructor
 * takes the base name, so most constants pass only the base name and perhaps a Firebase name. The
 * class implements Parcelable by writing the six strings in a fixed order and reading them back in
 * that same order. The companion object holds the shared constants. Its lookup function turns a
 * stored base name back into the matching constant, or into a new screen when no constant matches.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.data

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, two screens are equal when all six fields match, not only the base name. A
 * screen rebuilt from a Parcel or by the lookup function is therefore == to the constant it
 * copies, even though it is a different object, so compare with == rather than ===.
 */
data class TSScreen (
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default,
    val wongnai: String = default,
    val facebook: String = default
) : Parcelable {
    /**
     * Returns zero because the only data written is plain strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order: default, ts, leanplum, firebase, wongnai, facebook.
     * createFromParcel reads them back by position, so any field added, removed or reordered here
     * must change in the same way there, or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(ts)
        parcel.writeString(leanplum)
        parcel.writeString(firebase)
        parcel.writeString(wongnai)
        parcel.writeString(facebook)
    }

    /**
     * Android rebuilds TSScreen through this creator, which is reached through the CREATOR field
     * below.
     */
    class ScreenCreator : Parcelable.Creator<TSScreen> {
        override fun createFromParcel(parcel: Parcel): TSScreen {
            // The six readString calls run left to right and so match the write order in
            // writeToParcel. Each result is cast to a non-null String, so a Parcel that holds null
            // at any of these positions makes the cast throw instead of giving a screen. Parcels
            // written by writeToParcel never hold null here, because every field is a non-null
            // String.
            return TSScreen(parcel.readString() as String, parcel.readString() as String, parcel.readString() as String, parcel.readString() as String, parcel.readString() as String, parcel.readString() as String)
        }

        /**
         * Gives an array of nulls of the size asked for, which the Parcelable.Creator contract
         * allows.
         */
        override fun newArray(size: Int): Array<TSScreen?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * Each constant is built once, when the companion is first used, and is shared by all
         * callers. Only the firebase name is ever overridden here, so the other four destination
         * names always equal the base name in these constants.
         */
        @JvmField
        val MESSENGER_ORDER_DETAIL = TSScreen("messenger_order_detail", firebase = "msgOrdDtl")

        @JvmField
        val CART_ADDCART = TSScreen("cart_addcart", firebase = "cart")

        @JvmField
        val FOOD_PORTAL_CATEGORY = TSScreen("foodPortal_category", firebase = "category")

        @JvmField
        val FOOD_PORTAL_COLLECTION = TSScreen("foodPortal_collection", firebase = "collection")

        /**
         * Several screens share the Firebase name "home", including this one,
         * HOME_SERVICE_SELECTION, TAXI_HOME and MART_HOME. A Firebase name therefore cannot be
         * mapped back to a single screen, and fromDefault matches only on the base name.
         */
        @JvmField
        val FOOD_PORTAL_EXPLORATION = TSScreen("foodPortal_exploration", firebase = "home")

        @JvmField
        val FOOD_SEARCH_LISTING = TSScreen("foodSearch_listing", firebase = "srchList")

        @JvmField
        val FOOD_RESTAURANT_LIST = TSScreen("foodPortal_restaurantList", firebase = "resList")

        @JvmField
        val FOOD_PORTAL_CHAIN_LIST = TSScreen("foodPortal_chain", firebase = "chain")

        @JvmField
        val FOOD_DELIVERY_CONFIRMATION = TSScreen("food_delivery_confirmation", firebase = "orderCfrm")

        @JvmField
        val FOOD_DELIVERY_INFORMATION = TSScreen("food_delivery_information", firebase = "orderSum")

        @JvmField
        val FOOD_ORDER_DETAIL = TSScreen("food_order_detail", firebase = "fdOrdDtl")

        @JvmField
        val MENU_ADDCART = TSScreen("menu_addcart", firebase = "atc")

        @JvmField
        val GP_EXPLORATION = TSScreen("gp_exploration", firebase = "gpList")

        @JvmField
        val HOME_SERVICE_SELECTION = TSScreen("home_serviceSelection", firebase = "home")

        @JvmField
        val FOOD_ADD_ITEM_MANUALLY = TSScreen("food_add_item_manually", firebase = "addMan")

        @JvmField
        val RESTAURANT_DETAILS = TSScreen("restaurant_details", firebase = "resDetail")

        @JvmField
        val RESTAURANT_DETAILS_MENU = TSScreen("restaurant_details_menu", firebase = "resDetailMnu")

        @JvmField
        val RESTAURANT_DETAILS_MENU_SEARCH = TSScreen("restaurant_details_menu_search", firebase = "resMnSrch")

        @JvmField
        val FOOD_ORDER_TRACKING = TSScreen("foodOrder_tracking", firebase = "orTrck")

        @JvmField
        val FOOD_PORTAL_USER_LOCATION = TSScreen("foodPortal_userLocation", firebase = "home")

        @JvmField
        val TAXI_HOME = TSScreen("taxi_home", firebase = "home")

        @JvmField
        val TAXI_DESTINATION = TSScreen("destination", firebase = "dest")

        @JvmField
        val TAXI_SET_DESTINATION = TSScreen("set_destination", firebase = "setDest")

        @JvmField
        val TAXI_SET_PICKUP = TSScreen("set_pickup", firebase = "setPickup")

        @JvmField
        val TAXI_TRIP_SUM = TSScreen("trip_sum", firebase = "tripSum")

        @JvmField
        val TAXI_TRIP_PAYMENT = TSScreen("trip_payment", firebase = "tripPay")

        @JvmField
        val TAXI_TRIP_CONTACT = TSScreen("trip_contact", firebase = "tripContact")

        @JvmField
        val TAXI_TRIP_COUPON = TSScreen("trip_coupon", firebase = "tripCoupon")

        @JvmField
        val TAXI_TRIP_PICKUP_NOTE = TSScreen("trip_pickup_note", firebase = "tripPickupNote")

        /**
         * With no override, "matching" is sent as the name to all six destinations.
         */
        @JvmField
        val TAXI_MATCHING = TSScreen("matching")

        @JvmField
        val TAXI_PICKUP = TSScreen("pickup")

        @JvmField
        val TAXI_BLANK = TSScreen("")

        @JvmField
        val TAXI_TRIP = TSScreen("trip")

        @JvmField
        val TAXI_COMPLETED = TSScreen("completed")

        @JvmField
        val MESSENGER_HOME = TSScreen("messenger_home", firebase = "home")

        @JvmField
        val MESSENGER_CONFIRMATION = TSScreen("messenger_confirmation", firebase = "msgConf")

        @JvmField
        val MART_HOME = TSScreen("mart_home", firebase = "home")

        @JvmField
        val LOGIN = TSScreen("login", firebase = "login")

        @JvmField
        val APP_INBOX_LIST = TSScreen("inbox_list", firebase = "inbox")

        @JvmField
        val APP_INBOX_MESSAGE = TSScreen("inbox_message", firebase = "inboxMsg")

        @JvmField
        val MORE = TSScreen("more")

        @JvmField
        val FAVOURITE_RESTAURANT = TSScreen("favourite_restaurant", firebase = "favRes")

        /**
         * Built like any other screen. Nothing in this class gives it special meaning beyond its
         * base name "all".
         */
        @JvmField
        val ALL: TSScreen = TSScreen("all")

        @JvmField
        val COUPON_BOOK: TSScreen = TSScreen("coupon_book", firebase = "cpnBook")

        @JvmField
        val COUPON_DETAIL: TSScreen = TSScreen("coupon_detail", firebase = "cpnDetail")

        @JvmField
        val SPLASH_SCREEN = TSScreen("splash_screen", firebase = "splashScreen")

        @JvmField
        val MY_PAYMENT_METHODS: TSScreen = TSScreen("my_payment_methods", firebase = "pymntMthd")

        @JvmField
        val SELECT_PAYMENT: TSScreen = TSScreen("select_payment", firebase = "slctPymnt")

        @JvmField
        val SHARE_USER_REFERRAL: TSScreen = TSScreen("share_user_referral")

        @JvmField
        val INVITE_LINE_FRIEND: TSScreen = TSScreen("invite_line_friend")

        /**
         * No branch in fromDefault names this constant, so "invite_giftbox_friend" reaches the
         * else branch. The new screen it gets is still == to this constant, because this constant
         * overrides no field.
         */
        @JvmField
        val INVITE_LINE_GIFTBOX_FRIEND: TSScreen = TSScreen("invite_giftbox_friend")

        @JvmField
        val INVITEE_REWARD_MODAL: TSScreen = TSScreen("invitee_reward_modal")

        @JvmField
        val FOOD_SEARCH_FILTER: TSScreen = TSScreen("foodSearch_filter", firebase = "fltRes")

        @JvmField
        val SELECT_DELIVERY_ADDRESS: TSScreen = TSScreen("select_delivery_address", firebase = "selectDeliAddr")

        @JvmField
        val DELIVERY_INFORMATION: TSScreen = TSScreen("delivery_information", firebase = "deliInfo")

        @JvmField
        val MY_ADDRESS: TSScreen = TSScreen("my_address", firebase = "myAddr")

        @JvmField
        val FOOD_PORTAL_USER_LOCATION_SEARCH: TSScreen = TSScreen("foodPortal_userLocation_search", firebase = "userLocSearch")

        @JvmField
        val EDIT_PROFILE: TSScreen = TSScreen("edit_profile")

        @JvmField
        val CONFIRM_LOGOUT: TSScreen = TSScreen("confirm_logout")

        @JvmField
        val CHOOSE_LINE_FRIEND: TSScreen = TSScreen("choose_line_friend", firebase = "linefrd")

        @JvmField
        val CHOOSE_GREETING_CARD: TSScreen = TSScreen("choose_greeting_card", firebase = "card")

        @JvmField
        val APP_SHORTCUTS: TSScreen = TSScreen("app_shortcuts", firebase = "shortcuts")

        @JvmField
        val USER_CONSENT: TSScreen = TSScreen("tos_pp_details")

        @JvmField
        val USER_CONSENT_UPDATE: TSScreen = TSScreen("tos_pp_update")

        @JvmField
        val USER_CONSENT_PDPA_UPDATE: TSScreen = TSScreen("PDPA_consent_update")

        @JvmField
        val USER_CONSENT_PDPA_DETAIL: TSScreen = TSScreen("PDPA_consent_details")

        @JvmField
        val CONSENT_ERROR: TSScreen = TSScreen("consent_action_error")

        @JvmField
        val TERMS_AND_CONDITIONS: TSScreen = TSScreen("terms_and_conditions")

        @JvmField
        val PRIVACY_POLICY: TSScreen = TSScreen("privacy_policy")

        /**
         * Its base name begins with a capital letter, unlike most names here, and lookups must use
         * exactly "Setting".
         */
        @JvmField
        val SETTING: TSScreen = TSScreen("Setting")

        @JvmField
        val ABOUT_ELMEDEX: TSScreen = TSScreen("about_elmedex")

        @JvmField
        val USER_LOCATION_MAP: TSScreen = TSScreen("userLocation_map", firebase = "userLoc")

        @JvmField
        val RATE_ORDER: TSScreen = TSScreen("rate_order")

        @JvmField
        val MART_ORDER_TRACKING = TSScreen("martOrder_tracking", firebase = "mrtOrTrck")

        @JvmField
        val MART_ORDER_DETAIL = TSScreen("mart_order_detail", firebase = "mrtOrdDtl")

        @JvmField
        val MART_PORTAL_EXPLORATION = TSScreen("martPortal_exploration", firebase = "home")

        @JvmField
        val MART_SEARCH_LISTING = TSScreen("martSearch_listing", firebase = "srchList")

        @JvmField
        val MART_STORE_DETAIL_SEARCH: TSScreen = TSScreen("store_detail_search")

        @JvmField
        val MART_EXTERNAL_LINK: TSScreen = TSScreen("external_link")

        @JvmField
        val STORE_DETAIL: TSScreen = TSScreen("store_details")

        @JvmField
        val CREATOR: Parcelable.Creator<TSScreen> = ScreenCreator()

        /**
         * Maps a base name back to a screen. Null gives null. A name equal to a known constant's
         * base name gives that shared constant with its overrides, so fromDefault("cart_addcart")
         * returns CART_ADDCART, whose firebase is "cart". Any other string gives a fresh screen
         * with that string in all six fields, so fromDefault("checkout") has firebase "checkout".
         * Unknown names therefore never fail, but they also never get a short Firebase name.
         * Branches are tested from top to bottom, so if two constants ever shared a base name, the
         * earlier branch would win.
         */
        fun fromDefault(default: String?): TSScreen? {
            return when (default) {
                // Must stay first, because null cannot equal any constant's non-null base name,
                // and this branch keeps a null input from reaching the else branch, where TSScreen
                // would need a non-null String.
                null -> null
                // Each branch reads the constant's own base name rather than repeating the
                // literal, so renaming a constant's base name changes its lookup key along with
                // it.
                MESSENGER_ORDER_DETAIL.default -> MESSENGER_ORDER_DETAIL
                CART_ADDCART.default -> CART_ADDCART
                FOOD_PORTAL_CATEGORY.default -> FOOD_PORTAL_CATEGORY
                FOOD_PORTAL_COLLECTION.default -> FOOD_PORTAL_COLLECTION
                FOOD_PORTAL_EXPLORATION.default -> FOOD_PORTAL_EXPLORATION
                FOOD_SEARCH_LISTING.default -> FOOD_SEARCH_LISTING
                FOOD_RESTAURANT_LIST.default -> FOOD_RESTAURANT_LIST
                FOOD_PORTAL_CHAIN_LIST.default -> FOOD_PORTAL_CHAIN_LIST
                FOOD_DELIVERY_CONFIRMATION.default -> FOOD_DELIVERY_CONFIRMATION
                FOOD_DELIVERY_INFORMATION.default -> FOOD_DELIVERY_INFORMATION
                FOOD_ORDER_DETAIL.default -> FOOD_ORDER_DETAIL
                MENU_ADDCART.default -> MENU_ADDCART
                GP_EXPLORATION.default -> GP_EXPLORATION
                HOME_SERVICE_SELECTION.default -> HOME_SERVICE_SELECTION
                FOOD_ADD_ITEM_MANUALLY.default -> FOOD_ADD_ITEM_MANUALLY
                RESTAURANT_DETAILS.default -> RESTAURANT_DETAILS
                RESTAURANT_DETAILS_MENU.default -> RESTAURANT_DETAILS_MENU
                RESTAURANT_DETAILS_MENU_SEARCH.default -> RESTAURANT_DETAILS_MENU_SEARCH
                FOOD_ORDER_TRACKING.default -> FOOD_ORDER_TRACKING
                FOOD_PORTAL_USER_LOCATION.default -> FOOD_PORTAL_USER_LOCATION
                TAXI_HOME.default -> TAXI_HOME
                TAXI_DESTINATION.default -> TAXI_DESTINATION
                TAXI_SET_DESTINATION.default -> TAXI_SET_DESTINATION
                TAXI_SET_PICKUP.default -> TAXI_SET_PICKUP
                TAXI_TRIP_SUM.default -> TAXI_TRIP_SUM
                TAXI_TRIP_PAYMENT.default -> TAXI_TRIP_PAYMENT
                TAXI_TRIP_CONTACT.default -> TAXI_TRIP_CONTACT
                TAXI_TRIP_COUPON.default -> TAXI_TRIP_COUPON
                TAXI_TRIP_PICKUP_NOTE.default -> TAXI_TRIP_PICKUP_NOTE
                TAXI_MATCHING.default -> TAXI_MATCHING
                TAXI_PICKUP.default -> TAXI_PICKUP
                TAXI_BLANK.default -> TAXI_BLANK
                TAXI_TRIP.default -> TAXI_TRIP
                TAXI_COMPLETED.default -> TAXI_COMPLETED
                MESSENGER_HOME.default -> MESSENGER_HOME
                MESSENGER_CONFIRMATION.default -> MESSENGER_CONFIRMATION
                MART_HOME.default -> MART_HOME
                LOGIN.default -> LOGIN
                APP_INBOX_LIST.default -> APP_INBOX_LIST
                APP_INBOX_MESSAGE.default -> APP_INBOX_MESSAGE
                MORE.default -> MORE
                FAVOURITE_RESTAURANT.default -> FAVOURITE_RESTAURANT
                ALL.default -> ALL
                COUPON_BOOK.default -> COUPON_BOOK
                COUPON_DETAIL.default -> COUPON_DETAIL
                SPLASH_SCREEN.default -> SPLASH_SCREEN
                MY_PAYMENT_METHODS.default -> MY_PAYMENT_METHODS
                SELECT_PAYMENT.default -> SELECT_PAYMENT
                SHARE_USER_REFERRAL.default -> SHARE_USER_REFERRAL
                INVITE_LINE_FRIEND.default -> INVITE_LINE_FRIEND
                INVITEE_REWARD_MODAL.default -> INVITEE_REWARD_MODAL
                FOOD_SEARCH_FILTER.default -> FOOD_SEARCH_FILTER
                SELECT_DELIVERY_ADDRESS.default -> SELECT_DELIVERY_ADDRESS
                DELIVERY_INFORMATION.default -> DELIVERY_INFORMATION
                MY_ADDRESS.default -> MY_ADDRESS
                FOOD_PORTAL_USER_LOCATION_SEARCH.default -> FOOD_PORTAL_USER_LOCATION_SEARCH
                EDIT_PROFILE.default -> EDIT_PROFILE
                CONFIRM_LOGOUT.default -> CONFIRM_LOGOUT
                CHOOSE_LINE_FRIEND.default -> CHOOSE_LINE_FRIEND
                CHOOSE_GREETING_CARD.default -> CHOOSE_GREETING_CARD
                APP_SHORTCUTS.default -> APP_SHORTCUTS
                USER_CONSENT.default -> USER_CONSENT
                USER_CONSENT_UPDATE.default -> USER_CONSENT_UPDATE
                USER_CONSENT_PDPA_UPDATE.default -> USER_CONSENT_PDPA_UPDATE
                USER_CONSENT_PDPA_DETAIL.default -> USER_CONSENT_PDPA_DETAIL
                CONSENT_ERROR.default -> CONSENT_ERROR
                TERMS_AND_CONDITIONS.default -> TERMS_AND_CONDITIONS
                PRIVACY_POLICY.default -> PRIVACY_POLICY
                SETTING.default -> SETTING
                ABOUT_ELMEDEX.default -> ABOUT_ELMEDEX
                USER_LOCATION_MAP.default -> USER_LOCATION_MAP
                RATE_ORDER.default -> RATE_ORDER
                MART_ORDER_DETAIL.default -> MART_ORDER_DETAIL
                MART_ORDER_TRACKING.default -> MART_ORDER_TRACKING
                MART_PORTAL_EXPLORATION.default -> MART_PORTAL_EXPLORATION
                MART_SEARCH_LISTING.default -> MART_SEARCH_LISTING
                MART_STORE_DETAIL_SEARCH.default -> MART_STORE_DETAIL_SEARCH
                MART_EXTERNAL_LINK.default -> MART_EXTERNAL_LINK
                // A constant added to the companion needs its own branch here as well. Without
                // one, its base name falls to the else branch and loses any firebase override the
                // constant sets.
                STORE_DETAIL.default -> STORE_DETAIL
                else -> TSScreen(default)
            }
        }

    }
}
