package net.zalralia.elmedex.fragments.restaurants.recent.presenter

import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.google.gson.annotations.SerializedName

/** A restaurant the user ordered from; [deepLink] (may be empty) opens it instead of its [type]'s page. */
class RecentItemModel(
    @SerializedName("id") val restaurantId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("type") private val typeName: String? = null,
    @SerializedName("deeplink") val deepLink: String = "",
) {
    val type: RestaurantType get() = RestaurantType.getRestaurantType(typeName)
}
