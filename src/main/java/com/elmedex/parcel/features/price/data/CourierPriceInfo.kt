package com.elmedex.parcel.features.price.data

import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.pricing.data.courier.CourierPriceItem
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Each courier's price per package size (GET misc/courier-price-info). */
class CourierPriceInfo(@SerializedName("data") val data: Data? = null) {

    class Data(@SerializedName("prices") val prices: List<CourierPriceItem>? = null)

    /** Loads the price chart; error 1 when the answer has no prices. */
    class Request : BaseModel() {
        var response: CourierPriceInfo? = null
            private set

        override fun execute() {
            notifyLoading()
            ParcelApi.service.getPostalCourierPriceInfo().enqueue(object : Callback<CourierPriceInfo> {
                override fun onResponse(call: Call<CourierPriceInfo>, r: Response<CourierPriceInfo>) {
                    response = r.body()
                    if (response?.data?.prices == null) notifyError(1) else notifySuccess()
                }

                override fun onFailure(call: Call<CourierPriceInfo>, t: Throwable) = notifyError(1)
            })
        }
    }
}
