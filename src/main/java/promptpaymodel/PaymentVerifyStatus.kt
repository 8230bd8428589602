/*
 * A Gson-read reply with one status string, which is null when absent.
 */
package promptpaymodel

import com.google.gson.annotations.SerializedName

data class PaymentVerifyStatus(
    @SerializedName("status") val status: String?,
)
