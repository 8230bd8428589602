/*
 * Builds ElmedexGroupOrderingButton in a ThemedActivity with a leading-icon attribute. The tests
 * check that the collapsed card shows while there is no title, that setting a title hides it and
 * shows the text, and that clearing the title restores it. A tap on groupButtonClickArea must
 * reach the listener once.
 */
package com.elmedex.linemanshared.feature.grouporder

import android.view.View
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.ThemedActivity
import testsupport.attrs
import testsupport.texts

/** The group-ordering button: collapsed to its icon without a title, expanded with it; a tap reaches its listener. */
@RunWith(RobolectricTestRunner::class)
class ElmedexGroupOrderingButtonTest {
    @Test
    fun collapsedWithoutTitle_expandsOnceTitled_tapReachesListener() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        // The leading icon is passed as an XML-style attribute built by the attrs helper, in the
        // same way a layout would pass it.
        val button = ElmedexGroupOrderingButton(activity, attrs(R.attr.groupOrderingLeadingIcon to "@drawable/lm_party_icon"))
        activity.setContentView(button)
        // With no title yet, the collapsed card is visible and the expanded card is gone.
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.acvGroupOrderCardCollapse).visibility)
        assertEquals(View.GONE, button.findViewById<View>(R.id.acvGroupOrderCardExpand).visibility)

        button.setText("Order with friends")
        assertEquals(View.GONE, button.findViewById<View>(R.id.acvGroupOrderCardCollapse).visibility)
        // The message argument prints every text in the button if the check fails.
        assertTrue(texts(button).toString(), "Order with friends" in texts(button))

        var taps = 0
        button.setOnDebouncedCLickListener { _, _ -> taps++ }
        button.findViewById<View>(R.id.groupButtonClickArea).performClick()
        // A single performClick must count exactly one tap through the debounced listener.
        assertEquals(1, taps)
    }

    @Test
    fun clearingTheTitleCollapsesTheButtonAgain() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val button = ElmedexGroupOrderingButton(activity, attrs(R.attr.groupOrderingLeadingIcon to "@drawable/lm_party_icon"))
        activity.setContentView(button)
        button.setText("Order with friends")

        // Passing null as the title is what returns the button to its collapsed state.
        button.setText(null)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.acvGroupOrderCardCollapse).visibility)
        assertTrue(texts(button).toString(), "Order with friends" !in texts(button))
    }
}
