package com.elmedex.linemanshared.feature.food.deliveryinfo.address

/** Where food is delivered: the point, its address text, the user's note and the place's name. */
data class DeliveryAddress(
    val lat: Double,
    val lng: Double,
    val address: String?,
    val detail: String?,
    val placeName: String?,
)
