/*
 * Holds a price quote and the request that asks for one. QuoteFetcher sends a QuoteSummaryRequest
 * to the v2 summary call and keeps the answer as ConfirmData rows, not as a QuoteSummary.
 */
package com.elmedex.parcel.features.neworder.data

import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.common.api.ParcelFetcher
import com.elmedex.parcel.features.common.data.CodOption
import com.google.gson.annotations.SerializedName

/** Price of an order before it is made (POST orders/quote-summary). */
class QuoteSummary(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("total_price") val totalPrice: Double = 0.0,
    @SerializedName("message") val message: String? = null,
) {
    /**
     * Fields are mutable with empty defaults, so an unfilled request sends quantity 0. codOption
     * goes out by its serialized name, so COD is sent as "COD", not as its codString "cod".
     */
    class QuoteSummaryRequest(
        @SerializedName("ref_id") var serviceId: String? = null,
        @SerializedName("courier_code") var courierCode: String? = null,
        @SerializedName("parcel_info") var parcelInfo: PsInit.PickerValue? = null,
        @SerializedName("quantity") var quantity: Int = 0,
        @SerializedName("parcel_detail") var parcelDetail: String? = null,
        @SerializedName("cod_option") var codOption: CodOption? = null,
    )

    /** Asks for the order's summary rows (quote-summary/v2); error 1 with the answer's message otherwise. */
    class QuoteFetcher : ParcelFetcher<QuoteSummaryRequest, ConfirmData>({ it.responseCode == 200 }) {
        override fun call(request: QuoteSummaryRequest?) = ParcelApi.service.getPostalQuoteSummaryV2(request)
    }
}
