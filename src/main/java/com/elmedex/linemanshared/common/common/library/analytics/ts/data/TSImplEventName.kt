/*
 * Holds one impl-event name per tracking provider, with ts, leanplum, firebase and facebook each
 * defaulting to default. The class is Parcelable, so an instance can travel in an Android Parcel.
 * The companion groups shared instances under feature headings. Most of them override only
 * firebase with a shorter value, while the rest send default to all four providers.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Impl event name values mapped to each track service provider
 */
@Parcelize
data class TSImplEventName(val default: String,
                           val ts: String = default,
                           val leanplum: String = default,
                           val firebase: String = default,
                           val facebook: String = default
) : Parcelable {
    companion object {
        // Messenger
        @JvmField val MESSENGER_CONFIRMATION_CHECK_PRICE = TSImplEventName("messenger_confirmation_check_price", firebase = "ckPrice")
        /**
         * This shares firebase "crtOrd" with FOOD_DELIVERY_CREATE_ORDER, so only ts, leanplum and
         * facebook receive distinct strings for the two.
         */
        @JvmField val MESSENGER_CREATE_ORDER = TSImplEventName("messenger_create_order", firebase = "crtOrd")

        // Food Delivery
        @JvmField val CART_SIZE_EXCEED = TSImplEventName("cart_size_exceed", firebase = "exdCrtSize")
        /**
         * Both coupon-apply constants map to firebase "appCpn", and
         * FOOD_DELIVERY_INFORMATION_CHECK_PRICE shares "ckPrice" with
         * MESSENGER_CONFIRMATION_CHECK_PRICE.
         */
        @JvmField val FOOD_DELIVERY_INFORMATION_APPLY_COUPON = TSImplEventName("food_delivery_information_apply_coupon", firebase = "appCpn")
        @JvmField val MESSENGER_CONFIRMATION_APPLY_COUPON = TSImplEventName("messenger_confirmation_apply_coupon", firebase = "appCpn")
        @JvmField val FOOD_DELIVERY_INFORMATION_CHECK_PRICE = TSImplEventName("food_delivery_information_check_price", firebase = "ckPrice")
        /**
         * With no override, every provider receives "polling".
         */
        @JvmField val POLLING = TSImplEventName("polling")
        @JvmField val ACCEPTED_PRICE = TSImplEventName("accepted_price", firebase = "accPrice")
        @JvmField val RESTAURANT_CLOSED = TSImplEventName("restaurant_closed", firebase = "resClosed")
        @JvmField val SEARCHED_KEYWORD = TSImplEventName("searched_keyword", firebase = "srchKyWrd")
        @JvmField val RESTAURANT_LIST_VIEW = TSImplEventName("restaurant_list_view", firebase = "resLtView")

        @JvmField val SET_USER_LOCATION = TSImplEventName("set_user_location", firebase = "setUsrLoc")
        @JvmField val USER_ORDER_RATING = TSImplEventName("user_order_rating", firebase = "rating")
        @JvmField val LOGIN_WITH_LINE = TSImplEventName("login_with_line", firebase = "line")
        /**
         * The constant name and its default string differ: callers refer to LOGIN_WITH_LINE_MAN
         * while providers receive "login_with_elmedex", and firebase gets "elmedex".
         */
        @JvmField val LOGIN_WITH_LINE_MAN = TSImplEventName("login_with_elmedex", firebase = "elmedex")
        @JvmField val LOGOUT = TSImplEventName("logout")

        // Taxi
        @JvmField val TAXI_SEARCH_ADDRESS = TSImplEventName("search_address", firebase = "search")
        /**
         * The taxi constants carry no taxi prefix in their values. TAXI_SEARCH_ADDRESS sends
         * "search_address", with firebase "search", and this one sends "nearby" to every provider.
         */
        @JvmField val TAXI_NEARBY = TSImplEventName("nearby")

        // Food Delivery
        @JvmField val FOOD_DELIVERY_CREATE_ORDER = TSImplEventName("food_delivery_create_order", firebase = "crtOrd")
        @JvmField val FETCH_CLOUDKITCHEN_SUCCESS = TSImplEventName("fetch_cloudkitchen_success", firebase = "fetchCkScc")
        @JvmField val FETCH_SEARCH_KEYWORD_SUCCESS = TSImplEventName("fetch_search_keyword_success", firebase = "fetchSrchKyWrdScc")
        @JvmField val ADD_MENU_TO_CART_SUCCESS = TSImplEventName("add_menu_to_cart_success", firebase = "atcScc")
        @JvmField val FETCH_COUPON_AVAILABLE_SUCCESS = TSImplEventName("fetch_coupon_available_success", firebase = "fetchCouponAvaiScc")
        @JvmField val VERIFY_COUPON_SUCCESS = TSImplEventName("verify_coupon_success", firebase = "verifyCouponScc")
        @JvmField val ADD_PAYMENT_METHOD = TSImplEventName("add_payment_method", firebase = "addPymntMthd")
        @JvmField val REMOVE_PAYMENT_METHOD = TSImplEventName("remove_payment_method", firebase = "rmvPymntMthd")

        // REFERRAL
        @JvmField val GET_USER_REFERRAL_SHARE_LINK_SUCCESS = TSImplEventName("get_user_referral_share_link_success")
        @JvmField val VERIFY_USER_REFERRAL = TSImplEventName("verify_user_referral")
        /**
         * Unlike the other overrides, this firebase value is a longer underscore-separated string
         * rather than a short camel-case form.
         */
        @JvmField val SEARCHED_KEYWORD_RESULT =TSImplEventName("searched_keyword_result",firebase = "fd_srchList_impl_srchKyWrdRst")

        // ADD / UPDATE DELIVERY INFORMATION
        @JvmField val ADD_DELIVERY_INFORMATION = TSImplEventName("add_delivery_information", firebase = "add")
        /**
         * Like ADD_DELIVERY_INFORMATION, this group overrides firebase with bare verbs such as
         * "add" and "replace". The Firebase value alone therefore does not name the
         * delivery-information subject.
         */
        @JvmField val REPLACE_DELIVERY_INFORMATION = TSImplEventName("replace_delivery_information", firebase = "replace")
        @JvmField val UPDATE_DELIVERY_INFORMATION = TSImplEventName("update_delivery_information", firebase = "update")
        @JvmField val DELETE_DELIVERY_INFORMATION = TSImplEventName("delete_delivery_information", firebase = "delete")

        @JvmField val INVITE_FRIEND = TSImplEventName("invite_friend", firebase = "inviteFriend")
        /**
         * This sends "invite_giftbox_friend" to every provider, whereas INVITE_FRIEND overrides
         * firebase with "inviteFriend".
         */
        @JvmField val INVITE_GIFTBOX_FRIEND = TSImplEventName("invite_giftbox_friend")
        @JvmField val FETCH_PAGE = TSImplEventName("fetch_page", firebase = "fetchPge")
    }
}
