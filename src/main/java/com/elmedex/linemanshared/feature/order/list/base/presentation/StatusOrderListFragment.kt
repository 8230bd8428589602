package com.elmedex.linemanshared.feature.order.list.base.presentation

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

/** The signed-in user's orders whose status [shows] accepts: one line each, or [emptyText] when there are none. */
abstract class StatusOrderListFragment : Fragment() {
    private lateinit var list: LinearLayout

    abstract val emptyText: Int

    abstract fun shows(status: String?): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ApiClient.getInstance().getOrders(RealmHelper.getUserId(), object : Callback<ListOrderResponse> {
            override fun onResponse(call: Call<ListOrderResponse>, response: Response<ListOrderResponse>) {
                showOrders(response.body()?.orderData.orEmpty().filter { shows(it.status) })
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
            list.addView(TextView(requireContext()).apply { text = getString(emptyText) })
        }
        orders.forEach { order ->
            list.addView(TextView(requireContext()).apply {
                text = "${DeliveryConstants.getOrderTypeAsReadableString(context, order.orderType)} · ${order.orderId} · ${order.status}"
            })
        }
    }
}
