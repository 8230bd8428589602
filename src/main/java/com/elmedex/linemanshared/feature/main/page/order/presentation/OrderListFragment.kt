package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import bffresponse.OrdersListData
import com.linecorp.linemanth.R

/** The order search's results: one line per order found. */
class OrderListFragment : Fragment() {
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    fun showOrders(orders: List<OrdersListData.Order>) {
        if (view == null) return
        list.removeAllViews()
        if (orders.isEmpty()) {
            list.addView(TextView(requireContext()).apply { text = getString(R.string.orderlist_empty) })
        }
        orders.forEach { order ->
            list.addView(TextView(requireContext()).apply { text = "${order.title.orEmpty()} · ${order.orderId}" })
        }
    }
}
