package com.elmedex.linemanshared.feature.addressbook.addressbook.presentation

/** The rows of the address book: the "add" header, placeholders while loading, and the addresses. */
sealed class AddressBookModels {
    object Header : AddressBookModels()
    object Skeleton : AddressBookModels()

    data class AddressItem(
        val addressId: String?,
        val placeId: String?,
        val addressName: String?,
        val address: String,
        val geoLocation: GeoLocation?,
        val name: String?,
        val phone: String?,
        val region: String?,
        val addressMemo: String?,
        val label: String?,
        val selectable: Boolean,
    ) : AddressBookModels()

    data class GeoLocation(val lat: Double, val lng: Double)
}
