package com.elmedex.linemanshared.feature.order.list.base.presentation

import android.app.Activity
import android.content.Intent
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
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType
import com.linecorp.linemanth.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The signed-in user's orders whose status [shows] accepts: one line each, or [emptyText] when there are none. */
abstract class StatusOrderListFragment : Fragment() {
    private lateinit var list: LinearLayout

    abstract val emptyText: Int

    abstract fun shows(status: String?): Boolean

    /** A tap on an order's line outside a pick; the lists that open something for it override this. */
    open fun onOrderOpen(order: OrderData) {}

    /** The services whose orders a pick lists (the order's service by its type), or null for a plain list. */
    private val pickTypes: List<OrderType>?
        get() = arguments?.getStringArray(ARG_PICK_TYPES)?.mapNotNull { name -> OrderType.values().find { it.name == name } }

    /** In a pick the tapped order goes back to the screen's caller as "extra_order_id". */
    private fun onOrderClick(order: OrderData) {
        if (arguments?.containsKey(ARG_PICK_TYPES) != true) return onOrderOpen(order)
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("extra_order_id", order.orderId))
        requireActivity().finish()
    }

    private fun serviceOf(orderType: String?) = when (orderType) {
        DeliveryConstants.TYPE_MESSENGER_SERVICE -> OrderType.MESSENGER
        DeliveryConstants.TYPE_FOOD_SERVICE -> OrderType.FOOD
        "GROCERY_PURCHASE" -> OrderType.MART
        else -> null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ApiClient.getInstance().getOrders(RealmHelper.getUserId(), object : Callback<ListOrderResponse> {
            override fun onResponse(call: Call<ListOrderResponse>, response: Response<ListOrderResponse>) {
                val types = pickTypes
                showOrders(response.body()?.orderData.orEmpty().filter { shows(it.status) && (types.isNullOrEmpty() || serviceOf(it.orderType) in types) })
            }

            override fun onFailure(call: Call<ListOrderResponse>, t: Throwable) {
                if (this@StatusOrderListFragment.view == null) return
                list.removeAllViews()
                list.addView(TextView(requireContext()).apply { text = getString(R.string.error_popup_network) })
            }
        })
    }

    companion object {
        private const val ARG_PICK_TYPES = "pick_order_types"

        /** Arguments of a list that lets the user pick one of the orders of [types] (all when null). */
        fun pickArguments(types: Array<OrderType>?) = Bundle().apply {
            putStringArray(ARG_PICK_TYPES, types.orEmpty().filterNotNull().map { it.name }.toTypedArray())
        }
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
                setOnClickListener { onOrderClick(order) }
            })
        }
    }
}
