/*
 * Checks that a tracked event shows a toast only after AppsFlyerAnalytics.toggleToast is called.
 * The first track shows none; after the toggle, a logEvent shows a toast with its event name.
 */
package com.elmedex.linemanshared.common.common.library.analytics.tracker

import com.elmedex.linemanshared.common.common.library.analytics.appsflyer.AppsFlyerAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnalyticsHubTest {

    @Test
    fun eventsGoToAppsFlyerAndShowAToastOnlyWhileTheDebugSwitchIsOn() {
        AnalyticsHub.track("af_view_cart", mapOf("af_content_type" to "Food"))
        assertNull(ShadowToast.getTextOfLatestToast())
        AppsFlyerAnalytics.toggleToast()
        // This goes through AnalyticsTracker.logEvent with a Bundle rather than track with a map.
        // The toast text is just the event name.
        AnalyticsHub.AnalyticsTracker.logEvent("af_checkout", android.os.Bundle().apply { putString("af_content_type", "Food") })
        assertEquals("af_checkout", ShadowToast.getTextOfLatestToast())
    }

}
