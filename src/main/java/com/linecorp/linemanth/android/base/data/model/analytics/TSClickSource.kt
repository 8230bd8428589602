/*
 * Holds one analytics click source as four string labels, where ts, leanplum and firebase copy
 * default unless they are passed in. The companion holds the shared constants: most set only
 * default, and a few also give firebase its own shorter label. Instances travel through a Parcel
 * as four strings. writeToParcel writes them and the private constructor reads them back in the
 * same order, so both must always list the fields in matching order.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Defaults are filled in when the object is built, so copy(default = "x") keeps the old ts,
 * leanplum and firebase instead of following the new default. Data class equality compares all
 * four labels.
 */
@Keep
data class TSClickSource(
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default
) : Parcelable {
    companion object {
        @JvmField
        val RESTAURANT_DETAILS = TSClickSource("restaurant_details")
        @JvmField
        val RESTAURANT_DETAILS_MENU_SEARCH = TSClickSource("restaurant_details_menu_search")
        @JvmField
        val WONGNAI_TAB = TSClickSource("wongnai_tab")
        @JvmField
        val COLLECTION = TSClickSource("collection")
        @JvmField
        val CHAIN = TSClickSource("chain")
        @JvmField
        val CATEGORY = TSClickSource("category")
        /**
         * Here ts and leanplum both become "foodSearch_listing" while firebase alone is "fltRes".
         */
        @JvmField
        val FOOD_SEARCH_LISTING = TSClickSource("foodSearch_listing", firebase = "fltRes")
        @JvmField
        val SUGGESTION = TSClickSource("suggestion")
        @JvmField
        val FOOD_DELIVERY_INFORMATION = TSClickSource("food_delivery_information", firebase = "orderSum")
        @JvmField
        val DELIVER_TO_ADDRESS_BAR = TSClickSource("deliverTo_addressbar", firebase = "deliToAddrBar")
        /**
         * Shares its firebase label with DELIVER_TO_ADDRESS_BAR, so only default, ts and leanplum
         * tell these two apart.
         */
        @JvmField
        val DELIVER_TO_ORDER_SUMMARY = TSClickSource("deliverTo_ordersummary", firebase = "deliToAddrBar")
        @JvmField
        val ADDRESS_INFO = TSClickSource("address_info", firebase = "addrInfo")
        @JvmField
        val SEARCH_FOR_ADDRESS_ON_MAP = TSClickSource("search_for_address_on_map")
        @JvmField
        val MORE_MENU_MYADDRESS = TSClickSource("more_menu_myaddress")
        @JvmField
        val PDPA_ACTIVE = TSClickSource("PDPA_active")
        @JvmField
        val LOGIN = TSClickSource("login")
        @JvmField
        val SENDER_MESSENGER = TSClickSource("sender_messenger")
        @JvmField
        val RECIPIENT_MESSENGER = TSClickSource("recipient_messenger")
        @JvmField
        val MART_STORE_DETAIL_SEARCH = TSClickSource("store_detail_search")
        @JvmField
        val FOOD_ORDER_TRACKING = TSClickSource("foodOrder_tracking")
        @JvmField
        val FOOD_ORDER_DETAIL = TSClickSource("food_order_detail")
        @JvmField
        val RATE_ORDER = TSClickSource("rate_order")
        @JvmField
        val SHARE_STORE = TSClickSource("share_store")
        @JvmField
        val SHARE_RESTAURANT = TSClickSource("share_restaurant")
        @JvmField
        val MART_ORDER_DETAIL = TSClickSource("mart_order_detail")
        @JvmField
        val MART_ORDER_TRACKING = TSClickSource("martOrder_tracking")

        // transportation
        @JvmField
        val TRANSPORTATION_PICK_UP_LOCATION = TSClickSource("pickup_location")
        @JvmField
        val TRANSPORTATION_DESTINATION_LOCATION = TSClickSource("destination_location")

        @JvmField
        val QR_WITH_TIP = TSClickSource("qr_with_tip")
        @JvmField
        val QR_INFO = TSClickSource("qr_info")

        @JvmField
        val PAYMENT_BUTTON = TSClickSource("payment_button")

        // recommendation
        @JvmField
        val RECOMMEND_SECTION = TSClickSource("recommendation_section")

        // add menu to cart
        @JvmField
        val ADD_MENU_TO_CART = TSClickSource("add_menu_to_cart")

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TSClickSource> {

                override fun createFromParcel(parcel: Parcel) = TSClickSource(parcel)

                override fun newArray(size: Int) = arrayOfNulls<TSClickSource?>(size)
            }
    }

    /**
     * Each read uses !!, so a null string in the parcel throws instead of falling back to default.
     * writeToParcel never writes null, since all four fields are non-null.
     */
    private constructor(
        parcel: Parcel
    ) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(ts)
        parcel.writeString(leanplum)
        parcel.writeString(firebase)
    }
}
