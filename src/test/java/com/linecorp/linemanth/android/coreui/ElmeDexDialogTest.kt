/*
 * Checks under Robolectric that a design-system dialog subclass shows the title and description it
 * supplies and sends each button tap to its handler. The two subclasses supply their content in
 * different ways: AskDialog builds an ElmeDexDialogState through its Builder, and PictureDialog
 * returns a positional UiState and inflates an extra view above the title. Each test shows the
 * dialog in a bare FragmentActivity and idles the main looper so the fragment transaction commits
 * and the views bind. It then reads the views from dialog.binding.root.
 */
package com.linecorp.linemanth.android.coreui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexContentDialogHorizontalButton
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialog
import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexDialogState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A design-system dialog shown from a screen shows its texts and answers its buttons. */
@RunWith(RobolectricTestRunner::class)
class ElmeDexDialogTest {
    class AskDialog : ElmeDexDialog() {
        /**
         * Records handler calls in the order they run, so a single list equality checks both which
         * handlers fired and in what sequence.
         */
        val clicks = mutableListOf<String>()
        /**
         * The test below exercises the boolean given with each button: after its tap, the primary
         * button (true) leaves the dialog removed, and the secondary button (false) leaves it in
         * place.
         */
        override fun createUiState() = ElmeDexDialogState.Builder()
            .title("Cancel order?")
            .description("The rider is on the way")
            .primaryButton("Keep order", true)
            .secondaryButton("Cancel", false)
            .build()
        override fun onPrimaryButtonClick() { clicks += "primary" }
        override fun onSecondaryButtonClick() { clicks += "secondary" }
    }

    @Test
    fun showsTextsAndClosesOnlyOnTheButtonThatSaysSo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before show(), because the dialog's views are inflated only once show()
        // has been committed.
        activity.setTheme(R.style.AppTheme)
        val dialog = AskDialog()
        dialog.show(activity.supportFragmentManager, "ask")
        // show() only schedules the fragment transaction, so without this idle, binding would not
        // yet hold the inflated views on the next line.
        ShadowLooper.idleMainLooper()
        val root = dialog.binding.root
        assertEquals("Cancel order?", root.findViewById<TextView>(R.id.tvTextTitle).text.toString())
        assertEquals("The rider is on the way", root.findViewById<TextView>(R.id.tvTextDescription).text.toString())

        root.findViewById<View>(R.id.btnSecondary).performClick()
        ShadowLooper.idleMainLooper()
        // The fragment is still found under its tag after the secondary tap, which shows that this
        // button does not dismiss.
        assertEquals("ask", activity.supportFragmentManager.findFragmentByTag("ask")?.tag)

        root.findViewById<View>(R.id.btnPrimary).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("secondary", "primary"), dialog.clicks)
        // After the primary tap and an idle, the tag no longer resolves, so this button's
        // dismissal has taken effect.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ask"))
    }

    class PictureDialog : ElmeDexContentDialogHorizontalButton() {
        val clicks = mutableListOf<String>()
        override fun onBindContentAbove() {}
        /**
         * simple_list_item_1 has a TextView as its root, which is why the cast holds; the test
         * later finds that view by android.R.id.text1.
         */
        override fun onContentAboveInflated(view: View) { (view as TextView).text = "Your coupon" }
        override fun getContentAboveLayoutRes() = android.R.layout.simple_list_item_1
        /**
         * Only a title and "Use now" are given as texts here. The test expects the views this
         * state leaves without text, the description and the secondary button, to be GONE.
         */
        override fun getUiState() = UiState(true, "Coupon saved", null, null, null, null, null,
            "Use now", null, null, true, null, null, null, null)
        override fun onPrimaryButtonClick() { clicks += "primary" }
        override fun onSecondaryButtonClick() { clicks += "secondary" }
    }

    @Test
    fun contentDialogShowsItsContentAboveTheTitleAndOnlyTheButtonsItHasText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = PictureDialog()
        dialog.show(activity.supportFragmentManager, "picture")
        ShadowLooper.idleMainLooper()
        val root = dialog.binding.root
        assertEquals("Your coupon", root.findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("Coupon saved", root.findViewById<TextView>(R.id.tvTextTitle).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvTextDescription).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.btnSecondary).visibility)
        root.findViewById<View>(R.id.btnPrimary).performClick()
        // No looper idle is needed, because performClick runs the handler synchronously; the list
        // holds only "primary" because the secondary button was never tapped.
        assertEquals(listOf("primary"), dialog.clicks)
    }
}
