/*
 * Hosts the chat image viewer fragment in a themed activity, with arguments pointing at a
 * temporary three-byte file. It first checks the pin label, then confirms the pin dialog and
 * checks that the label changes. Pressing send must deliver exactly one result under the key
 * CHAT_IMAGE_SEND. That result holds the path of a copy whose bytes match the original, and the
 * pinned flag.
 */
package com.elmedex.linemanchat

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elmedex.linemanchat.feature.imageviewer.presentation.ChatImageViewerFragment
import com.linecorp.linemanth.R
import imageviewer.ChatImageViewerFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.ThemedActivity
import java.io.File

/** The chat image viewer shows the picked image, pins it once the user confirms and sends a copy of it. */
@RunWith(RobolectricTestRunner::class)
class ChatImageViewerFragmentTest {
    @Test
    fun pinAfterConfirmingThenSendTheCopy() {
        // Three known bytes, so the sent copy can be compared byte for byte.
        val picked = File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val sent = mutableListOf<Bundle>()
        // Collects every result the fragment sends under this key while the activity is active.
        activity.supportFragmentManager.setFragmentResultListener("CHAT_IMAGE_SEND", activity) { _, bundle -> sent += bundle }
        val fragment = ChatImageViewerFragment().apply {
            arguments = ChatImageViewerFragmentArgs(Uri.fromFile(picked).toString(), "picked.jpg", "image/jpeg", true).toBundle()
        }
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pinText = fragment.requireView().findViewById<TextView>(R.id.textviewChatImageViewerPin)
        assertEquals("Pin", pinText.text.toString())

        fragment.requireView().findViewById<android.view.View>(R.id.btnImagePin).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main-thread work that the confirm and the send posted before their results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pinned", pinText.text.toString())

        fragment.btnSendImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the fragment sent no result or more than one; the path is that of a
        // copy, read back below.
        val copy = File(sent.single().getString("IMAGE_PATH_ARG")!!)
        assertTrue(copy.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertEquals(true, sent.single().getBoolean("IS_PINNED_ARG"))
    }
}
