/*
 * Shows MinimumPromotionCartSizeDialog in a bare FragmentActivity, with a current cart size of
 * 120.5 and a minimum of 150.0 in its arguments. It checks the text the dialog renders and that
 * its button reaches the listener. The remaining amount is 150.0 − 120.5 = 29.5, and the minimum
 * appears without decimals as ฿150.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation.MinimumPromotionCartSizeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sheet shows the cart size, what is left to reach the promotion's minimum, and reports its button. */
@RunWith(RobolectricTestRunner::class)
class MinimumPromotionCartSizeDialogTest {

    @Test
    fun showsCurrentAndRemainingCartSize() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked = false
        val dialog = MinimumPromotionCartSizeDialog().apply {
            arguments = bundleOf("currentCartSize" to 120.5, "minimumCartSize" to 150.0)
            // The listener is set before the dialog is shown, so the button's click can reach it.
            listener = object : MinimumPromotionCartSizeDialog.Listener {
                override fun onClickButton() { clicked = true }
            }
        }
        // showNow commits synchronously, so the dialog's views exist once it returns.
        dialog.showNow(activity.supportFragmentManager, "minimum")
        // Runs any work posted to the main looper, so the text views hold their final values
        // before they are read.
        ShadowLooper.idleMainLooper()

        assertEquals("฿120.5", dialog.currentTextView.text.toString())
        assertEquals("฿29.5", dialog.remainTextView.text.toString())
        assertEquals("Add food worth at least ฿150 to get this promotion", dialog.detailTextView.text.toString())
        dialog.button.performClick()
        assertTrue(clicked)
    }
}
