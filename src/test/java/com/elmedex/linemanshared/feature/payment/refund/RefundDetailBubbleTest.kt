/*
 * Checks that a RefundDetailBubble, inflated inside the order-number row, shows a UiModel's title,
 * badge and items, and passes a tapped item's action and payload to the callback given to
 * bindDetail. The row becomes a ThemedActivity's content view, so the bubble is attached to a
 * window before it is bound and laid out.
 */
package com.elmedex.linemanshared.feature.payment.refund

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.databinding.ListEntryOrderDetailOrderNoBinding
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ThemedActivity

@RunWith(RobolectricTestRunner::class)
class RefundDetailBubbleTest {

    @Test
    fun orderNumberRowShowsTheRefundAndReportsARowsAction() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val row = ListEntryOrderDetailOrderNoBinding.inflate(activity.layoutInflater)
        activity.setContentView(row.root)
        val bubble = row.root.findViewById<RefundDetailBubble>(R.id.refundDetailBubble)!!
        val clicks = mutableListOf<Pair<String, Any>>()

        // The second item carries action OPEN_WALLET and payload W1, and the first carries none. A
        // tap on position 1 is therefore the only click expected to reach the callback, which
        // appends each pair to clicks.
        bubble.bindDetail(RefundDetailBubble.UiModel(
            TextComponent("Refund 120 THB"), null, TextComponent("Refunded", "#00AB47"),
            listOf(
                RefundDetailBubble.UiModel.Item("Food", RefundDetailBubble.UiModel.Item.Value(null, "100 THB", null, null, null)),
                RefundDetailBubble.UiModel.Item("To wallet", RefundDetailBubble.UiModel.Item.Value(null, "120 THB", null, "OPEN_WALLET", "W1")),
            ),
            null,
        )) { action, payload -> clicks += action to payload }
        // Idles the main looper so that anything bindDetail posts to the main thread has run
        // before the getters are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Refund 120 THB", bubble.getTitle())
        assertEquals("Refunded", bubble.getBadgeText())
        assertEquals(2, bubble.getItemSize())
        // With the model built here, remarkLayout is expected to stay gone.
        assertEquals(View.GONE, bubble.findViewById<View>(R.id.remarkLayout).visibility)

        val list = bubble.findViewById<RecyclerView>(R.id.rcvItem)!!
        // Measures and lays out the list by hand so that view holders exist for
        // findViewHolderForAdapterPosition. The idle that follows lets posted layout work finish
        // before the click.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf<Pair<String, Any>>("OPEN_WALLET" to "W1"), clicks)
    }
}
