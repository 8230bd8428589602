package com.elmedex.parcel.features.neworder.data

import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.common.api.ParcelFetcher
import com.elmedex.parcel.features.common.data.CodOption
import com.google.gson.annotations.SerializedName

/** Couriers that pick up at a location (POST orders/validate-pickup-location). */
class PickupLocValidation(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("couriers") val couriers: ArrayList<PsInit.Courier>? = null,
    @SerializedName("remark") val remark: String? = null,
) {
    /** True when a courier here takes the COD option. */
    fun supportsCodOption(codOption: CodOption): Boolean = couriers.orEmpty().any { it.isValid && it.hasCodOption(codOption) }

    class PickupLocValidationRequest(
        @SerializedName("ref_id") var serviceId: String? = null,
        @SerializedName("pickup_lat") var latitude: String? = null,
        @SerializedName("pickup_long") var longitude: String? = null,
    )

    /** Asks which couriers pick up at the request's place; error 1 unless the answer's code is 200. */
    class ValidationFetcher : ParcelFetcher<PickupLocValidationRequest, PickupLocValidation>({ it.responseCode == 200 }) {
        override fun call(request: PickupLocValidationRequest?) = ParcelApi.service.getPsPickupLocValidation(request)
    }
}
