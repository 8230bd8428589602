/*
 * Contract for raising an alert on a trip, with optional coordinates, that emits Unit once.
 */
package com.elmedex.taxi.police.repository

import rx.Single

interface CallPoliceDataSource {
    fun createAlert(tripId: String, lat: Double?, lng: Double?): Single<Unit>
}
