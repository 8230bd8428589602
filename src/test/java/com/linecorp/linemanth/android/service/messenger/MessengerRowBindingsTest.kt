/*
 * Inflates the generated bindings for two courier booking rows and checks that the views they hold
 * are the ones in the inflated layouts. The single test writes text into the item picker row,
 * reads the choice text back, checks that the root layout field is the binding's root, and checks
 * that the info bubble of the single-choice row starts out visible.
 */
package com.linecorp.linemanth.android.service.messenger

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.linecorp.linemanth.android.service.messenger.databinding.ItemMessengerComfirmBookingItemPickerBinding
import com.linecorp.linemanth.android.service.messenger.databinding.ItemMessengerSigngleChoiceInfoBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The courier booking rows inflate with the views their bindings hold. */
@RunWith(RobolectricTestRunner::class)
class MessengerRowBindingsTest {
    /**
     * The inflater comes from an activity that setup() has already moved through create, start and
     * resume, so the row layouts inflate against that activity's theme.
     */
    private val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun itemPickerRowShowsTitleAndChoice() {
        val row = ItemMessengerComfirmBookingItemPickerBinding.inflate(inflater)
        row.itemPickerTitle.text = "Item type"
        row.itemPickerText.text = "Documents"
        assertEquals("Documents", row.itemPickerText.text.toString())
        // assertSame checks identity: rootLayout must be the very view that root returns, not just
        // an equal one.
        assertSame(row.rootLayout, row.root)
        val info = ItemMessengerSigngleChoiceInfoBinding.inflate(inflater)
        assertEquals(View.VISIBLE, info.infoBubble.visibility)
    }
}
