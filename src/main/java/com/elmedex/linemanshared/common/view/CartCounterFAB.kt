/*
 * A cart button view that inflates its own layout, shows an optional icon, and shows a count badge
 * only when the count is positive.
 */
package com.elmedex.linemanshared.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ViewCartCounterFabBinding

class CartCounterFAB(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    lateinit var binding: ViewCartCounterFabBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_cart_counter_fab, this, false)
        addView(view)

        binding = ViewCartCounterFabBinding.bind(view)
    }

    fun setCartIcon(cartIcon: Int?) {
        // A null icon leaves the current image unchanged.
        cartIcon?.let(binding.cartIcon::setImageResource)
    }

    fun setCount(count: Int) = binding.badgeText.run {
        text = "$count"

        // The text that was just set is parsed back, so a count of 0 or -2 hides the badge and a
        // count of 3 shows it.
        visibility = if ((text?.toString()?.toInt() ?: 0) <= 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
