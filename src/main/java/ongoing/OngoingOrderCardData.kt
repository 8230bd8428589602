package ongoing

import com.google.gson.annotations.SerializedName

/** The on-going order card of the home page: the latest order still on its way, or empty. */
class OngoingOrderCardData(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
)
