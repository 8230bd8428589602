package promptpayintroduction

import com.google.gson.annotations.SerializedName

/** How paying by QR PromptPay works: the picture that explains it and what happens to refunds. */
data class QRPromptPayIntroduction(
    @SerializedName("title") val title: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("refundText") val refundText: String?,
)
