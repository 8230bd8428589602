package com.elmedex.fmc.food.feature.food.order.updatestatus

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.FoodCheckPriceDialogFragment
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.waitFor

/** An order whose price changed: the check-price dialog shows the backend's prices and the customer's confirmation reaches it. */
@RunWith(RobolectricTestRunner::class)
class FoodCheckPriceDialogFragmentTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun changedPrice_dialogShowsPrices_confirmReachesBackend() {
        val order = FoodOrderRoutes.Order("FD-CP1", "r1", "Basil Kitchen", listOf(FoodOrderRoutes.Line("Pad Kra Pao", 2, 60.0)), 25.0)
        FoodOrderRoutes.orders[order.id] = order
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = FoodCheckPriceDialogFragment.newInstance(order.id)
        dialog.show(activity.supportFragmentManager, "check_price")
        ShadowLooper.idleMainLooper()
        ViewModelProvider(activity)[FoodOrderDialogViewModel::class.java].checkPrice(order.id)
        val total = dialog.requireView().findViewById<TextView>(R.id.textview_check_price_dialog_total_value)
        waitFor { total.text.isNotEmpty() }
        assertEquals("฿145.00", total.text.toString())

        dialog.requireView().findViewById<android.view.View>(R.id.button_check_price_dialog_confirm_order).performClick()
        waitFor { !dialog.isAdded }
        assertTrue(BackendStandIn.received.any { it.method == "POST" && it.path.endsWith("/order/FD-CP1/confirm-price") })
        assertEquals(true, order.priceAccepted)
        assertTrue(!dialog.isAdded)
    }
}
