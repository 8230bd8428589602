package favorite

import com.google.gson.annotations.SerializedName

/** The restaurant a favourite is added for or taken off. */
class FavoriteRequest(@SerializedName("restaurantId") val restaurantId: String)

/** A page of the user's favourite restaurants: how many there are and this page's. */
class FavoriteListResponse(@SerializedName("total") val total: Int = 0, @SerializedName("data") val data: List<Favorite>? = null) {
    class Favorite(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("rating") val rating: Double = 0.0,
        @SerializedName("isOpen") val isOpen: Boolean = false,
        @SerializedName("pageUrl") val pageUrl: String? = null,
    )
}

/** The restaurant to share. */
class ShareRestaurantRequest(@SerializedName("restaurantId") val restaurantId: String)
