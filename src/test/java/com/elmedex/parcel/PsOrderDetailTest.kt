package com.elmedex.parcel

import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.ParcelRoutes
import com.elmedex.linemanshared.common.utils.base.BaseState
import net.zalralia.elmedex.view.postal.detail.PsOrderDetailActivity
import net.zalralia.elmedex.view.postal.detail.PsOrderDetailState
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgCancel
import net.zalralia.elmedex.view.postal.detail.component.dialog.PsDlgCancelReason
import net.zalralia.elmedex.view.postal.list.PsOrderListActivity
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import testsupport.requests
import testsupport.sent

/** An order's detail, opened from its row in the order list: cancel, change of pickup time, parcels. */
@RunWith(RobolectricTestRunner::class)
class PsOrderDetailTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        ParcelTestSupport.start()
    }

    private fun RecyclerView.filled(): RecyclerView {
        // Waits until the adapter has rows, then measures and lays the list out at 1080 px wide
        // and up to 4000 px tall, because RecyclerView makes child views only in a layout pass;
        // without it getChildAt returns null.
        ParcelTestSupport.waitFor { (adapter?.itemCount ?: 0) > 0 }
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return this
    }

    /** Opens the order list and taps the first order, as a user does; returns the detail screen ([closeList]: the list behind it is then destroyed, as the system may). */
    private fun openDetailFromList(closeList: Boolean = false): PsOrderDetailActivity {
        val listScreen = Robolectric.buildActivity(PsOrderListActivity::class.java,
            PsOrderListActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().visible()
        val list = listScreen.get()
        // The list's first fragment is taken as the tab holding the new order, and its first row
        // is that order.
        val rows = list.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView).filled()
        rows.getChildAt(0).findViewById<View>(R.id.frmBody).performClick()
        val detail = open(shadowOf(list).nextStartedActivity)
        // Destroyed only after the detail was built from the captured intent, so the detail must
        // work without the screen that started it.
        if (closeList) listScreen.pause().stop().destroy()
        return detail
    }

    private fun open(intent: android.content.Intent): PsOrderDetailActivity {
        assertEquals(PsOrderDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(PsOrderDetailActivity::class.java, intent).setup().visible().get()
        ParcelTestSupport.waitFor { detail.findViewById<View>(R.id.recyclerView) != null }
        return detail
    }

    private fun PsOrderDetailActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Idling runs the work the click posts, such as showing a dialog fragment, before the
        // caller looks for it.
        ShadowLooper.idleMainLooper()
    }

    private fun PsOrderDetailActivity.dialog(type: Class<out DialogFragment>) =
        supportFragmentManager.fragments.filterIsInstance(type).last().dialog!!

    @Test
    fun aWaitingOrderCanBeCancelledWithAReason() {
        val id = ParcelTestSupport.placeOrder("POST", 1, "Ann")
        val detail = openDetailFromList()
        val shown = ParcelTestSupport.texts(detail.findViewById<RecyclerView>(R.id.recyclerView).filled())
        assertTrue(shown.containsAll(listOf("Order No. $id", "Pickup by Post", "You can still change the pickup time or cancel this order.")))
        assertTrue(ParcelTestSupport.texts(detail.window.decorView).contains("Waiting for pickup"))

        // Cancelling passes two dialogs, a confirmation and then a list of reasons, each confirmed
        // with btnSubmit.
        detail.tap(R.id.txtCancelOrder)
        detail.dialog(PsDlgCancel::class.java).findViewById<View>(R.id.btnSubmit).performClick()
        ShadowLooper.idleMainLooper()
        val reasons = detail.dialog(PsDlgCancelReason::class.java)
        // The third reason row is chosen; the test expects it to be sent as cancel_code
        // LM_CANCEL_3.
        reasons.findViewById<RecyclerView>(R.id.recyclerView).filled().getChildAt(2).findViewById<View>(R.id.frmBody).performClick()
        ShadowLooper.idleMainLooper()
        reasons.findViewById<View>(R.id.btnSubmit).performClick()
        // The detail closes itself after the cancel call, so finishing marks the point where the
        // backend has been reached.
        ParcelTestSupport.waitFor { detail.isFinishing }

        val sent = sent("POST", "/ps/app/api/v1/orders/$id/cancel")
        assertEquals("LM_CANCEL_3", sent.json()!!.asJsonObject["cancel_code"].asString)
        assertEquals("CANCELLED", ParcelRoutes.orders.single()["status"].asString)
    }

    @Test
    fun thePickupTimeOfAWaitingOrderCanBeChanged() = changePickup(closeList = false)

    @Test
    fun thePickupTimeCanBeChangedWhenTheListBehindTheDetailWasClosed() = changePickup(closeList = true)

    private fun changePickup(closeList: Boolean) {
        // An EXPRESS order of one parcel, whose pickup is moved to the second slot of tomorrow.
        val id = ParcelTestSupport.placeOrder("EXPRESS", 1, "Ben")
        val detail = openDetailFromList(closeList)
        detail.findViewById<RecyclerView>(R.id.recyclerView).filled()
        detail.tap(R.id.txtChangeSchedule)
        // The time dialog is not there right after the tap, so its fragment is polled for.
        ParcelTestSupport.waitFor { detail.supportFragmentManager.fragments.any { it is PsDlgSelectTime } }
        val dialog = detail.dialog(PsDlgSelectTime::class.java)
        // tomorrow's tab: every slot is still free
        dialog.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val picker = dialog.findViewById<NumberPicker>(R.id.picker)
        picker.value = 1
        // Setting value from code does not call the picker's OnValueChangeListener, so the
        // listener is invoked by hand with old 0 and new 1, as a user scroll would do.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 1)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        ParcelTestSupport.waitFor { requests().any { it.path.endsWith("/update-pickup") } }

        // Before updating, the screen is expected to have quoted the chosen slot.
        assertTrue(requests().any { it.path.endsWith("/quote-pickup-timeslot") })
        // The stored text may land after the request is recorded, so it is awaited; index 1 on
        // tomorrow's tab is expected to read "tomorrow 12:00-15:00".
        ParcelTestSupport.waitFor { ParcelRoutes.orders.single()["timeslot_text"] != null }
        assertEquals("tomorrow 12:00-15:00", ParcelRoutes.orders.single()["timeslot_text"].asString)
        assertTrue(requests().any { it.method == "POST" && it.path == "/ps/app/api/v1/orders/$id/update-pickup" })
    }

    @Test
    fun aPickedUpOrderListsItsParcelsAndEachOpensItsOwnDetail() {
        val id = ParcelTestSupport.placeOrder("POST", 2, "Carl")
        ParcelRoutes.orders.single().addProperty("status", "PICKED_UP")
        val detail = openDetailFromList()
        detail.findViewById<RecyclerView>(R.id.recyclerView).filled()
        val parcels = ParcelTestSupport.texts(detail.window.decorView)
        // Tracking numbers are LM, the order id, then the parcel's number: for order 7, the second
        // parcel is LM72.
        assertTrue(parcels.containsAll(listOf("Parcels of this order (2)", "2 parcels", "On the way", "Tracking No. LM${id}1", "Tracking No. LM${id}2")))

        // Child 2 is expected to be the second parcel; its detail opens in another
        // PsOrderDetailActivity, loaded by tracking number.
        detail.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(2).findViewById<View>(R.id.frmBody).performClick()
        val parcel = open(shadowOf(detail).nextStartedActivity)
        val shown = ParcelTestSupport.texts(parcel.findViewById<RecyclerView>(R.id.recyclerView).filled())
        assertTrue(shown.containsAll(listOf("Delivery by Post", "Tracking No. LM${id}2", "Carl")))
        assertTrue(requests().any { it.path == "/ps/app/api/v1/orders/$id/parcels/LM${id}2" })
    }

    @Test
    fun theDetailFindsItsStateAgainWhenRotatedAndDropsItWhenClosed() = keepsStateUntilClosed(pickedUp = false)

    @Test
    fun theParcelListFindsItsStateAgainWhenRotatedAndDropsItWhenClosed() = keepsStateUntilClosed(pickedUp = true)

    /** Opens an order (a picked-up one of two parcels shows their list), rotates the screen, then closes it. */
    private fun keepsStateUntilClosed(pickedUp: Boolean) {
        val id = ParcelTestSupport.placeOrder("POST", 2, "Dora")
        if (pickedUp) ParcelRoutes.orders.single().addProperty("status", "PICKED_UP")
        // Opened straight from its own intent with the order id, without the list.
        val screen = Robolectric.buildActivity(PsOrderDetailActivity::class.java,
            PsOrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().visible()
        // The progress view going GONE counts as loaded, both at first and after recreate().
        val loaded = { screen.get().findViewById<View>(R.id.content_progress).visibility == View.GONE }
        ParcelTestSupport.waitFor(loaded)
        val state = PsOrderDetailState.fromActivity(screen.get())
        assertNotNull(state)

        // recreate() stands for a rotation: the activity is rebuilt, and the same state object,
        // not a new one, must be found.
        screen.recreate()
        ParcelTestSupport.waitFor(loaded)
        assertSame(state, PsOrderDetailState.fromActivity(screen.get()))
        val shown = screen.get().supportFragmentManager.findFragmentById(R.id.frmSlot)!!
        assertNotNull(BaseState.fromFragment(shown))

        // finish() before destroying makes this a real close rather than a configuration change,
        // so the activity's and the shown fragment's states are both expected to be released.
        screen.get().finish()
        screen.pause().stop().destroy()
        assertNull(PsOrderDetailState.fromActivity(screen.get()))
        assertNull(BaseState.fromFragment(shown))
    }
}
