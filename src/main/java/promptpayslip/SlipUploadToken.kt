package promptpayslip

import com.google.gson.annotations.SerializedName

/** Lets the app upload a payment slip picture. */
data class SlipUploadToken(
    @SerializedName("token") val token: String?,
    @SerializedName("uploadUrl") val uploadUrl: String?,
)
