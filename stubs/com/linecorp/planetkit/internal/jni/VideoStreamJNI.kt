// Stands in for the PlanetKit calls SDK's native video stream bridge (not served): a pause or
// resume of the sent video is accepted and answered through its callback.
package com.linecorp.planetkit.internal.jni

import com.linecorp.planetkit.PlanetKitInternalRequestCallback

internal object VideoStreamJNI {
    fun nPauseVideoSend(pointer: Long, reason: Int, callback: PlanetKitInternalRequestCallback): Boolean {
        callback.respond(true)
        return true
    }
    fun nResumeVideoSend(pointer: Long, callback: PlanetKitInternalRequestCallback): Boolean {
        callback.respond(true)
        return true
    }
}
