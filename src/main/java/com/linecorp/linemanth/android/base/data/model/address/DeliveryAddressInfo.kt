package com.linecorp.linemanth.android.base.data.model.address

/** Where an order is delivered: the position and its address parts. */
data class DeliveryAddressInfo(
    val lat: Double,
    val lng: Double,
    val postalCode: String?,
    val streetName: String?,
    val streetNumber: String?,
    val soi: String?,
    val province: String?,
    val district: String?,
)
