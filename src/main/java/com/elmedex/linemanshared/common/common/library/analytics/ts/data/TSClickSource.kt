/*
 * Holds one click-source label per tracking provider. The ts, leanplum and firebase fields each
 * fall back to default unless they are named in the constructor. The class is Parcelable, so an
 * instance can travel in an Android Parcel, and the companion holds the shared instances.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Target click source values mapped to each track service provider
 */
@Parcelize
data class TSClickSource(val default: String,
                         val ts: String = default,
                         val leanplum: String = default,
                         val firebase: String = default
) : Parcelable {
    companion object {
        @JvmField val RESTAURANT_DETAILS = TSClickSource("restaurant_details")
        @JvmField val RESTAURANT_DETAILS_MENU_SEARCH = TSClickSource("restaurant_details_menu_search")
        @JvmField val WONGNAI_TAB = TSClickSource("wongnai_tab")
        @JvmField val COLLECTION = TSClickSource("collection")
        @JvmField val CHAIN = TSClickSource("chain")
        @JvmField val CATEGORY = TSClickSource("category")
        /**
         * Only firebase is overridden here, so ts and leanplum get "foodSearch_listing" while
         * firebase gets "fltRes".
         */
        @JvmField val FOOD_SEARCH_LISTING = TSClickSource("foodSearch_listing", firebase = "fltRes")
        @JvmField val SUGGESTION = TSClickSource("suggestion")
        @JvmField val FOOD_DELIVERY_INFORMATION = TSClickSource("food_delivery_information", firebase = "orderSum")
        @JvmField val DELIVER_TO_ADDRESS_BAR = TSClickSource("deliverTo_addressbar", firebase = "deliToAddrBar")
        /**
         * This shares its firebase value with DELIVER_TO_ADDRESS_BAR, yet the two are not equal
         * under data class equality because default, and with it ts and leanplum, differ.
         */
        @JvmField val DELIVER_TO_ORDER_SUMMARY = TSClickSource("deliverTo_ordersummary", firebase = "deliToAddrBar")
        @JvmField val ADDRESS_INFO = TSClickSource("address_info", firebase = "addrInfo")
        @JvmField val SEARCH_FOR_ADDRESS_ON_MAP = TSClickSource("search_for_address_on_map")
        @JvmField val MORE_MENU_MYADDRESS = TSClickSource("more_menu_myaddress")
        @JvmField val PDPA_ACTIVE = TSClickSource("PDPA_active")
        @JvmField val LOGIN = TSClickSource("login")
        @JvmField val SENDER_MESSENGER = TSClickSource("sender_messenger")
        @JvmField val RECIPIENT_MESSENGER = TSClickSource("recipient_messenger")
        @JvmField val MART_STORE_DETAIL_SEARCH = TSClickSource("store_detail_search")
    }
}
