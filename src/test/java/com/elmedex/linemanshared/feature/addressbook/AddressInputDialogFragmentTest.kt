/*
 * Tests the dialog that asks for a name for each address. Its title and rows come from the Bundle
 * arguments, and the apply button stays disabled while a name is blank. Apply reports the typed
 * names, keyed by address id, together with the chosen label to the Listener. The second test
 * scrolls thirty rows through a short list to check that recycled rows show their own address's
 * name. Each row is a ViewGroup whose child 0 shows the address and whose child 1 is the name
 * EditText.
 */
package com.elmedex.linemanshared.feature.addressbook

import addressmodel.AddressModel
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation.AddressInputDialogFragment
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressInputDialogFragmentTest {

    @Test
    fun theNamedAddressComesBackWithTheChosenLabel() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each onResult call appends its values map and label, so the final assertion also proves
        // the listener was called exactly once.
        val results = mutableListOf<Pair<Map<String, String>, String>>()
        val dialog = AddressInputDialogFragment().apply {
            arguments = Bundle().apply {
                putString("title", "Name your address")
                putString("button_text", "Apply")
                putParcelableArrayList("fields", arrayListOf(
                    AddressModel("A7", null, "", "12 Rama IV Rd", null, "Somchai", "0812345678", null, null, null)))
            }
            listener = object : AddressInputDialogFragment.Listener {
                override fun onResult(fragment: AddressInputDialogFragment, values: Map<String, String>, selectedAddressLabel: String) {
                    results += values to selectedAddressLabel
                }
            }
        }
        // show commits a fragment transaction, so the looper is idled before the view is read.
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("Name your address", root.findViewById<TextView>(R.id.textview_text_input_list_dialog_fragment).text.toString())
        val list = root.findViewById<RecyclerView>(R.id.recyclerview_text_input_list_dialog_fragment)
        // The height is AT_MOST 1920, so the list sizes itself to its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as android.view.ViewGroup
        assertEquals("12 Rama IV Rd", (row.getChildAt(0) as TextView).text.toString())
        val apply = root.findViewById<ElmedexButton>(R.id.textview_text_input_list_dialog_fragment_apply)
        // a blank name cannot be applied
        assertFalse(apply.button.isEnabled)

        (row.getChildAt(1) as EditText).setText("Condo")
        // The typed name is handled on the looper, and after that the apply button is enabled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(apply.button.isEnabled)
        // The dialog cannot be cancelled while it is open; after apply it can.
        assertFalse(dialog.isCancelable)
        root.findViewById<View>(R.id.chipOffice).performClick()
        apply.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one call, mapping A7 to the typed name, with the label "office" from the tapped
        // chip.
        assertEquals(listOf(mapOf("A7" to "Condo") to "office"), results)
        assertTrue(dialog.isCancelable)
    }

    @Test
    fun eachRowShowsItsOwnAddressNameWhenRowsAreBoundAgain() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Thirty addresses, A1 to A30, named "Home 1" to "Home 30".
        val addresses = (1..30).map { AddressModel("A$it", null, "Home $it", "$it Rama IV Rd", null, null, null, null, null, null) }
        val dialog = AddressInputDialogFragment().apply { arguments = Bundle().apply { putParcelableArrayList("fields", ArrayList(addresses)) } }
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerview_text_input_list_dialog_fragment)
        // A fixed height of 600 pixels shows only a few rows, so scrolling to the end must recycle
        // row views.
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 600)
        }
        // Maps each attached row's adapter position to the text in its name field.
        fun names() = (0 until list.childCount).map { list.getChildAt(it) }
            .associate { list.getChildAdapterPosition(it) to ((it as android.view.ViewGroup).getChildAt(1) as EditText).text.toString() }
        layOut()

        // the typed name stays in its row when the editing rebinds the rows
        ((list.getChildAt(0) as android.view.ViewGroup).getChildAt(1) as EditText).setText("Condo")
        shadowOf(Looper.getMainLooper()).idle()
        layOut()
        // After the rebind and a new layout, position 0 still shows the typed name rather than
        // "Home 1".
        assertEquals("Condo", names()[0])
        // rows scrolled in (recycled ones too) show their own address's name
        list.scrollToPosition(29)
        layOut()
        // Every attached row at position p must show "Home p+1". For example, position 29 shows
        // "Home 30", so a recycled row that still shows an earlier row's name fails the test.
        assertEquals(names().keys.map { "Home ${it + 1}" }, names().values.toList())
    }
}
