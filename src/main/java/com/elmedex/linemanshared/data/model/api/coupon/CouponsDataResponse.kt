/*
 * Gson-mapped coupon count payload: one nested count whose total, available and unavailable
 * numbers are null when missing from JSON.
 */
package com.elmedex.linemanshared.data.model.api.coupon

import com.google.gson.annotations.SerializedName
data class CouponsDataResponse(
    @SerializedName("count")
    val count: Count
) {
    data class Count(
        @SerializedName("total")
        val total: Int? = null,
        @SerializedName("available")
        val available: Int? = null,
        @SerializedName("unavailable")
        val unavailable: Int? = null
    )
}
