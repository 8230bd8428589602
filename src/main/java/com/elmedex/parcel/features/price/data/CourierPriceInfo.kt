package com.elmedex.parcel.features.price.data

import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.common.api.ParcelFetcher
import com.elmedex.parcel.features.pricing.data.courier.CourierPriceItem
import com.google.gson.annotations.SerializedName

/** Each courier's price per package size (GET misc/courier-price-info). */
class CourierPriceInfo(@SerializedName("data") val data: Data? = null) {

    class Data(@SerializedName("prices") val prices: List<CourierPriceItem>? = null)

    /** Loads the price chart; error 1 when the answer has no prices. */
    class Request : ParcelFetcher<Unit, CourierPriceInfo>({ it.data?.prices != null }) {
        override fun call(request: Unit?) = ParcelApi.service.getPostalCourierPriceInfo()
    }
}
