/*
 * Parcelable location that JSON may fill with numeric latitude and longitude or with legacy lat
 * and lng strings. The public getters resolve either form to a Double.
 */
package com.elmedex.linemanshared.feature.addressbook.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAddressLocationResponse(
    @SerializedName("lat") private val latLegacy: String?,
    @SerializedName("lng") private val lngLegacy: String?,
    @SerializedName("latitude") private val lat: Double?,
    @SerializedName("longitude") private val lng: Double?,
) : Parcelable {

    // Prefers the numeric coordinate and falls back to the legacy string one.
    val latitude: Double?
        get() = lat ?: latLegacy?.toDoubleOrNull()

    /**
     * For example, with longitude absent and lng set to "100.5" this returns 100.5, and an
     * unparsable string gives null.
     */
    val longitude: Double?
        get() = lng ?: lngLegacy?.toDoubleOrNull()

    // Hashes in lat, lng, latLegacy, lngLegacy order.
    override fun hashCode(): Int {
        // Null fields count as 0. The data-class equals compares these same four fields, so equal
        // objects hash alike.
        var result = lat?.hashCode() ?: 0
        result = result * 31 + (lng?.hashCode() ?: 0)
        result = result * 31 + (latLegacy?.hashCode() ?: 0)
        return result * 31 + (lngLegacy?.hashCode() ?: 0)
    }

    /**
     * Fields are printed in hash order, not constructor order.
     */
    override fun toString(): String =
        "UserAddressLocationResponse(lat=$lat, lng=$lng, latLegacy=$latLegacy, lngLegacy=$lngLegacy)"
}
