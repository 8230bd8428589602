/*
 * Tests the new-order form when it is opened directly by its intent. They fill its rows the way a
 * user does: pickup place through the map screen, sender contact, package count, courier and
 * timeslot. Then they check the requests and the order that reach the backend. Each tap goes
 * through ParcelTestSupport.click, and each step waits for the backend's reply to be handled.
 * Other tests retry a failed timeslot load and pick a recent address stored in Realm, which
 * openTheRecentAddresses saves before the form opens and deletes afterwards.
 */
package com.elmedex.parcel

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.ParcelRoutes
import com.elmedex.linemanshared.data.model.api.buses.location.GeoBus
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo
import com.elmedex.linemanshared.data.model.realms.RecentAddrRealm
import com.elmedex.linemanshared.data.model.realms.RecentAddressFeature
import com.google.android.gms.maps.model.LatLng
import de.greenrobot.event.EventBus
import io.realm.Realm
import net.zalralia.elmedex.dialogs.AddressDialog
import net.zalralia.elmedex.application.AppState
import net.zalralia.elmedex.view.postal.list.PsOrderListActivity
import net.zalralia.elmedex.view.postal.neworder.PsMakeOrderActivity
import net.zalralia.elmedex.view.postal.neworder.PsMapActivity
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgConfirm
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectCourier
import net.zalralia.elmedex.view.postal.neworder.component.dialog.PsDlgSelectPackageCount
import net.zalralia.elmedex.view.postal.neworder.component.inputcell.PsIxMoPickupTime
import com.elmedex.parcel.ParcelTestSupport.click
import com.elmedex.parcel.ParcelTestSupport.dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testsupport.ButterKnifeClicks
import testsupport.requests
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class PsMakeOrderTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        ParcelTestSupport.start()
        // The AppState tutorial-pending flag is cleared before any form opens.
        AppState.setTutorialPending(false)
    }

    @Test
    fun parcelTileFormPlacesTheOrderThroughTheBackend() {
        // the home's parcel tile opens the form this way
        val activity = Robolectric.buildActivity(PsMakeOrderActivity::class.java,
            PsMakeOrderActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Five rows means the form is ready; row 0 is the pickup place and contact, row 1 the
        // package count and courier, and row 2 the pickup time.
        ParcelTestSupport.waitFor { list.childCount == 5 }
        ParcelTestSupport.texts(list)

        // pickup place: the map screen, where the pin's address is confirmed
        click(list.getChildAt(0).findViewById(R.id.frmSelectAddress))
        // The map is built from the intent the form started; unlike opened() in the home test, its
        // class is not asserted.
        val map = Robolectric.buildActivity(PsMapActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        EventBus.getDefault().post(GeoBus().apply { address = "1 Silom Road"; latLng = LatLng(13.7300, 100.5300); placeId = "silom-1" })
        map.findViewById<View>(R.id.map_addressWindow_layout).performClick()
        // Confirming the address window finishes the map, and the chosen address then goes back to
        // the form.
        assertTrue(map.isFinishing)
        // The form checks the pickup place with the backend; later rows depend on that reply.
        ParcelTestSupport.waitFor { requests().any { it.path.endsWith("validate-pickup-location") } }
        ParcelTestSupport.texts(list)

        val row = list.getChildAt(0)
        row.findViewById<EditText>(R.id.editName).setText("Somchai")
        row.findViewById<EditText>(R.id.editPhone).setText("0812345678")

        // one package (the picker's first entry), then the courier
        click(list.getChildAt(1).findViewById(R.id.frmPackageCount))
        // The picker is left on its first entry, which must give quantity 1 in the quote and in
        // the order.
        val count = dialog(activity, PsDlgSelectPackageCount::class.java)
        ButterKnifeClicks.enable()
        count.dialog!!.findViewById<View>(R.id.btnSubmit).performClick()
        ParcelTestSupport.texts(list)

        click(list.getChildAt(1).findViewById(R.id.frmCourier))
        val courier = dialog(activity, PsDlgSelectCourier::class.java)
        val chooser = courier.dialog as AlertDialog
        chooser.listView.performItemClick(chooser.listView, 0, 0)
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the pickup timeslots of that courier load and the first free one is chosen
        ParcelTestSupport.waitFor { ParcelTestSupport.texts(list).any { "~" in it } }

        val confirm = activity.findViewById<View>(R.id.btnConfirm)
        assertEquals(View.VISIBLE, confirm.visibility)
        click(confirm)
        ParcelTestSupport.waitFor { "Total" in ParcelTestSupport.texts(list) }
        // The quote request the confirm tap sent, read as JSON, must carry the chosen courier and
        // quantity.
        val quote = sent("POST", "/ps/app/api/v1/orders/quote-summary/v2").json()!!.asJsonObject
        assertEquals("POST", quote["courier_code"].asString)
        assertEquals(1, quote["quantity"].asInt)

        // A tap is repeated, at most three times, only while the confirm dialog is not yet
        // present.
        repeat(3) { if (activity.supportFragmentManager.fragments.none { it is PsDlgConfirm }) click(confirm) }
        val sure = dialog(activity, PsDlgConfirm::class.java)
        ButterKnifeClicks.enable()
        sure.dialog!!.findViewById<View>(R.id.btnSubmit).performClick()
        ParcelTestSupport.waitFor { activity.isFinishing }

        val order = ParcelRoutes.orders.single()
        assertEquals("Somchai", order["sender_name"].asString)
        assertEquals("0812345678", order["sender_phone_no"].asString)
        assertEquals("1 Silom Road", order["pickup_address"].asString)
        assertEquals(1, order["quantity"].asInt)
        // A timeslot begin above zero shows that a loaded timeslot was sent with the order.
        assertTrue(order["timeslot_begin"].asLong > 0)
        // After placing the order, the form starts the order list.
        assertEquals(PsOrderListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun retryAfterAFailedTimeslotLoadLoadsThemAgain() {
        val activity = Robolectric.buildActivity(PsMakeOrderActivity::class.java,
            PsMakeOrderActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        ParcelTestSupport.waitFor { list.childCount == 5 }
        ParcelTestSupport.texts(list)
        click(list.getChildAt(0).findViewById(R.id.frmSelectAddress))
        val map = Robolectric.buildActivity(PsMapActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        EventBus.getDefault().post(GeoBus().apply { address = "1 Silom Road"; latLng = LatLng(13.7300, 100.5300); placeId = "silom-1" })
        map.findViewById<View>(R.id.map_addressWindow_layout).performClick()
        ParcelTestSupport.waitFor { requests().any { it.path.endsWith("validate-pickup-location") } }
        ParcelTestSupport.texts(list)
        click(list.getChildAt(1).findViewById(R.id.frmPackageCount))
        ButterKnifeClicks.enable()
        dialog(activity, PsDlgSelectPackageCount::class.java).dialog!!.findViewById<View>(R.id.btnSubmit).performClick()
        ParcelTestSupport.texts(list)
        click(list.getChildAt(1).findViewById(R.id.frmCourier))
        val chooser = dialog(activity, PsDlgSelectCourier::class.java).dialog as AlertDialog
        chooser.listView.performItemClick(chooser.listView, 0, 0)
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ParcelTestSupport.waitFor { ParcelTestSupport.texts(list).any { "~" in it } }

        // the timeslot load failed (as the form records a failed load), and the user taps Retry
        val form = (list.getChildViewHolder(list.getChildAt(2)) as PsIxMoPickupTime).item
        form.pickupStatus.setErrorCode(2)
        // notifyChanged rebinds the row, so the error view with its retry text shows.
        form.notifyChanged()
        ParcelTestSupport.texts(list)
        // The count is taken before the retry, so the assertion below sees exactly one new
        // timeslot request.
        val asked = requests().count { it.path.endsWith("quote-pickup-timeslot") }
        click(list.getChildAt(2).findViewById(R.id.txtScheduleError))
        ParcelTestSupport.waitFor { ParcelTestSupport.texts(list).any { "~" in it } }
        assertEquals(asked + 1, requests().count { it.path.endsWith("quote-pickup-timeslot") })
    }

    /** Opens the form with one recent address (1 Silom Road, [memo]) and taps the recent addresses; they are emptied again after [check]. */
    private fun openTheRecentAddresses(memo: String, check: (ActivityController<PsMakeOrderActivity>, RecyclerView) -> Unit) {
        // Stored recent addresses are deleted first, so the form lists only the one saved next.
        Realm.getDefaultInstance().executeTransaction { it.delete(RecentAddrRealm::class.java) }
        RecentAddressFeature.saveAddress(OrderFromTo(placeId = "silom-1", address = "1 Silom Road", addressMemo = memo))
        // The finally block deletes the saved address even when check fails, so no other test sees
        // it.
        try {
            val screen = Robolectric.buildActivity(PsMakeOrderActivity::class.java,
                PsMakeOrderActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
            val list = screen.get().findViewById<RecyclerView>(R.id.recyclerView)
            ParcelTestSupport.waitFor { list.childCount == 5 }
            ParcelTestSupport.texts(list)
            // Tapping the recent-address field opens an AddressDialog that lists the saved
            // addresses.
            click(list.getChildAt(0).findViewById(R.id.frmRecentAddress))
            check(screen, list)
        } finally {
            Realm.getDefaultInstance().executeTransaction { it.delete(RecentAddrRealm::class.java) }
        }
    }

    @Test
    fun aRecentAddressBringsItsMemoIntoTheForm() = openTheRecentAddresses("Gate 2, 5th floor") { screen, list ->
        val recent = screen.get().supportFragmentManager.fragments.filterIsInstance<AddressDialog>().single().dialog as AlertDialog
        recent.listView.performItemClick(recent.listView, 0, 0)
        // A condition that is already true still idles the main looper once, so the pick reaches
        // the form.
        ParcelTestSupport.waitFor { true }
        ParcelTestSupport.texts(list)

        // The saved memo must land in the address-detail field of row 0.
        assertEquals("Gate 2, 5th floor", list.getChildAt(0).findViewById<EditText>(R.id.editAddressDetail).text.toString())
    }

    @Test
    fun theRecentAddressesOpenWhenTheScreenIsRecreatedCloseInsteadOfPickingNothing() = openTheRecentAddresses("") { screen, _ ->
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<AddressDialog>().size)

        screen.recreate()
        ParcelTestSupport.waitFor { true }
        // After the recreate, the new screen must have no AddressDialog.
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is AddressDialog })
    }
}
