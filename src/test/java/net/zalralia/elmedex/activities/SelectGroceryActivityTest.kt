/*
 * Robolectric test of building a grocery shopping list across two screens. SelectGroceryActivity
 * is opened as the grocery map does, then the best-seller screen it starts, then back again. Rows
 * are reached by adapter position, so a row must be laid out before it is touched. For that reason
 * each step first waits with waitForRunningClock on a child count or a view holder. Best-seller
 * picks must come back in the list's RESULT_OK intent after Done and the confirmation dialog.
 */
package net.zalralia.elmedex.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.ButterKnifeClicks
import testsupport.sent
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
class SelectGroceryActivityTest {

    /**
     * A getter, so each use fetches the application context afresh instead of holding one across
     * tests.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        BackendStandIn.start()
        ButterKnifeClicks.enable()
    }

    /**
     * Throws if position i has no bound view holder, that is, if the row is not laid out yet.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun bestSellersPickedJoinTheShoppingListAndDoneGivesItBack() {
        // As the grocery map opens it for a chosen shop.
        val list = Robolectric.buildActivity(SelectGroceryActivity::class.java,
            Intent(context, SelectGroceryActivity::class.java).putExtra("intent_from_to_position", 0).putExtra("FROM_GROCERY_MAP", true))
            .setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.groceryItem_list_recyclerView)
        // The list opens with three rows.
        waitForRunningClock { rows.childCount == 3 }
        rows.row(0).findViewById<EditText>(R.id.menuItem_name_editText).setText("Eggs")
        // A new row shows the count 1 before any plus tap.
        assertEquals("1", rows.row(0).findViewById<TextView>(R.id.menuItem_number_tv).text.toString())

        list.findViewById<View>(R.id.groceryItem_bestSeller_linearLayout).performClick()
        // Tapping the best-seller strip starts the best-seller screen. Its recorded intent is read
        // here and replayed below.
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(SelectGroceryBestSellerActivity::class.java.name, opened.component!!.className)

        val best = Robolectric.buildActivity(SelectGroceryBestSellerActivity::class.java, opened).setup().get()
        val bestRows = best.findViewById<RecyclerView>(R.id.bestSeller_list_recyclerView)
        waitForRunningClock { bestRows.childCount == 4 }
        // The name typed on the list already shows as the first best-seller row.
        assertEquals("Eggs", bestRows.row(0).findViewById<EditText>(R.id.menuItem_name_editText).text.toString())
        bestRows.row(0).findViewById<View>(R.id.menuItem_plus_imgBtn).performClick()
        // The plus tap on row 0 brings a row into position 1. The test waits for that view holder
        // before tapping it.
        waitForRunningClock { bestRows.findViewHolderForAdapterPosition(1) != null }
        ButterKnifeClicks.enable()
        bestRows.row(1).findViewById<View>(R.id.menuItem_plus_imgBtn).performClick()
        // The header count reads 2 after plus taps on two rows.
        assertEquals("2", best.findViewById<TextView>(R.id.bestSeller_itemNumber_textView).text.toString())
        ButterKnifeClicks.enable()
        best.findViewById<View>(R.id.bestSeller_done_textView).performClick()
        assertEquals(true, best.isFinishing)

        // Back on the list, the test waits for three items and three laid-out rows before tapping
        // Done.
        waitForRunningClock { rows.adapter!!.itemCount == 3 && rows.childCount == 3 }
        list.findViewById<View>(R.id.selectItem_done_textView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        val given = shadowOf(list).resultIntent.getParcelableArrayListExtra<GoodsItemData>(BaseSelectItemActivity.EXTRA_ITEM_LIST)!!
        // The list's three rows give two items, so not every row ends up in the result. The order
        // of the pairs is part of the check.
        assertEquals(listOf("Eggs" to 2, "Drinking water" to 1), given.map { it.name to it.quantity })
        // The return value is unused. This call only looks up the best-seller GET among the
        // recorded requests.
        sent("GET", "/grocery/v1/best-sellers")
    }
}
