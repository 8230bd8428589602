/*
 * Describes one promotion parsed by Gson: its link, texts, restaurant, quota and claim counts,
 * status, start and end times, image and discounted price. Every field is nullable, so missing
 * keys leave null. The nested image type holds a separate URL for iOS and for Android, and
 * Parcelize makes both types Parcelable.
 */
package com.elmedex.linemanshared.data.model.api.promotion

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.TimeInfo
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key detail fills title and the key title fills detail, so code should read these
 * property names, not the keys.
 */
@Parcelize
data class PromotionDetail(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("detail")
    val title: String? = null,

    @SerializedName("title")
    val detail: String? = null,

    @SerializedName("detail2")
    val moreDetail: String? = null,

    @SerializedName("restaurant")
    val restaurant: PromotionRestaurant? = null,

    @SerializedName("quota")
    val quota: Int? = null,

    @SerializedName("claim")
    val claim: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("startDate")
    val startDate: TimeInfo? = null,

    @SerializedName("endDate")
    val endDate: TimeInfo? = null,

    @SerializedName("image")
    val image: PromotionImage? = null,

    @SerializedName("limitation")
    val limitation: Int? = null,

    @SerializedName("discountedPrice")
    val discountedPrice: Double? = null
): Parcelable {

    /**
     * Either platform URL may be null when the response omits it.
     */
    @Parcelize
    data class PromotionImage(
        @SerializedName("iosUrl")
        var iosUrl: String ? = null,

        @SerializedName("androidUrl")
        var androidUrl: String ? = null
    ): Parcelable
}
