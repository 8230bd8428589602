package com.linecorp.linemanth.android.feature.ongoing

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.QRPromptPayFoodFeeChangedRefundCreditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.texts

/** The ongoing-order dialogs of a QR PromptPay order that no screen opens: each shows its model and hands the user's answer back as a fragment result. */
@RunWith(RobolectricTestRunner::class)
class OngoingOrderDialogsTest {
    /** Shows [dialog] with [model], taps a button, and returns what it showed and the result it sent under [key]. */
    private fun run(dialog: DialogFragment, model: android.os.Parcelable, key: String, button: Int, requestCode: String): Pair<List<String>, Bundle?> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener(key, activity) { _, bundle -> if (bundle.containsKey("IS_VIEW_CREATED").not()) result = bundle }
        dialog.arguments = bundleOf("ARGS_UI_MODEL" to model, requestCode to 7)
        dialog.show(activity.supportFragmentManager, key)
        ShadowLooper.idleMainLooper()
        val shown = texts(dialog.requireView())
        dialog.requireView().findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
        return shown to result
    }

    @Test
    fun foodFeeChanged_callRestaurantIsSentBackWithTheModel() {
        val model = QRPromptPayFoodFeeChangedRefundCreditDialog.UiModel("Food price changed", "A dish cost less.", "OK", "Call restaurant",
            "Before", "฿120", "Now", "฿100", "Refund credit", "฿20", null, listOf("021234567"))
        val (shown, result) = run(QRPromptPayFoodFeeChangedRefundCreditDialog(), model, "QRPromptPayFoodFeeChangedRefundCreditDialog", R.id.btnSecondary, "REQUEST_CODE")
        assertTrue(shown.toString(), shown.containsAll(listOf("Food price changed", "฿120", "฿100", "฿20")))
        assertEquals(true, result!!.getBoolean("IS_SECONDARY_CLICK"))
        assertEquals(listOf("021234567"), result!!.getParcelable<QRPromptPayFoodFeeChangedRefundCreditDialog.UiModel>("CONTENT_UI_MODEL")!!.restaurantPhoneNumber)
    }
}
