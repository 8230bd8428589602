package promptpayslip

import com.google.gson.annotations.SerializedName

/** The uploaded slip picture to check the payment against. */
data class SubmitSlipRequest(
    @SerializedName("objectId") val objectId: String,
)
