package com.linecorp.planetkit

import androidx.annotation.Keep

/**
 * Both resolutions are always present, even when isSuccessful is false; only failReason, error and
 * userData can be null.
 */
@Keep
data class PlanetKitPeerVideoResolutionResponseParam(
    /** parameter that indicates whether the request was succeeded or not. */
    val isSuccessful: Boolean,
    /** parameter that indicates the requested video resolution. */
    val reqResolution: PlanetKitVideoResolution,
    /** parameter that indicates the received video resolution. */
    val recvResolution: PlanetKitVideoResolution,
    /** parameter that indicates the reason of the request failed. */
    val failReason: String?,
    /** parameter that indicates the internal error of the request. */
    val error: PlanetKitRequestError?,
    /** parameter that indicates the user data of the request. */
    val userData: Any?
)
