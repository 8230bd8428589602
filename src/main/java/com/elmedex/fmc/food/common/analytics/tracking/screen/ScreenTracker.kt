package com.elmedex.fmc.food.common.analytics.tracking.screen

import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub

/** Reports that a screen was shown, by its name (none: the screen that asks does not name itself). */
class ScreenTracker {
    fun trackScreen(screenName: String?) {
        AnalyticsHub.trackEvent("screen_view", mapOf("screen_name" to screenName))
    }
}
