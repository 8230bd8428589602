/*
 * Declares the Retrofit call for the address search and the Gson shapes of its reply. searchPlaces
 * sends the typed text as the keyword query parameter and suspends until the body is parsed into
 * PlaceSearchResponse.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.search.data

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** Places whose name or address matches the words the user typed in the address search. */
interface AddressSearchRemoteDataSource {

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
    )
    @GET("lm-user/v1/places/search")
    suspend fun searchPlaces(
        @Query("keyword") keyword: String,
    ): PlaceSearchResponse
}

/**
 * Every field defaults to null, so a reply without a key leaves that field null, and callers have
 * to handle a null data list.
 */
class PlaceSearchResponse(@SerializedName("data") val data: List<PlaceResponse>? = null)

class PlaceResponse(
    @SerializedName("placeId") val placeId: String? = null,
    @SerializedName("placeName") val placeName: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
)
