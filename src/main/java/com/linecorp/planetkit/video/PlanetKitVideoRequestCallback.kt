package com.linecorp.planetkit.video

import androidx.annotation.Keep

/**
 * A fun interface, so callers may pass a lambda.
 */
@Keep
fun interface PlanetKitVideoRequestCallback {

    /**
     * Called when video request finished.
     *
     * @param videoResponseParam
     */
    @Keep
    fun onResponse(videoResponseParam: PlanetKitVideoResponseParam)
}
