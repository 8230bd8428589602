package com.elmedex.linemanshared.feature.order.list.ongoing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants
import com.elmedex.linemanshared.data.model.api.order.ListOrderResponse
import com.elmedex.linemanshared.data.model.api.order.OrderData
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.linecorp.linemanth.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The signed-in user's orders that are not finished yet (not completed, canceled, rejected or expired): one line each. */
class OrderOnGoingFragment : Fragment() {
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ApiClient.getInstance().getOrders(RealmHelper.getUserId(), object : Callback<ListOrderResponse> {
            override fun onResponse(call: Call<ListOrderResponse>, response: Response<ListOrderResponse>) {
                showOrders(response.body()?.orderData.orEmpty().filter { isOngoing(it.status) })
            }

            override fun onFailure(call: Call<ListOrderResponse>, t: Throwable) {
                showOrders(emptyList())
            }
        })
    }

    private fun showOrders(orders: List<OrderData>) {
        if (view == null) return
        list.removeAllViews()
        if (orders.isEmpty()) {
            list.addView(TextView(requireContext()).apply { text = getString(R.string.p5_no_ongoing_orders) })
        }
        orders.forEach { order ->
            list.addView(TextView(requireContext()).apply {
                text = "${DeliveryConstants.getOrderTypeAsReadableString(context, order.orderType)} · ${order.orderId} · ${order.status}"
            })
        }
    }

    companion object {
        fun newInstance() = OrderOnGoingFragment()

        fun isOngoing(status: String?): Boolean = when (DeliveryConstants.getOrderStatusAsInt(status)) {
            DeliveryConstants.ORDER_STATUS_COMPLETED, DeliveryConstants.ORDER_STATUS_CANCELED,
            DeliveryConstants.ORDER_STATUS_REJECTED, DeliveryConstants.ORDER_STATUS_EXPIRED -> false
            else -> true
        }
    }
}
