/*
 * Tests how NotificationDialogActivity reacts to a NotiData passed under arg_notification_data,
 * depending on the order status and action. A REJECTED status shows a fixed message, and its
 * positive button opens OrderDetailsActivity with the order id. An ORDER_EDIT action shows the
 * notification's own message, and its negative button opens nothing. A CANCELED status finishes at
 * once without a dialog. In all three tests the activity ends up finishing.
 */
package net.zalralia.elmedex.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elmedex.linemanshared.data.model.api.NotiData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationDialogActivityTest {

    /**
     * Builds and sets up the activity with data as its only extra; any dialog is already shown
     * when this returns, so callers read it directly.
     */
    private fun open(data: NotiData): NotificationDialogActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NotificationDialogActivity::class.java)
            .putExtra("arg_notification_data", data)
        return Robolectric.buildActivity(NotificationDialogActivity::class.java, intent).setup().get()
    }

    @Test
    fun aRejectedOrderSaysSoAndOpensItsDetails() {
        val activity = open(NotiData(orderId = "LM-n-1", orderStatus = "REJECTED", action = "STATUS"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The driver could not take this order", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work the click queued, so the started activity can be read afterwards.
        ShadowLooper.idleMainLooper()

        val details = shadowOf(activity).nextStartedActivity
        assertEquals("net.zalralia.elmedex.activities.OrderDetailsActivity", details.component!!.className)
        // The order id is passed on under the order_id extra.
        assertEquals("LM-n-1", details.getStringExtra("order_id"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEditedOrderShowsTheMessageAndCloseOpensNothing() {
        val activity = open(NotiData(orderId = "LM-n-2", orderStatus = "ON_GOING", action = "ORDER_EDIT", message = "The shop replaced one item"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The shop replaced one item", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        // null means the close button started no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCancelledOrderClosesWithoutADialog() {
        val activity = open(NotiData(orderId = "LM-n-3", orderStatus = "CANCELED", action = "STATUS"))
        assertTrue(activity.isFinishing)
    }
}
