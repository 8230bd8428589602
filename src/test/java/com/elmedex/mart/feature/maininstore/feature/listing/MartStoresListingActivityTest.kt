/*
 * Opens MartStoresListingActivity with a title and a stores link carrying category=fresh. It
 * checks that the toolbar shows the title and that the first page of stores is requested with that
 * category. The list holds three store rows plus a loading-more footer, and each row's first child
 * shows the store name. Tapping a name starts an ACTION_VIEW intent with that store's lineman
 * link.
 */
package com.elmedex.mart.feature.maininstore.feature.listing

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.sent
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
class MartStoresListingActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun theLinksCategoryListsItsNearestStoresWithAMoreFooterAndAStoreTapOpensItsLink() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = MartStoresListingActivity.createIntent(context, "Fresh stores", Uri.parse("lineman://app/mart/stores?category=fresh"))
        val activity = Robolectric.buildActivity(MartStoresListingActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_mart_store_listing)
        // three stores of the first page and the loading-more footer
        waitForRunningClock { list.adapter?.itemCount == 4 && list.childCount == 4 }
        assertEquals("Fresh stores", activity.findViewById<ElmedexToolbar>(R.id.toolbar).title.toString())
        val request = sent("GET", "/mart/v1/stores")
        assertEquals("fresh", request.query["category"])
        // Pages start at 1, so the first request asks for page 1.
        assertEquals("1", request.query["page"])
        val first = list.getChildAt(0) as ViewGroup
        assertEquals("Silom Fresh", (first.getChildAt(0) as TextView).text.toString())
        assertEquals("Thonglor Organic", ((list.getChildAt(2) as ViewGroup).getChildAt(0) as TextView).text.toString())

        // The click goes to the name view itself. The intent it starts is read at once, without
        // polling.
        first.getChildAt(0).performClick()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("lineman://app/mart/store/s-silom", opened.dataString)
    }
}
