/*
 * Sends a payment slip from the QR PromptPay upload page and checks both outcomes: an accepted
 * slip pays the order and closes the page with RESULT_OK, and a refused slip shows the
 * submit-error dialog. send seeds a waiting QR, opens the page by class name, and registers a
 * content URI whose stream holds the given number of zero bytes. It then answers the image picker
 * with that URI and presses upload. The two tests differ only in size, 4096 bytes against 100.
 */
package com.elmedex.fmc.food.feature.food.promptpay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.FoodPaymentRoutes
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.time.OffsetDateTime
import testsupport.await
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class QRPromptPayUploadSlipTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /** Opens the upload page of a waiting QR order, picks a slip picture of [size] bytes and sends it. */
    private fun send(orderId: String, size: Int): FragmentActivity {
        // The QR expires 15 minutes from now, so the order is still waiting for payment when the
        // slip is sent.
        FoodPaymentRoutes.qrs[orderId] = FoodPaymentRoutes.Qr("PROMPTPAY|$orderId", OffsetDateTime.now().plusMinutes(15))
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(),
            "com.elmedex.fmc.food.feature.food.promptpay.uploadslip.presentation.FoodOrderQRPromptPayUploadSlipActivity")
            .putExtra("EXTRA_ORDER_ID", orderId)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        val slip = Uri.parse("content://media/external/images/media/$orderId")
        // The picker result below points at this URI, so the page reads exactly these size bytes
        // when it uploads.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(slip, ByteArrayInputStream(ByteArray(size)))

        screen.findViewById<View>(R.id.btnImagePickerSelectImage).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The picker request is answered with RESULT_OK and the slip URI. Idling lets the page
        // take the picture before upload is pressed.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(slip))
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btnQrPromptPayUploadSlipUploadNow).performClick()
        return screen
    }

    @Test
    fun aSentSlipPaysTheOrderAndClosesThePage() {
        val screen = send("FD-SLIP-1", 4096)

        await { screen.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(FoodPaymentRoutes.qrs["FD-SLIP-1"]!!.paid)
        assertTrue(requests().any { it.path == "/mobile/food/v1/qr-promptpay/FD-SLIP-1/submit-slip" })
    }

    @Test
    fun anUnreadableSlipShowsTheSubmitErrorDialog() {
        val screen = send("FD-SLIP-2", 100)

        val dialog = await {
            screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        }
        val description = dialog.findViewById<TextView>(R.id.tvTextDescription).text.toString()
        assertTrue(description, description.startsWith("We could not read this slip"))
        // The order stays unpaid after the 100-byte slip is refused.
        assertEquals(false, FoodPaymentRoutes.qrs["FD-SLIP-2"]!!.paid)
    }
}
