package restaurant

import com.google.gson.annotations.SerializedName

/*
 * Answers of the restaurant proxy's calls that no built screen makes yet (detail, opening hours,
 * review stats): nothing reads their fields, so they hold none.
 */

class RestaurantDetailResponse

class OpeningHoursResponse

/** A page of the restaurant's reviews. */
class ReviewItemResponse(@SerializedName("data") val data: List<Review>? = null) {
    class Review(@SerializedName("id") val id: String? = null, @SerializedName("rating") val rating: Int? = null, @SerializedName("text") val text: String? = null)
}

class ReviewStat

/** The link that shares a restaurant. */
class ShareRestaurantResponse(@SerializedName("url") val url: String? = null)
