/*
 * Holds multiple-pickup details that Gson fills from JSON, with each key named by SerializedName.
 * Nested Banner and SmallBanner types carry image URLs and display text. Every field is nullable
 * and defaults to null, so an absent key stays null.
 */
package com.linecorp.linemanth.android.base.data.model.multiplepickup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The userClaimBanner property reads the confirmBanner JSON key, so its Kotlin name differs from
 * the name in the JSON.
 */
@Keep
data class MultiplePickupDetails(
    @SerializedName("parentOrderId")
    var parentOrderId: String? = null,
    @SerializedName("orderIds")
    var orderIds: List<String>? = null,
    @SerializedName("expiredAt")
    var expiredAt: String? = null,
    @SerializedName("mpId")
    var mpId: String? = null,
    @SerializedName("mpPoiId")
    var mpPoiId: String? = null,
    @SerializedName("mpAtrId")
    var mpAtrId: String? = null,
    @SerializedName("banner")
    var banner: Banner? = null,
    @SerializedName("timerBanner")
    var timerBanner: Banner? = null,
    @SerializedName("smallBanner")
    var smallBanner: SmallBanner? = null,
    @SerializedName("confirmBanner")
    var userClaimBanner: Banner? = null,
    @SerializedName("info")
    var info: Map<String, String>? = null,
    @SerializedName("collectionId")
    var collectionId: String? = null
) {
    /**
     * Shared by banner, timerBanner and userClaimBanner, each read from its own JSON key.
     */
    data class Banner(
        @SerializedName("imageURL")
        val imageURL: String? = null,
        @SerializedName("imageInactiveURL")
        val imageInactiveURL: String? = null,
        @SerializedName("header")
        val header: String? = null,
        @SerializedName("desc")
        val desc: String? = null
    )

    /**
     * Used only by smallBanner; it has banner and tooltip text in place of header and desc.
     */
    data class SmallBanner(
        @SerializedName("imageURL")
        val imageURL: String? = null,
        @SerializedName("bannerText")
        val bannerText: String? = null,
        @SerializedName("tooltipText")
        val tooltipText: String? = null
    )
}
