package com.elmedex.linemanshared.data.repository.api.place

import com.elmedex.linemanshared.data.model.api.place.PlaceSearchResultJson
import com.elmedex.linemanshared.data.repository.api.ApiClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import timber.log.Timber

/** Finds places by a typed text, nearest to the given position first. Blocks: call it off the main thread. */
object PlaceSearchRepository {

    private interface PlaceSearchApi {
        @GET("proxy/v1/map/place/search")
        fun search(@Query("query") query: String, @Query("lat") lat: Double?, @Query("lng") lng: Double?): Call<PlaceSearchResultJson>
    }

    /** The places found, or null when the search could not be made. */
    fun search(query: String, lat: Double?, lng: Double?): PlaceSearchResultJson? = try {
        ApiClient.getInstance().retrofit().create(PlaceSearchApi::class.java).search(query, lat, lng).execute().body()
    } catch (e: java.io.IOException) {
        Timber.w(e, "place search failed")
        null
    }
}
