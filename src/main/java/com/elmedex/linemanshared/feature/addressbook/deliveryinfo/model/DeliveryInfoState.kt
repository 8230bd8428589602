/*
 * Holds the delivery info form's values as one immutable value, which is changed by copying. As a
 * data class, two states with the same fields are equal. toResponse turns the form into the
 * address model that is sent to the backend. fromBundle rebuilds the form from the extras an
 * intent carries, and any extra that is absent leaves its field null.
 */
package com.elmedex.linemanshared.feature.addressbook.deliveryinfo.model

import android.os.Bundle
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressLocationResponse
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse

/** The delivery info form: the address (its name, text, place and location), who receives it and the note. */
data class DeliveryInfoState(
    val id: String? = null,
    val placeId: String? = null,
    val addressName: String? = null,
    val formatAddress: String? = null,
    val location: UserAddressLocationResponse? = null,
    val name: String? = null,
    val phone: String? = null,
    val region: String? = null,
    val addressMemo: String? = null,
    val label: String? = null,
) {
    /**
     * formatAddress becomes the response's address; every other field maps to the field of the
     * same name.
     */
    fun toResponse() = UserAddressResponse(
        id = id, placeId = placeId, name = name, phone = phone, address = formatAddress, addressName = addressName,
        addressMemo = addressMemo, location = location, region = region, label = label,
    )

    companion object {
        /** Reads the extras the screen's intents put; a location only comes as a lat/lng pair. */
        fun fromBundle(bundle: Bundle): DeliveryInfoState {
            // Both keys must be present; with only one of them the state has no location at all,
            // rather than a coordinate of 0.0.
            val location = if (bundle.containsKey("lat") && bundle.containsKey("lng")) {
                // Only latitude and longitude come from the bundle; the first two arguments stay
                // null.
                UserAddressLocationResponse(null, null, bundle.getDouble("lat"), bundle.getDouble("lng"))
            } else null
            // getString returns null for a missing key, so absent extras match the constructor
            // defaults.
            return DeliveryInfoState(
                id = bundle.getString("id"),
                placeId = bundle.getString("placeId"),
                addressName = bundle.getString("addressName"),
                formatAddress = bundle.getString("formatAddress"),
                location = location,
                name = bundle.getString("name"),
                phone = bundle.getString("phone"),
                region = bundle.getString("region"),
                addressMemo = bundle.getString("addressMemo"),
                label = bundle.getString("label"),
            )
        }
    }
}
