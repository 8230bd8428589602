package net.zalralia.elmedex.view.food.cart

import com.elmedex.fmc.food.feature.food.cart.data.model.CartMenuItem

/**
 * What the cart rows tell the cart. Codes: 1 open the restaurant, 2 the cart changed (refresh the
 * cart button), 3 a memo lost focus (hide the keyboard).
 */
interface CartActionListener {
    fun onCartUpdated(code: Int)

    fun onCartAction(code: Int)

    /** What a menu row asks of the cart. */
    interface CartMenuInteractionListener {
        /** Adds or takes one unit; returns once [item] holds its new quantity. */
        suspend fun updateQuantity(item: CartMenuItem, increase: Boolean)

        fun onMemoChanged()

        fun onDeleteMenu(position: Int)
    }
}
