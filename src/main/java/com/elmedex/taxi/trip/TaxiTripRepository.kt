package com.elmedex.taxi.trip

import com.google.android.gms.maps.model.LatLng

/**
 * The destination a taxi link brought (see TxSchemeActivity), waiting for the taxi request screen
 * to use it. A trip being requested or under way uses it up.
 */
class TaxiTripRepository {
    @Volatile
    private var pendingDestination: LatLng? = null

    fun setDestination(destination: LatLng?) {
        pendingDestination = destination
    }

    /** Whether a link's destination waits to be used; it can be only while location is on. */
    fun hasPendingDestination(locationEnabled: Boolean): Boolean = locationEnabled && pendingDestination != null

    fun getPendingDestination(): LatLng? = pendingDestination

    /** The waiting destination is dropped (used, or the request screen was left). */
    fun clearPendingDestination() {
        pendingDestination = null
    }

    /** A trip was requested: the link's destination is used up. */
    fun init() {
        pendingDestination = null
    }

    /** The summary was left without a request: nothing of a link waits any more. */
    fun clear() {
        pendingDestination = null
    }

    /** A trip is under way: nothing of a link waits any more. */
    fun reset() {
        pendingDestination = null
    }
}
