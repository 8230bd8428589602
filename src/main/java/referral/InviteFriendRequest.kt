package referral

import com.google.gson.annotations.SerializedName

/** The LINE friends the user invites. */
data class InviteFriendRequest(
    @SerializedName("friendIds") val friendIds: List<String>,
)
