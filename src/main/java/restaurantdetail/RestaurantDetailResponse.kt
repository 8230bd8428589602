package restaurantdetail

import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A restaurant as its cart is set up from it: type, point, currency, picture, delivery and pickup
 * choices, pre-order; its cart, multiple-pickup and group-ordering settings are kept as the backend sent them.
 */
class RestaurantDetailResponse(
    @SerializedName("id") val restaurantId: String? = null,
    @SerializedName("name") val restaurantName: String? = null,
    @SerializedName("type") val restaurantType: RestaurantType? = null,
    val coordinate: Coordinate? = null,
    val delivery: Delivery? = null,
    val pickupOption: PickupOption? = null,
    val currency: String? = null,
    val imageUrl: String? = null,
    val isPreorderAllowed: Boolean? = null,
    val cartConfiguration: JsonElement? = null,
    val multiplePickupDetails: JsonElement? = null,
    val groupOrdering: JsonElement? = null,
) {
    class Coordinate(val latitude: Double?, val longitude: Double?)

    class Delivery(val type: String?) {
        fun isEco(): Boolean = type == "ECO"
    }

    class PickupOption(val isPickupAvailable: Boolean?)
}
