package com.elmedex.parcel.features.courier.data

import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.common.api.ParcelFetcher
import com.google.gson.annotations.SerializedName

/** The courier-info pages (GET misc/courier-info): one page per courier, its title row and its sections of lines. */
class CourierInfo(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("courier_list") val items: List<Item>? = null,
) {
    class Item(
        @SerializedName("title") val title: String? = null,
        @SerializedName("detail") val courierDetail: CourierDetail? = null,
        @SerializedName("sections") val sections: List<SectionHeader>? = null,
    )

    class CourierDetail(
        @SerializedName("name") val name: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
    )

    class SectionHeader(
        @SerializedName("title") val title: String? = null,
        @SerializedName("lines") val lines: List<String>? = null,
    )

    /** Loads the pages; done when the backend answers with response code 200, error 1 otherwise. */
    class Courier : ParcelFetcher<Unit, CourierInfo>({ it.responseCode == 200 }) {
        val courierInfo: CourierInfo? get() = response

        override fun call(request: Unit?) = ParcelApi.service.getPostalCourierInfo()

        fun fetch() = execute()
    }
}
