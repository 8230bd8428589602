package com.elmedex.linemanshared.data.model.api.wongnai

import com.google.gson.annotations.SerializedName

/** A delivery order made through the restaurant-review partner, by its id and restaurant. */
class WongnaiDeliveryOrder(
    @SerializedName("id") var id: String? = null,
    @SerializedName("restaurantId") var restaurantId: String? = null,
)
