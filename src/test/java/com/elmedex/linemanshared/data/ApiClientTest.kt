/*
 * Tests that call the ApiClient singleton against the server BackendStandIn starts. Each test
 * waits for the ApiCallback and then checks the response bodies, the request log that sent()
 * reads, and the orders kept in SharedRoutes. Callbacks arrive through the main looper, so waitFor
 * idles that looper between checks of a flag the callback sets. Without that idling the flag would
 * never change and the wait would time out.
 */
package com.elmedex.linemanshared.data

import android.os.Looper
import backend.BackendStandIn
import backend.SharedRoutes
import com.elmedex.linemanshared.data.model.api.location.LocationData
import com.elmedex.linemanshared.data.model.api.order.OrderDataResponse
import com.elmedex.linemanshared.data.model.api.order.OrderFromTo
import com.elmedex.linemanshared.data.model.api.order.PlaceOrder
import com.elmedex.linemanshared.data.model.api.order.PlaceOrderResponse
import com.elmedex.linemanshared.data.model.api.order.RecentMemoDataResponse
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.data.repository.api.ApiCallback
import com.elmedex.linemanshared.data.repository.api.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Before
    fun setUp() {
        // Started before each test so that ApiClient's requests have a server to reach.
        BackendStandIn.start()
    }

    /** Runs the main looper until the callback has been called. */
    private fun waitFor(done: () -> Boolean) {
        // Makes at most 500 rounds with a 10 ms sleep each, so about 5 seconds plus idling time,
        // before failing the test.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("no answer from the backend stand-in")
    }

    /**
     * Builds a new PlaceOrder on each call, so a test can change fields on its copy without
     * affecting another order.
     */
    private fun order(): PlaceOrder = PlaceOrder().apply {
        orderType = "MESSENGER"
        userId = "u-api"
        deliveryMemo = "Ring twice"
        fromAddress = OrderFromTo().apply { location = LocationData("13.7563", "100.5018") }
        // The drop-off is 0.01 degrees of latitude north of the pickup. At about 111 km per
        // degree, that comes to about 1.1 km.
        toAddresses = arrayListOf(OrderFromTo().apply { location = LocationData("13.7663", "100.5018") })
    }

    @Test
    fun placedOrderIsPricedByDistanceAndReadBack() {
        var placed: PlaceOrderResponse? = null
        ApiClient.getInstance().placeOrder(order(), object : ApiCallback<PlaceOrderResponse>() {
            override fun onSuccess(call: Call<PlaceOrderResponse>, response: Response<PlaceOrderResponse>) {
                placed = response.body()
            }
        })
        waitFor { placed != null }
        // The id assigned by the server is used to read the same order back.
        val id = placed!!.orderData.orderId
        // About 1.1 km: inside the base distance, so the base price.
        assertEquals(40f, placed!!.orderData.price, 0.01f)

        var read: OrderDataResponse? = null
        ApiClient.getInstance().getOrder(id, object : ApiCallback<OrderDataResponse>() {
            override fun onSuccess(call: Call<OrderDataResponse>, response: Response<OrderDataResponse>) {
                read = response.body()
            }
        })
        waitFor { read != null }
        // sent() finds the recorded GET for this id, so the header check applies to the read
        // request.
        assertEquals("android", sent("GET", "/order/v1/orders/$id").headers["x-platform"])
        assertEquals("ASSIGNING_DRIVER", read!!.orderData.status)
        assertEquals("u-api", read!!.orderData.userId)
        // The order is also kept in the server's shared order map under the same id.
        assertNotNull(SharedRoutes.orders[id])
    }

    @Test
    fun recentMemosAreTheSignedInUsersOwnNewestFirst() {
        // Saving the profile makes u-memo the signed-in user whose memos are asked for.
        RealmHelper.save(UserProfile().apply { userId = "u-memo" })
        // The orders are placed one at a time, each waiting for its answer, so "Leave at the door"
        // is always created first.
        listOf("Leave at the door", "Call on arrival").forEach { memo ->
            var done = false
            ApiClient.getInstance().placeOrder(order().apply { userId = "u-memo"; deliveryMemo = memo }, object : ApiCallback<PlaceOrderResponse>() {
                override fun onSuccess(call: Call<PlaceOrderResponse>, response: Response<PlaceOrderResponse>) { done = true }
            })
            waitFor { done }
        }
        var memos: List<String>? = null
        ApiClient.getInstance().getRecentOrderMemos("MESSENGER", object : ApiCallback<RecentMemoDataResponse>() {
            override fun onSuccess(call: Call<RecentMemoDataResponse>, response: Response<RecentMemoDataResponse>) {
                memos = response.body()!!.data.map { it.memo }
            }
        })
        waitFor { memos != null }
        // The newest memo comes first, the reverse of the order in which they were placed.
        assertEquals(listOf("Call on arrival", "Leave at the door"), memos)
    }

    @Test
    fun unknownOrderReportsTheBackendErrorCode() {
        var errorCode: String? = null
        var success: Boolean? = null
        // An unknown id is routed to onApiError, not onSuccess, with the error code from the
        // response.
        ApiClient.getInstance().getOrder("NOPE", object : ApiCallback<OrderDataResponse>() {
            override fun onSuccess(call: Call<OrderDataResponse>, response: Response<OrderDataResponse>) {
                success = true
            }

            override fun onApiError(call: Call<OrderDataResponse>, response: Response<OrderDataResponse>, code: String?, message: String?) {
                success = false
                errorCode = code
            }
        })
        // success stays null until one of the two callbacks runs, so this waits for either
        // outcome.
        waitFor { success != null }
        assertEquals(false, success)
        assertEquals("ORDER_NOT_FOUND", errorCode)
        // No credential is stored, so the empty Authorization header is left out.
        assertNull(sent("GET", "/order/v1/orders/NOPE").headers["authorization"])
    }
}
