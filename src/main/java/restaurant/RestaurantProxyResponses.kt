package restaurant

import com.google.gson.annotations.SerializedName

/*
 * Answers of the restaurant proxy's calls that no built screen makes yet (detail, opening hours,
 * reviews): nothing reads their fields, so they hold none.
 */

class RestaurantDetailResponse

class OpeningHoursResponse

class ReviewItemResponse

class ReviewStat

/** The link that shares a restaurant. */
class ShareRestaurantResponse(@SerializedName("url") val url: String? = null)
