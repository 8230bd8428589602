/*
 * Creates MartSearchMoonView by reflection inside an InputTextActivity and compares its text with
 * the activity's own strings. It first checks the default text, then that hide makes the view
 * GONE, then that setMode with NOT_FOUND switches to the not-found text and makes the view visible
 * again.
 */
package com.elmedex.mart.shared.view

import android.content.Context
import android.util.AttributeSet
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
        // The view is internal to the app module: it is made and driven the way layout inflation does, by its class.
        val viewClass = Class.forName("com.elmedex.mart.shared.view.MartSearchMoonView")
        val modeClass = Class.forName("com.elmedex.mart.shared.view.MartSearchMoonView\$MartSearchMoonMode")
        val moon = viewClass.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(activity, null) as View
        val text = moon.findViewById<TextView>(R.id.tv_mart_search_moon)
        assertEquals(activity.getString(R.string.mart_search_moon), text.text.toString())

        viewClass.getMethod("hide").invoke(moon)
        assertEquals(View.GONE, moon.visibility)
        // Finds the NOT_FOUND constant by name among the mode enum's constants; first throws if
        // there is no such constant.
        val notFound = modeClass.enumConstants.first { (it as Enum<*>).name == "NOT_FOUND" }
        // setMode must both change the text and undo the earlier hide.
        viewClass.getMethod("setMode", modeClass).invoke(moon, notFound)
        assertEquals(activity.getString(R.string.mart_search_moon_not_found), text.text.toString())
        assertEquals(View.VISIBLE, moon.visibility)
    }
}
