package restaurant

import com.google.gson.annotations.SerializedName

/*
 * Answers of the restaurant proxy's calls whose fields nothing reads (detail, opening hours,
 * review stats), so they hold none.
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
