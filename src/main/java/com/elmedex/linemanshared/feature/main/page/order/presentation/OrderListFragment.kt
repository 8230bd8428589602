package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel
import com.elmedex.linemanshared.feature.order.list.base.presentation.OrderListAdapter
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.linecorp.linemanth.R
import net.zalralia.elmedex.activities.OrderDetailsActivity
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter
import net.zalralia.elmedex.view.postal.detail.PsOrderDetailActivity
import net.zalralia.elmedex.view.taxi.detail.TxTripDetailActivity
import orderlist.OrderUiModel

/** A list of orders (the order search's results, and each status tab of the order history): a tapped row opens its order. */
open class OrderListFragment : Fragment() {
    private lateinit var empty: TextView
    private val adapter = OrderListAdapter(OrderRowClickListener(this), null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        empty = TextView(inflater.context).apply { text = getString(R.string.orderlist_empty); visibility = View.GONE }
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@OrderListFragment.adapter
        }
        return FrameLayout(inflater.context).apply { addView(list); addView(empty) }
    }

    fun showOrders(orders: List<OrderUiModel>) {
        if (view == null) return
        empty.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
        adapter.setItems(orders)
    }
}

/**
 * Opens a tapped order where the app opens it: its link through the app's deep-link routing when a
 * command opens it, else its service's own screen; "rate" opens its rating.
 */
class OrderRowClickListener(private val fragment: Fragment) : OrderListAdapter.Listener {
    override fun onClick(model: OrderUiModel, action: String, position: Int) {
        val context = fragment.context ?: return
        val link = model.deeplink?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        if (action != "rate" && link != null && DeepLinkRouter.getInstance().canHandle(link)) {
            DeepLinkRouter.getInstance().route(context, link, false)
            return
        }
        val rate = action == "rate"
        val id = model.orderId
        val intent = when (model.orderType) {
            "food" -> FoodOrderTrackingGraphActivity.newIntent(context, id, when {
                rate -> FoodOrderTrackingGraphActivity.TrackingMode.RATING
                model.status == OrderStatusModel.OrderStatus.ONGOING -> FoodOrderTrackingGraphActivity.TrackingMode.TRACKING
                else -> FoodOrderTrackingGraphActivity.TrackingMode.DETAIL
            })
            // The tracking screen of a delivered order holds its rating.
            "messenger" -> MessengerOrderTrackingGraphActivity.createIntent(context, id,
                if (rate) MessengerOrderTrackingGraphActivity.LandingMode.TRACKING else MessengerOrderTrackingGraphActivity.LandingMode.AUTO)
            "parcel" -> PsOrderDetailActivity.createIntent(context, id)
            "taxi", "transportation" -> if (rate) {
                Intent(context, TaxiCompleteTripActivity::class.java).putExtra("extra.TRIP.ID", id).putExtra("extra.REDIRECT.ON_FINISH", false)
            } else {
                Intent(context, TxTripDetailActivity::class.java).putExtra("trip_id", id).putExtra(TxTripDetailActivity.dateExtraKey, model.date.orEmpty())
            }
            // Orders of the delivery screens (parcels by car, groceries): their order details, which
            // hand food purchases on to the food screens.
            else -> OrderDetailsActivity.newIntent(context, id)
        }
        fragment.startActivity(intent)
    }
}
