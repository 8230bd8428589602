package com.elmedex.linemanshared.feature.rlp

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.elmedex.linemanshared.feature.rlp.dialog.RlpContactOperationDialog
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
        activity.supportFragmentManager.setFragmentResultListener("RlpContactOperationDialog", activity) { _, b -> results += b }
        val dialog = RlpContactOperationDialog().apply {
            arguments = bundleOf(
                "REQUEST_CODE" to 11,
                "ARG_UI_MODEL" to RlpContactOperationDialog.UiModel("Account locked", "Call us to unlock it", "Call", "Later", true),
            )
        }
        dialog.show(activity.supportFragmentManager, "RlpContactOperationDialog")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Account locked", dialog.binding.tvTextTitle.text.toString())
        assertEquals("Call us to unlock it", dialog.binding.tvTextDescription.text.toString())
        dialog.binding.btnSecondary.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(results.last().getBoolean("IS_SECONDARY_CLICK"))
        assertFalse(results.last().containsKey("IS_PRIMARY_CLICK"))
        assertEquals(11, results.last().getInt("REQUEST_CODE"))
    }
}
