package restaurant

import com.google.gson.annotations.SerializedName

/** A page of the restaurant list: how many match and this page's restaurants. */
class RestaurantListResponse(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("data") val data: List<Restaurant>? = null,
) {
    class Restaurant(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("rating") val rating: Double = 0.0,
        @SerializedName("distance") val distance: Double = 0.0,
        @SerializedName("isOpen") val isOpen: Boolean = false,
    )
}
