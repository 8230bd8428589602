/*
 * Shows each taxi dialog on a host activity the way its screen does and checks its text and
 * buttons. The dialogs are the leave-without-saving question, a one-button simple dialog, the
 * cancel-reason picker, the driver-cancel and not-picked-up notices, the trip-cancel confirmation,
 * the police alert and the preset trip messages. Dialog fragments are committed later and
 * ButterKnife clicks are handled on the main looper. The tests therefore idle that looper after
 * each show and most clicks, before reading the dialog or a listener's result.
 */
package net.zalralia.elmedex.view.taxi.common.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.taxi.common.model.TxCancelReasonList
import com.elmedex.taxi.common.widget.TxSimpleDialog
import com.elmedex.taxi.summary.dialog.TxDlgCancelReason
import com.linecorp.linemanth.R
import com.elmedex.taxi.police.widget.PoliceAlertConfirmDialog
import net.zalralia.elmedex.view.taxi.ongoing.dialog.TxDlgDriverCancel
import net.zalralia.elmedex.view.taxi.ongoing.dialog.TxDlgNotPickedUp
import net.zalralia.elmedex.view.taxi.ongoing.dialog.TxTripMessageListDialog
import net.zalralia.elmedex.view.taxi.ongoing.data.TxTripMessageListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.ButterKnifeClicks
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The taxi dialogs, shown the way their screens show them. */
@RunWith(RobolectricTestRunner::class)
class TaxiDialogsTest {

    /**
     * Turned on before each test, since the dialogs' button clicks are checked through
     * ButterKnife.
     */
    @Before
    fun enableClicks() = ButterKnifeClicks.enable()

    /**
     * Lazy, so the host is built on first use in each test, and JUnit makes a new test object per
     * test, so no host is shared. The AppCompat theme is set before setup() because AppCompat
     * views need it when they inflate.
     */
    private val host: AppCompatActivity by lazy {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        controller.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun leavingWithoutSavingAsksAndReportsTheAnswer() {
        var submitted = false
        val dlg = TxDlgWithoutSave.showMessage(host.supportFragmentManager, "Leave without saving?", object : TxDlgWithoutSave.WithoutSaveListener {
            override fun onSubmit(dlgSharedLocation: TxDlgWithoutSave) { submitted = true }
            override fun onCancel(dlgSharedLocation: TxDlgWithoutSave) {}
        })
        // show commits the fragment later, so dialog stays null until the looper runs.
        idle()
        val dialog = dlg.dialog!!
        assertEquals("Leave without saving?", dialog.findViewById<TextView>(R.id.tx_dlg_title).text.toString())
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        idle() // ButterKnife takes one click per frame
        assertTrue(submitted)
    }

    @Test
    fun aSimpleDialogWithOneButtonHidesTheOther() {
        // Only one button label, "OK", is given; the test checks that the No button is then gone.
        val dlg = TxSimpleDialog.Factory.newInstance(host.supportFragmentManager, "OK", null, "Cash only for this trip", "Payment", null, null)
        idle()
        val dialog = dlg.dialog!!
        assertEquals("Cash only for this trip", dialog.findViewById<TextView>(R.id.tx_simple_dlg_message).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnNo).visibility)
    }

    @Test
    fun theCancelReasonDialogSubmitsOnlyAPickedReason() {
        val reasons = arrayListOf(TxCancelReasonList.TxCancelReason("R1", "Waited too long", 1), TxCancelReasonList.TxCancelReason("R2", "Changed my plans", 2))
        // The class-level reasons is cleared first, so each test starts without a list left from
        // another.
        TxDlgCancelReason.reasons = null
        var picked: String? = null
        val dlg = TxDlgCancelReason().apply {
            arguments = Bundle().apply { putParcelableArrayList("com.elmedex.taxi.common.model.TxCancelReasonList", reasons) }
            listener = TxDlgCancelReason.Listener { _, reason -> picked = reason.cancelReasonText }
        }
        dlg.show(host.supportFragmentManager, "reasons")
        idle()
        // Nothing is picked yet, so submit starts disabled.
        assertFalse(dlg.submitButton.isEnabled)
        // A RecyclerView binds rows only during layout; measuring and laying it out at a fixed
        // size makes findViewHolderForAdapterPosition return rows instead of null.
        val list = dlg.reasonList.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        (list.findViewHolderForAdapterPosition(1) as TxDlgCancelReason.ReasonViewHolder).reasonText.performClick()
        dlg.submitButton.performClick()
        // Position 1 is the second reason, R2, so its text is what the listener gets.
        assertEquals("Changed my plans", picked)
    }

    @Test
    fun aCancelReasonDialogOpenedAgainShowsItsOwnReasons() {
        TxDlgCancelReason.reasons = null
        var picked: String? = null
        // Shows the dialog twice with one reason each; the second showing must list its own reason
        // and not the first's.
        for (text in listOf("Waited too long", "Driver asked me to cancel")) {
            TxDlgCancelReason.showDialog(host.supportFragmentManager, TxCancelReasonList(arrayListOf(TxCancelReasonList.TxCancelReason("R1", text, 1)))) { dialog, reason ->
                picked = reason.cancelReasonText
                dialog.dismiss()
            }
            idle()
            val dlg = host.supportFragmentManager.findFragmentByTag("TxDlgCancelReason") as TxDlgCancelReason
            (dlg.reasonList.apply { measure(0, 0); layout(0, 0, 1000, 1000) }.findViewHolderForAdapterPosition(0) as TxDlgCancelReason.ReasonViewHolder).reasonText.performClick()
            dlg.submitButton.performClick()
            // Lets the dismiss in the listener finish, so the next findFragmentByTag finds the new
            // dialog.
            idle()
        }
        // picked holds the text from the last round only.
        assertEquals("Driver asked me to cancel", picked)
    }

    @Test
    fun theDriverCancelDialogShowsTheReason() {
        val dlg = TxDlgDriverCancel.newInstance(host.supportFragmentManager, "Car broke down") {}
        idle()
        assertEquals("Car broke down", dlg.dialog!!.findViewById<TextView>(R.id.tx_dlg_summary).text.toString())
    }

    @Test
    fun theNotPickedUpDialogAsksAndReportsYes() {
        var reported = false
        val dlg = TxDlgNotPickedUp.newInstance(host.supportFragmentManager, object : TxDlgNotPickedUp.NotPickedUpListener {
            override fun onSubmit(dialog: TxDlgNotPickedUp) { reported = true }
            override fun onNo(dialog: TxDlgNotPickedUp) {}
        })
        idle()
        // No text is passed for this dialog; the question comes from the dialog itself.
        assertEquals("Were you not picked up?", dlg.dialog!!.findViewById<TextView>(R.id.tx_dlg_summary).text.toString())
        dlg.dialog!!.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        assertTrue(reported)
    }

    @Test
    fun theTripCancelDialogConfirmsTheCancel() {
        var cancelled = false
        TxDlgTripCancel.newInstance(host.supportFragmentManager, object : TxDlgTripCancel.TripCancelListener {
            override fun onSubmit(dlgTripCancel: TxDlgTripCancel) { cancelled = true }
            override fun onCancel(dlgTripCancel: TxDlgTripCancel) {}
        }).also { idle() }.dialog!!.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        assertTrue(cancelled)
    }

    @Test
    fun thePoliceAlertCallsOnlyOnOk() {
        var called = false
        // The listener is set before show, and only the positive click is overridden.
        val dlg = PoliceAlertConfirmDialog.instance.value.apply {
            buttonClickListener = object : PoliceAlertConfirmDialog.OnButtonClickListener {
                override fun onPositiveClick(view: View) { called = true }
            }
        }
        dlg.show(host.supportFragmentManager, "police")
        idle()
        // This dialog's button lives in the fragment view, reached with requireView rather than
        // through dialog.
        dlg.requireView().findViewById<View>(R.id.button_police_alert_ok).performClick()
        idle()
        assertTrue(called)
        // The OK click also dismisses the dialog, so it is no longer added.
        assertFalse(dlg.isAdded)
    }

    @Test
    fun theTripMessageListShowsItsPresetMessagesAndCancelClosesIt() {
        // Each preset message is parsed by Gson from a one-field JSON object into
        // TxTripMessageResult.
        val messages = listOf("I'm at the gate", "Please wait 2 minutes")
            .map { com.google.gson.Gson().fromJson("{\"message\":\"$it\"}", TxTripMessageListData.TxTripMessageResult::class.java) }
        val dlg = TxTripMessageListDialog().apply {
            arguments = Bundle().apply { putParcelableArrayList(TxTripMessageListData.TxTripMessageResult.EXTRA_KEY, ArrayList(messages)) }
        }
        dlg.show(host.supportFragmentManager, "messages")
        idle()
        val list = dlg.dialog!!.findViewById<RecyclerView>(R.id.tx_message_list_recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        // Reads every row's text in adapter order, relying on the fixed-size layout above to bind
        // them all.
        val shown = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tx_tr_message).text.toString() }
        assertEquals(listOf("I'm at the gate", "Please wait 2 minutes"), shown)
        // positive_button closes the list; the dialog is no longer added afterwards.
        dlg.dialog!!.findViewById<View>(R.id.positive_button).performClick()
        idle()
        assertFalse(dlg.isAdded)
    }
}
