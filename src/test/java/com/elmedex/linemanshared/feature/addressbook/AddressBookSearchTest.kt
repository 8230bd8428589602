/*
 * Tests the place search screen on its own: a typed keyword sends a places search, the matches
 * fill the list, and tapping one finishes the screen with the picked GeoAddress. A keyword with no
 * matches shows the empty view instead. The screen is built directly with Robolectric, so its
 * result is read from its shadow rather than delivered to a caller.
 */
package com.elmedex.linemanshared.feature.addressbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookSearchActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.requests
import testsupport.rows
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AddressBookSearchTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Polls like the map test: up to 100 rounds, each advancing the looper clock by 100 ms and
     * then sleeping 50 ms of real time.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            // the search waits for typing to pause: let the main looper's clock run on
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(50)
        }
        // Reached only when every round failed; it flushes what is left on the looper before the
        // assertions report.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun searchFindsPlacesAndReturnsThePickedOne() {
        // as the address map's search bar opens it
        val started = Intent(RuntimeEnvironment.getApplication(), AddressBookSearchActivity::class.java).putExtra("extra_service", Service.FOOD.value)
        val search = Robolectric.buildActivity(AddressBookSearchActivity::class.java, started).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rvAddressBookSearch)
        search.findViewById<EditText>(R.id.edtText).setText("bangkok silom")
        // The adapter check makes sure the list holds the activity's current adapter and not an
        // earlier one.
        waitFor { list.adapter === search.adapter && search.adapter.itemCount > 0 }

        // sent returns the recorded GET, and the keyword arrives unchanged, spaces included.
        val request = sent("GET", "/lm-user/v1/places/search")
        assertEquals("bangkok silom", request.query["keyword"])
        val titles = rows(list).map { it.findViewById<TextView>(R.id.tvAddressBookSearchTitle).text.toString() }
        assertEquals(listOf("Silom Complex"), titles)

        // Tapping the first row finishes the search with RESULT_OK.
        rows(list)[0].performClick()
        val result = shadowOf(search)
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val address = result.resultIntent.getParcelableExtra<GeoAddress>("extra_geo_address")!!
        assertEquals("191 Silom Rd, Bang Rak, Bangkok 10500", address.address)
        assertEquals("P-SILOM", address.placeId)
    }

    @Test
    fun wordsNothingMatchesShowTheEmptyPage() {
        // Started with no extras at all.
        val search = Robolectric.buildActivity(AddressBookSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.edtText).setText("zzz nowhere")
        // Waits in two steps: first until the request with this keyword is recorded and loading is
        // false, then until the empty view is visible, since the view may update after loading
        // ends.
        waitFor { requests().any { it.query["keyword"] == "zzz nowhere" } && search.viewModel.loading.value == false }
        waitFor { search.findViewById<View>(R.id.viewSearchEmpty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.viewSearchEmpty).visibility)
        assertEquals(0, search.adapter.itemCount)
    }
}
