package com.elmedex.parcel.features.neworder.data

import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.common.data.CodOption
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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
    class ValidationFetcher : BaseModel() {
        private var request: PickupLocValidationRequest? = null
        var response: PickupLocValidation? = null
            private set

        fun setRequest(request: PickupLocValidationRequest) {
            this.request = request
        }

        override fun execute() {
            notifyLoading()
            ParcelApi.service.getPsPickupLocValidation(request).enqueue(object : Callback<PickupLocValidation> {
                override fun onResponse(call: Call<PickupLocValidation>, reply: Response<PickupLocValidation>) {
                    response = reply.body()
                    if (response?.responseCode == 200) notifySuccess() else notifyError(1)
                }

                override fun onFailure(call: Call<PickupLocValidation>, t: Throwable) = notifyError(1)
            })
        }
    }
}
