/*
 * An event that reports a conference room update as a count of joined peers.
 */
package com.linecorp.planetkit.internal.data

import androidx.annotation.Keep
import com.linecorp.planetkit.PlanetKitEvent

@Keep
data class PlanetKitConferenceRoomUpdatedEvent(val joinedPeerCount: Int) : PlanetKitEvent()
