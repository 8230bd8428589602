package net.zalralia.elmedex.view.food.cart

import android.app.Activity
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.cart.data.model.CartData
import com.elmedex.fmc.food.feature.food.cart.data.model.CartMenuItem
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.cart.domain.GetCartDataUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.RemoveMenuFromCartByIndexUseCase
import com.elmedex.linemanshared.common.utils.data.ObservableData
import com.elmedex.linemanshared.common.view.BaseViewHolder
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import net.zalralia.elmedex.view.food.cart.holder.FdCartAddmore
import net.zalralia.elmedex.view.food.cart.holder.FdCartItem
import net.zalralia.elmedex.view.food.cart.holder.FdCartRestaurantName

/**
 * The cart screen's list: the restaurant's name, one row per cart line, then the add-more row. Row
 * events reach the screen as [ObservableData] change codes (see [CartActionListener]) or through
 * [Listener].
 */
class CartController(
    private val getCartDataUseCase: GetCartDataUseCase,
    private val restaurant: RestaurantInfo?,
    private val removeMenuFromCartByIndexUseCase: RemoveMenuFromCartByIndexUseCase,
    private val listener: Listener,
) : ObservableData(), CartActionListener, CartActionListener.CartMenuInteractionListener {

    interface Listener {
        /** Adds ([add]) or takes one unit of [item]; false when the cart refused it. */
        suspend fun attemptAddMenuToCart(item: CartMenuItem, add: Boolean): Boolean
        fun onCartChanged()
        fun onMenuRemoved(index: Int)
    }

    private val items = mutableListOf<CartMenuItem>()
    private var activity: Activity? = null

    val adapter = BaseViewHolder { inflater, parent, viewType ->
        when (viewType) {
            ROW_RESTAURANT -> FdCartRestaurantName(inflater, parent, this)
            ROW_MENU -> FdCartItem(inflater, parent, this, this)
            else -> FdCartAddmore(inflater, parent, this, restaurant?.type ?: RestaurantType.SOCIAL)
        }
    }

    val count: Int get() = items.sumOf { it.quantity }

    val price: Double get() = items.sumOf { (it.price ?: 0.0) * it.quantity }

    /** The stored cart with the lines as shown; null without a cart. */
    val cartData: CartData?
        get() = getCartDataUseCase.execute(null)?.let { CartData(it.restaurantId, it.restaurantName, it.restaurantType, items.map { item -> item.model }) }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setItems(menus: MutableList<FoodMenuItemDomainModel>?) {
        items.clear()
        menus?.forEach { items.add(CartMenuItem(it)) }
        showRows()
    }

    /** Removes the line at [index] from the cart and the list. */
    fun removeMenuFromCart(index: Int) {
        if (index !in items.indices) return
        // The removed row's memo may hold the focus; it goes with the row.
        activity?.currentFocus?.clearFocus()
        removeMenuFromCartByIndexUseCase.execute(index)
        items.removeAt(index)
        showRows()
    }

    private fun showRows() {
        adapter.clearItems()
        adapter.addItem(ROW_RESTAURANT, restaurant?.name)
        items.forEach { adapter.addItem(ROW_MENU, it) }
        adapter.addItem(ROW_ADD_MORE, null)
        adapter.refreshItems()
    }

    override fun onCartUpdated(code: Int) = notifyDataChanged(code)

    override fun onCartAction(code: Int) = notifyDataChanged(code)

    override suspend fun updateQuantity(item: CartMenuItem, increase: Boolean) {
        listener.attemptAddMenuToCart(item, increase)
    }

    override fun onMemoChanged() = listener.onCartChanged()

    /** [position] is the row's; the restaurant row comes first. */
    override fun onDeleteMenu(position: Int) = listener.onMenuRemoved(position - 1)

    private companion object {
        const val ROW_RESTAURANT = 0
        const val ROW_MENU = 1
        const val ROW_ADD_MORE = 2
    }
}
