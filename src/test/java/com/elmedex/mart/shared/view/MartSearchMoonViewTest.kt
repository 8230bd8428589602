package com.elmedex.mart.shared.view

import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.elmedex.mart.R
import net.zalralia.elmedex.activities.InputTextActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MartSearchMoonViewTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun searchMoonInvitesASearchThenSaysWhenNothingWasFound() {
        val activity = Robolectric.buildActivity(InputTextActivity::class.java).setup().get()
        val moon = MartSearchMoonView(activity, null)
        val text = moon.findViewById<TextView>(R.id.tv_mart_search_moon)
        assertEquals(activity.getString(R.string.mart_search_moon), text.text.toString())

        moon.hide()
        assertEquals(View.GONE, moon.visibility)
        moon.setMode(MartSearchMoonView.MartSearchMoonMode.NOT_FOUND)
        assertEquals(activity.getString(R.string.mart_search_moon_not_found), text.text.toString())
        assertEquals(View.VISIBLE, moon.visibility)
    }
}
