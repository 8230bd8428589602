/*
 * Carries an order request to the backend and its answer back. MakeOrderFetcher sends a
 * MakeOrderRequest built by the caller and, through ParcelFetcher, reports success only when the
 * answer's code is 200; after that, orderId can be read from its response.
 */
package com.elmedex.parcel.features.neworder.data

import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.common.api.ParcelFetcher
import com.google.gson.annotations.SerializedName

/** The order the backend made (POST orders). */
class MakeOrderResponse(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("message") val message: String? = null,
) {
    /**
     * Every field is set at construction and can't change. quantity and timeslotBegin are
     * primitives and so are never null, while the strings may be null.
     */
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
    class MakeOrderFetcher : ParcelFetcher<MakeOrderRequest, MakeOrderResponse>({ it.responseCode == 200 }) {
        // Passes the stored request as it is, which is null if none was set.
        override fun call(request: MakeOrderRequest?) = ParcelApi.service.getPostalMakeOrder(request)
    }
}
