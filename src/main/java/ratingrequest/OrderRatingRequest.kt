package ratingrequest

import com.google.gson.annotations.SerializedName

/** A rating of an order: stars and the chosen reasons; [skipped] when the user said no thanks. */
data class OrderRatingRequest(
    @SerializedName("rating") val rating: Int,
    @SerializedName("reasons") val reasons: List<String>,
    @SerializedName("skipped") val skipped: Boolean,
    @SerializedName("comment") val comment: String? = null,
)
