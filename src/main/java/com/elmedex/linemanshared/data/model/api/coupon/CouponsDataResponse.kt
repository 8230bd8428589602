package com.elmedex.linemanshared.data.model.api.coupon

import jg.c_2

data class CouponsDataResponse(
    @c_2("count")
    val count: Count
) {
    /**
     * Each count defaults to null, so a count that is absent stays null rather than becoming zero.
     */
    data class Count(
        @c_2("total")
        val total: Int? = null,
        @c_2("available")
        val available: Int? = null,
        @c_2("unavailable")
        val unavailable: Int? = null
    )
}
