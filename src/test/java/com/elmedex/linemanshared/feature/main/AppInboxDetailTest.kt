/*
 * Delivers one message to the Leanplum inbox and opens MainActivity on the inbox tab. The test
 * polls until a matching row appears and taps it, then builds AppInboxDetailActivity from the
 * captured intent. Title and detailBody must appear as given, and the message must be marked read.
 * A one-tab list is written to the remote_config preferences before the screen is built.
 */
package com.elmedex.linemanshared.feature.main

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leanplum.Leanplum
import com.leanplum.LeanplumInboxMessage
import com.elmedex.linemanshared.feature.main.page.app_inbox.presentation.detail.AppInboxDetailActivity
import com.linecorp.linemanth.R
import net.zalralia.elmedex.v2.feature.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AppInboxDetailTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun tappingAnInboxMessageOpensItsDetailWithTitleAndBodyAndMarksItRead() {
        // commit writes synchronously, so the value is stored before MainActivity is built.
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putString("82", """[{"displayName":"All","trackingValue":"all"}]""").commit()
        // The detailBody in the data JSON is the text the detail screen must show word for word.
        val message = LeanplumInboxMessage("d1#2", "Rainy day deal", "Today only", null,
            JSONObject().put("type", "promotion").put("detailBody", "Half price soup, see https://example.com"))
        Leanplum.getInbox().deliver(message)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.appInboxFragment
        var row: TextView? = null
        // Tries up to 100 idles. continue skips the break while no row is found, so row stays null
        // and the !! below throws if it never appears.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            row = textView(main.window.decorView, "Rainy day deal") ?: continue
            break
        }
        row!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AppInboxDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(AppInboxDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Rainy day deal", detail.findViewById<TextView>(R.id.textview_app_inbox_detail_title).text.toString())
        assertEquals("Half price soup, see https://example.com", detail.findViewById<TextView>(R.id.textview_app_inbox_detail_body).text.toString())
        // Opening the detail is expected to flip the message's read flag.
        assertTrue(message.isRead())
    }

    /**
     * Depth-first search that accepts only a TextView whose direct parent is a RecyclerView and
     * whose text contains the given text. It returns the first such view or null.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.parent is RecyclerView && view.text.contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
