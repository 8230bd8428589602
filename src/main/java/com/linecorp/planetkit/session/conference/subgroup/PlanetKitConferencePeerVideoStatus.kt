/*
 * Pairs a conference peer with its video status as one immutable value with generated equality.
 */
package com.linecorp.planetkit.session.conference.subgroup

import androidx.annotation.Keep
import com.linecorp.planetkit.video.PlanetKitVideoStatus

@Keep
data class PlanetKitConferencePeerVideoStatus(
    val peer: PlanetKitConferencePeer,
    val videoStatus: PlanetKitVideoStatus
)
