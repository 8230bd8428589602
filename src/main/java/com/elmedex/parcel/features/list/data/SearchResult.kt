/*
 * Holds one page of a parcel search and the Loader that fetches it. The Loader sends the term and
 * cursor, keeps the answer's body and reports success only for response code 200.
 */
package com.elmedex.parcel.features.list.data

import com.elmedex.linemanshared.common.utils.model.BaseModel
import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.common.data.PsSearchedParcel
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Parcels whose courier tracking id matches the search (GET orders/parcels). */
class SearchResult(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("has_more_page") val hasMorePage: Boolean = false,
    @SerializedName("parcel_list") val parcelList: List<PsSearchedParcel>? = null,
) {

    /** Runs one search: parcels whose courier tracking id matches the term, after the cursor parcel. */
    class Loader : BaseModel() {
        /**
         * Replaced by each answer's body, null for an empty body, and kept even when the code
         * isn't 200.
         */
        var result: SearchResult? = null
            private set

        fun load(term: String, cursor: String?) {
            onRequestStart()
            ParcelApi.service.getPostalSearch(term, cursor).enqueue(object : Callback<SearchResult> {
                override fun onResponse(call: Call<SearchResult>, response: Response<SearchResult>) {
                    result = response.body()
                    if (result?.responseCode == 200) onRequestSuccess() else onRequestError(1)
                }

                // A network failure gives the same error 1 as a rejected answer.
                override fun onFailure(call: Call<SearchResult>, t: Throwable) = onRequestError(1)
            })
        }
    }
}
