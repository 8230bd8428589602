/*
 * Tests that UpdateDialogActivity, started through its show helper from a plain host activity,
 * shows an update prompt as an AlertDialog. Pressing the dialog's positive button must call the
 * listener's onConfirm exactly once and finish the activity. Each test builds the host, calls
 * show, then builds UpdateDialogActivity from the intent the host recorded as started. The second
 * test recreates the activity before clicking, so the listener must still be reached after a
 * configuration change.
 */
package net.zalralia.elmedex.activities

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import backend.BackendStandIn
import net.zalralia.elmedex.dialogs.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateDialogActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun updateButtonTellsTheCallerAndClosesTheScreen() {
        var confirmed = 0
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpdateDialogActivity.show(host, object : BaseDialog.BaseDialogListener {
            override fun onConfirm(view: View?) { confirmed++ }
        })
        // show only records the started intent on the host's shadow and Robolectric does not
        // launch it, so the activity is built by hand from nextStartedActivity.
        val activity = Robolectric.buildActivity(UpdateDialogActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("A new version of the app is available. Please update to continue.", run {
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs whatever the click queued on the main thread before the
        // count and finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, confirmed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun updateButtonStillTellsTheCallerAfterTheScreenIsRotated() {
        var confirmed = 0
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpdateDialogActivity.show(host, object : BaseDialog.BaseDialogListener {
            override fun onConfirm(view: View?) { confirmed++ }
        })
        val controller = Robolectric.buildActivity(UpdateDialogActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // recreate() destroys and rebuilds the activity as a rotation would; the dialog clicked
        // next is the latest one shown, and confirmed reaching 1 shows the listener passed to show
        // survived the rebuild.
        controller.recreate()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, confirmed)
        assertTrue(controller.get().isFinishing)
    }
}
