package ordercancel

import com.google.gson.annotations.SerializedName

/** Body of the courier cancel-reason call: the chosen reason's code. */
class CancelReasonRequest(
    @SerializedName("code") val code: String,
)
