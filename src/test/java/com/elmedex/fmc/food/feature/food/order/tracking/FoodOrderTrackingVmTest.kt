package com.elmedex.fmc.food.feature.food.order.tracking

import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel.OrderStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import testsupport.requests
import testsupport.waitFor
import tracking.FoodOrderTrackingVm

/** Tracking a placed food order: each read of its status moves it on, until it is delivered and may be rated. */
@RunWith(RobolectricTestRunner::class)
class FoodOrderTrackingVmTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun statusAdvancesOnEachReadUntilDelivered_thenRatingIsOffered() {
        // The id ends in nanoTime modulo 10000, so it is "FD-T" plus 0 to 9999 and changes from
        // run to run.
        val order = FoodOrderRoutes.Order("FD-T${System.nanoTime() % 10000}", "r1", "Basil Kitchen",
            listOf(FoodOrderRoutes.Line("Pad Kra Pao", 2, 60.0)), 20.0)
        FoodOrderRoutes.orders[order.id] = order
        val vm = FoodOrderTrackingVm(KoinJavaComponent.get(BffRemoteDataSource::class.java))

        val seen = mutableListOf<String>()
        repeat(FoodOrderRoutes.statuses.size) {
            val before = requests().size
            vm.loadOrder(order.id)
            // Both conditions are needed. A new request alone can come before the result is
            // applied, and loading false alone may still hold from the previous read.
            waitFor { requests().size > before && vm.showLoading.value?.content == false }
            seen += vm.displayUiOrderStatus.value!!
            // The third read is "Your rider is on the way", and exactly one driver entry must be
            // shown at that point.
            if (seen.size == 3) assertEquals(1, vm.showOrderDriverInfo.value!!.size)
        }
        assertEquals(listOf("Waiting for the restaurant", "The restaurant is cooking", "Your rider is on the way", "Delivered"), seen)
        assertEquals(OrderStatus.COMPLETED, vm.orderUiState.value)
        // The total is 2 × 60.0 for the line plus the 20.0 fee, which gives 140.0.
        assertEquals(140.0, vm.orderStatus!!.totalPrice!!, 0.001)
        assertEquals(order.id, vm.showOrderRatingEvent.value!!.getContentIfNotHandled())
        assertTrue(requests().any { it.method == "GET" && it.path == "/mobile/view/order/${order.id}/status" })
    }
}
