/*
 * Checks how tracking values and TS screens map to the names sent on the wire. A single value
 * gives a different name per service. fromDefault looks a screen up by its default name and keeps
 * its Firebase override. fromUri picks the external or internal link from a query flag.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import android.net.Uri
import com.linecorp.linemanth.android.analytics.tracking.TrackingService
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen as SharedTSScreen

@RunWith(RobolectricTestRunner::class)
class TsVocabularyTest {

    @Test
    fun valuesResolveToTheirWireNamePerService() {
        assertEquals("resDetail", TrackingValue.Screen.RESTAURANT_DETAILS.getValueByService(TrackingService.Firebase))
        assertEquals("restaurant_details", TrackingValue.Screen.RESTAURANT_DETAILS.getValueByService(TrackingService.TS))
        assertEquals("pageview", TrackingValue.EventType.VIEW.getValueByService(TrackingService.Jitsu))
    }

    @Test
    fun screenFromDefaultKeepsTheChannelOverridesOfTheKnownScreen() {
        assertEquals("orderSum", TSScreen.fromDefault("food_delivery_information")!!.firebase)
        // The shared module's TSScreen resolves the same default name to its own constant, as the
        // same instance.
        assertSame(SharedTSScreen.FOOD_DELIVERY_INFORMATION, SharedTSScreen.fromDefault("food_delivery_information"))
        // A screen without a Firebase override reports its default name as its Firebase name.
        assertEquals("promo_banner", TSScreen.fromDefault("promo_banner")!!.firebase)
        // Null input gives null, not a fallback screen.
        assertNull(TSScreen.fromDefault(null))
    }

    @Test
    fun screenFromUriReadsTheExternalLinkFlag() {
        // TRUE selects the external link, 1 is not read as true and selects the internal one, and
        // a link without the flag gives null.
        assertSame(TSScreen.EXTERNAL_LINK, TSScreen.fromUri(Uri.parse("app://open?external_link=TRUE")))
        assertSame(TSScreen.INTERNAL_LINK, TSScreen.fromUri(Uri.parse("app://open?external_link=1")))
        assertNull(TSScreen.fromUri(Uri.parse("app://open")))
    }
}
