/*
 * Walks the wallet from its home balance to the transaction history and then to one transaction's
 * detail, and checks that the detail shown belongs to the tapped row. The test waits for the
 * balance so that the wallet main request has been sent, and it keys the seeded transactions by
 * the code FoodPaymentRoutes.referralCode takes from that request. The seeding has to happen
 * before the header click, so the history load sees the list.
 */
package com.elmedex.fmc.food.feature.food.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.FoodPaymentRoutes
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.WalletActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.await
import testsupport.requests
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class WalletTransactionDetailTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun aRowOfTheHistoryOpensThatTransaction() {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        await { wallet.findViewById<TextView>(R.id.textview_wallet_home_balance)?.text?.takeIf { it.isNotEmpty() } }
        val code = FoodPaymentRoutes.referralCode(sent("GET", "/mobile/view/wallet/main"))
        FoodPaymentRoutes.transactions[code] = mutableListOf(
            mapOf("id" to "T2", "title" to "Top up", "amount" to "+500.00", "date" to "2026-12-02"),
            mapOf("id" to "T1", "title" to "Order 1", "amount" to "-80.00", "date" to "2026-12-01"),
        )
        wallet.findViewById<TextView>(R.id.textview_wallet_home_detail_header).performClick()
        val history = await { wallet.findViewById<RecyclerView>(R.id.recyclerview_wallet_transaction_history)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // findViewHolderForAdapterPosition only finds holders that have been laid out, so the list
        // is measured and given a 1080 by 5000 area first; without this step the lookup below is
        // null.
        history.measure(0, 0); history.layout(0, 0, 1080, 5000)

        // Position 1 is the second seeded entry, T1, not T2 at the top, so the detail request and
        // the rows checked below must all belong to T1.
        history.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val detail = await { wallet.findViewById<RecyclerView>(R.id.recyclerview_wallet_transaction_detail)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        assertTrue(requests().any { it.method == "GET" && it.path == "/mobile/view/wallet/transaction/T1" })
        detail.measure(0, 0); detail.layout(0, 0, 1080, 5000)
        // Each detail row's item view is cast to TextView, so the adapter is expected to give one
        // plain text row per field, in the order title, amount, date.
        val rows = (0 until detail.adapter!!.itemCount).map { (detail.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
        assertEquals(listOf("Order 1", "-80.00", "2026-12-01"), rows)
    }
}
