package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryPresenter
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.orderconfirmed.OrderConfirmedActivity
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

/** The checkout summary: the cart's restaurant, its price lines and the button that places the order. */
class CartSummaryFragment : BaseFragment() {

    val presenter: CartSummaryPresenter by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ElmedexToolbar>(R.id.toolbar_cart_summary).setOnNavigationClickListener { activity?.finish() }
        view.findViewById<TextView>(R.id.textview_cart_summary_restaurant).text = presenter.restaurantName
        val lines = view.findViewById<LinearLayout>(R.id.layout_cart_summary_price_lines)
        presenter.priceLines().forEach { line ->
            lines.addView(TextView(view.context).apply { text = "${line.label}  ${format(line.amount)}" })
        }
        view.findViewById<Button>(R.id.button_cart_summary_place_order).apply {
            // An empty cart has nothing to order.
            isEnabled = arguments?.getBoolean("isEmptyMenu") != true
            setOnClickListener { presenter.placeOrder() }
        }
        observe(presenter.orderConfirmedEvents()) { order ->
            startActivity(OrderConfirmedActivity.newIntent(requireContext(), order.orderId, order.redirectPaymentUrl, order.paymentProvider, order.restaurantId))
            activity?.finish()
        }
    }

    private fun format(amount: Double) = String.format(Locale.US, "฿%.2f", amount)
}
