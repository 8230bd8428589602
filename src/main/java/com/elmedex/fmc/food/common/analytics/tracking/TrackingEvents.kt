package com.elmedex.fmc.food.common.analytics.tracking

import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsTracker

/** The analytics events of the order screens. */
class TrackingEvents {

    /** The user rated a food order. */
    class RatingEvent(val rating: Int)

    fun track(event: RatingEvent) {
        AnalyticsTracker.trackEvent("food_order_rating", mapOf("rating" to event.rating))
    }
}
