package com.elmedex.fmc.food.feature.food.couponbook.model

import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.feature.coupon.data.CouponAction
import com.google.gson.annotations.SerializedName

/** What the food coupon book shows, as the backend sends it. */
class CouponBookState {

    /** A menu: its text and what it does. */
    class Menu(@SerializedName("title") val title: String? = null, @SerializedName("action") val action: CouponAction? = null)

    /** The book's title and its toolbar menu. */
    class Header(@SerializedName("title") private val title: String? = null, @SerializedName("menu") private val menu: Menu? = null) {
        fun title() = title
        fun menu() = menu
    }

    class Image(@SerializedName("url") private val url: String? = null) {
        fun url() = url
    }

    /** The banner over the coupons. */
    class Banner(@SerializedName("image") private val image: Image? = null) {
        fun image() = image
    }

    sealed class Item {
        /** A coupon of the list and its button (save it, use it, or none). */
        class Coupon(@SerializedName("coupon") val coupon: CouponResponse = CouponResponse(), @SerializedName("menu") val menu: Menu? = null) : Item()
    }
}
