package promptpaymodel

import com.google.gson.annotations.SerializedName

/** The help topics of a QR PromptPay payment. */
data class QRPromptPayHelpCenter(
    @SerializedName("topics") val topics: List<String>?,
)
