/*
 * Tests the picker that lists saved addresses. It checks which addresses the picker shows, how a
 * tap returns one, and how "See all" opens the full address book whose pick the picker passes on.
 * setUp seeds the shared address store with three addresses under one key, one of them without a
 * location. The lists are forced into layout before their rows are searched, and the book's result
 * is handed back to the picker by hand.
 */
package com.elmedex.linemanshared.feature.addressbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.AddressPaymentRoutes
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressBookActivity
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressItemView
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.selection.presenter.AddressBookSelectActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AddressBookSelectTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        AddressPaymentRoutes.addresses.clear()
        // A1 carries a contact name and phone, A2 a memo, and A3 has no location, which the first
        // test expects to be left out.
        AddressPaymentRoutes.addresses[""] = mutableListOf(
            JsonParser.parseString("""{"id":"A1","addressName":"Home","address":"99 Sukhumvit Rd","location":{"latitude":13.73,"longitude":100.56},"name":"Malee","phone":"0812345678"}""").asJsonObject,
            JsonParser.parseString("""{"id":"A2","addressName":"Office","address":"1 Silom Rd","location":{"latitude":13.72,"longitude":100.53},"addressMemo":"Floor 3"}""").asJsonObject,
            JsonParser.parseString("""{"id":"A3","addressName":"No pin","address":"somewhere"}""").asJsonObject,
        )
    }

    /**
     * Unlike the map tests, this only runs what is already due on the main looper and does not
     * move its clock. It tries up to 100 rounds with 50 ms of real sleep and returns quietly on
     * timeout.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }

    /**
     * Checks only the view's own visibility and not its parents', so a visible TextView inside a
     * hidden group still matches.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun pickerListsSavedAddressesAndReturnsThePickedOne() {
        // as the food summary's address row opens it
        val started = Intent(RuntimeEnvironment.getApplication(), AddressBookSelectActivity::class.java).putExtra("extra_service", Service.FOOD)
        val picker = Robolectric.buildActivity(AddressBookSelectActivity::class.java, started).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvAddressBookSelect)
        // The list is laid out again each round because its rows arrive after the addresses
        // request returns.
        waitFor { layout(list); textView(list, "Office") != null }

        // The picker fetched the addresses with a GET on the food addresses path.
        assertTrue(requests().any { it.method == "GET" && it.path == "/lm-food/api/v1/user/addresses" })
        assertTrue(textView(list, "Search on map") != null && textView(list, "Add new address") != null)
        // A1's contact name and A2's memo are both shown in their rows.
        assertTrue(textView(list, "Malee") != null && textView(list, "Floor 3") != null)
        // an address without a pin can't be picked and is not offered
        assertEquals(null, textView(list, "No pin"))

        // Climbs to the row that is a direct child of the list and taps it.
        generateSequence(textView(list, "Office") as View?) { it.parent as? View }.first { it.parent === list }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val picked = result.resultIntent.getParcelableExtra<AddressBookData>("extraAddressBookData")!!
        // The returned AddressBookData keeps the id and address text of the tapped entry.
        assertEquals("A2", picked.addressId)
        assertEquals("1 Silom Rd", picked.address)
    }

    @Test
    fun seeAllOpensTheAddressBookWhosePickedAddressThePickerHandsBack() {
        // Six entries, S0 to S5, all at the same point and named "Place 0" to "Place 5".
        AddressPaymentRoutes.addresses[""] = MutableList(6) { i ->
            JsonParser.parseString("""{"id":"S$i","addressName":"Place $i","address":"$i Rama IV Rd","location":{"latitude":13.7,"longitude":100.5}}""").asJsonObject
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressBookSelectActivity::class.java).putExtra("extra_service", Service.FOOD)
        val picker = Robolectric.buildActivity(AddressBookSelectActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvAddressBookSelect)
        // "See all" appears because there are more addresses than the picker shows.
        waitFor { layout(list); textView(list, "See all") != null }
        // the picker shows five; the sixth is in the book
        assertEquals(null, textView(list, "Place 5"))
        generateSequence(textView(list, "See all") as View?) { it.parent as? View }.first { it.parent === list }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(picker).nextStartedActivityForResult
        // The tap records a start for result of the full address book.
        assertEquals(AddressBookActivity::class.java.name, started.intent.component?.className)

        val book = Robolectric.buildActivity(AddressBookActivity::class.java, started.intent).setup().get()
        val rows = book.findViewById<RecyclerView>(R.id.rcvAddressBook)
        waitFor { layout(rows); textView(rows, "Place 5") != null }
        // In the book the clickable row is an AddressItemView, so the climb stops at that type
        // rather than at the list's direct child.
        generateSequence(textView(rows, "Place 5") as View?) { it.parent as? View }.first { it is AddressItemView }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(book.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(book).resultCode)

        // The book's result goes back to the picker under the intent the picker started, and the
        // picker then finishes with the same address.
        shadowOf(picker).receiveResult(started.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)
        val picked = shadowOf(picker).resultIntent.getParcelableExtra<AddressBookData>("extraAddressBookData")!!
        // The picker returns S5, the sixth entry, which it did not show itself.
        assertEquals("S5", picked.addressId)
        assertEquals("5 Rama IV Rd", picked.address)
    }
}
