package com.elmedex.fmc.food.feature.food.cart.data

import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartPaymentIntentionEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.FoodCartDataDao
import com.elmedex.fmc.food.feature.food.cart.data.model.CartData
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType

/**
 * The food cart: one restaurant and its menu lines, kept in [FoodCartDataDao]. A line is keyed by
 * the item and its chosen options, so adding the same choice again raises that line's quantity.
 */
class FoodCartRepository(private val dao: FoodCartDataDao) {

    val cartRestaurantId: String? get() = dao.getCartInfo()?.restaurantId

    val cartRestaurantName: String? get() = dao.getCartInfo()?.restaurantName

    fun hasCart(): Boolean = dao.hasCart()

    /** Starts a cart for the restaurant; a cart of another restaurant is dropped first. */
    fun createCart(restaurantId: String, restaurantCode: String, restaurantName: String?, restaurantType: RestaurantType?) {
        if (cartRestaurantId == restaurantId) return
        dao.clearCart()
        orderPoiId = null
        dao.setRestaurant(restaurantId, restaurantType, restaurantCode, restaurantName, false, false, null, null, null, null)
    }

    fun getCartMenus(): List<FoodMenuItemDomainModel> = dao.getMenus().map { it.toDomain() }

    fun insertMenu(menu: FoodMenuItemDomainModel) = dao.addMenu(menu.toEntity())

    /** Sets the quantity of the line at [index]; 0 or less removes it. */
    fun updateQuantity(index: Int, quantity: Int) {
        val menus = dao.getMenus()
        if (index !in menus.indices) return
        if (quantity <= 0) menus.removeAt(index) else menus[index].quantity = quantity
        dao.setMenus(menus)
    }

    val totalCount: Int get() = getCartMenus().sumOf { it.quantity }

    /** Sum of every line's unit price (base plus options) times quantity; null without a cart. */
    val totalPrice: Double?
        get() = if (hasCart()) getCartMenus().sumOf { it.totalPrice ?: 0.0 } else null

    fun clearCart() = dao.clearCart().also { orderPoiId = null }

    /** Keeps the payment the cart is to be paid with ([mode]: why it was chosen). */
    fun updateCartPaymentIntention(mode: cartmodel.CartPaymentIntention.PaymentIntentionMode, paymentMethodType: PaymentMethodType, paymentId: String?) =
        dao.setPaymentIntention(CartPaymentIntentionEntity(paymentMethodType.type, paymentId))

    fun getCartPaymentIntention(): CartPaymentIntentionEntity? = dao.getPaymentIntention()

    /** The multiple-pickup order (its POI id) this cart joins, once one is claimed. */
    var orderPoiId: String? = null

    fun getCartOrderPoiId(): String? = orderPoiId.takeIf { hasCart() }

    /** The cart's restaurant and lines; null without a cart. */
    fun getCartData(): CartData? = dao.getCartInfo()?.let {
        CartData(it.restaurantId, it.restaurantName, it.restaurantType, getCartMenus())
    }

    /** Replaces the cart's lines by [cartData]'s; lines of quantity 0 or less are dropped. */
    fun save(cartData: CartData?) {
        if (cartData == null || !hasCart()) return
        dao.setMenus(cartData.menus.filter { it.quantity > 0 }.map { it.toEntity() })
    }

    /** Keeps the restaurant's name, categories and point with the cart, for checkout. */
    fun save(restaurantName: String?, categories: String?, latitude: Double?, longitude: Double?) =
        dao.setRestaurantDetails(restaurantName, categories, latitude, longitude)

    private fun FoodMenuItemDomainModel.toEntity() = CartMenuItemEntity(
        buildCacheKey(), displayName, keyName, quantity, userMemo, basePrice, promotionId, options,
    )

    private fun CartMenuItemEntity.toDomain() = FoodMenuItemDomainModel(
        displayName, keyName, quantity ?: 0, userMemo, basePrice, promotionId, false, options ?: arrayListOf(),
    )
}
