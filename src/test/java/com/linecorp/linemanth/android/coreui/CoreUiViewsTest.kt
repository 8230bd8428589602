/*
 * Checks the coreui button, radio button, toggle and loading views built from attribute sets in a
 * bare Activity. Clicks go through performClick or through a real touch pair from tap(), which
 * attaches the view and idles the main looper around the events. The assertions cover throttled
 * clicks, disabled state from XML, one-way radio checking with its animation target, and a loading
 * colour set by attribute.
 */
package com.linecorp.linemanth.android.coreui

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.input.ElmeDexRadioButton
import com.linecorp.linemanth.android.coreui.component.input.ElmeDexToggle
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexLoading
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.attrs

/** The coreui views, built from XML attributes as a layout would, show and react. */
@RunWith(RobolectricTestRunner::class)
class CoreUiViewsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun buttonShowsItsLabelAndDropsADoubleTap() {
        // Two attributes: the label and the secondary button style given by name.
        val button = ElmeDexButton(activity, attrs(android.R.attr.text to "Order now", R.attr.lmButtonStyle to "secondary"))
        assertEquals("Order now", button.findViewById<TextView>(R.id.tvText).text.toString())
        var clicks = 0
        button.setOnThrottledClickListener { clicks++ }
        button.performClick()
        // Two clicks back to back at the same clock time; the throttled listener counts only the
        // first.
        button.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonFromXmlIgnoresClicks() {
        val button = ElmeDexButton(activity, attrs(android.R.attr.text to "Pay", android.R.attr.enabled to "false"))
        var clicks = 0
        button.setOnThrottledClickListener { clicks++ }
        assertFalse(button.isEnabled)
        // performClick reaches the click listener even when the view is disabled, so a dispatched
        // touch is used to exercise the enabled check.
        tap(button)
        assertEquals(0, clicks)
        // Enabling in code afterwards lets the same tap reach the listener.
        button.isEnabled = true
        tap(button)
        assertEquals(1, clicks)
    }

    /** A finger down and up on the view, as the touch system delivers it. */
    private fun tap(view: View) {
        // Attaches the view as content and idles so it is laid out before touches reach it.
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // UP comes 50 ms after DOWN at the same point (1,1), so it reads as a short tap inside the
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun radioButtonIsCheckedByAClickButNeverUnchecked() {
        val radio = ElmeDexRadioButton(activity, attrs(android.R.attr.text to "Cash"))
        activity.setContentView(radio)
        assertEquals("Cash", radio.findViewById<TextView>(R.id.tvText).text.toString())
        val changes = mutableListOf<Pair<Boolean, Boolean>>()
        radio.setOnCheckedChangeListener { checked, fromUser -> changes += checked to fromUser }
        radio.performClick()
        // A second click on a checked radio leaves it checked and reports nothing more, so the
        // list holds one change, made by the user.
        radio.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(radio.style.isChecked)
        assertEquals(listOf(true to true), changes)
        // A target position of 1 is the container MotionLayout's end state, reached once the radio
        // is checked.
        assertEquals(1f, radio.findViewById<MotionLayout>(R.id.layoutContainer)!!.targetPosition)
    }

    @Test
    fun radioButtonWithoutTextHidesItsLabel() {
        val radio = ElmeDexRadioButton(activity, attrs(android.R.attr.checked to "true"))
        // With no text attribute the label view is GONE, and the checked state comes straight from
        // XML.
        assertEquals(View.GONE, radio.findViewById<TextView>(R.id.tvText).visibility)
        assertTrue(radio.style.isChecked)
    }

    @Test
    fun toggleFlipsOnTapOnlyWhileEnabled() {
        val toggle = ElmeDexToggle(activity, attrs(android.R.attr.checked to "true"))
        activity.setContentView(toggle)
        val seen = mutableListOf<Boolean>()
        toggle.setOnCheckedChangeListener { _, checked -> seen += checked }
        toggle.performClick()
        // Once the toggle is disabled the second click is ignored, so only the first flip, to
        // false, is reported.
        toggle.isEnabled = false
        toggle.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(toggle.isChecked)
        assertEquals(listOf(false), seen)
    }

    @Test
    fun loadingTakesItsColourFromXml() {
        val loading = ElmeDexLoading(activity, attrs(R.attr.lmLoadingColor to "green"))
        assertEquals(ElmeDexLoading.LoadingColor.GREEN, loading.loadingColor)
        // The view is indeterminate even though no attribute asks for it.
        assertTrue(loading.indeterminate)
    }
}
