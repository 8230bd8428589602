package referral

import com.google.gson.annotations.SerializedName

/** The user's referral programme page: the link to share, its texts, terms and leaderboard banner. */
data class ShareLinkResponse(
    @SerializedName("shareLink") val shareLink: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("termsUrl") val termsUrl: String?,
    @SerializedName("leaderboard") val leaderboard: Leaderboard?,
) {
    data class Leaderboard(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("url") val url: String?,
    )
}
