/*
 * Bridges the callback-style geocode listener to a suspended coroutine. Whichever callback fires
 * resumes the waiting caller, with an address on success and null on failure, so callers of
 * fetchDeliveryAddress see a failure only as a null result.
 */
package com.elmedex.linemanshared.common.common.nonlibrary.geocode.geolocation

import com.linecorp.linemanth.android.base.data.model.address.DeliveryAddressInfo
import pj.GeocodeAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationListener(
    private val continuation: Continuation<DeliveryAddressInfo?>,
) : GeoCodeHelper.GeoCodeListener {
    override fun onSuccess(geocodeAddress: GeocodeAddress?) {
        // A null geocode result also resumes with null, the same as a failure.
        val result = geocodeAddress?.run {
            DeliveryAddressInfo(
                lat = latLng.latitude,
                lng = latLng.longitude,
                postalCode = postalCode,
                streetName = address,
                streetNumber = subDistrict,
                soi = "",
                province = province,
                district = district,
            )
        }
        continuation.resume(result)
    }

    override fun onFailed(throwable: Exception?, errorMessage: String?) {
        continuation.resume(null)
    }
}
