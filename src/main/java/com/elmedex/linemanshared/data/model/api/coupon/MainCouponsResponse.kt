/*
 * Describes a coupon list that Gson fills from JSON, matching each property to the key in its
 * SerializedName annotation, so deepLink reads the JSON key deeplink. Each Coupon nests a Badge
 * and a Deeplink, and every field is nullable, so absent keys leave null instead of failing the
 * parse.
 */
package com.elmedex.linemanshared.data.model.api.coupon

import com.google.gson.annotations.SerializedName

/**
 * The list defaults to null, so callers must handle null as well as an empty list.
 */
data class MainCouponsResponse(
    @SerializedName("coupons")
    val coupons: ArrayList<Coupon>? = null
) {
    data class Coupon(
        @SerializedName("service")
        val service: String?,
        @SerializedName("serviceIcon")
        val serviceIcon: String?,
        @SerializedName("badge")
        val badge: Badge?,
        @SerializedName("couponCode")
        val couponCode: String?,
        @SerializedName("couponBgColor")
        val couponBgColor: String?,
        @SerializedName("couponTextColor")
        val couponTextColor: String?,
        @SerializedName("discount")
        val discount: Int?,
        @SerializedName("validFrom")
        val validFrom: Long?,
        @SerializedName("validUntil")
        val validUntil: Long?,
        @SerializedName("remark")
        val remark: String?,
        @SerializedName("detail")
        val detail: String?,
        @SerializedName("deeplink")
        val deepLink: Deeplink?
    ) {
        /**
         * The badge has its own colours, separate from couponBgColor and couponTextColor.
         */
        data class Badge(
            @SerializedName("textColor")
            val textColor: String?,
            @SerializedName("bgColor")
            val bgColor: String?,
            @SerializedName("text")
            val text: String?
        )

        /**
         * Holds one link per platform; the iOS key must match the exact casing iOs.
         */
        data class Deeplink(
            @SerializedName("iOs")
            val iOs: String?,
            @SerializedName("android")
            val android: String?
        )
    }
}
