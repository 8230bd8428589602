package orderdetail

import com.google.gson.annotations.SerializedName

/**
 * Data of the courier order detail and status calls: the order's state and the texts the backend
 * shows for it, its price, its two stops and, once one is assigned, its driver; the detail call adds
 * its memo, round trip, payer, payment, price lines and the support line.
 */
class OrderDetail(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusText") val statusText: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("sender") val sender: Stop? = null,
    @SerializedName("recipient") val recipient: Stop? = null,
    @SerializedName("driver") val driver: Driver? = null,
    @SerializedName("memo") val memo: String? = null,
    @SerializedName("roundTrip") val roundTrip: Boolean? = null,
    @SerializedName("payBy") val payBy: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("paymentId") val paymentId: String? = null,
    @SerializedName("priceDetails") val priceDetails: List<PriceLine>? = null,
    @SerializedName("supportPhone") val supportPhone: String? = null,
) {
    class PriceLine(@SerializedName("label") val label: String? = null, @SerializedName("amount") val amount: Double? = null)

    class Stop(
        @SerializedName("name") val name: String? = null,
        @SerializedName("addressName") val addressName: String? = null,
        @SerializedName("location") val location: Location? = null,
    )

    class Driver(
        @SerializedName("name") val name: String? = null,
        @SerializedName("plate") val plate: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("location") val location: Location? = null,
    )

    class Location(@SerializedName("lat") val lat: Double, @SerializedName("lng") val lng: Double)
}
