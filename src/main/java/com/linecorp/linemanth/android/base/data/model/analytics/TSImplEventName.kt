/*
 * Defines a catalogue of analytics event names. Each entry holds one default name plus one name
 * for each of four destinations: ts, leanplum, firebase and facebook. Every destination name falls
 * back to the default unless it is overridden. Across the constants below only firebase is ever
 * overridden, so ts, leanplum and facebook always equal default for these constants. Instances are
 * immutable shared constants and Parcelable, so one can travel in an Intent or Bundle and come
 * back with the same five strings.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TSImplEventName(
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default,
    val facebook: String = default
) : Parcelable {
    companion object {
        /**
         * Firebase names are not unique across constants: "ckPrice" also appears in
         * FOOD_DELIVERY_INFORMATION_CHECK_PRICE. The firebase field alone cannot tell these two
         * apart, although the instances are unequal because their defaults differ.
         */
        @JvmField val MESSENGER_CONFIRMATION_CHECK_PRICE = TSImplEventName(
            "messenger_confirmation_check_price",
            firebase = "ckPrice"
        )

        /**
         * Shares the firebase name "crtOrd" with FOOD_DELIVERY_CREATE_ORDER, and only default, ts,
         * leanplum and facebook separate the two.
         */
        @JvmField val MESSENGER_CREATE_ORDER = TSImplEventName(
            "messenger_create_order",
            firebase = "crtOrd"
        )

        @JvmField val CART_SIZE_EXCEED = TSImplEventName(
            "cart_size_exceed",
            firebase = "exdCrtSize"
        )

        /**
         * Shares the firebase name "appCpn" with MESSENGER_CONFIRMATION_APPLY_COUPON just below,
         * which is the same kind of overlap as the "ckPrice" and "crtOrd" pairs.
         */
        @JvmField val FOOD_DELIVERY_INFORMATION_APPLY_COUPON = TSImplEventName(
            "food_delivery_information_apply_coupon",
            firebase = "appCpn"
        )

        @JvmField val MESSENGER_CONFIRMATION_APPLY_COUPON = TSImplEventName(
            "messenger_confirmation_apply_coupon",
            firebase = "appCpn"
        )

        @JvmField val FOOD_DELIVERY_INFORMATION_CHECK_PRICE = TSImplEventName(
            "food_delivery_information_check_price",
            firebase = "ckPrice"
        )

        /**
         * Only the default is given, so all five fields become "fetch_cashback_summary".
         */
        @JvmField val FETCH_CASHBACK_SUMMARY = TSImplEventName(
            "fetch_cashback_summary"
        )

        @JvmField val FETCH_GREEN_CHOICE_SECTION = TSImplEventName(
            "fetch_green_choice_section"
        )

        @JvmField val POLLING = TSImplEventName(
            "polling"
        )

        @JvmField val ACCEPTED_PRICE = TSImplEventName(
            "accepted_price",
            firebase = "accPrice"
        )

        @JvmField val RESTAURANT_CLOSED = TSImplEventName(
            "restaurant_closed",
            firebase = "resClosed"
        )

        @JvmField val SEARCHED_KEYWORD = TSImplEventName(
            "searched_keyword",
            firebase = "srchKyWrd"
        )

        @JvmField val RESTAURANT_LIST_VIEW = TSImplEventName(
            "restaurant_list_view",
            firebase = "resLtView"
        )

        @JvmField val SET_USER_LOCATION = TSImplEventName(
            "set_user_location",
            firebase = "setUsrLoc"
        )

        /**
         * The firebase value "rating" equals both the default and the firebase value of RATING
         * further down. Firebase therefore sees the same name for USER_ORDER_RATING and RATING,
         * while the other fields still differ.
         */
        @JvmField val USER_ORDER_RATING = TSImplEventName(
            "user_order_rating",
            firebase = "rating"
        )

        /**
         * The firebase names "line" and "elmedex" differ from the default names, which Firebase
         * never sees for these two constants.
         */
        @JvmField val LOGIN_WITH_LINE = TSImplEventName(
            "login_with_line",
            firebase = "line"
        )

        @JvmField val LOGIN_WITH_LINE_MAN = TSImplEventName(
            "login_with_elmedex",
            firebase = "elmedex"
        )

        @JvmField val LOGOUT = TSImplEventName(
            "logout"
        )

        @JvmField val TAXI_SEARCH_ADDRESS = TSImplEventName(
            "search_address",
            firebase = "search"
        )

        @JvmField val TAXI_NEARBY = TSImplEventName(
            "nearby"
        )

        @JvmField val FOOD_DELIVERY_CREATE_ORDER = TSImplEventName(
            "food_delivery_create_order",
            firebase = "crtOrd"
        )

        @JvmField val FETCH_CLOUDKITCHEN_SUCCESS = TSImplEventName(
            "fetch_cloudkitchen_success",
            firebase = "fetchCkScc"
        )

        @JvmField val FETCH_SEARCH_KEYWORD_SUCCESS = TSImplEventName(
            "fetch_search_keyword_success",
            firebase = "fetchSrchKyWrdScc"
        )

        @JvmField val ADD_MENU_TO_CART_SUCCESS = TSImplEventName(
            "add_menu_to_cart_success",
            firebase = "atcScc"
        )

        @JvmField val FETCH_COUPON_AVAILABLE_SUCCESS = TSImplEventName(
            "fetch_coupon_available_success",
            firebase = "fetchCouponAvaiScc"
        )

        @JvmField val VERIFY_COUPON_SUCCESS = TSImplEventName(
            "verify_coupon_success",
            firebase = "verifyCouponScc"
        )

        /**
         * The default here reads "verify_coupon_error" while the firebase name ends in "Fail". Any
         * match on these fields has to use the exact strings, not the constant name.
         */
        @JvmField val VERIFY_COUPON_FAILURE = TSImplEventName(
            "verify_coupon_error",
            firebase = "verifyCouponFail"
        )

        @JvmField val ADD_PAYMENT_METHOD = TSImplEventName(
            "add_payment_method",
            firebase = "addPymntMthd"
        )

        @JvmField val REMOVE_PAYMENT_METHOD = TSImplEventName(
            "remove_payment_method",
            firebase = "rmvPymntMthd"
        )

        @JvmField val SEARCHED_PREDICTION_RESULT = TSImplEventName(
            "searched_prediction_result"
        )

        /**
         * Unlike most firebase overrides here, this one mixes underscores with camel case. The
         * class stores each string exactly as passed and applies no formatting or validation.
         */
        @JvmField val SEARCHED_KEYWORD_RESULT = TSImplEventName(
            "searched_keyword_result",
            firebase = "fd_srchList_impl_srchKyWrdRst"
        )

        /**
         * The four delivery-information constants use bare verbs as firebase names ("add",
         * "replace", "update", "delete"), so their firebase field keeps none of the context that
         * the default carries.
         */
        @JvmField val ADD_DELIVERY_INFORMATION = TSImplEventName(
            "add_delivery_information",
            firebase = "add"
        )

        @JvmField val REPLACE_DELIVERY_INFORMATION = TSImplEventName(
            "replace_delivery_information",
            firebase = "replace"
        )

        @JvmField val UPDATE_DELIVERY_INFORMATION = TSImplEventName(
            "update_delivery_information",
            firebase = "update"
        )

        @JvmField val DELETE_DELIVERY_INFORMATION = TSImplEventName(
            "delete_delivery_information",
            firebase = "delete"
        )

        @JvmField val INVITE_FRIEND = TSImplEventName(
            "invite_friend",
            firebase = "inviteFriend"
        )

        /**
         * This single-line form is equivalent to the multi-line ones that pass only a default:
         * every destination field gets "invite_giftbox_friend".
         */
        @JvmField val INVITE_GIFTBOX_FRIEND = TSImplEventName("invite_giftbox_friend")

        @JvmField val FETCH_PAGE = TSImplEventName(
            "fetch_page",
            firebase = "fetchPge"
        )

        @JvmField val MART_DELIVERY_INFORMATION_CHECK_PRICE = TSImplEventName(
            "mart_delivery_information_check_price",
            firebase = "martCkPrice"
        )

        @JvmField val MART_DELIVERY_CREATE_ORDER = TSImplEventName(
            "mart_delivery_create_order",
            firebase = "mrtCrtOrd"
        )

        /**
         * From here on most constants pass only a default, so each destination receives the same
         * string unchanged.
         */
        @JvmField val SHARE_STORE_STATUS = TSImplEventName("share_store_status")

        @JvmField val VERIFY_ADD_FAVORITE = TSImplEventName("verify_add_favorite")

        @JvmField val VERIFY_REMOVE_FAVORITE = TSImplEventName("verify_remove_favorite")

        @JvmField val TIP = TSImplEventName("tip")

        /**
         * With no override, all five fields are "rating", which collides with the firebase
         * override of USER_ORDER_RATING. Since the defaults differ ("rating" versus
         * "user_order_rating"), equals still keeps the two instances apart.
         */
        @JvmField val RATING = TSImplEventName("rating")

        @JvmField val FETCH_RESTAURANT_LIST = TSImplEventName("fetch_restaurant_list")

        @JvmField val SHARE_RESTAURANT_STATUS = TSImplEventName("share_restaurant_status")

        @JvmField val FETCH_RESTAURANT_MENU_ITEM = TSImplEventName("fetch_restaurant_menuitem")

        @JvmField val MART_FETCH_FAVORITE_STORE = TSImplEventName("fetch_favorite_store")

        @JvmField val MESSENGER_ESTIMATE_PRICE = TSImplEventName("messenger_estimate_price")

        @JvmField val FETCH_ORDER_HISTORY = TSImplEventName("fetch_order_history")

        @JvmField val FETCH_INBOX_LIST = TSImplEventName("fetch_inbox_list")

        @JvmField val CART_PRICE_CALCULATION = TSImplEventName("cart_price_calculation")

        @JvmField val RESTAURANT_REVIEW_SUMMARY = TSImplEventName("restaurant_review_summary")

        @JvmField val FETCH_REVIEW_LIST = TSImplEventName("fetch_review_list")

        @JvmField val FETCH_POD = TSImplEventName("fetch_pod")

        @JvmField val SEARCHED_COLLECTION_RESULT = TSImplEventName("searched_collection_result")

        @JvmField val FILTER_RESTAURANT_RESULT = TSImplEventName("filter_restaurant_result")

        @JvmField val FETCH_CHATROOM = TSImplEventName("fetch_chatroom")

        /**
         * The three VoIP call constants override firebase with the short verbs "setup", "start"
         * and "end". These also carry no "voipcall" prefix, unlike their defaults.
         */
        @JvmField val VOIPCALL_SETUPCALL = TSImplEventName("voipcall_setupcall", firebase = "setup")

        @JvmField val VOIPCALL_STARTCALL = TSImplEventName("voipcall_startcall", firebase = "start")

        @JvmField val VOIPCALL_ENDCALL = TSImplEventName("voipcall_endcall", firebase = "end")

        @JvmField val GROUP_CREATE = TSImplEventName("group_create")

        @JvmField val MP_STATUS = TSImplEventName("mp_status")

        @JvmField val GENERATE_QR_PROMPTPAY = TSImplEventName("generate_qr_promptpay")

        @JvmField val VERIFY_QR_PROMPTPAY = TSImplEventName("verify_qr_promptpay")

        @JvmField val CONVERT_PAYMENT = TSImplEventName("convert_payment")

        @JvmField val VERIFY_UPLOAD_SLIP = TSImplEventName("verify_upload_slip")

        @JvmField val SEARCHED_EXPANSION_RESULT = TSImplEventName("searched_expansion_result")

        @JvmField val POLLING_BANNER = TSImplEventName("polling_banner")

        @JvmField val VERIFY_BOOKING = TSImplEventName("verify_booking")

        @JvmField val FETCH_BANK_LIST = TSImplEventName("fetch_bank_list")

        @JvmField val VERIFY_ORDER_STATUS = TSImplEventName("verify_order_status")

        @JvmField val FETCH_VEHICLE_OPTIONS = TSImplEventName("fetch_vehicle_options")

        /**
         * This and the next constant are the only late entries with a firebase override. Both are
         * passed on one line with a named argument, which has the same effect as the multi-line
         * form.
         */
        @JvmField val FETCH_DISCOVERY_POPUP = TSImplEventName("fetch_discovery_popup", firebase = "fetchDscvrPopup")

        @JvmField val VALIDATE_DISCOVERY_POPUP_CONDITION = TSImplEventName("validate_discovery_popup_condition", firebase = "vldDscvrPopupCndn")

        @JvmField val ORDER_STATUS_CHANGED = TSImplEventName("order_status_changed")

        @JvmField val FETCH_TIP = TSImplEventName("fetch_tip")

        @JvmField val FETCH_MP_RESTAURANT = TSImplEventName("fetch_mp_restaurant")

        /**
         * The default string orders its words as "fetch_time_user_left", not in the order of the
         * constant name. Structural equality and any comparison of the fields use this string.
         */
        @JvmField val FETCH_USER_TIME_LEFT = TSImplEventName("fetch_time_user_left")

        @JvmField val FETCH_COUPON_APPLY = TSImplEventName("fetch_coupon_apply")

        @JvmField val FETCH_OVERDUE_PAYMENT_QR = TSImplEventName("fetch_overdue_payment_qr")

        @JvmField val VERIFY_PAYMENT_LINK = TSImplEventName("verify_payment_link")

        @JvmField val LANGUAGE_DETECTION = TSImplEventName("language_detection")

        @JvmField val MENU_LANGUAGE = TSImplEventName("menu_language")

        @JvmField val CHAT_LANGUAGE = TSImplEventName("chat_language")

        @JvmField val BANNER_LANGUAGE = TSImplEventName("banner_language")

        @JvmField val VERIFY_REFUND_STATUS = TSImplEventName("verify_refund_status")

        @JvmField val MEMBERSHIP_ADDED_SUCCESS = TSImplEventName("membership_added_success")

        @JvmField val MEMBERSHIP_REMOVE_SUCCESS = TSImplEventName("membership_remove_success")

        @JvmField val APPLY_ONGOING_COUPON = TSImplEventName("apply_ongoing_coupon")
    }
}
