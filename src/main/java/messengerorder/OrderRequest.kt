package messengerorder

import com.google.gson.annotations.SerializedName

/** Body of the courier order call: the quote the order is placed for. */
data class OrderRequest(@SerializedName("quoteId") val quoteId: String?)
