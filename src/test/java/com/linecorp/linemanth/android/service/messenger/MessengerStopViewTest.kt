/*
 * Builds the courier stop card in code from a Robolectric attribute set, the same way the card
 * would be built from XML attributes. The address, name, phone and view mode attributes pick what
 * the card shows and which of its two layouts is visible. The first test checks the collapsed
 * layout. The second sets a listener on the expanded card, types into the name input, and checks
 * that the listener gets the full form item.
 */
package com.linecorp.linemanth.android.service.messenger

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput
import com.linecorp.linemanth.android.service.messenger.common.ui.MessengerStopView
import confirmbooking.ConfirmBookingFormData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The courier stop card, built from its XML attributes, shows the stop and reports what is typed. */
@RunWith(RobolectricTestRunner::class)
class MessengerStopViewTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * All stops share the same address, name and phone attributes, and only the view mode changes
     * between tests. The mode strings used here are "collapse" and "expand".
     */
    private fun stop(viewMode: String) = MessengerStopView(
        activity,
        Robolectric.buildAttributeSet()
            .addAttribute(R.attr.messengerStopAddressName, "Siam Square")
            .addAttribute(R.attr.messengerStopName, "Ann")
            .addAttribute(R.attr.messengerStopPhone, "0812345678")
            .addAttribute(R.attr.messengerStopViewMode, viewMode)
            .build()
    )

    @Test
    fun collapsedCardShowsAddressAndContact() {
        val view = stop("collapse")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.collapseLayout).visibility)
        // Only one of the two layouts is visible at a time: collapse shows collapseLayout and
        // hides expandLayout with GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.expandLayout).visibility)
        assertEquals("Siam Square", view.findViewById<TextView>(R.id.tvStopAddressNameCollapse).text.toString())
        // The subtitle joins the name and phone attributes with a bullet between them, so "Ann"
        // and "0812345678" give "Ann • 0812345678".
        assertEquals("Ann • 0812345678", view.findViewById<TextView>(R.id.tvStopSubtitle).text.toString())
    }

    @Test
    fun typingSendsTheWholeFormItem() {
        val view = stop("expand")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.expandLayout).visibility)
        val sent = mutableListOf<ConfirmBookingFormData.FormItem>()
        // The listener is set before any typing, so the text change below reaches
        // onFormDataChange. Only that callback records anything.
        view.listener = object : MessengerStopView.Listener {
            override fun onClickAddress() = Unit
            override fun onClickEditIcon() = Unit
            override fun onClickTypeOfItem(itemType: String, displayName: String) = Unit
            override fun onFormDataChange(formItem: ConfirmBookingFormData.FormItem) { sent += formItem }
        }
        // Setting text on the name input is enough to make the card report the form. Only
        // sent.last() is checked, so any earlier calls do not fail the test.
        view.findViewById<LineManTextInput>(R.id.nameInput).setText("Bob")
        // The reported item holds the whole form, not only the changed field: the typed name "Bob"
        // comes with the phone still taken from the attribute, and the last two fields are null.
        assertEquals(ConfirmBookingFormData.FormItem("Bob", "0812345678", null, null), sent.last())
    }
}
