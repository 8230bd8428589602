package com.elmedex.parcel.features.courier.data

import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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
    class Courier : BaseModel() {
        var courierInfo: CourierInfo? = null
            private set

        fun fetch() {
            notifyLoading()
            ParcelApi.service.getPostalCourierInfo().enqueue(object : Callback<CourierInfo> {
                override fun onResponse(call: Call<CourierInfo>, response: Response<CourierInfo>) {
                    courierInfo = response.body()
                    if (courierInfo?.responseCode == 200) notifySuccess() else notifyError(1)
                }

                override fun onFailure(call: Call<CourierInfo>, t: Throwable) = notifyError(1)
            })
        }
    }
}
