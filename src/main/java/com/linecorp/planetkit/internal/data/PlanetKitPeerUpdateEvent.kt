package com.linecorp.planetkit.internal.data

import androidx.annotation.Keep
import com.linecorp.planetkit.PlanetKitEvent
import com.linecorp.planetkit.VideoPauseReason
import com.linecorp.planetkit.session.PlanetKitUser

@Keep
data class PlanetKitPeerUpdateEvent(
    val userId: String,
    val serviceId: String,
    val isVideoPaused: Boolean,
    private val nVideoPauseReason: Int,
) : PlanetKitEvent() {
    /**
     * Built once from the same ids that form key.
     */
    val user = PlanetKitUser(userId, serviceId)

    // Maps the native reason code to its enum entry, falling back to UNKNOWN.
    val videoPauseReason = VideoPauseReason.values().firstOrNull { it.value == nVideoPauseReason }
        ?: VideoPauseReason.UNKNOWN
    /**
     * Joins both ids, e.g. userId "u1" and serviceId "s1" give "u1@s1".
     */
    val key = "$userId@$serviceId"
}
