package com.linecorp.planetkit

import androidx.annotation.Keep

@Keep
interface PlanetKitRequestCallback {
    /**
     * Callback for the request to Planetkit.
     * @param param contains the response information of the request.
     */
    @Keep
    fun onResponse(param: PlanetKitResponseParam)
}
