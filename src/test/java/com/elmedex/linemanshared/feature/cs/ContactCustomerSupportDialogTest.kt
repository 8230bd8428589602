/*
 * Shows each customer support dialog on a bare AppCompatActivity and checks its texts. It also
 * checks that a button click sends a fragment result that carries the request code and which
 * button was pressed. showing registers a result listener under the same string used as the show
 * tag. Results only arrive if the dialog sends them under that key.
 */
package com.elmedex.linemanshared.feature.cs

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elmedex.linemanshared.feature.cs.dialog.ContactCustomerSupportCallDialog
import com.elmedex.linemanshared.feature.cs.dialog.ContactCustomerSupportChatDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactCustomerSupportDialogTest {

    /**
     * The listener is registered before show. Idling then commits the show transaction, so the
     * dialog's binding exists when the caller reads it.
     */
    private fun showing(dialog: androidx.fragment.app.DialogFragment, tag: String, results: MutableList<Bundle>): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.setFragmentResultListener(tag, activity) { _, bundle -> results += bundle }
        dialog.show(activity.supportFragmentManager, tag)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun callDialogAsksToCallAndReportsTheCallButton() {
        val results = mutableListOf<Bundle>()
        // The request code 7 must come back unchanged in the result bundle.
        val dialog = ContactCustomerSupportCallDialog.Args.newInstance(7)
        showing(dialog, "ContactCustomerSupportCallDialog", results)

        assertEquals("Call customer support?", dialog.binding.tvTextTitle.text.toString())
        dialog.binding.btnPrimary.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val clicked = results.last()
        assertEquals(7, ContactCustomerSupportCallDialog.Args.getRequestCode(clicked))
        assertTrue(ContactCustomerSupportCallDialog.Args.isPrimaryButtonClick(clicked))
        // Any of three states passes, covering a dismissal that is still in progress or already
        // done.
        assertTrue(dialog.isRemoving || dialog.dialog == null || !dialog.dialog!!.isShowing)
    }

    @Test
    fun chatDialogShowsItsTextsAndReportsTheSecondaryButton() {
        val results = mutableListOf<Bundle>()
        val dialog = ContactCustomerSupportChatDialog.Args.newInstance(3)
        showing(dialog, "ContactCustomerSupportChatDialog", results)

        // The cast fails the test if the description view is not a TextView.
        assertEquals("Our support team will answer you in the chat.", (dialog.binding.tvTextDescription as TextView).text.toString())
        dialog.binding.btnSecondary.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The chat dialog's result is read with the call dialog's Args helper, so both dialogs
        // must write the button flag the same way.
        assertTrue(ContactCustomerSupportCallDialog.Args.isSecondaryButtonClick(results.last()))
    }
}
