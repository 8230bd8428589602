/*
 * A Gson-read reply that holds only the success flag of its call.
 */
package promptpaymodel

import com.google.gson.annotations.SerializedName

data class ChangeToCashResult(
    @SerializedName("success") val success: Boolean,
)
