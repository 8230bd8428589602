/*
 * Drives a whole parcel order on Robolectric, from the Home tab's postal tile through the
 * new-order form, the map, the package-count, courier and confirm dialogs, to the order list and
 * the order's detail. Each step taps a view, then waits with ParcelTestSupport.waitFor until the
 * backend's reply has been handled on the main looper. Every screen the previous one starts is
 * built from that screen's next started intent through opened(), which records its controller so
 * tearDown can close it. The placed order is checked twice: once in ParcelRoutes.orders, and once
 * as text on the detail screen.
 */
package com.elmedex.parcel

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.ParcelRoutes
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus
import com.google.android.gms.maps.model.LatLng
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.view.postal.detail.PsOrderDetailActivity
import net.zalralia.elmedex.view.postal.list.PsOrderListActivity
import net.zalralia.elmedex.view.postal.neworder.PsMakeOrderActivity
import net.zalralia.elmedex.view.postal.neworder.PsMapActivity
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgConfirm
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectCourier
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectPackageCount
import com.elmedex.parcel.ParcelTestSupport.click
import com.elmedex.parcel.ParcelTestSupport.dialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ButterKnifeClicks
import testsupport.forgetUser
import testsupport.requests

/** A parcel order as a signed-in user places it from the launcher's Home tab, then follows it. */
@RunWith(RobolectricTestRunner::class)
class ParcelOrderFromHomeTest {

    /**
     * Controllers of the screens built by opened(), in the order they were opened; the launcher's
     * own screen is not among them.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Clicks are enabled before ParcelTestSupport.start loads the parcel Koin module and clears
     * the recorded orders, so the test starts with none.
     */
    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        ParcelTestSupport.start()
    }

    @After
    fun tearDown() {
        // Screens are closed newest first; runCatching lets teardown go on when a screen such as
        // the finished form can no longer step through pause, stop and destroy.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Orders are cleared and the user forgotten, so the next test's
        // ParcelRoutes.orders.single() sees only its own order.
        ParcelRoutes.orders.clear()
        forgetUser()
    }

    /**
     * Asserts that from's next started intent targets type, then builds that activity with the
     * same intent, runs it to resumed and visible, and keeps its controller for tearDown.
     */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().visible().also { screens += it }.get()
    }

    @Test
    fun aParcelOrderOfTwoPackagesReachesTheBackendAndItsDetailShowsTheCourier() {
        val main = AppLauncher.launch(user = "u-ann").screen
        AppLauncher.settle(main)
        main.findViewById<View>(R.id.postal_category_layout).performClick()
        val form = opened(main, PsMakeOrderActivity::class.java)
        val list = form.findViewById<RecyclerView>(R.id.recyclerView)
        // The form has five rows; this test uses row 0 for the sender and pickup place and row 1
        // for the package count and the courier.
        ParcelTestSupport.waitFor { list.childCount == 5 }
        // Every dialog fragment the form opened on its own is dismissed, so that later lookups by
        // type find only dialogs this test opens.
        form.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        // Called only to measure and lay out the list at phone size, so the recycler binds and
        // attaches its rows before getChildAt.
        ParcelTestSupport.texts(list)

        click(list.getChildAt(0).findViewById(R.id.frmSelectAddress))
        val map = opened(form, PsMapActivity::class.java)
        // Posts the pin's address on the default EventBus for the map screen, before its address
        // window is tapped to confirm it.
        EventBus.getDefault().post(GeoBus().apply { address = "1 Silom Road"; latLng = LatLng(13.7300, 100.5300); placeId = "silom-1" })
        map.findViewById<View>(R.id.map_addressWindow_layout).performClick()
        ParcelTestSupport.waitFor { requests().any { it.path.endsWith("validate-pickup-location") } }
        ParcelTestSupport.texts(list)
        list.getChildAt(0).findViewById<EditText>(R.id.editName).setText("Ann")
        list.getChildAt(0).findViewById<EditText>(R.id.editPhone).setText("0812345678")

        // two packages: the picker's second entry
        click(list.getChildAt(1).findViewById(R.id.frmPackageCount))
        // Index 1 is the second entry; it must turn into quantity 2 in the placed order.
        val count = dialog(form, PsDlgSelectPackageCount::class.java)
        val picker = count.dialog!!.findViewById<NumberPicker>(R.id.picker)
        picker.value = 1
        // NumberPicker.setValue does not call the value-change listener, so the listener is called
        // by hand with the old index 0 and the new index 1.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 0, 1)
        ButterKnifeClicks.enable()
        count.dialog!!.findViewById<View>(R.id.btnSubmit).performClick()
        ParcelTestSupport.texts(list)

        click(list.getChildAt(1).findViewById(R.id.frmCourier))
        val chooser = dialog(form, PsDlgSelectCourier::class.java).dialog as AlertDialog
        chooser.listView.performItemClick(chooser.listView, 0, 0)
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A row text that contains "~" means a pickup timeslot has loaded for the chosen courier.
        ParcelTestSupport.waitFor { ParcelTestSupport.texts(list).any { "~" in it } }

        val confirm = form.findViewById<View>(R.id.btnConfirm)
        click(confirm)
        ParcelTestSupport.waitFor { "Total" in ParcelTestSupport.texts(list) }
        // The first tap only brings up the summary that has "Total"; the button is tapped up to
        // three more times, and only while no PsDlgConfirm is present.
        repeat(3) { if (form.supportFragmentManager.fragments.none { it is PsDlgConfirm }) click(confirm) }
        ButterKnifeClicks.enable()
        dialog(form, PsDlgConfirm::class.java).dialog!!.findViewById<View>(R.id.btnSubmit).performClick()
        ParcelTestSupport.waitFor { form.isFinishing }

        // single() fails unless exactly one order reached the backend.
        val order = ParcelRoutes.orders.single()
        assertEquals(2, order["quantity"].asInt)
        assertEquals("POST", order["courier_code"].asString)
        assertEquals("Ann", order["sender_name"].asString)

        // the order list the form opens; its row opens the order's detail, which names the courier that picks up and delivers
        val orders = opened(form, PsOrderListActivity::class.java)
        // The list screen's first fragment holds the recycler of orders, which fills once the
        // reply arrives.
        val rows = orders.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        ParcelTestSupport.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        ParcelTestSupport.texts(rows)
        rows.getChildAt(0).findViewById<View>(R.id.frmBody).performClick()
        val detail = opened(orders, PsOrderDetailActivity::class.java)
        ParcelTestSupport.waitFor { ParcelTestSupport.texts(detail.window.decorView).contains("Pickup by Post") }
        val shown = ParcelTestSupport.texts(detail.window.decorView)
        // The message prints every shown text, and the order number must match the order_id the
        // backend returned.
        assertTrue(shown.toString(), shown.containsAll(listOf("Order No. ${order["order_id"].asString}", "Pickup by Post", "Delivery by Post", "2 parcels")))
    }
}
