package ratingmodel

import com.google.gson.annotations.SerializedName

/** The backend's answer to a rating: the order and the stars it stored. */
data class SubmitRatingResult(@SerializedName("orderId") val orderId: String?, @SerializedName("rating") val rating: Int?)
