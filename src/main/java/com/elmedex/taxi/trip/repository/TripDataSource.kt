/*
 * Contract for loading a trip by id and submitting a driver rating with an optional note. It also
 * holds one destination point, which getDestination returns, or null when none is set.
 */
package com.elmedex.taxi.trip.repository

import com.google.android.gms.maps.model.LatLng
import com.elmedex.taxi.common.model.TxTripData
import rx.Completable
import rx.Single

interface TripDataSource {
    fun getTrip(tripId: String): Single<TxTripData>
    fun saveDestination(destination: LatLng)
    fun getDestination(): LatLng?
    fun submitDriverRating(tripId:String, driverRating: Int, driverNote: String?): Completable
}
