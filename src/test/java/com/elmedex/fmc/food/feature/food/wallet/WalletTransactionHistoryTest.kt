/*
 * Checks that the wallet home's detail header opens a history that holds all twelve transactions
 * seeded for the wallet, and how its top row is built. As in the detail test, the balance must
 * appear first so the main view request exists for referralCode, and the seeding comes before the
 * click.
 */
package com.elmedex.fmc.food.feature.food.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.FoodPaymentRoutes
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.WalletActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.await
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class WalletTransactionHistoryTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun theHomeHeaderOpensEveryTransactionOfTheWallet() {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        await { wallet.findViewById<TextView>(R.id.textview_wallet_home_balance)?.text?.takeIf { it.isNotEmpty() } }
        val code = FoodPaymentRoutes.referralCode(sent("GET", "/mobile/view/wallet/main"))
        // Seeded newest first, T12 down to T1. The day digit is it % 9 + 1, so T12 gets 12 % 9 + 1
        // = 4, which is the day the top row must show.
        FoodPaymentRoutes.transactions[code] = (12 downTo 1).map {
            mapOf("id" to "T$it", "title" to "Order $it", "amount" to "-$it.00", "date" to "2026-12-0${it % 9 + 1}")
        }.toMutableList()

        wallet.findViewById<TextView>(R.id.textview_wallet_home_detail_header).performClick()

        val list = await { wallet.findViewById<RecyclerView>(R.id.recyclerview_wallet_transaction_history)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals(12, list.adapter!!.itemCount)
        // The list is laid out by hand so the row at position 0 has a bound holder to read.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // The top row is a ViewGroup. Its first child joins the title and date with a newline, and
        // its second child holds the amount.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        assertEquals("Order 12\n2026-12-04", (first.getChildAt(0) as TextView).text.toString())
        assertEquals("-12.00", (first.getChildAt(1) as TextView).text.toString())
    }
}
