/*
 * Holds one saved address as it arrives from the API, deserialized by Gson, and lets it be passed
 * between Android components as a Parcelable. Every field is nullable and defaults to null, so a
 * missing JSON key leaves that field null rather than failing. The two mapping methods copy these
 * values unchanged into the app's AddressModel and RecentData types, and nulls pass straight
 * through.
 */
package com.elmedex.linemanshared.feature.addressbook.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import addressmodel.AddressModel
import com.elmedex.linemanshared.data.model.api.location.LocationData
import com.elmedex.linemanshared.data.model.api.order.RecentData

@Parcelize
data class UserAddressResponse(
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "placeId") val placeId: String? = null,
    @SerializedName(value = "userId") val userId: String? = null,
    @SerializedName(value = "name") val name: String? = null,
    @SerializedName(value = "phone") val phone: String? = null,
    @SerializedName(value = "address") val address: String? = null,
    @SerializedName(value = "addressName") val addressName: String? = null,
    @SerializedName(value = "addressMemo") val addressMemo: String? = null,
    @SerializedName(value = "location") val location: UserAddressLocationResponse? = null,
    @SerializedName(value = "region") val region: String? = null,
    @SerializedName(value = "label") val label: String? = null
): Parcelable {
    /**
     * Always builds an AddressCoordinates object, even when location is null; in that case both
     * lat and lng are null. toRecentData instead passes a null location through as null.
     */
    fun toModel(): AddressModel{
        return AddressModel(
            id = this.id,
            placeId = this.placeId,
            addressName = this.addressName,
            addressValue = this.address,
            location = AddressModel.AddressCoordinates(
                lat = this.location?.latitude,
                lng = this.location?.longitude),
            name = this.name,
            phone = this.phone,
            addressMemo = this.addressMemo,
            region = this.region,
            label = this.label
        )
    }

    /** The address as a row of the recent places list; the coordinates travel as text. */
    fun toRecentData(): RecentData = RecentData(
        userId = userId,
        name = name,
        phone = phone,
        placeId = placeId,
        address = address,
        addressMemo = addressMemo,
        location = location?.let { LocationData(it.latitude?.toString(), it.longitude?.toString()) },
        label = label
    )
}
