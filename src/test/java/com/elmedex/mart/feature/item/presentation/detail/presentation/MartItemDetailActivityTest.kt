/*
 * Opens MartItemDetailActivity in CREATE mode for a Mango item whose model price is 40. It checks
 * the screen against the store prices that come back from the backend and against the cart request
 * the screen sends. With a token, the cart button PUTs quantity and note to the item's cart path
 * and finishes with the updated item as its result. Without a token, an ElmedexDialog appears and
 * no cart request is made. open() builds a fresh activity each time, so the token must be set
 * before calling it.
 */
package com.elmedex.mart.feature.item.presentation.detail.presentation

import android.app.Activity
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.feature.mart.data.model.MartStoreType
import com.elmedex.linemanshared.feature.mart.presentation.MartItemUiModel
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests
import testsupport.sent
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
class MartItemDetailActivityTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * The model's price of 40 and qty of 0 are only the starting data; the tests expect a shown
     * price of 45 and an original price of 60.
     */
    private fun mango() = MartItemUiModel(
        store = MartItemUiModel.Store("s-silom", MartStoreType.RMS, "Silom Fresh", emptyList(), false),
        itemId = "s-silom-0", displayName = "Mango", name = "Mango", desc = "", price = 40.0, fullPrice = null,
        displayPrice = null, displayFullPrice = null, imageUrl = "", badge = null, qty = 0, isOutOfStock = false, memo = "",
    )

    private fun open() = Robolectric.buildActivity(MartItemDetailActivity::class.java,
        MartItemDetailActivity.createIntent(context, MartItemDetailActivity.Mode.CREATE, mango())).setup().get()

    @Test
    fun theStoresPriceShowsAndTheCartButtonPutsTheQuantityAndNoteIntoTheCart() {
        ElmeDexCredentialDao(context).accessToken = "tok-mart"
        val activity = open()
        val price = activity.findViewById<TextView>(R.id.tv_mart_item_detail_price)
        // Waits for the price to change from the model's 40 to the 45 shown for the store.
        waitForRunningClock { price.text.toString() == "45" }
        assertEquals("60", activity.findViewById<TextView>(R.id.tv_mart_item_detail_original_price).text.toString())
        assertEquals("Silom Fresh", activity.findViewById<TextView>(R.id.tv_mart_item_detail_store_name).text.toString())

        // A single increase is expected to give quantity 2, so the cart button's trailing text
        // becomes 2 × 45 = 90.
        activity.findViewById<android.view.View>(R.id.ivItemInputStepperIncrease).performClick()
        val cart = activity.findViewById<ElmeDexCartButton>(R.id.view_mart_item_detail_cart)
        waitForRunningClock { cart.trailingText == "90" }
        activity.findViewById<TextView>(R.id.input_mart_item_detail_note).text = "ripe please"
        cart.performClick()
        waitForRunningClock { activity.isFinishing }

        // The PUT body and the result intent must agree: quantity 2, the typed note, and a total
        // price of 90.0.
        val put = sent("PUT", "/mart/v1/cart/items/s-silom-0")
        assertEquals(2, put.json()!!.asJsonObject["quantity"].asInt)
        assertEquals("ripe please", put.json()!!.asJsonObject["note"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val detail = shadowOf(activity).resultIntent.getParcelableExtra<MartItemUiModel>(MartItemDetailActivity.EXTRA_ITEM_DETAIL)!!
        assertEquals(2, detail.qty)
        assertEquals(90.0, detail.totalPrice!!, 0.0)
    }

    @Test
    fun aSignedOutUserIsAskedToLogInAndNothingReachesTheCart() {
        ElmeDexCredentialDao(context).accessToken = null
        val activity = open()
        // Counts cart requests before the click, so that requests made while the screen loaded do
        // not affect the comparison afterwards.
        val before = requests().count { it.path.startsWith("/mart/v1/cart/") }
        activity.findViewById<ElmeDexCartButton>(R.id.view_mart_item_detail_cart).performClick()
        waitForRunningClock { activity.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(activity.supportFragmentManager.fragments.any { it is com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog })
        assertEquals(before, requests().count { it.path.startsWith("/mart/v1/cart/") })
    }
}
