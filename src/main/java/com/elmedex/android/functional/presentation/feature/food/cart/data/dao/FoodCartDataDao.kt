/*
 * Keeps the food cart's state as preference-backed delegated properties: cart info, menu items,
 * group ordering, a payment intention and a quote id. Every change is made by assigning a whole
 * new value to a property, so the write goes through that property's delegate rather than mutating
 * what is stored. The cart counts as ready only once its info has both a merchant id and a
 * location id. Group ordering updates are accepted only for the merchant that the cart info names.
 */
package com.elmedex.android.functional.presentation.feature.food.cart.data.dao

import android.content.Context

import b9.b_2
import b9.d_2

import com.linecorp.linemanth.android.base.local.preference.VersionedKotPrefModel

import foodcart.CartInfo
import foodcart.CartMenuItem
import foodcart.GroupOrdering
import foodcart.PaymentIntention

import java.util.ArrayList

class FoodCartDataDao(context: Context) : VersionedKotPrefModel(context) {
    private var quoteId: String? by nullableStringPref(null, null, true)
    private var cartInfoEntity: CartInfo? by b_2<CartInfo>(CartInfoTypeToken().type, null, true)
    private var cartPaymentIntentionEntity: PaymentIntention? by b_2<PaymentIntention>(
        PaymentIntentionTypeToken().type, null, true)
    /**
     * Given an empty ArrayList as its default value, unlike the other delegated fields, which
     * default to null.
     */
    private var cartMenuItemEntity: List<CartMenuItem> by d_2<List<CartMenuItem>>(
        CartMenuItemListTypeToken().type, ArrayList<CartMenuItem>())
    private var groupOrderingEntity: GroupOrdering? by b_2<GroupOrdering>(
        GroupOrderingTypeToken().type, null, true)

    override val version = 6

    fun getCartInfo(): CartInfo? = cartInfoEntity

    /**
     * Returns null unless isCartReady holds; otherwise it returns copy() of the stored info rather
     * than the stored instance.
     */
    fun getReadyCartInfo(): CartInfo? {
        return if (isCartReady()) {
            cartInfoEntity?.copy()
        } else null
    }

    fun getGroupOrdering(): GroupOrdering? = groupOrderingEntity

    /**
     * Both ids must be non-null; a null cartInfoEntity makes both safe calls yield null, so a cart
     * with no info is never ready.
     */
    fun isCartReady() = cartInfoEntity?.merchantId != null && cartInfoEntity?.locationId != null

    /**
     * Merges by id. If an item with the same id exists, its quantity grows by the incoming one: 2
     * plus 3 gives 5, a null incoming quantity adds 0, and a null existing quantity stays null.
     * Otherwise the item is appended. A null argument changes nothing.
     */
    fun addCartMenuItem(cartMenuItem: CartMenuItem?) {
        cartMenuItem ?: return
        val cartMenuItems = copyCartMenuItems()
        val exitedCartMenuItem = cartMenuItems.find { cartMenuItem.id == it.id }

        if (exitedCartMenuItem != null) {
            exitedCartMenuItem.quantity = exitedCartMenuItem.quantity?.plus(cartMenuItem.quantity ?: 0)
        } else {
            cartMenuItems.add(cartMenuItem)
        }
        // The list is assigned back whole so that the change passes through the property delegate.
        cartMenuItemEntity = cartMenuItems
    }

    fun setCartInfo(cartInfo: CartInfo?) {
        cartInfoEntity = cartInfo
    }

    /**
     * Stores the ordering only when cart info exists and its merchantId equals the ordering's;
     * otherwise the call is dropped silently. Two null merchant ids compare equal, so they pass
     * this check.
     */
    fun updateGroupOrdering(groupOrderingEntity: GroupOrdering) {
        if (cartInfoEntity != null && cartInfoEntity?.merchantId == groupOrderingEntity.merchantId) {
            setGroupOrdering(groupOrderingEntity)
        }
    }

    fun setGroupOrdering(groupOrdering: GroupOrdering?) {
        groupOrderingEntity = groupOrdering
    }

    /**
     * Builds a new ArrayList holding the same CartMenuItem objects, so adding to it leaves the
     * stored list unchanged until the list is assigned back.
     */
    private fun copyCartMenuItems() = ArrayList(cartMenuItemEntity)
}
