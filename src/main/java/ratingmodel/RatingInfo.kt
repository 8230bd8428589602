/*
 * Holds the deserialized reason lists, one per star count, and picks one of them by star number.
 */
package ratingmodel

import com.google.gson.annotations.SerializedName

/** A rating form: the reasons offered for each star count. */
data class RatingInfo(
    @SerializedName("oneStar") val oneStar: List<Reason>? = null,
    @SerializedName("twoStars") val twoStars: List<Reason>? = null,
    @SerializedName("threeStars") val threeStars: List<Reason>? = null,
    @SerializedName("fourStars") val fourStars: List<Reason>? = null,
    @SerializedName("fiveStars") val fiveStars: List<Reason>? = null,
) {
    data class Reason(@SerializedName("key") val key: String, @SerializedName("value") val value: String)

    /**
     * Maps 1 to 5 onto the matching list; any other count, such as 0 or 6, gives null, the same as
     * a list the answer left out.
     */
    fun forStars(stars: Int): List<Reason>? = when (stars) {
        1 -> oneStar
        2 -> twoStars
        3 -> threeStars
        4 -> fourStars
        5 -> fiveStars
        else -> null
    }
}
