/*
 * Defines the review actions tracked on the restaurant menu. A menu review tap carries its
 * positions, review and restaurant ids, rating and session.
 */
package reviewtracking

/** The restaurant menu's tracked review actions. */
sealed class ReviewTrackingEvent {
    class MenuReviewClick(
        val menuPosition: Int,
        val reviewId: String?,
        val reviewCardIndex: Int,
        val cardIndex: Int,
        val restaurantId: String?,
        val menuId: String?,
        val rating: Int?,
        val hasBadges: Boolean,
        val sessionId: Long?,
    ) : ReviewTrackingEvent()
}
