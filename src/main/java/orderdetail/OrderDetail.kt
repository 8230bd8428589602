package orderdetail

import com.google.gson.annotations.SerializedName

/** Data of the courier order detail and status calls. */
class OrderDetail(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("status") val status: String? = null,
)
