/*
 * Starts AddressBookActivity in VIEW mode with two addresses loaded into AddressPaymentRoutes,
 * then waits until the list shows address rows. It checks that the list came from a GET to the
 * addresses path and that each row shows the name and memo from the server's JSON. Finally it
 * clicks the header row and checks the next activity started and its mode extra. rowsOf measures
 * and lays out the list by hand on each round, because the list creates no row views until it is
 * laid out.
 */
package com.elmedex.linemanshared.feature.addressbook

import addressmode.AddressBookMode
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.AddressPaymentRoutes
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressBookActivity
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressHeaderView
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressItemView
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class AddressBookActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // The address map is shared, so it is cleared and refilled before each test to keep rows
        // from other tests out.
        AddressPaymentRoutes.addresses.clear()
        // A1 carries a location and a memo, while A2 has only a name and an address, so the rows
        // show both a full entry and a bare one.
        AddressPaymentRoutes.addresses[""] = mutableListOf(
            JsonParser.parseString("""{"id":"A1","addressName":"Home","address":"99 Sukhumvit Rd","location":{"latitude":13.73,"longitude":100.56},"addressMemo":"Blue gate"}""").asJsonObject,
            JsonParser.parseString("""{"id":"A2","addressName":"Office","address":"1 Silom Rd"}""").asJsonObject,
        )
    }

    /**
     * Loops for up to 5 seconds, idling the main looper, sleeping 10 ms and laying the list out at
     * 1080 by 1920, until any AddressItemView appears.
     */
    private fun rowsOf(list: RecyclerView): List<View> {
        val end = System.currentTimeMillis() + 5000
        var rows: List<View>
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            rows = (0 until list.childCount).map { list.getChildAt(it) }
        } while (System.currentTimeMillis() < end && rows.none { it is AddressItemView })
        return rows
    }

    @Test
    fun listsTheSavedAddressesFromTheBackendAndTheAddRowOpensTheForm() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // VIEW mode with the FOOD service. The remaining arguments are passed as null.
        val intent = AddressBookActivity.createIntent(context, AddressBookMode.VIEW, null, null, Service.FOOD, null)
        val activity = Robolectric.buildActivity(AddressBookActivity::class.java, intent).setup().get()

        val rows = rowsOf(activity.findViewById(R.id.rcvAddressBook))

        assertTrue(requests().any { it.method == "GET" && it.path == "/lm-food/api/v1/user/addresses" })
        val items = rows.filterIsInstance<AddressItemView>()
        assertEquals(listOf("Home", "Office"), items.map { it.nameView.text.toString() })
        // The first row's memo text comes from the addressMemo field.
        assertEquals("Blue gate", items[0].memoView.text.toString())

        // single() also checks that the list has exactly one header row.
        rows.filterIsInstance<AddressHeaderView>().single().performClick()
        // Robolectric records the started activity's intent instead of launching it, so its target
        // and extras can be read here.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation.DeliveryInfoActivity", started.component!!.className)
        // The header opens the form in add mode, which is passed as the "mode" extra.
        assertEquals("mode_add", started.getStringExtra("mode"))
    }
}
