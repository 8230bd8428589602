package com.elmedex.parcel.features.neworder.data

import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The order the backend made (POST orders). */
class MakeOrderResponse(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("message") val message: String? = null,
) {
    class MakeOrderRequest(
        @SerializedName("ref_id") val refId: String?,
        @SerializedName("local_id") val localId: String?,
        @SerializedName("courier_code") val courierCode: String?,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("cod_option") val codOption: String?,
        @SerializedName("coupon_code") val couponCode: String?,
        @SerializedName("pickup_lat") val pickupLat: String?,
        @SerializedName("pickup_long") val pickupLong: String?,
        @SerializedName("pickup_address") val pickupAddress: String?,
        @SerializedName("pickup_address_detail") val pickupAddressDetail: String?,
        @SerializedName("sender_name") val senderName: String?,
        @SerializedName("sender_phone_no") val senderPhoneNo: String?,
        @SerializedName("timeslot_begin") val timeslotBegin: Long,
    )

    /** Places the order; error 1 with the answer's message unless its code is 200. */
    class MakeOrderFetcher : BaseModel() {
        private var request: MakeOrderRequest? = null
        var response: MakeOrderResponse? = null
            private set

        fun setRequest(request: MakeOrderRequest) {
            this.request = request
        }

        override fun execute() {
            notifyLoading()
            ParcelApi.service.getPostalMakeOrder(request).enqueue(object : Callback<MakeOrderResponse> {
                override fun onResponse(call: Call<MakeOrderResponse>, reply: Response<MakeOrderResponse>) {
                    response = reply.body()
                    if (response?.responseCode == 200) notifySuccess() else notifyError(1)
                }

                override fun onFailure(call: Call<MakeOrderResponse>, t: Throwable) = notifyError(1)
            })
        }
    }
}
