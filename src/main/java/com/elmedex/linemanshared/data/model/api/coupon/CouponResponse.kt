/*
 * Holds the coupon payload that Gson reads from an API response, with nested types for its
 * validation result, funding sources, constraints and saved usage. Every field is nullable and
 * defaults to null, so any key missing from the JSON reads as null and callers must check each
 * value before using it.
 */
package com.elmedex.linemanshared.data.model.api.coupon

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "link" fills the deeplink property. couponDiscountPrice is a Float, while the
 * amounts in Source and Constraint are Doubles.
 */
data class CouponResponse(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("usage")
    val usage: Usage? = null,

    @SerializedName("couponDiscountPrice")
    val couponDiscountPrice: Float? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("shortDescription")
    val shortDescription: String? = null,

    @SerializedName("validation")
    val validation: Validation? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("campaignName")
    val campaignName: String? = null,

    @SerializedName("discountText")
    val discountText: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("detail")
    val detail: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("sources")
    val sources: List<Source>? = null,

    @SerializedName("constraint")
    val constraint: Constraint? = null,

    @SerializedName("validEndAt")
    val validEndAt: String? = null,

    @SerializedName("link")
    val deeplink: String? = null,
) {
    data class Validation(
        @SerializedName("status")
        val status: Status? = null,

        @SerializedName("code")
        val code: String? = null,

        @SerializedName("message")
        val message: String? = null,
    ) {
        /**
         * Gson matches the status string to a constant through each SerializedName. A string that
         * matches no constant leaves status null.
         */
        enum class Status {
            @SerializedName("SUCCESS")
            SUCCESS,

            @SerializedName("WARN")
            WARN,

            @SerializedName("REMOVE")
            REMOVE,
        }
    }

    /**
     * One entry of the sources list. The amount and settlement period here belong to that single
     * source.
     */
    data class Source(
        @SerializedName("source")
        val source: String? = null,

        @SerializedName("amount")
        val amount: Double? = null,

        @SerializedName("settlementPeriod")
        val settlementPeriod: String? = null,
    )

    /**
     * Limits attached to the coupon. Each limit is null when the JSON omits it.
     */
    data class Constraint(
        @SerializedName("maxDiscountPrice")
        val maxDiscountPrice: Double? = null,

        @SerializedName("minGoodsValue")
        val minGoodsValue: Double? = null,

        @SerializedName("multiBulk")
        val multiBulk: MultiBulk? = null,
    ) {
        /**
         * Holds total and remaining as separate nullable counts. Either one can be null without
         * the other.
         */
        data class MultiBulk(
            @SerializedName("total")
            val total: Int? = null,

            @SerializedName("remaining")
            val remaining: Int? = null,
        )
    }

    /** The user's saved use of the coupon. */
    data class Usage(
        @SerializedName("id")
        val id: String? = null,
    )
}
