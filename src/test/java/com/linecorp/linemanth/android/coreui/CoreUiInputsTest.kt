/*
 * Builds v3 inputs, bubbles, badges, chips and check boxes directly from an attribute set, as
 * layout inflation would, inside a bare Activity created per test. Tests read the child views by
 * id to see the attributes applied, then drive each view through setters or clicks and check
 * visibility and state. One test lays many components, v3 and older, out in a scrolling column and
 * requires a non-zero height for each.
 */
package com.linecorp.linemanth.android.coreui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexActionTextInput
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexBadge
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCheckBox
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexChip
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.widget.LinearLayout
import com.linecorp.linemanth.android.coreui.component.button.LineManButton
import com.linecorp.linemanth.android.coreui.component.button.LineManTextLink
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput
import com.linecorp.linemanth.android.coreui.component.message.LineManInfoBubble
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexBoxSingleLineTextInput
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexIconButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexLoading
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexStepperButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator
import testsupport.attrs

/** The v3 inputs, bubbles and badges, built from XML attributes, show and react. */
@RunWith(RobolectricTestRunner::class)
class CoreUiInputsTest {
    /**
     * A fully set-up Activity per test instance supplies the context and the window that
     * setContentView uses.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun searchInputShowsItsHintAndClearsWhatWasTyped() {
        // attrs() passes the hint attribute as a layout would, with no other attributes.
        val input = ElmeDexActionTextInput(activity, attrs(android.R.attr.hint to "Search orders"))
        val edit = input.findViewById<EditText>(R.id.edtText)!!
        val clear = input.findViewById<View>(R.id.ivClearText)!!
        assertEquals("Search orders", edit.hint.toString())
        // The clear icon follows the text: hidden while empty, shown once text is set, and hidden
        // again after a click empties it.
        assertEquals(View.GONE, clear.visibility)
        edit.setText("pad thai")
        assertEquals(View.VISIBLE, clear.visibility)
        clear.performClick()
        assertEquals("", edit.text.toString())
        assertEquals(View.GONE, clear.visibility)
    }

    @Test
    fun infoBubbleShowsTitleAndOnlyATrailingIconThatHasAnAddress() {
        val bubble = ElmeDexInfoBubble(activity, attrs(android.R.attr.text to "Need help?"))
        assertEquals("Need help?", bubble.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        bubble.setSubtitle(null)
        // A null subtitle hides the subtitle view.
        assertEquals(View.GONE, bubble.findViewById<View>(R.id.tvSubtitle)!!.visibility)
        bubble.setTrailingIcon("")
        // An empty icon address counts as no icon, so the trailing icon container is hidden. The
        // listener attached below still fires on a direct performClick.
        assertEquals(View.GONE, bubble.findViewById<View>(R.id.layoutTrailingIcon)!!.visibility)
        var taps = 0
        bubble.setOnTrailingIconClickListener { taps++ }
        bubble.findViewById<View>(R.id.layoutTrailingIcon)!!.performClick()
        assertEquals(1, taps)
    }

    @Test
    fun badgeShowsItsTextAndHidesAMissingIcon() {
        val badge = ElmeDexBadge(activity, attrs(android.R.attr.text to "Paid"))
        assertEquals("Paid", badge.findViewById<TextView>(R.id.textViewText)!!.text.toString())
        badge.setBadgeIcon(null)
        // A null icon hides the leading image view.
        assertEquals(View.GONE, badge.findViewById<View>(R.id.imageViewLeadingIcon)!!.visibility)
    }

    @Test
    fun everyViewLaysOutWithSomeHeightOnAScreen() {
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // Some components get null attrs, which checks that they still lay out with defaults
        // alone.
        val views = listOf(
            ElmeDexText(activity, attrs(android.R.attr.text to "Hello")),
            ElmeDexIconButton(activity, attrs(android.R.attr.src to "@android:drawable/ic_input_add")),
            ElmedexSeparator(activity, null),
            ElmeDexCartButton(activity, attrs(android.R.attr.text to "View cart")),
            ElmeDexBoxSingleLineTextInput(activity, attrs(android.R.attr.text to "Tip", android.R.attr.hint to "Amount")),
            ElmeDexStepperButton(activity, null),
            com.linecorp.linemanth.android.coreui.v3.component.ElmeDexToggle(activity, null),
            ElmeDexInfoBubble(activity, attrs(android.R.attr.text to "Info")),
            LineManInfoBubble(activity, attrs(android.R.attr.text to "Info")),
            LineManTextInput(activity, attrs(android.R.attr.text to "Name")),
            LineManButton(activity, attrs(android.R.attr.text to "OK")),
            LineManTextLink(activity, attrs(android.R.attr.text to "More")),
            ElmeDexLoading(activity, null)
        )
        views.forEach { column.addView(it) }
        // Inside a ScrollView the column is not capped at the screen height, so each child is
        // measured at its own height.
        activity.setContentView(android.widget.ScrollView(activity).apply { addView(column) })
        // Idling runs the pending layout pass; before it, every height would still be 0.
        ShadowLooper.idleMainLooper()
        // The class name is the failure message, naming the component that got no height.
        views.forEach { assertTrue(it.javaClass.simpleName, it.height > 0) }
    }

    @Test
    fun chipAndCheckBoxFlipOnTap() {
        val chip = ElmeDexChip(activity, attrs(android.R.attr.text to "Near me"))
        // Each view is attached as content before it is clicked. The chip becomes selected, and
        // the box, checked from XML, becomes unchecked.
        activity.setContentView(chip)
        chip.performClick()
        assertTrue(chip.isSelected)
        val box = ElmeDexCheckBox(activity, attrs(android.R.attr.checked to "true"))
        activity.setContentView(box)
        box.performClick()
        assertFalse(box.isChecked)
    }
}
