package com.linecorp.planetkit

import androidx.annotation.Keep

/**
 * parameter of {@link PlanetKitRequestCallback#onResponse(PlanetKitResponseParam)}
 *   use isSuccessful to see if request is successful or not.
 *   use userdata for retrieving the value sent with a request.
 */
@Keep
data class PlanetKitResponseParam(
    /** parameter that indicates whether the request was succeeded or not. */
    val isSuccessful: Boolean = false,
    /** parameter that indicates the user data of the request. */
    val userdata: Any? = null
)
