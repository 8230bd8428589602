/*
 * Declares the operations on a food cart keyed to a restaurant. createCart starts it, insertMenu
 * and replaceMenuList fill it, getCartMenus and getTotalCartPrice read it, and clearCart empties
 * it. Order options sit beside it as mutable properties: the quote id, the utensil and contactless
 * flags, and a minimum-basket promotion.
 */
package com.elmedex.linemanshared.feature.food.cart.data

import cart.CartInfo
import cart.CartPaymentIntention

import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.linecorp.linemanth.android.base.bff.data.uicomponent.response.CheckAvailablePromotionsResponse
import com.elmedex.linemanshared.feature.food.cart.data.dao.CartConfigurationEntity
import com.elmedex.linemanshared.feature.food.cart.data.dao.FoodMenuItemDomainModel

import delivery.DeliveryType

import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType

interface FoodCartRepository {

    val cartRestaurantId: String

    val totalCartCount: Int

    val cartInfo: CartInfo?

    val cartPaymentIntention: CartPaymentIntention?

    var quoteId: String?

    var isRequestUtensil: Boolean

    var isContactless: Boolean

    var minimumBasketPromotion: CheckAvailablePromotionsResponse.Promotion?

    fun hasCart(): Boolean

    fun clearDataOnVersionChanged()

    fun updateRestaurantAddress(address: String, phoneString: String, lat: Double?, lng: Double?)

    fun updateRestaurantDeliveryType(deliveryType: DeliveryType)

    fun updateRestaurantBranchId(branchId: String)

    /**
     * Only the first seven parameters are required. isContactless defaults to false, while the
     * other optional flags default to null.
     */
    fun createCart(
        restaurantId: String,
        restaurantName: String,
        restaurantType: RestaurantType,
        restaurantSupportEco: Boolean?,
        restaurantSupportPickup: Boolean?,
        restaurantLatitude: Double?,
        restaurantLongitude: Double?,
        branchId: String? = null,
        deliveryType: DeliveryType? = null,
        requestUtensil: Boolean? = null,
        isContactless: Boolean? = false,
        isGPRestaurant: Boolean? = null,
        gpContractMode: String? = null,
        minimumBasketPromotion: CheckAvailablePromotionsResponse.Promotion? = null,
        cartConfig: CartConfigurationEntity? = null,
        deliveryMode: String? = null)

    fun insertMenu(menu: FoodMenuItemDomainModel)

    fun replaceMenuList(menuList: MutableList<FoodMenuItemDomainModel>)

    /**
     * Default arguments are evaluated on each call, so omitting restaurantId reads
     * cartRestaurantId at that moment. The filter must be passed, though it may be null.
     */
    fun getCartMenus(restaurantId: String? = cartRestaurantId, filter: ((item: FoodMenuItemDomainModel) -> Boolean)?): MutableList<FoodMenuItemDomainModel>?

    fun getTotalCartPrice(restaurantId: String? = cartRestaurantId, withoutPromotion: Boolean = false): Double?

    fun clearQuoteId()

    fun clearCart()

    fun updateCartPaymentIntention(
        type: CartPaymentIntention.Type, paymentMethodType: PaymentMethodType, paymentId: String)
}
