/*
 * Each test shows one parcel dialog through its static show call on a bare AppCompatActivity, then
 * reads the dialog's views or taps its buttons and checks what the listener got. dialogOf idles
 * the main looper so that the show transaction commits and fragment.dialog exists. Most taps go
 * through Dialog.tap, which idles the looper after the click. The recreate tests use
 * closesWhenRecreated: after the host is recreated, no fragment of the dialog's type may remain.
 */
package com.elmedex.parcel

import android.app.Dialog
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.parcel.features.common.data.PickupStatus
import com.elmedex.parcel.features.neworder.data.PsInit
import com.elmedex.parcel.features.neworder.data.PsScheduleSet
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgCall
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgCancel
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgCancelReason
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgShare
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgConfirm
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgNoCourier
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgNoSchedule
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectCourier
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectPackageCount
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectTime
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgTutorial
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgEventPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.ButterKnifeClicks
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The parcel dialogs, each opened through its own show call in a host screen (the new-order ones come from
 * PsMakeOrderActivity and its parts, some also reached in PsMakeOrderTest; the order detail's cancel dialogs are also reached in PsOrderDetailTest).
 */
@RunWith(RobolectricTestRunner::class)
class PsDialogsTest {

    /**
     * Enabled before every test, so the first tap in each dialog is not held back by ButterKnife's
     * guard.
     */
    @Before
    fun enableClicks() = ButterKnifeClicks.enable()

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host with an empty
     * fragment manager.
     */
    private val host: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fm get() = host.supportFragmentManager

    /**
     * Showing a DialogFragment only queues a transaction; after idling, the dialog is created and
     * fragment.dialog is no longer null.
     */
    private fun dialogOf(fragment: DialogFragment): Dialog {
        ShadowLooper.idleMainLooper()
        return fragment.dialog!!
    }

    /** Taps a view; idling lets ButterKnife's one-tap-per-frame guard open again. */
    private fun Dialog.tap(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun confirmShowsTheContactAndReportsTheChoice() {
        var confirmed = false
        // onConfirm only sets the flag, so the assertion proves that btnSubmit reached the
        // listener.
        val dialog = dialogOf(PsDlgConfirm.showConfirm(fm, "Ann", "0812345678", object : PsDlgConfirm.ConfirmListener {
            override fun onConfirm(d: PsDlgConfirm) { confirmed = true }
            override fun onDecline(d: PsDlgConfirm) {}
        }))
        assertEquals("Ann", dialog.text(R.id.txtName))
        assertEquals("0812345678", dialog.text(R.id.txtPhoneNo))
        dialog.tap(R.id.btnSubmit)
        assertTrue(confirmed)
    }

    @Test
    fun noCourierAndNoScheduleShowTheirMessage() {
        val noCourier = dialogOf(PsDlgNoCourier.showNoCourier(fm, "No courier", "Nobody picks up here"))
        assertEquals("No courier", noCourier.text(R.id.txtTitle))
        assertEquals("Nobody picks up here", noCourier.text(R.id.txtText))
        val noSchedule = PsDlgNoSchedule.showNoSchedule(fm)
        dialogOf(noSchedule).tap(R.id.btnSubmit)
        ShadowLooper.idleMainLooper()
        // Either state counts as closed: there is no dialog any more, or there is a dialog that is
        // not showing.
        assertTrue(noSchedule.dialog == null || !noSchedule.dialog!!.isShowing)
    }

    @Test
    fun packageCountTurnsThePickedRowIntoItsCountAndFallsBackToTheFirst() {
        // Each entry pairs a label with its count; the picker works by entry index, while
        // selectedCount gives the count.
        val values = arrayListOf(PsInit.PickerValue("1 box", 1), PsInit.PickerValue("2 boxes", 2), PsInit.PickerValue("5 boxes", 5))
        var picked = -1
        val listener = object : PsDlgSelectPackageCount.SelectionListener {
            override fun onConfirm(d: PsDlgSelectPackageCount) { picked = d.selectedCount }
            override fun onCancelled(d: PsDlgSelectPackageCount) {}
        }
        // 7 matches no entry's count, so the selection falls back to the first entry and
        // selectedCount is 1.
        val fallback = PsDlgSelectPackageCount.showPackageCount(fm, 7, values, listener)
        dialogOf(fallback)
        assertEquals(1, fallback.selectedCount)

        // A count of 2 is the entry at index 1, so the picker opens on value 1.
        val dlg = PsDlgSelectPackageCount.showPackageCount(fm, 2, values, listener)
        val picker = dialogOf(dlg).findViewById<NumberPicker>(R.id.picker)
        assertEquals(1, picker.value)
        picker.value = 2
        // setValue does not notify the listener, so the change from index 1 to index 2 is sent by
        // hand; after submit, picked holds that entry's count, 5.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 1, 2)
        dlg.dialog!!.tap(R.id.btnSubmit)
        assertEquals(5, picked)
    }

    /** Shows a dialog with [show] on a screen that the system then recreates; the dialog must be gone. */
    private fun closesWhenRecreated(type: Class<out DialogFragment>, show: (AppCompatActivity) -> Unit) {
        // A separate screen is used so that recreate() does not touch the shared host.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        show(screen.get())
        // Idling commits the show, so the dialog fragment is in the fragment manager before the
        // recreate.
        ShadowLooper.idleMainLooper()
        screen.recreate()
        ShadowLooper.idleMainLooper()
        // Only the new activity's fragment manager is checked, since a restored dialog fragment
        // would be added there.
        assertTrue(screen.get().supportFragmentManager.fragments.none { type.isInstance(it) })
    }

    @Test
    fun packageCountOpenWhenItsScreenIsRecreatedClosesInsteadOfCrashing() = closesWhenRecreated(PsDlgSelectPackageCount::class.java) {
        PsDlgSelectPackageCount.showPackageCount(it.supportFragmentManager, 1, arrayListOf(PsInit.PickerValue("1 box", 1)), object : PsDlgSelectPackageCount.SelectionListener {
            override fun onConfirm(d: PsDlgSelectPackageCount) {}
            override fun onCancelled(d: PsDlgSelectPackageCount) {}
        })
    }

    @Test
    fun pickupTimeOpenWhenItsScreenIsRecreatedClosesInsteadOfCrashing() = closesWhenRecreated(PsDlgSelectTime::class.java) {
        // One pickup that has one timeslot item is enough for the time dialog to be built.
        val slots = PickupStatus().apply { setSchedules(listOf(PsScheduleSet.Pickup(timeslotList = arrayListOf(PsScheduleSet.ScheduleItem(true, 1L, "09:00", 2L, "12:00", "today"))))) }
        PsDlgSelectTime.newInstance(it.supportFragmentManager, slots, null, object : PsDlgSelectTime.TimeSelectListener {
            override fun onTimeSelected(d: PsDlgSelectTime) {}
            override fun onTimeCancelled(d: PsDlgSelectTime) {}
        })
    }

    @Test
    fun confirmOpenWhenItsScreenIsRecreatedClosesInsteadOfCrashing() = closesWhenRecreated(PsDlgConfirm::class.java) {
        PsDlgConfirm.showConfirm(it.supportFragmentManager, "Ann", "0812345678", object : PsDlgConfirm.ConfirmListener {
            override fun onConfirm(d: PsDlgConfirm) {}
            override fun onDecline(d: PsDlgConfirm) {}
        })
    }

    @Test
    fun callOpenWhenItsScreenIsRecreatedClosesInsteadOfCrashing() = closesWhenRecreated(PsDlgCall::class.java) {
        PsDlgCall.newInstance(it.supportFragmentManager, "Courier", "021234567", object : PsDlgCall.CallDialogListener {
            override fun onSubmit(d: PsDlgCall) {}
            override fun onNo(d: PsDlgCall) {}
        })
    }

    @Test
    fun courierOpenWhenItsScreenIsRecreatedClosesInsteadOfStayingEmpty() = closesWhenRecreated(PsDlgSelectCourier::class.java) {
        // Unlike the other show calls, this one takes the activity instead of its fragment
        // manager.
        PsDlgSelectCourier.showCourierDialog(it, arrayListOf(PsInit.Courier(courierLabel = "Kerry", isValid = true)), 1, null, arrayListOf(), object : PsDlgSelectCourier.SelectionListener {
            override fun onConfirm(dialog: PsDlgSelectCourier?) {}
            override fun onCancel(dialog: PsDlgSelectCourier?) {}
        })
    }

    @Test
    fun cancelAndCancelReasonReportTheChosenReasonCode() {
        var yes = false
        dialogOf(PsDlgCancel.newInstance(fm, object : PsDlgCancel.CancelDialogListener {
            override fun onSubmit(d: PsDlgCancel) { yes = true }
            override fun onNo(d: PsDlgCancel) {}
        })).tap(R.id.btnSubmit)
        assertTrue(yes)

        var reason: Pair<String, String>? = null
        // The listener records the reason's code and label, which are compared as a pair after
        // submit.
        val dialog = dialogOf(PsDlgCancelReason.newInstance(fm) { _, code, label -> reason = code to label })
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        // The recycler makes no row views until it has been measured and laid out, so
        // getChildAt(2) depends on these calls.
        list.layout(0, 0, 1000, 2000)
        // The third row is tapped; its code must be LM_CANCEL_3, with the label that follows.
        list.getChildAt(2).findViewById<View>(R.id.frmBody).performClick()
        ShadowLooper.idleMainLooper()
        dialog.tap(R.id.btnSubmit)
        assertEquals("LM_CANCEL_3" to "The price is too high", reason)
    }

    @Test
    fun callShowsTheNumberAndShareSendsTheTrackingText() {
        var call = false
        val dialog = dialogOf(PsDlgCall.newInstance(fm, "Courier", "021234567", object : PsDlgCall.CallDialogListener {
            override fun onSubmit(d: PsDlgCall) { call = true }
            override fun onNo(d: PsDlgCall) {}
        }))
        assertEquals("021234567", dialog.text(R.id.txtPhoneNo))
        dialog.tap(R.id.btnSubmit)
        assertTrue(call)

        dialogOf(PsDlgShare.newInstance(fm, "Tracking", "Parcel LM123 is on its way")).tap(R.id.btnShareOther)
        // The share-other button starts a chooser; Intent.createChooser puts the send intent in
        // EXTRA_INTENT, and the tracking text sits in that intent's EXTRA_TEXT.
        val sent = shadowOf(host).nextStartedActivity
        assertEquals("Parcel LM123 is on its way",
            sent.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun tutorialOffersSkipUntilItsLastPageWhereStartClosesIt() {
        val tutorial = PsDlgTutorial.newInstance(fm)
        val dialog = dialogOf(tutorial)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.txtSkip).visibility)
        // Index 3 is the page the test treats as the last one; after the page change is handled,
        // Skip has to be gone.
        dialog.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 3
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.txtSkip).visibility)
        dialog.tap(R.id.btnConfirm)
        // Start must close the tutorial, either by removing its dialog or by hiding it.
        assertTrue(tutorial.dialog == null || !tutorial.dialog!!.isShowing)
    }

    @Test
    fun eventPopupShowsItsPageAndItsButtonOpensTheLinkThenCloses() {
        // The body holds the page the WebView loads and its type; the single button holds its
        // type, link and label.
        val popup = PsInit.EventPopup(PsInit.PopupBody("https://example.com/parcel-week", "POPUP"),
            arrayListOf(PsInit.PopupButton("DEEPLINK", "lineman://parcel", "Send a parcel")))
        val event = PsDlgEventPopup.showEventPopup(host, fm, popup)
        val dialog = dialogOf(event)
        // The WebView shadow records the last URL passed to it, which is the body's page.
        assertEquals("https://example.com/parcel-week", shadowOf(dialog.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Send a parcel", dialog.text(R.id.ps_dlg_one_btn_one))
        dialog.tap(R.id.ps_dlg_one_btn_one)
        // The started activity's data is the button's link with external_link=false added as a
        // query parameter.
        assertEquals("lineman://parcel?external_link=false", shadowOf(host).nextStartedActivity.data.toString())
        assertTrue(event.dialog == null || !event.dialog!!.isShowing)
    }
}
