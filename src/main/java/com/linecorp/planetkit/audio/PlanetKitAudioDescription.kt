/*
 * Holds one audio-level report with optional subgroup names, exposing the private user and service
 * IDs together as a PlanetKitUser.
 */
package com.linecorp.planetkit.audio

import androidx.annotation.Keep
import com.linecorp.planetkit.session.PlanetKitUser

@Keep
data class PlanetKitAudioDescription(
    private val nUserId: String,
    private val nServiceId: String,
    val averageVolumeLevel: Int,
    val sentSubgroupName: String?,
    val taggedSubgroupName: String?
) {
    /**
     * Built once, when the object is constructed.
     */
    val user = PlanetKitUser(nUserId, nServiceId)
}
