/*
 * Shows the mobile banking high-demand bottom sheet in a bare FragmentActivity, with a
 * HighDemandUiModel set before showing. Every listener callback is recorded as a string in one
 * list. After the texts are read, the positive button, the negative button and the remark are
 * clicked in that order. The whole list is then compared, so it checks both the values reported
 * and the absence of any negative event.
 */
package com.elmedex.fmc.food.feature.food.shared.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.common.base.ButtonAction
import com.google.android.material.button.MaterialButton
import com.linecorp.linemanth.R
import highdemand.HighDemandUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The high-demand sheet shows its texts and actions; a button reports its action, the remark its
 * deep link, and a button without an action reports nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MobileBankingHighDemandSheetTest {

    @Test
    fun showsModelAndReportsClicks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val sheet = BottomSheetDialogMobileBankingHighDemandFragment().apply {
            // Arguments in order are the banner, title, description, the remark with its text and
            // link, the positive action, and a null last action for the negative button.
            uiModel = HighDemandUiModel(
                HighDemandUiModel.Banner("https://example.invalid/banner.png", "16:9"),
                "Mobile banking is busy", "Payments may take longer",
                HighDemandUiModel.Remark("Read more", "lineman://help/banking"),
                ButtonAction("Pay by card", null), null
            )
            listener = object : BottomSheetDialogMobileBankingHighDemandFragment.OnMobileBankingHighDemandListener {
                override fun onNegativeClicked(action: ButtonAction) { events += "negative" }
                override fun onPositiveClicked(action: ButtonAction) { events += "positive:" + action.text }
                override fun onRemarkClicked(text: String) { events += "remark:$text" }
            }
        }
        // showNow commits the transaction at once, so requireView below already has the sheet's
        // views without idling the looper.
        sheet.showNow(activity.supportFragmentManager, "high-demand")
        val root = sheet.requireView()

        assertEquals("Mobile banking is busy", root.findViewById<TextView>(R.id.tvHighDemandTitle).text.toString())
        assertEquals("Payments may take longer", root.findViewById<TextView>(R.id.tvHighDemandDesc).text.toString())
        assertEquals("Pay by card", root.findViewById<MaterialButton>(R.id.btnBottomAlertPositive).text.toString())
        root.findViewById<MaterialButton>(R.id.btnBottomAlertPositive).performClick()
        root.findViewById<MaterialButton>(R.id.btnBottomAlertNegative).performClick()
        root.findViewById<TextView>(R.id.tvHighDemandRemark).performClick()
        // The remark reports its link, not its visible text "Read more".
        assertEquals(listOf("positive:Pay by card", "remark:lineman://help/banking"), events)
    }
}
