package com.elmedex.parcel.features.neworder.data

import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.common.data.CodOption
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Price of an order before it is made (POST orders/quote-summary). */
class QuoteSummary(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("total_price") val totalPrice: Double = 0.0,
    @SerializedName("message") val message: String? = null,
) {
    class QuoteSummaryRequest(
        @SerializedName("ref_id") var serviceId: String? = null,
        @SerializedName("courier_code") var courierCode: String? = null,
        @SerializedName("parcel_info") var parcelInfo: PsInit.PickerValue? = null,
        @SerializedName("quantity") var quantity: Int = 0,
        @SerializedName("parcel_detail") var parcelDetail: String? = null,
        @SerializedName("cod_option") var codOption: CodOption? = null,
    )

    /** Asks for the order's summary rows (quote-summary/v2); error 1 with the answer's message otherwise. */
    class QuoteFetcher : BaseModel() {
        private var request: QuoteSummaryRequest? = null
        var response: ConfirmData? = null
            private set

        fun setRequest(request: QuoteSummaryRequest) {
            this.request = request
        }

        override fun execute() {
            notifyLoading()
            ParcelApi.service.getPostalQuoteSummaryV2(request).enqueue(object : Callback<ConfirmData> {
                override fun onResponse(call: Call<ConfirmData>, reply: Response<ConfirmData>) {
                    response = reply.body()
                    if (response?.responseCode == 200) notifySuccess() else notifyError(1)
                }

                override fun onFailure(call: Call<ConfirmData>, t: Throwable) = notifyError(1)
            })
        }
    }
}
