package com.elmedex.linemanshared.feature.addressbook.selection.presenter

/** The rows of the address picker: banner, map search, section headers, the add row, addresses and "see all". */
sealed class AddressBookSelectItem {

    /** Which section an address (or its header / "see all" row) belongs to. */
    enum class AddressType { MY_ADDRESS, RECENTLY_USED }

    data class Banner(val imageUrl: String?) : AddressBookSelectItem()

    data class Header(val title: String, val type: AddressType) : AddressBookSelectItem()

    object SearchOnMap : AddressBookSelectItem()

    object AddNewAddress : AddressBookSelectItem()

    /** detail, note and tag are the receiver's name, phone and label of a saved address. */
    data class Address(
        val id: String?,
        val placeId: String?,
        val name: String?,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val region: String?,
        val addressMemo: String?,
        val detail: String?,
        val note: String?,
        val tag: String?,
        val type: AddressType,
    ) : AddressBookSelectItem()

    data class SeeAll(val type: AddressType) : AddressBookSelectItem()
}
