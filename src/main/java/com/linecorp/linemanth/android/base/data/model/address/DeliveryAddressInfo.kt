package com.linecorp.linemanth.android.base.data.model.address

import com.linecorp.linemanth.android.base.data.model.contact.DeliveryContactInfo

/** Where an order is delivered: the position, its address parts, the receiver and the note for the rider. */
data class DeliveryAddressInfo(
    val lat: Double,
    val lng: Double,
    val district: String?,
    val streetName: String?,
    val name: String? = null,
    val streetNumber: String?,
    val isDefault: Boolean = false,
    val isSaved: Boolean = false,
    val province: String?,
    val postalCode: String?,
    val soi: String?,
    val contactInfo: DeliveryContactInfo? = null,
    val note: String? = null,
)
