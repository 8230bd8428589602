package com.linecorp.planetkit

import androidx.annotation.Keep

@Keep
interface PlanetKitPeerVideoResolutionCallback {
    /**
     * Callback for peer video resolution request.
     * @param param contains the response information of peer video resolution request.
     */
    @Keep
    fun onReceive(param: PlanetKitPeerVideoResolutionResponseParam)
}
