/*
 * Declares the contract for the one current food cart, which belongs to one restaurant: checking
 * for it, creating it with that restaurant's details and options, clearing it, adding or replacing
 * menu items, and reading counts, prices and a CartInfo summary. The same cart also carries
 * utensil, condiment and contactless flags, a payment intention, a minimum-basket promotion, a
 * quote id and floating-promotion menu ids. Several reads default their restaurantId to
 * getCartRestaurantId(), so callers normally work on the current cart's restaurant without passing
 * it.
 */
package com.elmedex.android.functional.presentation.feature.food.cart.data

import com.linecorp.linemanth.android.base.bff.data.uicomponent.response.CheckAvailablePromotionsResponse
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.linecorp.linemanth.android.base.data.model.restaurant.FoodMenuItemDomainModel
import com.elmedex.android.functional.presentation.feature.food.cart.data.dao.CartConfigurationEntity
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import sb0.CartInfo
import sb0.CartPaymentIntention
import v90.DeliveryType

interface FoodCartRepository {
  fun hasCart(): Boolean

  fun setSupportCondiment(supportCondiment: Boolean)

  fun getCartRestaurantId(): String

  fun clearCart()

  fun getTotalCartCount(): Int

  fun insertMenu(menu: FoodMenuItemDomainModel)

  /**
   * The restaurantId default is evaluated on every call that omits it, so it follows whichever
   * restaurant the cart holds at that moment; implementations inherit these defaults and cannot
   * declare their own.
   */
  fun getCartMenus(
    restaurantId: String = getCartRestaurantId(),
    predicate: ((FoodMenuItemDomainModel) -> Boolean)? = null
  ): List<FoodMenuItemDomainModel>

  fun replaceMenu(menu: FoodMenuItemDomainModel)

  fun replaceMenuList(menus: List<FoodMenuItemDomainModel>)

  fun getCartInfo(): CartInfo

  fun isRequestUtensil(): Boolean

  fun setRequestUtensil(requestUtensil: Boolean)

  fun isRequestCondiment(): Boolean

  fun setRequestCondiment(requestCondiment: Boolean)

  fun setCondimentNote(note: String)

  fun setSupportUtensil(supportUtensil: Boolean)

  fun setContactless(contactless: Boolean)

  fun isContactless(): Boolean

  /**
   * Of the parameters after the coordinates, only minimumBasketPromotion has no default, so every
   * caller must pass it, even as null; isContactless defaults to false while the other options
   * default to null.
   */
  fun createCart(
    restaurantId: String,
    restaurantName: String,
    restaurantType: RestaurantType,
    restaurantSupportUtensil: Boolean?,
    restaurantSupportCondiment: Boolean?,
    restaurantSupportPickup: Boolean?,
    restaurantLatitude: Double?,
    restaurantLongitude: Double?,
    branchId: String? = null,
    deliveryType: DeliveryType? = null,
    requestUtensil: Boolean? = null,
    requestCondiment: Boolean? = null,
    isContactless: Boolean? = false,
    isGPRestaurant: Boolean? = null,
    gpContractMode: String? = null,
    minimumBasketPromotion: CheckAvailablePromotionsResponse.Promotion?,
    cartConfig: CartConfigurationEntity? = null,
    deliveryMode: String? = null,
    condimentNote: String? = null,
    restaurantPartnerName: String? = null,
    menuLang: String? = null
  )

  fun updateRestaurantBranchId(branchId: String)

  fun updateRestaurantAddress(
    address: String,
    phoneString: String,
    lat: Double?,
    lng: Double?
  )

  fun updateRestaurantDeliveryMode(deliveryMode: String)

  fun updateRestaurantPartnerName(partnerName: String)

  fun updateRestaurantCartMenuLanguage(menuLang: String)

  /**
   * withoutPromotion has no default and follows a defaulted parameter, so a caller that omits
   * restaurantId must pass it by name.
   */
  fun getTotalCartPrice(
    restaurantId: String = getCartRestaurantId(),
    withoutPromotion: Boolean
  ): Double?

  fun getCartPaymentIntention(): CartPaymentIntention

  fun updateCartPaymentIntention(
    mode: CartPaymentIntention.Mode,
    paymentMethodType: PaymentMethodType,
    paymentId: String,
    linePointAmount: Int?
  )

  fun setMinimumBasketPromotion(promotion: CheckAvailablePromotionsResponse.Promotion)

  fun getMinimumBasketPromotion(): CheckAvailablePromotionsResponse.Promotion?

  fun updateRestaurantDeliveryType(deliveryType: DeliveryType)

  fun setQuoteId(quoteId: String)

  fun getQuoteId(): String?

  fun clearQuoteId()

  fun setFloatingPromotionMenuActive(menuId: String)

  fun removeFloatingPromotionMenuActive(menuId: String)

  fun addClosedFloatingPromotionMenuId(menuId: String)

  fun removeClosedFloatingPromotionMenuId(menuId: String)

  fun clearDataOnVersionChanged()
}
