/*
 * Holds a nearby shop as Gson reads it, with the shop's coordinates in a nested Location.
 */
package com.elmedex.linemanshared.data.model.api.grocery

import com.google.gson.annotations.SerializedName

/** A convenience store near the user, with where it is and how far. */
class GroceryShopEntity(
    @SerializedName("placeId") var placeId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("postalCode") var postalCode: String? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("distance") var distance: Double = 0.0,
    @SerializedName("distanceFromCurrent") var distanceFromCurrent: Double = 0.0,
) {
    /**
     * Every parameter has a default, so Gson can build this with the no-arg constructor, and a
     * missing lat or lng reads as 0.0.
     */
    class Location(
        @SerializedName("lat") var lat: Double = 0.0,
        @SerializedName("lng") var lng: Double = 0.0,
    )
}
