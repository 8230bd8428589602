/*
 * Persists a single food cart in preferences as three Gson-serialized values: restaurant info,
 * payment intention and the menu item list. Setters read the current value, build a changed copy
 * and write it back through private save helpers. A cart counts as existing only when the stored
 * info has both a restaurant id and code, and getMenus and getCartInfo return empty results
 * otherwise. Info updates other than setRestaurant copy the existing info, so they change nothing
 * until setRestaurant has stored one.
 */
package com.elmedex.fmc.food.feature.food.cart.data.dao

import android.content.Context
import com.chibatching.kotpref.gsonpref.GsonNullablePref
import com.chibatching.kotpref.gsonpref.GsonPref
import com.google.gson.reflect.TypeToken
import com.elmedex.linemanshared.common.base.VersionedKotPrefModel
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.elmedex.linemanshared.data.model.api.order.OrderOption

/**
 * FoodCartDataDao saves merchant info to describe which [CartMenuItemEntity]s belong to it.
 * It holds [CartInfoEntity], [CartPaymentIntentionEntity] and [CartMenuItemEntity]s.
 */
class FoodCartDataDao(context: Context) : VersionedKotPrefModel(context) {

    /**
     * Subclassed tokens keep the full generic type at runtime, which Gson needs to rebuild the
     * typed List element below.
     */
    class CartInfoTypeToken : TypeToken<CartInfoEntity>()
    class CartPaymentIntentionTypeToken : TypeToken<CartPaymentIntentionEntity>()
    class CartMenuItemsTypeToken : TypeToken<List<CartMenuItemEntity>>()

    override fun getLatestVersion(): Int = 1

    private var cartInfoEntity: CartInfoEntity? by GsonNullablePref<CartInfoEntity>(CartInfoTypeToken().type, null, null, true)
    private var cartPaymentIntentionEntity: CartPaymentIntentionEntity? by GsonNullablePref<CartPaymentIntentionEntity>(CartPaymentIntentionTypeToken().type, null, null, true)
    /**
     * Unlike the nullable info and payment intention, the menu list defaults to an empty list, so
     * an unset list reads as empty.
     */
    private var cartMenuItemEntity: List<CartMenuItemEntity> by GsonPref<List<CartMenuItemEntity>>(CartMenuItemsTypeToken().type, arrayListOf(), null, true)

    fun setPaymentIntention(paymentIntention: CartPaymentIntentionEntity?) = savePaymentIntention(paymentIntention)

    fun clearPaymentIntention() {
        setPaymentIntention(null)
    }

    /**
     * Each item goes through addMenu, so entries sharing a menuId merge: items with id A and
     * quantities 1 and 2 are stored as one entry of quantity 3.
     */
    fun setMenus(menus: List<CartMenuItemEntity>) {
        clearMenus()
        menus.forEach { menuItem ->
            addMenu(menuItem)
        }
    }

    /**
     * Null menus are ignored. The copy is shallow, so a matching item is the loaded object itself
     * and its quantity is raised in place, e.g. stored 2 plus added 3 gives 5. A null stored
     * quantity stays null, a null added quantity counts as 0, and an item without a match is
     * appended.
     */
    fun addMenu(menu: CartMenuItemEntity?) {
        menu?.let {
            val menuList = loadCartMenus().copyMenus()
            menuList.find { item -> menu.menuId == item.menuId }?.let { foundMenu ->
                foundMenu.quantity = foundMenu.quantity?.plus(menu.quantity ?: 0)
            }?: menuList.add(menu)

            saveMenus(menuList)
        }
    }

    private fun clearInfo() = saveInfo(null)

    fun clearMenus() = saveMenus(ArrayList())

    /**
     * The result is a fresh mutable list, so changing it does not alter the stored menus unless it
     * is passed back through setMenus.
     */
    fun getMenus() = if (hasCart()) {
        loadCartMenus().copyMenus()
    } else {
        arrayListOf<CartMenuItemEntity>()
    }

    fun getCartInfo() = if (hasCart()) {
        loadCartInfo()?.copy()
    } else {
        null
    }

    fun hasCart() = loadCartInfo()?.restaurantId != null && loadCartInfo()?.restaurantCode != null

    /**
     * Creates a new ArrayList object and adds the items, so the returned list does not share its reference.
     */
    private fun List<CartMenuItemEntity>.copyMenus(): MutableList<CartMenuItemEntity> {
        val menuList = arrayListOf<CartMenuItemEntity>()
        menuList.addAll(this)
        return menuList
    }

    /**
     * When no info is stored this writes null back, so it only takes effect after setRestaurant.
     */
    fun setRestaurantName(restaurantName: String?) {
        val cartInfo = loadCartInfo()
        saveInfo(cartInfo?.copy(restaurantName = restaurantName))
    }

    fun setRestaurantDetails(restaurantName: String?, categories: String?, latitude: Double?, longitude: Double?) {
        saveInfo(loadCartInfo()?.copy(restaurantName = restaurantName, categories = categories, latitude = latitude, longitude = longitude))
    }

    fun setOrderOption(orderOption: OrderOption?) {
        val cartInfo = loadCartInfo()
        saveInfo(cartInfo?.copy(orderOption = orderOption))
    }

    /**
     * Replaces the whole stored info with one built from these arguments; menus and payment
     * intention are left as they are.
     */
    fun setRestaurant(
            restaurantId: String,
            restaurantType: RestaurantType?,
            restaurantCode: String?,
            restaurantName: String?,
            flagOne: Boolean,
            flagTwo: Boolean,
            deliveryOption: CartDeliveryOptionEntity?,
            deliveryAddress: String?,
            orderOption: OrderOption?,
            orderOptionFlag: Boolean?) =
            saveInfo(
                    CartInfoEntity(
                            restaurantId = restaurantId,
                            restaurantName = restaurantName,
                            restaurantCode = restaurantCode,
                            restaurantType = restaurantType,
                            flagOne = flagOne,
                            flagTwo = flagTwo,
                            deliveryAddress = deliveryAddress,
                            deliveryOption = deliveryOption,
                            orderOption = orderOption,
                            orderOptionFlag = orderOptionFlag
                    )
            )

    fun setFlagOne(flagOne: Boolean) {
        val cartInfo = loadCartInfo()
        saveInfo(cartInfo?.copy(flagOne = flagOne))
    }

    fun setFlagTwo(flagTwo: Boolean) {
        val cartInfo = loadCartInfo()
        saveInfo(cartInfo?.copy(flagTwo = flagTwo))
    }

    /**
     * Resets info, menus and payment intention, after which hasCart is false.
     */
    fun clearCart() {
        clearInfo()
        clearMenus()
        clearPaymentIntention()
    }

    fun getPaymentIntention() = loadCartPaymentIntention()

    private fun saveInfo(cartInfo: CartInfoEntity?) {
        cartInfoEntity = cartInfo
    }

    private fun savePaymentIntention(paymentIntention: CartPaymentIntentionEntity?) {
        cartPaymentIntentionEntity = paymentIntention
    }

    private fun saveMenus(menuList: List<CartMenuItemEntity>) {
        cartMenuItemEntity = menuList
    }

    private fun loadCartInfo(): CartInfoEntity? = cartInfoEntity

    private fun loadCartPaymentIntention(): CartPaymentIntentionEntity? = cartPaymentIntentionEntity

    private fun loadCartMenus(): List<CartMenuItemEntity> = cartMenuItemEntity

}
