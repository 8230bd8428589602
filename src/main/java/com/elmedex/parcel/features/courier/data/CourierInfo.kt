package com.elmedex.parcel.features.courier.data

import com.google.gson.annotations.SerializedName

/** Courier descriptions shown on the courier-info pages (GET misc/courier-info). */
class CourierInfo(@SerializedName("couriers") val couriers: List<CourierDetail>? = null) {
    class CourierDetail(
        @SerializedName("code") val code: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("sections") val sections: List<SectionHeader>? = null,
    )

    class SectionHeader(
        @SerializedName("title") val title: String? = null,
        @SerializedName("body") val body: String? = null,
    )
}
