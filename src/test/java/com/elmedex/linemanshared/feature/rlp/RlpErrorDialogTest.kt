/*
 * Shows each of three RLP error dialogs on a plain AppCompatActivity, with REQUEST_CODE and
 * ARG_UI_MODEL as arguments. It checks that the UiModel's texts reach the views and then clicks a
 * button. Results are caught by fragment result listeners registered under each dialog's class
 * name before the dialog is shown. Each result bundle must echo the request code, and for the
 * clicks checked here it must name the button pressed.
 */
package com.elmedex.linemanshared.feature.rlp

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import android.widget.TextView
import com.elmedex.linemanshared.feature.rlp.dialog.RlpBalanceNotEnoughDialog
import com.elmedex.linemanshared.feature.rlp.dialog.RlpContactOperationDialog
import com.elmedex.linemanshared.feature.rlp.dialog.RlpTransactionErrorDialog
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RlpErrorDialogTest {

    @Test
    fun contactOperationDialogShowsItsTextsAndReportsTheSecondaryButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Bundle>()
        // Registered before the dialog is shown. Results reach the listener once the activity is
        // at least started, which setup has already done.
        activity.supportFragmentManager.setFragmentResultListener("RlpContactOperationDialog", activity) { _, b -> results += b }
        val dialog = RlpContactOperationDialog().apply {
            arguments = bundleOf(
                "REQUEST_CODE" to 11,
                "ARG_UI_MODEL" to RlpContactOperationDialog.UiModel("Account locked", "Call us to unlock it", "Call", "Later", true),
            )
        }
        // Here the show tag equals the listener key. The second test shows its dialogs under other
        // tags and still expects results under the class names, so the key does not come from the
        // tag.
        dialog.show(activity.supportFragmentManager, "RlpContactOperationDialog")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Account locked", dialog.binding.tvTextTitle.text.toString())
        assertEquals("Call us to unlock it", dialog.binding.tvTextDescription.text.toString())
        dialog.binding.btnSecondary.performClick()
        // Lets the click handling and result delivery run before results is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(results.last().getBoolean("IS_SECONDARY_CLICK"))
        // A secondary click sets IS_SECONDARY_CLICK only; IS_PRIMARY_CLICK is left out of the
        // bundle entirely rather than set to false.
        assertFalse(results.last().containsKey("IS_PRIMARY_CLICK"))
        assertEquals(11, results.last().getInt("REQUEST_CODE"))
    }

    @Test
    fun balanceDialogShowsTheFeeAndTransactionDialogReportsItsOnlyButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Applies AppTheme to the activity before these two dialogs are shown; the first test
        // shows its dialog without it.
        activity.setTheme(R.style.AppTheme)
        // Keyed by listener key, so a second result under the same key would replace the first.
        val results = mutableMapOf<String, Bundle>()
        listOf("RlpBalanceNotEnoughDialog", "RlpTransactionErrorDialog").forEach { key ->
            activity.supportFragmentManager.setFragmentResultListener(key, activity) { _, b -> results[key] = b }
        }
        val balance = RlpBalanceNotEnoughDialog().apply {
            arguments = bundleOf("REQUEST_CODE" to 7, "ARG_UI_MODEL" to RlpBalanceNotEnoughDialog.UiModel("Not enough balance", "Top up to pay", "Order total", "฿250", "Top up"))
        }
        balance.show(activity.supportFragmentManager, "balance")
        shadowOf(Looper.getMainLooper()).idle()
        val content = balance.requireView()
        assertEquals("Order total", content.findViewById<TextView>(R.id.tvDialogRlpNotEnoughTitle).text.toString())
        assertEquals("฿250", content.findViewById<TextView>(R.id.tvDialogRlpNotEnoughPrice).text.toString())
        // No idle follows this click. The balance dialog's result is read only at the end, after
        // the idle that follows the transaction dialog's click.
        content.findViewById<android.view.View>(R.id.btnPrimary).performClick()

        val transaction = RlpTransactionErrorDialog().apply {
            arguments = bundleOf("REQUEST_CODE" to 8, "ARG_UI_MODEL" to RlpTransactionErrorDialog.UiModel("Payment failed", "Try again later", "OK"))
        }
        transaction.show(activity.supportFragmentManager, "transaction")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Payment failed", transaction.binding.root.findViewById<TextView>(R.id.tvTextTitle).text.toString())
        transaction.binding.root.findViewById<android.view.View>(R.id.btnPrimary).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The balance result is checked only for its request code 7. The transaction result must
        // carry IS_PRIMARY_CLICK and 8, which keeps the two results apart.
        assertEquals(7, results.getValue("RlpBalanceNotEnoughDialog").getInt("REQUEST_CODE"))
        assertTrue(results.getValue("RlpTransactionErrorDialog").getBoolean("IS_PRIMARY_CLICK"))
        assertEquals(8, results.getValue("RlpTransactionErrorDialog").getInt("REQUEST_CODE"))
    }
}
