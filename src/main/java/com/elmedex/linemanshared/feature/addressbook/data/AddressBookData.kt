/*
 * Immutable, parcelable address record. It holds required address text and coordinates, plus
 * optional place, region, memo, id, name, phone and label fields.
 */
package com.elmedex.linemanshared.feature.addressbook.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressBookData(
    val address: String,
    val lat: Double,
    val lng: Double,
    val placeId: String?,
    val region: String?,
    val addressMemo: String?,
    val addressId: String?,
    val addressName: String?,
    val name: String?,
    val phone: String?,
    val label: String?,
) : Parcelable
