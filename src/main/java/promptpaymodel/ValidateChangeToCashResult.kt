package promptpaymodel

import com.google.gson.annotations.SerializedName

/** Whether the order may still be paid in cash instead. */
data class ValidateChangeToCashResult(
    @SerializedName("allowed") val allowed: Boolean,
)
