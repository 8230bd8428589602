/*
 * Hosts a CreditImagePickerView inside the wallet activity's content view and checks its two
 * states. Tapping the card calls the select listener, which here sets an image so the preview
 * shows. A second tap while an image is shown calls nothing. Remove calls the remove listener and
 * returns to the empty state with no drawable. Two counters record how often each listener ran.
 */
package com.elmedex.fmc.food.feature.food.credit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.credit.presentation.view.CreditImagePickerView
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.WalletActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** No credit screen of the first commit hosts the picker; it is shown here in the wallet, the credit screen that is built. */
@RunWith(RobolectricTestRunner::class)
class CreditImagePickerViewTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun pickingAnImageShowsItsPreviewAndRemovingItEmptiesThePicker() {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // Built in code with null attributes and added to the content view so its views are
        // attached and can be clicked.
        val picker = CreditImagePickerView(wallet, null)
        wallet.findViewById<ViewGroup>(android.R.id.content).addView(picker)
        var selects = 0
        var removes = 0
        // The select listener itself sets the target image, which is what switches the picker to
        // its preview.
        picker.setOnSelectImageClickListener { selects++; picker.setTargetImage("file:///sdcard/slip.jpg") }
        picker.setOnRemoveImageClickListener { removes++ }

        picker.findViewById<View>(R.id.layoutRoot).performClick()
        // Idling runs posted view updates before visibilities are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, selects)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.emptyState).visibility)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.previewState).visibility)

        // With an image shown, a tap on the card (past the click debounce) asks for no second image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        picker.findViewById<View>(R.id.layoutRoot).performClick()
        assertEquals(1, selects)

        picker.findViewById<View>(R.id.btnRemoveImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The remove listener runs once, and the picker clears its own preview.
        assertEquals(1, removes)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.emptyState).visibility)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.previewState).visibility)
        assertNull(picker.findViewById<ImageView>(R.id.ivPreview).drawable)
    }
}
