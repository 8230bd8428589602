/*
 * Shows the QR PromptPay tip bottom sheet in a bare activity and checks what it displays and the
 * result bundles it sends back. show registers a result listener under the sheet's key, passes a
 * model with three fixed tips, an "Other" entry and a 150.0 total, then shows the sheet and idles
 * until its view exists. Every bundle the sheet sends is kept in results. The first one flags view
 * creation, and later ones carry the chosen tip, its index, the total and the request code.
 */
package com.elmedex.fmc.food.feature.food.promptpay.common.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayTipAction
import com.elmedex.fmc.food.feature.food.promptpay.common.dialog.QRPromptPayTipSuggestionBottomSheet.UiModel
import com.elmedex.fmc.food.feature.food.promptpay.common.dialog.QRPromptPayTipSuggestionBottomSheet.UiModel.TipSuggestion
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexChip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The tip sheet, shown from a screen with its model, tells the screen the chosen tip and total. */
@RunWith(RobolectricTestRunner::class)
class QRPromptPayTipSuggestionBottomSheetTest {

    /**
     * Results accumulate across all sends of one test, so tests read single() right after showing
     * and last() after a choice.
     */
    private val results = mutableListOf<Bundle>()

    private fun show(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The listener is registered before show, so the view-created result sent while the sheet
        // starts is not missed.
        activity.supportFragmentManager.setFragmentResultListener("QRPromptPayTipSuggestionBottomSheet", activity) { _, r -> results += r }
        val model = UiModel("Add a tip", listOf(TipSuggestion.TipItem(10.0), TipSuggestion.TipItem(20.0),
            TipSuggestion.TipItem(50.0), TipSuggestion.TipUserInput("Other", null)), null, 100, 150.0,
            "Total", "Total with tip", "Pay with tip", "Tip amount", "THB", "Confirm", QRPromptPayTipAction.ADD_TIP)
        val sheet = QRPromptPayTipSuggestionBottomSheet()
        // Request code 7 is only echoed back, as the REQUEST_CODE assertion checks.
        sheet.arguments = bundleOf("ARGS_UI_MODEL" to model, "REQUEST_CODE" to 7)
        sheet.show(activity.supportFragmentManager, "tip")
        ShadowLooper.idleMainLooper()
        return sheet.requireView()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aChosenChipAddsItsTipToTheTotalAndIsSentBack() {
        val root = show()
        assertTrue(results.single().getBoolean("IS_VIEW_CREATED"))
        assertEquals("20", root.findViewById<ElmeDexChip>(R.id.secondChip).text.toString())
        assertEquals("Other", root.findViewById<ElmeDexChip>(R.id.fourthChip).text.toString())
        assertEquals("150.00", text(root, R.id.tvPriceValue))
        // Confirm stays disabled until a tip is chosen.
        assertFalse(root.findViewById<View>(R.id.btnTipSuggestion).isEnabled)

        click(root, R.id.secondChip)
        assertEquals("Total with tip", text(root, R.id.tvPriceTitle))
        // The second chip adds 20 to 150.00, giving 170.00, and the title switches to the with-tip
        // text.
        assertEquals("170.00", text(root, R.id.tvPriceValue))
        click(root, R.id.btnTipSuggestion)

        val result = results.last()
        assertTrue(result.getBoolean("IS_SELECTED_TIP"))
        assertEquals(7, result.getInt("REQUEST_CODE"))
        assertEquals(20.0, result.getDouble("TIP_AMOUNT"), 0.0)
        // TIP_INDEX counts from zero, so the second chip is 1.
        assertEquals(1, result.getInt("TIP_INDEX"))
        assertEquals(170.0, result.getDouble("TOTAL_AMOUNT"), 0.0)
    }

    @Test
    fun anOwnTipAboveTheMaximumIsRefused() {
        val root = show()
        click(root, R.id.fourthChip)
        assertTrue(root.findViewById<View>(R.id.inputTipView).isShown)
        val input = root.findViewById<View>(R.id.inputTipAmount).findViewById<EditText>(R.id.edtText)
        input.setText("30")
        // Appending "0" would make 300. The field keeps "30", so the longer value is refused as it
        // is typed.
        input.text.append("0")
        assertEquals("30", input.text.toString())

        click(root, R.id.btnConfirmInputTipAmount)
        assertTrue(root.findViewById<View>(R.id.suggestionView).isShown)
        // The own tip gives 150 + 30 = 180. This path shows the total without decimals, unlike
        // "170.00" on the chip path.
        assertEquals("180", text(root, R.id.tvPriceValue))
        click(root, R.id.btnTipSuggestion)
        assertEquals(30.0, results.last().getDouble("TIP_AMOUNT"), 0.0)
        // The own-input entry is the fourth item, so its index is 3.
        assertEquals(3, results.last().getInt("TIP_INDEX"))
    }
}
