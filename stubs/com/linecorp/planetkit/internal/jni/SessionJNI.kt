// Stands in for the PlanetKit calls SDK's native session bridge (not served): instead of native
// code it keeps each session's mic mute, playout silence, audio route and shared contents by the
// session's native pointer and answers requests through their callbacks.
package com.linecorp.planetkit.internal.jni

import com.linecorp.planetkit.PlanetKitInternalRequestCallback

internal object SessionJNI {
    private class State {
        var micMuted = false
        var silenced = false
        var audioSource = 0L
        var audioSink = 0L
        var audioRoute = -1
        var sharedContents: ByteArray? = null
        var exclusivelySharedContents: ByteArray? = null
    }
    private val states = mutableMapOf<Long, State>()
    private fun of(pointer: Long) = states.getOrPut(pointer) { State() }

    fun nSetAudioSource(pointer: Long, source: Long) { of(pointer).audioSource = source }
    fun nSetAudioSink(pointer: Long, sink: Long) { of(pointer).audioSink = sink }
    /**
     * The route is only stored and communicationMode is ignored; true comes back for any route,
     * while the SDK switches the device's audio path.
     */
    fun nSetAudioRoute(pointer: Long, route: Int, communicationMode: Boolean): Boolean {
        of(pointer).audioRoute = route
        return true
    }
    fun nGetMicMute(pointer: Long) = of(pointer).micMuted
    fun nSetMicMute(pointer: Long, mute: Boolean, callback: PlanetKitInternalRequestCallback): Boolean {
        of(pointer).micMuted = mute
        callback.respond(true)
        return true
    }
    fun nIsAllPeersAudioPlayoutSilenced(pointer: Long) = of(pointer).silenced
    fun nSilenceAllPeersAudioPlayout(pointer: Long, silent: Boolean, callback: PlanetKitInternalRequestCallback): Boolean {
        of(pointer).silenced = silent
        callback.respond(true)
        return true
    }
    fun nSetSharedContents(pointer: Long, content: ByteArray, callback: PlanetKitInternalRequestCallback): Boolean {
        of(pointer).sharedContents = content
        callback.respond(true)
        return true
    }
    fun nUnsetSharedContents(pointer: Long, callback: PlanetKitInternalRequestCallback): Boolean {
        val had = of(pointer).sharedContents != null
        of(pointer).sharedContents = null
        callback.respond(had)
        return true
    }
    fun nSetExclusivelySharedContents(pointer: Long, content: ByteArray, callback: PlanetKitInternalRequestCallback): Boolean {
        of(pointer).exclusivelySharedContents = content
        callback.respond(true)
        return true
    }
    fun nUnsetExclusivelySharedContents(pointer: Long, callback: PlanetKitInternalRequestCallback): Boolean {
        val had = of(pointer).exclusivelySharedContents != null
        of(pointer).exclusivelySharedContents = null
        callback.respond(had)
        return true
    }
}
