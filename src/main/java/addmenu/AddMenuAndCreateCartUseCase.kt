package addmenu

import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.linecorp.linemanth.android.base.data.model.multiplepickup.MultiplePickupDetails

/** Starts a cart at the restaurant and puts the menu lines in it. */
class AddMenuAndCreateCartUseCase(private val cartRepository: FoodCartRepository) {

    class Params(
        val restaurantId: String,
        val contactName: String?,
        val restaurantType: RestaurantType?,
        val isEco: Boolean?,
        val isPickupAvailable: Boolean?,
        val latitude: Double?,
        val longitude: Double?,
        val currency: String?,
        val menus: List<FoodMenuItemDomainModel>,
        val imageUrl: String?,
        val isGroupOrdering: Boolean,
        val isRepeatOrder: Boolean,
        val isSingleCart: Boolean,
        val isScheduled: Boolean,
        val isPreorderAllowed: Boolean?,
        val cartConfiguration: JsonElement?,
        val multiplePickupDetails: JsonElement?,
        val cartNote: String?,
    )

    /**
     * The restaurant's point is kept with the cart for checkout, and so is the multiple-pickup
     * order it can join (its POI id); lines of the same choice add up.
     */
    operator fun invoke(params: Params) {
        cartRepository.createCart(params.restaurantId, params.restaurantId, null, params.restaurantType)
        cartRepository.save(null, null, params.latitude, params.longitude)
        cartRepository.orderPoiId = params.multiplePickupDetails?.let { Gson().fromJson(it, MultiplePickupDetails::class.java).mpPoiId }
        params.menus.forEach { cartRepository.insertMenu(it) }
    }
}
