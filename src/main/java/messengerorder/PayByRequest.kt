package messengerorder

import com.google.gson.annotations.SerializedName

/** Body of the courier quote pay-by call: who pays (SENDER or RECIPIENT). */
data class PayByRequest(@SerializedName("payBy") val payBy: String)
