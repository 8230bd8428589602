/*
 * Shows three QR PromptPay help-centre dialogs in a bare activity and checks their texts, whether
 * they can be cancelled, and the result bundles their buttons send. host registers a listener
 * under each dialog's key before showing and appends every bundle to the list it is given. Each
 * test shows its dialog, idles the main looper so the view exists, presses a button and reads the
 * last bundle.
 */
package com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The QR PromptPay help-center dialogs, shown from a screen, tell it what the user chose. */
@RunWith(RobolectricTestRunner::class)
class QRPromptPayHelpCenterDialogsTest {

    private fun host(key: String, results: MutableList<Bundle>): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // Each dialog sends under its own key. A key that does not match leaves the list empty,
        // and single() below then fails.
        activity.supportFragmentManager.setFragmentResultListener(key, activity) { _, result -> results += result }
        return activity
    }

    @Test
    fun paymentNotFoundShowsItsTextsAndReportsTheSecondaryChoice() {
        val results = mutableListOf<Bundle>()
        val activity = host("QRPromptPayPaymentNotFoundDialog", results)
        val dialog = QRPromptPayPaymentNotFoundDialog()
        dialog.show(activity.supportFragmentManager, "notFound")
        ShadowLooper.idleMainLooper()

        val root = dialog.binding.root
        assertEquals("Payment not found", root.findViewById<TextView>(R.id.tvTextTitle).text.toString())
        // The first bundle only flags that the view was created. Button results come after it.
        assertTrue(results.single().getBoolean("IS_VIEW_CREATED"))
        root.findViewById<View>(R.id.btnSecondary).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(results.last().getBoolean("IS_SECONDARY_BUTTON_CLICK"))
        // The secondary button also dismisses the dialog, so no fragment is left under its tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("notFound"))
    }

    @Test
    fun cannotChangeToCashCannotBeDismissedAndAnswersWithItsRequestCode() {
        val results = mutableListOf<Bundle>()
        val activity = host("CannotChangeToCashDialog", results)
        val dialog = CannotChangeToCashDialog().apply {
            arguments = bundleOf(
                "REQUEST_CODE" to 7,
                "ARGS_UI_MODEL" to CannotChangeToCashDialog.UiModel(null, "Already paid", "Your QR payment went through"),
            )
        }
        dialog.show(activity.supportFragmentManager, "cash")
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isCancelable)
        // This dialog cannot be cancelled and hides its secondary button, so the primary button is
        // the only way out.
        assertEquals(View.GONE, dialog.binding.root.findViewById<View>(R.id.btnSecondary).visibility)
        dialog.binding.root.findViewById<View>(R.id.btnPrimary).performClick()
        ShadowLooper.idleMainLooper()

        // The request code from the arguments is echoed back in the result, here 7.
        assertEquals(7, results.last().getInt("REQUEST_CODE"))
        assertTrue(results.last().getBoolean("IS_PRIMARY_BUTTON_CLICK"))
    }

    @Test
    fun unableToCheckSlipOffersAnotherUploadAndReportsIt() {
        val results = mutableListOf<Bundle>()
        val activity = host("QRPromptPayUnableToCheckSlipDialog", results)
        val dialog = QRPromptPayUnableToCheckSlipDialog()
        dialog.show(activity.supportFragmentManager, "slip")
        ShadowLooper.idleMainLooper()

        val root = dialog.binding.root
        assertEquals("We could not read your slip", root.findViewById<TextView>(R.id.tvTextTitle).text.toString())
        assertFalse(dialog.isCancelable)
        root.findViewById<View>(R.id.btnPrimary).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(results.last().getBoolean("IS_PRIMARY_BUTTON_CLICK"))
        // The result also carries the dialog's content model, which is where the "Upload again"
        // button text comes from.
        assertEquals("Upload again", results.last().getParcelable<QRPromptPayUnableToCheckSlipDialog.UiModel>("CONTENT_UI_MODEL")!!.primaryButtonText)
    }
}
