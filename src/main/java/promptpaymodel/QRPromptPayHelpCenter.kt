package promptpaymodel

import com.google.gson.annotations.SerializedName

/** The help topics of a QR PromptPay payment, each with what the user can do about it. */
data class QRPromptPayHelpCenter(
    @SerializedName("header") val header: String?,
    @SerializedName("topics") val topics: List<Topic>?,
) {
    /** [action]: CHECK_PAYMENT, UPLOAD_SLIP or CHANGE_TO_CASH. */
    data class Topic(
        @SerializedName("title") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("remark") val remark: String?,
        @SerializedName("buttonText") val buttonText: String?,
        @SerializedName("action") val action: String?,
    )
}
