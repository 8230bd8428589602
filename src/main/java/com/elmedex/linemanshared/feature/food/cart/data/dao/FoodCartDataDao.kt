/*
 * Keeps a food cart's state as delegated properties of a versioned preference model: the quote id,
 * cart info, payment intention, menu item list and group ordering entity. Cart info decides
 * readiness, and getValidCartInfo hands out a copy of it only when the cart is ready. Item
 * additions and group ordering updates change the delegated properties only by assigning them,
 * after checks against the current list or cart info.
 */
package com.elmedex.linemanshared.feature.food.cart.data.dao

import android.content.Context
import com.linecorp.linemanth.android.base.local.preference.VersionedKotPrefModel
import mg.a_2
import r7.c_2
import t7.b_2
import t7.d_2

class FoodCartDataDao(context: Context) : VersionedKotPrefModel(context) {
    override fun getVersion(): Int = 5

    /**
     * Read-only property; its delegate receives the string key and a default of null.
     */
    val quoteId: String? by c_2.i(this, null, true, 2)
    var cartInfoEntity: CartInfoEntity? by b_2(CartInfoTypeToken().type, null, true)
    val cartPaymentIntentionEntity: CartPaymentIntentionEntity? by b_2(PaymentIntentionTypeToken().type, null, true)
    /**
     * Defaults to an empty list rather than null, so callers can iterate it without null checks.
     */
    var cartMenuItemEntity: List<CartMenuItemEntity> by d_2(MenuItemListTypeToken().type, arrayListOf())
    var groupOrderingEntity: GroupOrderingEntity? by b_2(GroupOrderingTypeToken().type, null, true)

    // Returns a copy of the stored cart info, or null while the cart is not ready.
    fun getValidCartInfo(): CartInfoEntity? {
        if (this.isCartReady()) {
            return cartInfoEntity?.copy()
        }
        return null
    }

    private class CartInfoTypeToken : a_2<CartInfoEntity>()
    private class PaymentIntentionTypeToken : a_2<CartPaymentIntentionEntity>()
    private class GroupOrderingTypeToken : a_2<GroupOrderingEntity>()
    private class MenuItemListTypeToken : a_2<List<CartMenuItemEntity>>()

    companion object {
        private fun FoodCartDataDao.copyCartMenuItems(): ArrayList<CartMenuItemEntity> {
            val cartMenuList = ArrayList<CartMenuItemEntity>()
            cartMenuList.addAll(this.cartMenuItemEntity)
            return cartMenuList
        }
    }

    /**
     * Both restaurantInfo and deliveryFee must be non-null; a missing cart info counts as not
     * ready.
     */
    fun isCartReady(): Boolean = cartInfoEntity?.restaurantInfo != null && cartInfoEntity?.deliveryFee != null

    // Merges the quantity into an item with the same id, otherwise appends the item.
    fun addCartMenuItem(item: CartMenuItemEntity?) {
        if (item == null) return
        // Works on a new list, then assigns it back at the end, so the change passes through the
        // property's delegate setter.
        val cartMenuList = this.copyCartMenuItems()
        val matchedItem = cartMenuList.firstOrNull { item.itemId == it.itemId }
        if (matchedItem != null) {
            // Example: a stored quantity of 2 plus an incoming 3 gives 5, and an incoming null
            // adds 0; a stored null stays null.
            matchedItem.quantity = matchedItem.quantity?.plus(item.quantity ?: 0)
        } else {
            cartMenuList.add(item)
        }
        cartMenuItemEntity = cartMenuList
    }

    // Only stores the group ordering entity when it belongs to the current cart.
    fun updateGroupOrderingEntity(groupOrderingEntity: GroupOrderingEntity) {
       // If there is no cart info or the ids differ, the call is ignored and the stored entity
       // stays as it was.
       if(cartInfoEntity != null  && cartInfoEntity?.restaurantInfo == groupOrderingEntity.restaurantId){
           this.groupOrderingEntity = groupOrderingEntity
       }
    }
}
