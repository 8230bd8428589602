package com.elmedex.parcel.features.neworder.data

import com.google.gson.annotations.SerializedName

/** Couriers that pick up at a location (POST orders/validate-pickup-location). */
class PickupLocValidation(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("couriers") val couriers: ArrayList<PsInit.Courier>? = null,
    @SerializedName("remark") val remark: String? = null,
) {
    class PickupLocValidationRequest(
        @SerializedName("pickup_lat") var latitude: String? = null,
        @SerializedName("pickup_long") var longitude: String? = null,
    )
}
